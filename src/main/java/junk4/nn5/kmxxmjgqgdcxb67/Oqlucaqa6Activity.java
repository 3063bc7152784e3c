package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oqlucaqa6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Side-effect free; the returned code is discarded.
		resolveCode(false, "pap", 0.9211109048795418);
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_oqlucaqa6);
	}

    /**
     * Null text or any ratio, including NaN, yields the same code.
     */
    public static int resolveCode(boolean enabled, String text, double ratio) {
        return -2015984505;
    }

    public static String defaultTag() {
        return "hwgbc";
    }
}
