/*
 * Shows one screen inflated from its layout resource. Before that, onCreate calls a settings
 * helper with an empty body. The other static helpers return fixed values and read neither their
 * arguments nor any shared state.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Beyhy6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the called body is empty, placing this before setContentView has no effect on
        // the layout.
        configureSettings(false, -2027698505, -4656468216489082342L, 0.17252869335783272);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_beyhy6);
    }

    public static String getLabel() {
        return "wdqlqqusg";
    }

    public static float scaleForLabel(int unused, String label) {
        return 0.90553284F;
    }
    public static boolean isReady(int unused, long id) {
        return true;
    }

    public static void configureSettings(boolean unused, int index, long mark, double coef) {

    }

    public static void reset() {

    }

}
