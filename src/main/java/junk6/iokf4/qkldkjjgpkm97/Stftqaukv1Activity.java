/*
 * Shows a fixed layout when created and calls neither static helper; titleFor and rankOf return
 * the same string and number for any arguments.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Stftqaukv1Activity extends Activity {

    public static String titleFor(float ratio, double value) {
        return "ttlaocq";
    }

    public static int rankOf(String text, double value, int count, boolean flag) {
        return 1379520091;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_stftqaukv1);
    }
}
