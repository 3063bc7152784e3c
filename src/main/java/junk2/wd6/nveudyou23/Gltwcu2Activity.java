/*
 * Displays one fixed layout, then calls validateToken with fixed arguments; onCreate does not act
 * on its answer.
 */
package junk2.wd6.nveudyou23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gltwcu2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wd6_nveudyou23_activity_gltwcu2);
        validateToken(-4230977799043159404L, "kqwkmavcdy", "layujfvlf", 0.32504046f);
    }

    public static long computeTotal(double base, float rate) {
        return -5781758449102024512L;
    }

    /**
     * The body is empty, so calling it with any value does nothing.
     */
    public static void logEvent(double extra) {

    }

    public static float readRate() {
        return 0.5765582f;
    }

    public static long computeSeed(float value) {
        return 7228918916731826230L;
    }

    /**
     * No check is made on seed, value, mode or limit; the result is always false.
     */
    public static boolean validateToken(long seed, String value, String mode, float limit) {
        return false;
    }

}
