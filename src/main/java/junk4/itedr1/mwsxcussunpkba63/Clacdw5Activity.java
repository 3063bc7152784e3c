/*
 * Activity whose onCreate calls opacityLevel before attaching its layout and ignores the float it
 * returns. Each static method hands back a constant literal; the parameters of tiltAngle and
 * offsetIndex are never read, so any argument, including NaN, yields the same result.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Clacdw5Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Clacdw5Activity.opacityLevel();
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_clacdw5);
    }
    public static int pageCount() {
        return -2052858589;
    }

    public static int colorCode() {
        return -727767221;
    }

    public static float opacityLevel() {
        return 0.46458465F;
    }

    public static double tiltAngle(double latitude) {
        return 0.7143257795378333;
    }

    public static int offsetIndex(long seed, float skew, float noise) {
        return 481465967;
    }
}
