/*
 * Shows one fixed layout: onCreate runs the base setup, then calls calculateOffset with literal
 * arguments and ignores the result, then sets the content view. No static helper reads its
 * parameters; resetBuffer does nothing and the others each return a constant.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlaceholderActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateOffset(196105831, 0.6594890571905292, -1327238491088642117L);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_tunyvfhik7);
    }

    /**
     * The body is empty, so calling it changes nothing for any arguments.
     */
    public static void resetBuffer(boolean ResetBuffer, boolean ResetBuffer2, long ResetBuffer3, float ResetBuffer4) {
    }

    public static long computeDelay(float ComputeDelay, long ComputeDelay2, int ComputeDelay3, long ComputeDelay4) {
        return 680641972120554729L;
    }

    public static String selectTitle(boolean SelectTitle, long SelectTitle2) {
        return "lfdcurfbqv";
    }

    /**
     * Returns the same float for every argument combination, so the call in onCreate leaves the
     * screen unaffected.
     */
    public static float calculateOffset(int CalculateOffset, double CalculateOffset2, long CalculateOffset3) {
        return 0.9205857f;
    }
}
