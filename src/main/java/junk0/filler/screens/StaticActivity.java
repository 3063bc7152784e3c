/*
 * Shows one fixed layout: onCreate runs the base setup, then calls scaleValue and discards its
 * result, then sets the content view.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StaticActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(true);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_xqoifcui5);
    }

    public static long currentSeed() {
        return 984802184680110716L;
    }

    /**
     * The flag is not read, so true and false give the same double.
     */
    public static double scaleValue(boolean ScaleValue) {
        return 0.814875499467635;
    }
}
