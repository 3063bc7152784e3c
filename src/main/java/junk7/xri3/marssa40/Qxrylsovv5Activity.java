/*
 * Calls getStamp with literal arguments, ignores the constant it yields, and then inflates its
 * layout; getCode maps every long to the same string.
 */
package junk7.xri3.marssa40;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qxrylsovv5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStamp("yhusgskdi", 0.01002419F, "uekft");
        setContentView(R.layout.junk7_xri3_marssa40_activity_qxrylsovv5);
    }

    public static long getStamp(String p, float b, String o) {
        return -5826227074419985147L;
    }

    public static String getCode(long z) {
        return "tdqo";
    }
}
