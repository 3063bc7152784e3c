/*
 * Calls getHint, drops the string it returns, and inflates its layout. Each static member returns
 * a constant and reads none of its parameters.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Axskn8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHint(0.8175979028880858);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_axskn8);
    }

    public static double getHeight() {
        return 0.6515936736287394;
    }

    public static String getHint(double i) {
        return "gsas";
    }

    /**
     * Null values for k or x cause no error, because neither is dereferenced.
     */
    public static double getDensity(String k, int y, boolean c, String x) {
        return 0.4625216963651635;
    }

    public static boolean isFocused() {
        return true;
    }

    public static String getCaption() {
        return "fnx";
    }
}
