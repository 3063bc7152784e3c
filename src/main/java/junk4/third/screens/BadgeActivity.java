/*
 * Displays one screen from a layout resource, then calls badgeProgress, whose constant result is
 * discarded and does not alter the inflated view.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BadgeActivity extends Activity{

    public static float badgeProgress(double ratio) {
        return 0.06829369f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_yunj4_diimni92_activity_xpbjebian5);
        badgeProgress(0.3670022176385912d);
    }

}
