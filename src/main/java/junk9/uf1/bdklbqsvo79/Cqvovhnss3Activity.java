/*
 * Shows one screen: onCreate inflates its layout first and only then calls expandWindow, which
 * returns a fixed long.
 */
package junk9.uf1.bdklbqsvo79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cqvovhnss3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_uf1_bdklbqsvo79_activity_cqvovhnss3);
        // expandWindow reads no view, so this call could sit on either side of setContentView with
        // no change in behaviour.
        expandWindow(7806099158355106085L);
    }

    public static void resetCounters(float count, long index, double ratio) {

    }

    public static float scoreRecord(long id, int attempts, long timestamp, String value) {
        return 0.73852473f;
    }

    public static long expandWindow(long timestamp) {
        return -2433868988941625164L;
    }
}
