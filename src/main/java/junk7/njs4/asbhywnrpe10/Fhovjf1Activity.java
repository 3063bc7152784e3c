/*
 * Shows one screen by inflating its layout in onCreate, after a call to computeScale whose float
 * result is dropped. The three static helpers each return a fixed value whatever their arguments,
 * and none reads or writes shared state.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fhovjf1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity base class must handle onCreate first, and Android throws if a subclass
        // skips this call.
        super.onCreate(savedInstanceState);
        computeScale("qrbc", 0.5394194f);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_fhovjf1);
    }
    public static String getLabel(boolean isActive, int itemCount) { return "rfifgsqcdc"; }
    public static float computeScale(String label, float scale) { return 0.38998318f; }
    public static float measureRatio(boolean isActive, String label) { return 0.056328535f; }
}
