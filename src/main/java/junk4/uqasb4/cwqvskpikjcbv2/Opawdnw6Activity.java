/*
 * Shows one screen, calling getCaption before inflating the layout. getCaption, toScale and
 * measureDelta return constants, isDirty returns false on every call, and storeNote stores nothing
 * because its body is empty, so no state carries over from one call to the next.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opawdnw6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getCaption(false); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_opawdnw6);
    }

    public static float toScale(double multiplier) {
    	return 0.028902113F;
    }

    public static boolean isDirty() {
    	return false;
    }

    public static void storeNote(double endTime, boolean strictMode, String padding) {
    	
    }

    public static String getCaption(boolean verifySource) {
    	return "cqgsf";
    }

    public static float measureDelta(double durationFrom) {
    	return 0.5985335F;
    }


}
