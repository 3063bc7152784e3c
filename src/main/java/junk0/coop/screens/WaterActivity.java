/*
 * Presents a fixed layout on creation without calling any of its four static helpers; each helper
 * ignores its arguments and returns a constant, so needsCleaning is false for every input.
 */
package junk0.coop.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WaterActivity extends Activity {
    public static int waterCapacity(String label, boolean enabled) {
            return -772085760;}

    public static long refillInterval(long stamp, String label, long span) {
            return 7245561302391407596l;}

    public static boolean needsCleaning(int level, String label) {
            return false;}

    public static long feedAmount(long stamp, double value, int level) {
            return -4522160249201300236l;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, as Android requires the superclass onCreate.
        super.onCreate(savedInstanceState);
            
        setContentView(R.layout.junk0_tfm7_lmpnxp118_activity_nqgyljcws5);
        
    }

}
