/*
 * Displays one screen: onCreate calls validateInput with literal arguments and then inflates its
 * layout, and the static helpers read none of their parameters.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Knmta3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateInput(false, 0.6946720135273344, -5347392783358346800L);
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_knmta3);
    }

    /**
     * Returns true for every input, so no threshold or timestamp can make it fail.
     */
    public static boolean validateInput(boolean value, double threshold, long timestamp) {
        return true;
    }

    public static int computeChecksum(String payload, float bias, float scale) {
        return 1771146366;
    }

    public static boolean checkToken(long id, float bias, double threshold, String payload) {
        return true;
    }
}
