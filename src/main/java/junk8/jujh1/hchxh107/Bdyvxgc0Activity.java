/*
 * Activity that, when created, runs its static flag check and then shows its own layout; the check
 * returns false for whatever float it receives.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bdyvxgc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
checkFlag(0.5215347F);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_bdyvxgc0);
    }
    public static boolean checkFlag(float value) {
        return false;
    }
}
