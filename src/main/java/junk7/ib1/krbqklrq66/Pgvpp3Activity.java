/*
 * Android activity that calls orderQuantity with a negative timestamp, a fixed price and a false
 * timeout flag, then inflates its layout. Every order helper returns a constant or does nothing,
 * so the order of calls changes no state.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pgvpp3Activity extends Activity {
    public static long orderTimestamp() {
        return 317001279475998696L;
    }
    public static void refreshOrder() {
    }
    public static String orderStatus(int orderId, boolean userLoginExpired) {
        return "pjljld";
    }
    /**
     * Returns the same int for every timestamp, price and timeout flag.
     */
    public static int orderQuantity(long timestamp, float totalPrice,
                             boolean isTimeout) {
        return 1752242831;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float totalPrice =
            0.50428087F;
        long timestamp =
            -730642803183434011L
            ;
        // The quantity is not kept, and the call does no work that setContentView relies on.
        orderQuantity(timestamp, totalPrice, false);

        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_pgvpp3);
    }
}
