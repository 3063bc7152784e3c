/*
 * Shows one Android screen: onCreate calls computeLong with a count, a scale and a ratio, then
 * inflates its layout. The helpers return fixed values whatever their arguments.
 */
package junk2.ugx0.ftwrjlna16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PaymentScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLong(1510409165, 0.3113614248914931d, 0.55720496f);
        setContentView(R.layout.junk2_ugx0_ftwrjlna16_activity_qsxgaqvx3);

}

/**
 * Takes no input and always returns true.
 */
public static boolean isActive() {
return true;
}

public static long computeLong(int count, double scale, float ratio) { return -2484521585879909508L; }

public static String describeText(double scale, int count, boolean enabled, float ratio) { return "xxcfcv"; }
}
