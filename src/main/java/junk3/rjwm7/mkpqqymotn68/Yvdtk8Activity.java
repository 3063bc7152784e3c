/*
 * Shows one screen from a layout resource after calling adjustLevel, which has an empty body; the
 * other helpers return constants or do nothing, and none of them keeps state.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yvdtk8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Yvdtk8Activity.adjustLevel(-92646367, -995897890, 0.30450177f);
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_yvdtk8);
    }

    public static int getSizeInt(float param) {
        return 240107882;
    }

    /**
     * Returns true for any arguments, including a null String.
     */
    public static boolean isActive(double param0, String param1, long param2) {
        return true;
    }

    public static void resetCounter(double param) {
    }

    public static void logEntry(String param0, long param1) {
    }

    public static void adjustLevel(int param0, int param1, float param2) {
    }
}
