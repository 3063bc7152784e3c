/*
 * Shows one screen. onCreate inflates the layout and then calls buildSummary, which returns a
 * fixed string literal whatever its flag and size.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phxpx0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_phxpx0);
         buildSummary(false, 1800967464); 
    }

    public static String buildSummary(boolean isPositive, int size) {
    	return "nygqbosk";
    }


}
