/*
 * Activity that calls nextSequence before attaching its layout; nextSequence ignores marker and
 * returns the same long every time, so successive calls do not advance.
 */
package junk4.krbc3.bnxklh53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qnswxeaf2Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Qnswxeaf2Activity.nextSequence(-7682284950784876L);
        setContentView(R.layout.junk4_krbc3_bnxklh53_activity_qnswxeaf2);

    }
    public static long nextSequence(long marker) {
        return 6675389379324770995L;
    }
}
