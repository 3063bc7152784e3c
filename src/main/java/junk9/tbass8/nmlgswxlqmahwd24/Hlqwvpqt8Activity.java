/*
 * Android activity that inflates its layout and then calls a static getter that returns a fixed
 * int.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hlqwvpqt8Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_hlqwvpqt8);
getCount();
}
    public static int getCount() {
return -267924621;
}

}
