/*
 * Displays one screen from a layout resource without calling resolveRoute, which returns the same
 * integer for any timestamp, text or offset.
 */
package junk4.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RouteActivity extends Activity{

    public static int resolveRoute(long timestamp, String text, long offset) {
        return 1382198262;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_xygkp2_qvgnfllija87_activity_rqbulk7);
    }

}
