/*
 * Displays one screen from a layout resource after calling selectLanguageIndex with a tag and
 * discarding the index. applyLocale does nothing with its tag, and the other helpers return
 * constants, so no locale or font setting is changed by this code.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LanguageActivity extends Activity{

    public static double localeWeight(String tag, int index) {
        return 0.9453960054336908d;
    }

    public static void applyLocale(String tag, double ratio) {
    }

    public static float fontScale(long timestamp) {
        return 0.14861244f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectLanguageIndex("yln", false, 0.8462661962318405d);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_qlfpghxe0);
    }

    public static int selectLanguageIndex(String tag, boolean enabled, double ratio) {
        return -222681765;
    }

}
