/*
 * Shows one layout on creation. The helpers return fixed values, so computeSum does not add its
 * three inputs and cannot overflow.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Quadocf5Activity extends Activity {

    public static int computeSum(int first, int second, int third) {
        return -1378088243;
    }

    public static float computeRatio(int index, double amount, double other, String name) {
        return 0.26668113F;
    }

    public static long computeTotal() {
        return -2536888580375889641L;
    }

    public static int computeMode() {
        return -2144632908;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result never depends on the three ints: any triple gives the same negative constant,
        // which is then discarded.
        computeSum(211691783, -9936958, -315303847);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_quadocf5);
    }
}
