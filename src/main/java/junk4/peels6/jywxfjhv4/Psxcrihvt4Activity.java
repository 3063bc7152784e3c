package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Psxcrihvt4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// refresh has an empty body and runs before any layout exists.
		refresh();
		
		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_psxcrihvt4);
	}

    public static double readRatio() {
        return 0.1679517445976877;
    }

    /**
     * Returns a fixed negative value for any amount.
     */
    public static long toTicks(double amount) {
        return -2085096610688930106L;
    }

    public static void refresh() {
    }
}
