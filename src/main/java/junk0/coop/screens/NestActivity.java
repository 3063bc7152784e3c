/*
 * Opens a fixed layout on creation; first it calls nestCount, which, like nestWarmth, returns a
 * constant float and ignores every argument, including the negative counts passed here.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class NestActivity extends Activity {
    public static float nestCount(boolean enabled, int count, int level, String label) {
            return 0.4489047f;}

    public static float nestWarmth(double value) {
            return 0.32357156f;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                NestActivity.nestCount(false, -26018351, -1270711191, "fgx");
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_ryetm2);
        
    }

}
