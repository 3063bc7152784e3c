/*
 * Displays its layout when created, then calls buildTag, which returns the same string for any
 * value and id, so the view shown does not depend on it.
 */
package junk1.mtwp0.vwrctxhavl76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oqudlfy2Activity extends Activity {
    public static String buildTag(double value, long id) {
         return "nrxkmh";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_mtwp0_vwrctxhavl76_activity_oqudlfy2);
        buildTag(0.9621197277560881, -3213677685060630059L);
    }
}
