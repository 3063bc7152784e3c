/*
 * Creates an activity that calls logEvent, which does nothing, before showing its layout. isActive
 * and scaleValue return fixed values and are not called here.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpkty3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(0.1645444f, "qnfogckfh");
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_tpkty3);
    }
    public static boolean isActive() {
        return false;
    }

    /**
     * Returns one float regardless of intensity, mode or stamp.
     */
    public static float scaleValue(float intensity, String mode, long stamp) {
        return 0.73791337f;
    }

    public static void logEvent(float ratio, String id) {
        return;
    }

}
