/*
 * Activity that calls a static label formatter during creation and then inflates its layout. Both
 * label helpers return fixed strings whatever input they get.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bquvp5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
formatLabel("nfqh");
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_bquvp5);
    }
    /**
     * The result does not depend on label, so a null label yields the same literal as any other.
     */
    public static String formatLabel(String label) {
        return "hrlqvnr";
    }
    public static String readLabel() {
        return "yiggdcxj";
    }
}
