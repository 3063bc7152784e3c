/*
 * Shows a fixed layout after the base setup, with a call to mixWeights in between whose result is
 * dropped. Each helper returns a constant and reads none of its arguments.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixWeights(0.7487518f, false, 0.9848728f, 0.4400335911394415);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_yrpnu2);
    }

    /**
     * Returns one fixed double; the four weights passed in do not affect it.
     */
    public static double mixWeights(float MixWeights, boolean MixWeights2, float MixWeights3, double MixWeights4) {
        return 0.5930506533513399;
    }

    /**
     * The string argument is not read, so null is accepted; the result is the same long for every
     * input.
     */
    public static long nextToken(String NextToken, int NextToken2, int NextToken3, long NextToken4) {
        return -214611541662380151L;
    }

    public static double blendLevel(float BlendLevel, long BlendLevel2, float BlendLevel3) {
        return 0.8144476913838217;
    }
}
