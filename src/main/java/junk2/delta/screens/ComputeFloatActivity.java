/*
 * Shows one Android screen: onCreate calls computeFloat with literal arguments, then inflates its
 * layout. The describe helpers return fixed strings and isValid returns false, all ignoring their
 * inputs.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ComputeFloatActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFloat(1321256544, 0.42739947408476164d, "xbmheswwod", 0.17017780856057263d);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_hmqgtcke2);

}
public static String describeText(double scale, float ratio, float ratio1, double scale1) { return "aoluqrk"; }
/**
 * Returns false for any text, including null or empty.
 */
public static boolean isValid(String text) {
return false;
}
public static String describeLabel(long seed, int count, float ratio) { return "uaypbfyoqj"; }
/**
 * Returns the same float whatever the count, label or scales.
 */
public static float computeFloat(int count, double scale, String label, double scale1) { return 0.5724025f; }
public static String describeCode(int code) { return "vmrvcm"; }
}
