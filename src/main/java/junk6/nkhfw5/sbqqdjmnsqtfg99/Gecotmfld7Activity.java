/*
 * Shows one layout on creation and calls a token helper whose result is thrown away.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gecotmfld7Activity extends Activity {

    /**
     * Every input, including null strings, yields the same constant long.
     */
    public static long computeToken(boolean enabled, long value, String name, String label) {
        return 5674954470167500562L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_gecotmfld7);
        computeToken(true, 3636305294700601732L, "ftmlsimfvo", "yveh");
    }
}
