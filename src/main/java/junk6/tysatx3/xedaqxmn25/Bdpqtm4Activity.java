/*
 * Shows a layout first, then calls lookupPriceCode with a literal type and float and ignores the
 * int result. refreshPrices has an empty body and the rest return literals, so nothing shares
 * state.
 */
package junk6.tysatx3.xedaqxmn25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bdpqtm4Activity extends Activity {

	public static void refreshPrices(){
	
	}

	public static int getPriceCount(){
		return 360185541;
	}
	/**
	 * Neither count nor farmer affects the returned long.
	 */
	public static long computePoultryPrice(double count, float farmer){
		return 1289984549275052965L;
	}
	public static int lookupPriceCode(String type, float customer){
		return -13687603;
	}

	/**
	 * Returns the same positive int for any customer value.
	 */
	public static int getPriceDiscount(float customer){
		return 1062233149;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.junk6_tysatx3_xedaqxmn25_activity_bdpqtm4);
	      lookupPriceCode("muejwcld",(float) 0.122050285);
	    }
}
