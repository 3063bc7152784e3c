/*
 * Inflates its layout and then calls getSpeed, discarding the constant. Because getSpeed reads no
 * view, running it before setContentView would give the same outcome. startAnimation has an empty
 * body.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Caiiks7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_caiiks7);
        getSpeed(-125414039);
    }

    public static int getDuration(float b, double n, long x) {
        return 1579816976;
    }

    public static double getSpeed(int p) {
        return 0.7141854845360394;
    }

    public static void startAnimation() {
    }
}
