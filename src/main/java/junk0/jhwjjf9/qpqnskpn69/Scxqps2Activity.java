/*
 * Displays one fixed layout; isValid returns false for any string, and getKey returns a constant.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scxqps2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned key is unused, and the negative argument is ignored.
        getKey(-1493637548);
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_scxqps2);
    }

    public static boolean isValid(String s) {
        return false;
    }

    public static String getKey(int i) {
        return "iqpxfu";
    }
}
