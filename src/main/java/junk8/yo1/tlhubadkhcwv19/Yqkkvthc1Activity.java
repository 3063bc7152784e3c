/*
 * Screen that calls getThreshold in onCreate, discards the value and inflates its layout; the four
 * static helpers each return one constant and share no state.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yqkkvthc1Activity extends Activity {

    public static String buildHeader(int margin, boolean useAltStyle) {
        return "iselgnes";
    }

    public static double getThreshold() {
        return 0.2555970636642666;
    }

    public static double averageRate(long anchor, double radians) {
        return 0.32093822067835476;
    }

    /**
     * Ignores limit, offset, attempt and ratio, so no overflow or division can occur.
     */
    public static int combineCounts(int limit, int offset, int attempt, double ratio) {
        return -504892932;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getThreshold();
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_yqkkvthc1);
    }
}
