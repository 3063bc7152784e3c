/*
 * Displays one screen: onCreate calls roundValue with a literal score, then inflates its layout,
 * and the five static helpers share no fields, so calling them in any order gives the same
 * results.
 */
package junk9.uf1.bdklbqsvo79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Adywp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roundValue(0.4428183089130282);
        setContentView(R.layout.junk9_uf1_bdklbqsvo79_activity_adywp2);
    }

    public static void saveSnapshot(double factor, float limit, double offset, int level) {

    }

    public static void setLevel(int level) {

    }

    public static double computeRate(boolean active, String mode, long seed) {
        return 0.3751851697919715;
    }

    public static void showMessage(String message) {

    }

    /**
     * Returns the same negative int for any score.
     */
    public static int roundValue(double score) {
        return -1743589800;
    }
}
