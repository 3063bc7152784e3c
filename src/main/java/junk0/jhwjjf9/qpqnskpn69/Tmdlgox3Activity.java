/*
 * Shows one fixed layout on creation; getOffset and getAlias ignore their arguments and return
 * constants.
 */
package junk0.jhwjjf9.qpqnskpn69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmdlgox3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offset is unused, so the int and the two strings passed here have no effect.
        getOffset(30945049, "alp", "ppondtakdy");
        setContentView(R.layout.junk0_jhwjjf9_qpqnskpn69_activity_tmdlgox3);
    }

    public static int getOffset(int i, String s, String s1) {
        return -1039522552;
    }

    public static String getAlias(long l, double d, long l1, double d1) {
        return "nawpi";
    }
}
