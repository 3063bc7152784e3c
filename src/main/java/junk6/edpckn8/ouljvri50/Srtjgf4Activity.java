/*
 * Activity that, in onCreate, calls a static offset calculation with constant arguments and then
 * sets its layout.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Srtjgf4Activity extends Activity {
	/**
	 * Reads none of base, flag or label; the same long comes back for every input.
	 */
	public static long calculateOffset(long base, boolean flag, String label){
		return -4658260584869303801L;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calculateOffset(4838485376347169761L, true, "pnjpmbof");
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_srtjgf4);
	}
}
