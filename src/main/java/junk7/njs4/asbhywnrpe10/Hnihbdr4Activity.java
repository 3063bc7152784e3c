/*
 * Displays one layout-backed screen, and onCreate calls colorCode before inflating the view and
 * ignores the int it returns. Every static helper returns a constant and ignores its parameters,
 * so callers get identical results for any input.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hnihbdr4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorCode(0.12386525f);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_hnihbdr4);
    }
    public static String describeMode(boolean isActive, int itemCount, int itemCount2) { return "dcunof"; }
    public static boolean isReady(boolean isActive, int maxItems) { return true; }
    public static int colorCode(float ratio) { return -1701616160; }
    public static int hashKey(boolean isActive, boolean isActive2, String label) { return 1735046968; }
}
