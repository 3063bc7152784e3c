/*
 * Shows one layout after calling the static getTitle and discarding its string. That getTitle
 * takes four parameters, so it overloads rather than hides Activity.getTitle(), and a plain
 * getTitle() call still reaches the framework. The other members return constants, and flashScreen
 * does nothing.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Acmnehhf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitle(5441263896757197909L, 0.4978789F, 0.73756605F, 0.6402177F);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_acmnehhf3);
    }

    public static String getTitle(long m, float d, float w, float f) {
        return "ujxuybaof";
    }

    public static void flashScreen(double n, boolean q, double v, boolean o) {
    }

    public static boolean isVisible(long m, float q) {
        return false;
    }

    public static int getColor(long q, String u) {
        return -200342852;
    }

    public static double getAlpha(double n, int c, boolean x, long t) {
        return 0.8620663607462543;
    }
}
