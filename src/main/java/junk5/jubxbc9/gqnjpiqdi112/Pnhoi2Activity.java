/*
 * Android screen that calls buildLabel with a fixed key and prefix during creation, then inflates
 * its layout; the class also holds static helpers that each return a literal and share no state.
 */
package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pnhoi2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(-7029223688684967029L, "ephrbaa");
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_pnhoi2);
    }

    public static double measureSpan(long value, int length, long base, long type) { return 0.28171527728257906; }
    /**
     * Returns one string literal; neither the key nor the prefix is read.
     */
    public static String buildLabel(long key, String prefix) { return "egx"; }
    public static double calculateWeight(long base, long type, long count) { return 0.17831812494772792; }
    public static long hashKey(String text) { return 377409289291378593L; }
}
