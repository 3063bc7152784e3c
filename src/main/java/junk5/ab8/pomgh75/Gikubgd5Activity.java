/*
 * Shows one screen from its layout resource. Before that, onCreate calls a formatter that returns
 * a fixed string regardless of its inputs and discards it, so nothing reaches the views.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gikubgd5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatMessage(0.23120613075483953, "ejdhjlcxkl");

        setContentView(R.layout.junk5_ab8_pomgh75_activity_gikubgd5);
    }

    public static double computeRate(float unused, int width) {
        return 0.9483255712514456;
    }

    public static String formatMessage(double offset, String tag) {
        return "cjg";
    }

}
