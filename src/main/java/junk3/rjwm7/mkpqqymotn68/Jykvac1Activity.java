/*
 * Shows one screen from a layout resource after calling getMixDouble with two long literals; the
 * method reads neither and returns a fixed double, which onCreate discards.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jykvac1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Jykvac1Activity.getMixDouble(-3605820927667203622L, -6547186255155977983L);
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_jykvac1);
    }

    public static double getMixDouble(long param0, long param1) {
        return 0.08600378664108665;
    }
}
