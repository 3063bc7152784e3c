/*
 * On creation runs one static helper, which returns a constant long regardless of its weight and
 * stamp arguments, then shows a fixed layout.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HeaterActivity extends Activity {
    public static long heaterPower(float weight, long stamp) {
            return -5253009905859934118l;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                HeaterActivity.heaterPower(0.9984686f, 5640843798743292209l);
            setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_vxsss3);
        
    }

}
