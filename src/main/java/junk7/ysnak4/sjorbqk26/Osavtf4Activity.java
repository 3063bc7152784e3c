/*
 * Calls getTimeout for a constant long that it ignores, then sets the layout. getRetryCount
 * returns a fixed int and refreshData does nothing, so no data is loaded.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Osavtf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimeout();
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_osavtf4);
    }

    public static long getTimeout() {
        return -4669521675015073038L;
    }

    public static int getRetryCount() {
        return 853673402;
    }

    public static void refreshData() {
    }
}
