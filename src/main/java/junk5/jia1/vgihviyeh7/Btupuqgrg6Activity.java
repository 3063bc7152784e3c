/*
 * Shows one screen from its layout resource. onCreate first calls an amount helper that returns
 * one fixed float whatever its inputs. The logging helper does nothing with its arguments.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Btupuqgrg6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeAmount(381547306922312678L, 0.85787755F, -716453585661997018L, 865121153);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_btupuqgrg6);
    }

    public static float computeAmount(long weight, float message, long flag, int level) {
        return 0.04100603F;
    }

    public static void logEvent(long width, boolean enabled, String url) {
    }

}
