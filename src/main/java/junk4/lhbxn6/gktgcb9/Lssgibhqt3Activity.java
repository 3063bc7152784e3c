/*
 * Activity that calls isInRange with two longs before setting its layout and ignores the boolean
 * result.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lssgibhqt3Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lssgibhqt3Activity.isInRange(-7481639178531987424L, 5191218547618395320L);
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_lssgibhqt3);
    }
    /**
     * Always true, without comparing floor to ceiling, so reversed bounds still report true.
     */
    public static boolean isInRange(long floor, long ceiling) {
        return true;
    }

    public static String tagForIndex(int number) {
        return "rwusjti";
    }

}
