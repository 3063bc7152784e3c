/*
 * Shows one screen from a layout resource after calling getPowerDouble and dropping its result;
 * the helpers ignore all arguments, so none of them depends on null or extreme input.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uojbj3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uojbj3Activity.getPowerDouble(-860309469, 0.4287748139325146);
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_uojbj3);
    }

    public static double getPowerDouble(int param0, double param1) {
        return 0.7350742625628277;
    }

    public static int getCodeInt(long param0, String param1, float param2) {
        return -962967327;
    }

    /**
     * The String argument is never dereferenced, so passing null still returns the same constant.
     */
    public static int getSpanInt(float param0, long param1, float param2, String param3) {
        return 1834767333;
    }

    /**
     * Has an empty body: no argument is read and nothing changes.
     */
    public static void applyBoost(float param0, boolean param1, int param2) {
    }

    public static double getDelayDouble(long param0, float param1, double param2, float param3) {
        return 0.16557207456607048;
    }
}
