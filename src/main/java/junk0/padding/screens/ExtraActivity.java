/*
 * Shows one fixed layout after the base setup; defaultLabel is called in between and its result
 * dropped.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ExtraActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultLabel();
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_suyea5);
    }

    /**
     * The flag is not read; labelOn and labelOff each return their own fixed string regardless of
     * the value passed.
     */
    public static String labelOn(boolean LabelOn) {
        return "xjo";
    }

    public static String labelOff(boolean LabelOff) {
        return "dsrwx";
    }

    public static String defaultLabel() {
        return "nulus";
    }
}
