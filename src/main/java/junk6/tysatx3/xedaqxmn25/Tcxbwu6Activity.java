/*
 * Calls getSalesSummary with two long literals and false, ignores the string it returns, then sets
 * the layout. The two other formatting methods are not called here.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcxbwu6Activity extends Activity {

	public static String formatSaleLabel(double price, String profit){
		return "xep";
	}
	public static String describeSaleTier(double small, boolean large){
		return "tjxvul";
	}

	/**
	 * egg, feed and meat are all ignored, so the summary is the same literal on each call.
	 */
	public static String getSalesSummary(long egg, long feed, boolean meat){
		return "cwj";
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	getSalesSummary(-4824777606754460079L,5591201520624752621L,false);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_tcxbwu6);
	      
	    }
}
