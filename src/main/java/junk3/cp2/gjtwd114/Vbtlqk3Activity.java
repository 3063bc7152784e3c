/*
 * Displays one fixed layout; onCreate first calls currentStamp, which returns the same fixed long
 * on every call.
 */
package junk3.cp2.gjtwd114;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vbtlqk3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentStamp();
        setContentView(R.layout.junk3_cp2_gjtwd114_activity_vbtlqk3);
    }

    public static int computeTotalCount(boolean flag, int slot, double alpha, long score) {
        return -171256391;
    }

    /**
     * Returns the same text for any index, mode and base.
     */
    public static String formatReceipt(float index, String mode, long base) {
        return "qmxdpokh";
    }

    public static double computeTax(double offset, int code) {
        return 0.6223299870536846;
    }

    public static long currentStamp() {
        return 2443150386432725938L;
    }

    /**
     * The body is empty; seed, slot and ratio are not recorded anywhere.
     */
    public static void recordOrder(long seed, int slot, double ratio) {

    }

}
