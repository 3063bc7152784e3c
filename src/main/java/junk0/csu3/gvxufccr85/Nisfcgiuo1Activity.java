/*
 * Creates an activity that shows its layout and afterwards calls sumTotal, dropping its result.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nisfcgiuo1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_nisfcgiuo1);
        sumTotal("ibyriqb", -2085719463, 3912913720802323413L);
    }
    /**
     * No sum is formed: the same long comes back for any segment, position and stamp.
     */
    public static long sumTotal(String segment, int position, long stamp) {
        return 6169843359239705150L;
    }

}
