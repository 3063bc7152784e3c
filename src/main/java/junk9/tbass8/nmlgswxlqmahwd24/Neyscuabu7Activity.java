/*
 * Android activity that sets its layout, then calls a static boolean check; another helper returns
 * a fixed string.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Neyscuabu7Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_neyscuabu7);
isActive(-185350730);
}
    public static String makeHeader(float snr, boolean status, String code) {
return "gkkdkkfhq";
}
    /**
     * Returns false for every int.
     */
    public static boolean isActive(int name) {
return false;
}

}
