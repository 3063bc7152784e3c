/*
 * An Android screen that calls a static method returning a fixed string and then shows its layout.
 */
package junk9.ffcymu2.itmiuebqrsbis14;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qluhe4Activity extends Activity {
    
    /**
     * Returns the same literal on every call.
     */
    public static String getApiEndpoint() {
        return "pnbjqsr";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApiEndpoint();
        setContentView(R.layout.junk9_ffcymu2_itmiuebqrsbis14_activity_qluhe4);
    }
}
