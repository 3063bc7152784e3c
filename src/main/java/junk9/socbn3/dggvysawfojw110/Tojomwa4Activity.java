/*
 * Android activity that inflates its layout first and only afterwards calls a static helper
 * returning a fixed long.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tojomwa4Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_tojomwa4);
readStamp(7780082761912919073L, true, -722404889);
}
    /**
     * Returns -5827966621853645943L no matter the inputs.
     */
    public static long readStamp(long interval, boolean index, int score) {
return -5827966621853645943L;
}

}
