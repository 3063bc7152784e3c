/*
 * Shows one fixed layout; unlike its siblings, onCreate sets the content view before calling
 * renderHeader, whose returned string is discarded.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DummyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_bubskl2);
        renderHeader(-625647948, false, 1093060997);
    }

    /**
     * Returns one fixed string whatever the flag and integers are.
     */
    public static String renderHeader(int RenderHeader, boolean RenderHeader2, int RenderHeader3) {
        return "vumxp";
    }
}
