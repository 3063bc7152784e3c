/*
 * Shows one screen, calling evaluateCurve before inflating the layout. evaluateCurve returns the
 * same double for any arguments, including a null separator; getBaseline returns a fixed long;
 * notifyChange does nothing. The methods share no state.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nfdmvxa3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         evaluateCurve(0.14697093F, "ffnmlh", 0.7442957617959797, true); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_nfdmvxa3);
    }

    public static long getBaseline() {
    	return -4863049082652417966L;
    }

    public static double evaluateCurve(float originalPercent, String separator, double newVal, boolean verifySource) {
    	return 0.7714465276377424;
    }

    public static void notifyChange(int verbosity, long layer, long ignoredTime, float originalPercent) {
    	
    }


}
