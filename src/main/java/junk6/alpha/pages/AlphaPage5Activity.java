package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedLong(0.034413636F);
        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_mmywkppnv5);
    }

    public static float combinedFloat(int count, boolean first, boolean second, boolean third) {
        return 0.1958723F;
    }

    /**
     * The factor is never read, so the call in onCreate yields this same constant for any value
     * passed.
     */
    public static long fixedLong(float factor) {
        return -1843012995904888757L;
    }
	
	public static int fixedInt(boolean flag) {
		return -1852896431;
	}
	
	public static float fixedFloat(float factor) {
		return 0.18113405F;
	}
}
