/*
 * Shows one Android screen that sets its layout, then calls describeCode. The two checks return
 * fixed booleans and the other helpers return fixed values, whatever their arguments.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DescribeCodeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_qoxwt1);
        describeCode(567758755, 0.111604095f, -3705386897729422833L, -479586081);
}
public static boolean isEnabledPair(int count, float ratio) {
return false;
}
public static String describeCode(int count, float ratio, long seed, int index) { return "dincpe"; }
public static long computeLong(String first, String second) { return 5953834679317822791L; }
/**
 * Returns true for every code, zero and negative included.
 */
public static boolean isEnabledCode(int code) {
return true;
}
}
