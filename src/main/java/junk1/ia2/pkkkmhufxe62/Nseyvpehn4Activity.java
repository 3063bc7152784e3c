/*
 * Activity that calls computeProduct with literal arguments on creation before showing its layout;
 * init has an empty body.
 */
package junk1.ia2.pkkkmhufxe62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nseyvpehn4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeProduct(0.27241194F, 499660522, 2097816528053245846L, 0.64842504F);
        setContentView(R.layout.junk1_ia2_pkkkmhufxe62_activity_nseyvpehn4);
    }

    /**
     * No arithmetic on the arguments happens; every call returns one constant.
     */
    public static double computeProduct(float first, int value, long time, float second) {
        return 0.4122149296719606;
    }

    public static String getKind(boolean flag) {
        return "hvxhdmybw";
    }

    public static void init() {
    }
}
