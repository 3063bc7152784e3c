/*
 * Shows one screen from its layout resource after calling a cost helper with fixed arguments and
 * dropping its result. Both helpers return constants and read none of their inputs, so null
 * strings are accepted.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gxjmhwjum0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCost("bhu", "wfitvvrqch", 0.5348584F, 0.6574166656421686);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_gxjmhwjum0);
    }

    public static double computeCost(String url, String code, float state, double signature) {
        return 0.1484965321792131;
    }

    public static String buildSummary(double level, String message) {
        return "ceoruilto";
    }

}
