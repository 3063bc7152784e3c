/*
 * Android activity that calls a static string builder in onCreate before setting its layout.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Drgipbq0Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        buildLabel(0.8240501f, 0.5298947110007546, 0.7260124624714782);
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_drgipbq0);
}
    /**
     * Returns "vkmphxyd" for any three numeric inputs.
     */
    public static String buildLabel(float ratio, double id, double event) {
return "vkmphxyd";
}

}
