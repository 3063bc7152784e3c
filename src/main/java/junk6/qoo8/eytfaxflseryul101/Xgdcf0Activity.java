/*
 * Before inflating its layout, onCreate passes two float literals and a string to
 * applyFlockSetting, whose body is empty. The other two static methods return constants and keep
 * no state.
 */
package junk6.qoo8.eytfaxflseryul101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xgdcf0Activity extends Activity {

	/**
	 * Both arguments are ignored, and the double literal is narrowed to float on return.
	 */
	public static float scaleFlockWeight(float limit, double layers){
		return (float) 0.7402676;
	}
	public static void applyFlockSetting(float corn, float parts, String max){
	
	}

	public static boolean isFlockLocked(boolean type){
return false;	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	applyFlockSetting((float) 0.72506577,(float) 0.8416495,"uaqppqewwa");
	        setContentView(R.layout.junk6_qoo8_eytfaxflseryul101_activity_xgdcf0);
	      
	    }
}
