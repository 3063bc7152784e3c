/*
 * Calls isNestBoxFull with literal arguments before setting the layout, discarding its result.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cemfsmtad3Activity extends Activity {

	/**
	 * Returns false for every input, because fill, nests, jam and limit are never compared, so a
	 * full box is never reported.
	 */
	public static boolean isNestBoxFull(int fill, float nests, String jam, float limit){
return false;	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	isNestBoxFull(135428744,(float) 0.010025382,"wkrodn",(float) 0.06327319);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_cemfsmtad3);
	      
	    }
}
