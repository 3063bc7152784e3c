/*
 * Displays one screen from a layout resource after calling mixVolume, which returns one fixed long
 * whatever timestamp, ratio and offset it gets; onCreate discards that value.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VolumeActivity extends Activity{

    public static long mixVolume(long timestamp, double ratio, long offset) {
        return 5079001329296397410L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixVolume(-3034118123745378659L, 0.20562715998632197d, 6026405324061105798L);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_iegdaqg2);
    }

}
