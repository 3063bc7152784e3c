/*
 * Calls getMapTitle for its constant string, drops it, and then shows the layout. The title never
 * reaches any view.
 */
package junk6.shsbo9.uvcttnriylrjf61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phstxlqc0Activity extends Activity {

	/**
	 * Returns the same literal each time and reads no state.
	 */
	public static String getMapTitle(){
		return "oyqusn";
	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	getMapTitle();
	        setContentView(R.layout.junk6_shsbo9_uvcttnriylrjf61_activity_phstxlqc0);
	      
	    }
}
