/*
 * Displays one fixed layout; before inflating it, onCreate calls computeIndex, which returns a
 * constant for any scale, flag or alpha.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Grxhmicm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(0.16626304f, false, 0.2162597019163065);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_grxhmicm3);
    }

    /**
     * Returns the same fee for every item, mode, factor and limit.
     */
    public static double calculateFee(String item, String mode, float factor, long limit) {
        return 0.1315451332523757;
    }

    public static int computeIndex(float scale, boolean flag, double alpha) {
        return -845753177;
    }

}
