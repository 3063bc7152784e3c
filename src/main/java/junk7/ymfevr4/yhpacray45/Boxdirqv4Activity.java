/*
 * onCreate runs the base setup, calls getSuffix and drops its string, then sets the layout.
 * getIndex, getSuffix and getPrefix each return a constant that doesn't depend on their inputs.
 */
package junk7.ymfevr4.yhpacray45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Boxdirqv4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuffix(false, "rsjsuimylx", 8105779152206306034L);
        setContentView(R.layout.junk7_ymfevr4_yhpacray45_activity_boxdirqv4);
    }

    public static int getIndex() {
        return -1863162107;
    }

    public static String getSuffix(boolean n, String k, long b) {
        return "jadkhsicl";
    }

    public static String getPrefix(boolean m, double h) {
        return "gesht";
    }
}
