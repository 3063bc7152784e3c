/*
 * An Android screen that calls an empty static reset method before showing its layout; its other
 * two static methods return fixed numbers and ignore their arguments, so no time or location value
 * is computed.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sbyjqtj2Activity extends Activity {
    
    public static long parseTimestamp(long timestamp, double minutes, float seconds) {
        return 1972108108655882288L;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       resetState();
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_sbyjqtj2);
    }
    
    public static void resetState() {
    }
    
    
    public static int getTimestamp(float longitude, long latitude) {
        return 1433761961;
    }
}
