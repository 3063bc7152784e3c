/*
 * Android activity that calls totalAmount with a fixed currency code and tax rate, ignores the
 * result and sets its layout. clearCart and submitPayment have empty bodies.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjsori6Activity extends Activity {
    public static void clearCart (String key) {
    }
    public static void submitPayment(long orderId) {
    }
    /**
     * Returns one constant regardless of currency or taxRate, so no tax is applied.
     */
    public static double totalAmount(String currency, double taxRate) {
        return 0.5270763282406703;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double taxRate =
            0.10174025752481708
            ;
        totalAmount("glotmaw", taxRate);
        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_kjsori6);
    }
}
