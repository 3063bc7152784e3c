/*
 * Shows one screen from a layout resource; onCreate first calls a static helper and drops its
 * result, and the helpers ignore their arguments and either return fixed constants or do nothing.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfawoyqq4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned float is not stored, so this call has no effect on the screen that follows.
        Bfawoyqq4Activity.getLabelFloat(401491307, "koqtv");
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_bfawoyqq4);
    }

    public static void doNothing() {
    }

    public static long getFixedLong(long param) {
        return -7560457131343087894L;
    }

    public static float getFixedFloat(int param0, float param1) {
        return 0.11350691f;
    }

    public static float getLabelFloat(int param0, String param1) {
        return 0.5456248f;
    }

    public static float getIndexFloat(int param) {
        return 0.5373182f;
    }
}
