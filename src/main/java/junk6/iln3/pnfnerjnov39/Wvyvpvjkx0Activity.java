/*
 * Displays a fixed layout on creation. scoreOf and isMatch return constants whatever their
 * arguments, and onCreate calls scoreOf once before setContentView and ignores the value.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wvyvpvjkx0Activity extends Activity {

    public static float scoreOf(long id, long otherId) {
        return 0.12448609F;
    }

    public static boolean isMatch(long id, String text, int count) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreOf(-5702470998722022265L, -8826854254567565052L);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_wvyvpvjkx0);
    }
}
