/*
 * Shows one screen, inflating the layout before calling getSlot. Each of the four static methods
 * returns a constant and reads neither fields nor arguments, so weighText and generateSeed accept
 * null strings, and generateSeed yields the same value on every call.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jinfm8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_jinfm8);
         getSlot(); 
    }

    public static float scoreOffset(boolean shouldScale, boolean strictMode, int multiplier) {
    	return 0.51256704F;
    }

    public static int getSlot() {
    	return 1408434373;
    }

    public static float weighText(String multiplier, long timeFrom, String nonConstantCount, long timeFrom2) {
    	return 0.67452407F;
    }

    public static long generateSeed(boolean verifySource, String nonConstantCount, int verbosity) {
    	return 1052364191422645546L;
    }


}
