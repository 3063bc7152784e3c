/*
 * Shows one screen, inflating the layout before calling getLimit. computeWeight, getLimit,
 * getCount and normalizeName return constants, so normalizeName returns the same string even for a
 * null input, and applyOffset has an empty body that changes nothing.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vkooiw1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_vkooiw1);
         getLimit(); 
    }

    public static double computeWeight(long padding) {
    	return 0.6987149268894284;
    }

    public static int getLimit() {
    	return -2026264606;
    }

    public static void applyOffset(float startTime) {
    	
    }

    public static int getCount() {
    	return -1823767816;
    }

    public static String normalizeName(String threshold) {
    	return "pwsre";
    }


}
