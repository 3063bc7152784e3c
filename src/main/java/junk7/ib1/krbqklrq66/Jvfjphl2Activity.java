/*
 * Android activity that sets its layout and then calls itemCount with a fixed product id,
 * discarding the constant count it returns. discountRate likewise returns a constant.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jvfjphl2Activity extends Activity {
    public static float discountRate(boolean userLogin) {
        return 0.78236103F;
    }
    public static int itemCount(long productId) {
        return 443919594;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_jvfjphl2);
        long productId =
            -6558057555381736932L;

        // itemCount gives the same int for any productId.
        itemCount(productId);
    }
}
