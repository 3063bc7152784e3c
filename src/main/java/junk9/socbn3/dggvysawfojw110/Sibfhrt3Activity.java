/*
 * Android activity that calls a static boolean check in onCreate, then sets its layout.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sibfhrt3Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        isReady(410612426, 6200477026134013672L, 0.7664819f, -695059446980336129L);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_sibfhrt3);
}
    /**
     * Answers false for every combination of arguments.
     */
    public static boolean isReady(int q, long onset, float min, long limit) {
return false;
}

}
