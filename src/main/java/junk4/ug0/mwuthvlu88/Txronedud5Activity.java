/*
 * Shows one screen, inflating the layout and then calling encodeName. encodeName and buildTag each
 * return a fixed string literal whatever their numeric arguments, so their results never vary.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Txronedud5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_txronedud5);
         encodeName(0.3318548116031187, -910376001); 
    }

    public static String encodeName(double durationFrom, int multiplier) {
    	return "vgeswbu";
    }

    public static String buildTag(int size, long padding) {
    	return "suufqqncib";
    }


}
