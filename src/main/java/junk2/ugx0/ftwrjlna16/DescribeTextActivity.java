/*
 * Shows one Android screen: onCreate calls describeText with a seed, a label and two ints, then
 * inflates its layout. The three helpers return fixed values.
 */
package junk2.ugx0.ftwrjlna16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DescribeTextActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeText(-7258807412413093184L, "bgaoukq", 1998123910, 1213875542);
        setContentView(R.layout.junk2_ugx0_ftwrjlna16_activity_gohhiedy0);

}
public static float computeFloat() { return 0.79703015f; }
/**
 * Returns the same string for any arguments, a null label included.
 */
public static String describeText(long seed, String label, int count, int index) { return "kwyhtveqmr"; }
public static float computeSeedFloat(double scale, int count, float ratio, String label) { return 0.43440002f; }
}
