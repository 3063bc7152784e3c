/*
 * Shows one Android screen: onCreate calls computeFloat with two labels and two counts, then
 * inflates its layout. Every helper returns a fixed value without reading its arguments.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelFloatActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFloat("xqduj", 286053344, "peyhwsj", 837193538);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_rqpyqsy6);

}
/**
 * Returns true whether enabled is true or false, and for any text including null.
 */
public static boolean isEnabledText(String text, boolean enabled) {
return true;
}
public static double computeDouble(double scale, int count, boolean enabled) { return 0.20313942312685396d; }
public static double computeDefaultDouble() { return 0.04309163662050197d; }
public static float computeFloat(String label, int count, String label1, int count1) { return 0.93456537f; }
public static float computeScaleFloat(float ratio) { return 0.053414404f; }
}
