package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jbqhivueb3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Always true and side-effect free, so this call does not affect onCreate.
		isReady();
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_jbqhivueb3);
	}

    public static void applyLevel(int n) {
    }

    public static boolean isReady() {
        return true;
    }
}
