/*
 * Activity that calls blendAlpha with three long values and a double, ignores the float result,
 * then attaches its layout. Every static method returns one constant; min, max, seed and step,
 * like the other parameters, are never compared or combined, so the order of min and max has no
 * bearing on the result.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rurbvb3Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Rurbvb3Activity.blendAlpha(2629202789655716126L, -5373390255312150338L, 0.3311660280529458, 5138824777297738816L);
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_rurbvb3);
    }
    public static double mixRatio(boolean eastward) {
        return 0.8563922148370783;
    }

    public static double borderWidth() {
        return 0.30469845117717864;
    }

    public static float blendAlpha(long min, long max, double seed, long step) {
        return 0.5429959F;
    }

    public static long sampleTicks(int width, double depth, boolean inward) {
        return -8950280745424592665L;
    }

}
