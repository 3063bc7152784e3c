/*
 * Displays one screen from a layout resource after calling countEdits; that helper and
 * draftRevision each return a fixed number, so the negative count passed in onCreate causes no
 * error.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DraftActivity extends Activity{

    public static long draftRevision(boolean enabled, boolean reverse) {
        return 4410969158947947867L;
    }

    public static int countEdits(int count, float size, String text) {
        return 1812592094;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countEdits(-629835327, 4.671812e-3f, "qjmokillh");
        setContentView(R.layout.junk4_yunj4_diimni92_activity_drfgenicn4);
    }

}
