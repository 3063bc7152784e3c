/*
 * Shows one screen, calling makeKey before inflating the layout in onCreate. The five static
 * methods share no state: four return constants whatever their input, and pauseFor has an empty
 * body, so despite its time parameter it does not block the calling thread.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lhrgw4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         makeKey(0.8438893873843474, false, 0.5636959F); 
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_lhrgw4);
    }

    public static double averageWeight(float endTime, int multiplier, double durationFrom) {
    	return 0.11604562623830406;
    }

    public static float clampLevel(float durationFrom, int multiplier) {
    	return 0.980201F;
    }

    public static int countSteps(int count, double durationFrom, double timeFrom) {
    	return -1243796923;
    }

    public static String makeKey(double durationFrom, boolean newVal, float endTime) {
    	return "lxxagpv";
    }

    public static void pauseFor(long nonConstantTime) {
    	
    }


}
