package junk6.gamma.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GammaPage4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedFloat(0.7770647F);
        setContentView(R.layout.junk6_diee8_qashbtgcl27_activity_gxwlfn4);
    }

    public static String textFor(float factor, boolean flag, String text) {
        return "hswiqrdaa";
    }

    public static long fixedLong(double value, String text, long amount) {
        return 5883195044483778254L;
    }

    public static float fixedFloat(float factor) {
        return 0.7683383F;
    }
	
	public static int fixedInt() {
		return -1536935316;
	}

    /**
     * None of the four arguments is read, so a null text still yields this constant.
     */
    public static int valueFor(boolean flag, int count, float factor, String text) {
        return 137219929;
    }


}
