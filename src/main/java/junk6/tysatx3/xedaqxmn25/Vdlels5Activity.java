/*
 * onCreate calls computeFenceHeight with literal inputs and drops its constant result, then shows
 * the layout. The class keeps no fields.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vdlels5Activity extends Activity {

	/**
	 * Returns one float for any risk and area, and the cast narrows the double literal.
	 */
	public static float computeFenceHeight(float risk, boolean area){
		return (float) 0.8759363;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	computeFenceHeight((float) 0.70511514,false);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_vdlels5);
	      
	    }
}
