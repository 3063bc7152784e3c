/*
 * Shows one screen from a layout resource after calling getBlendFloat with two literal floats and
 * dropping its result; the helpers never read their parameters.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lnjmgylp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Lnjmgylp2Activity.getBlendFloat(0.21877187f, 0.8965369f);
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_lnjmgylp2);
    }

    /**
     * Both inputs are ignored, so getBlendFloat(0.21877187f, 0.8965369f) gives the same fixed
     * float as any other pair.
     */
    public static float getBlendFloat(float param0, float param1) {
        return 0.0719865f;
    }

    public static String getBlendText(float param0, float param1) {
        return "ocjsuilk";
    }

    public static double getChanceDouble(boolean param) {
        return 0.27735741633893596;
    }
}
