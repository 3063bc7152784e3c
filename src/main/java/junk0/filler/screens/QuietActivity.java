/*
 * Shows one fixed layout: onCreate performs the base setup, calls computeScore and discards its
 * value, then sets the content view.
 */
package junk0.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class QuietActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScore(0.0895164f, 492306089220007361L, 1962236397, 1688409322);
        setContentView(R.layout.junk0_rgy0_ogqmlsgujctfl43_activity_bxsjwpamw6);
    }

    /**
     * Returns the same double for any score and counts passed in.
     */
    public static double computeScore(float score, long Score, int Score2, int Score3) {
        return 0.5780806181646171;
    }
}
