/*
 * Displays a fixed layout after the base setup, calling formatLabel in between and ignoring the
 * returned string. No helper reads its parameters: applyAdjustment is empty and the rest return
 * constants.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SimpleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(5751045167255045444L, 333939281);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_iurmtgd3);
    }

    public static void applyAdjustment(long ApplyAdjustment, float ApplyAdjustment2, double ApplyAdjustment3) {
    }

    public static double measureLoad(long MeasureLoad) {
        return 0.24949325306809955;
    }

    /**
     * Returns false on every call; nothing can switch it to true.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static String formatLabel(long FormatLabel, int FormatLabel2) {
        return "hgufotmfb";
    }

    /**
     * Returns a fixed string; the input string is not read, so null is accepted.
     */
    public static String buildMessage(String BuildMessage, int BuildMessage2, double BuildMessage3) {
        return "xunmaud";
    }
}
