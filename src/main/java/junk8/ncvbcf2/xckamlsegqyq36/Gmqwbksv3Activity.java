/*
 * Activity that submits a payment through a static method during creation and then sets its
 * layout. The payment method does no work and returns true for any text and amount, including a
 * null text. The charge, transaction id and amount helpers likewise return fixed numbers.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gmqwbksv3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
submitPayment("rcfr", 0.8890292915300236);
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_gmqwbksv3);
    }
    public static boolean submitPayment(String text, double amount) {
        return true;
    }
    public static float computeCharge(long first, boolean flag, long second, long third) {
        return 0.17885715F;
    }
    public static long computeTransactionId(int code, String first, String second, long time) {
        return -1037032865308052497L;
    }
    public static float computeAmount(String first, float value, String second, boolean flag) {
        return 0.856573F;
    }
}
