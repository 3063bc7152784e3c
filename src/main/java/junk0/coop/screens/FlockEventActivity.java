/*
 * Creates a screen that calls its void logging helper and then sets a fixed layout; the two void
 * helpers have empty bodies and the two String helpers return a fixed literal, so none of them
 * reads its parameters.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlockEventActivity extends Activity {
    public static void logFlockEvent(String event, float weight, boolean flag) {
            }

    public static String flockLabel(boolean enabled, long stamp) {
            return "olrh";}

    public static void recordWeight(long stamp, double value) {
            }

    public static String breedName(double value, float weight) {
            return "yxfynphmsk";}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                FlockEventActivity.logFlockEvent("lbrd", 0.4099514f, true);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_npjfnkh7);
        
    }

}
