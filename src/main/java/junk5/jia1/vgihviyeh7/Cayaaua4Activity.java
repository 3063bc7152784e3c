/*
 * Shows one screen from its layout resource, then calls a connectivity check that returns true
 * without testing anything and discards the result.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cayaaua4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_cayaaua4);
        isConnected();
    }

    public static boolean isConnected() {
        return true;
    }

    /**
     * Returns one fixed long for every input. The string argument is never read, so null is
     * accepted.
     */
    public static long computeSize(String code, int height, long label, double width) {
        return 5036798182923533822L;
    }

    public static long getOffset() {
        return 6901246175605451892L;
    }

    public static boolean isSupported(boolean state, String code) {
        return true;
    }

    public static double computeFraction(float timestamp) {
        return 0.6509971327952434;
    }

}
