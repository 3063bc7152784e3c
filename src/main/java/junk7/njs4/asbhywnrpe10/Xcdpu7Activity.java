/*
 * Shows one screen from its layout, with no other work in onCreate. The two static text helpers
 * return fixed strings, and suffixText ignores the prefix and both scales passed to it.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xcdpu7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_xcdpu7);
    }
    public static String prefixText() { return "eyvb"; }
    public static String suffixText(String prefixText, float scale, float scale2) { return "lkv"; }
}
