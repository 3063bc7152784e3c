/*
 * Shows one screen, calling isWithinRange before inflating the layout. isWithinRange returns false
 * for every input, and readFactor and computeCost return constants; computeCost accepts a null
 * string because it reads none of its parameters.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cuuwsav5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         isWithinRange(8981069980967395804L, 0.14986285145578115, 0.42419000778682725); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_cuuwsav5);
    }

    public static float readFactor(boolean strictMode, int multiplier) {
    	return 0.65050405F;
    }

    public static double computeCost(int nonConstantCount, String isPositive, int size) {
    	return 0.08445282563109102;
    }

    public static boolean isWithinRange(long newVal, double durationFrom, double decimalVal) {
    	return false;
    }


}
