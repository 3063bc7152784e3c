/*
 * Displays a fixed layout when created, after calling a static helper with fixed arguments and
 * discarding its boolean result. Each helper returns a constant that does not depend on its
 * inputs.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mfpnvadl4Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gateFlag(-7307406986025861006L, 0.9387087296147864, true, -3542480954180307273L);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_mfpnvadl4);
    }

    public static long shiftTicks(long ticks) {
        return 1063902364333451519L;
    }

    /**
     * Returns the same long for every key, so distinct keys never get distinct results.
     */
    public static long keyHash(String key) {
        return -5339656810275328248L;
    }

    public static long seedValue() {
        return 6607990273418522712L;
    }

    public static long weighTokens(String first, double weight, String second, int count) {
        return -7110886958146044956L;
    }

    public static boolean gateFlag(long first, double value, boolean enabled, long second) {
        return false;
    }
}
