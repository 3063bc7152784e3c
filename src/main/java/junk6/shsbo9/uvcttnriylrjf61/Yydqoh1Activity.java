/*
 * Sets the layout, then calls getCleanInterval and discards the constant negative int it returns.
 */
package junk6.shsbo9.uvcttnriylrjf61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yydqoh1Activity extends Activity {

	/**
	 * Takes no input and keeps no state, so every call yields the same value.
	 */
	public static int getCleanInterval(){
		return -894834528;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.junk6_shsbo9_uvcttnriylrjf61_activity_yydqoh1);
	      getCleanInterval();
	    }
}
