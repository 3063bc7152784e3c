/*
 * Activity that counts items through a static method during creation and then shows its layout.
 * Its helpers return fixed values: the receipt check reports false and the printing check reports
 * true, independent of time or count.
 */
package junk8.ncvbcf2.xckamlsegqyq36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Khlhbl5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
countItems();
        setContentView(R.layout.junk8_ncvbcf2_xckamlsegqyq36_activity_khlhbl5);
    }
    public static int countItems() {
        return 197117458;
    }
    public static boolean hasReceipt() {
        return false;
    }
    public static boolean isPrinted(long time) {
        return true;
    }
    public static double computeTotalPaid(int count) {
        return 0.23775423938694829;
    }
}
