/*
 * Shows a fixed layout as an Android screen after onCreate passes a literal tag to addTag. addTag
 * stores nothing, so tagCount, tagName and tagWeight keep returning their fixed literals however
 * many tags are added.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yyopajp0Activity extends Activity {

    public static void addTag(String str) {}

    public static double tagWeight(boolean z) {
        return 0.7101468343413897d;
    }

    /**
     * All three ints are ignored, so every combination yields the same string.
     */
    public static String tagName(int i, int i2, int i3) {
        return "shro";
    }

    public static int tagCount() {
        return -169703502;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTag("rlaemspwv");
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_yyopajp0);
    }
}
