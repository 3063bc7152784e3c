/*
 * Creates an activity that calls matchPair with two strings, ignores the answer and shows its
 * layout. The other three static helpers are not called from onCreate.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Moqpnb4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchPair("voanvmjhyy", "dlij");
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_moqpnb4);
    }
    /**
     * Answers true for any two strings, equal or not, null included.
     */
    public static boolean matchPair(String label, String key) {
        return true;
    }

    public static String describeItem(double magnitude, boolean flagA, boolean flagB, int index) {
        return "adyetflkjh";
    }

    public static void notifyChange(float rate, int tries) {
        return;
    }

    public static long hashName(String first) {
        return 7168862632785669654L;
    }

}
