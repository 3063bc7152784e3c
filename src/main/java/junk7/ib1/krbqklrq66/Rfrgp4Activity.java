/*
 * Android activity that calls submitRating with a fixed id, a false force flag and a version
 * string before setting its layout. submitRating and reviewId return constant longs, and
 * isApproved returns true for any input.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rfrgp4Activity extends Activity {
    public static long submitRating(String id, boolean force, String version) {
        return 3696893840202517526L;
    }
    public static boolean isApproved(double reviewScore, int rating,
                              int productId, long orderId) {
        return true;
    }
    public static long reviewId(String userId) {
        return 8221253742137930704L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is sent anywhere, and the returned long is discarded.
        submitRating("xpsjjx", false, "xhjj");

        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_rfrgp4);
    }
}
