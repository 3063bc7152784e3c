/*
 * Shows a fixed layout on creation after calling adjustLimit, which has an empty body, so its
 * arguments have no effect on the screen.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kmomq6Activity extends Activity {

    public static void adjustLimit(double value, boolean flag, float ratio) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLimit(0.5575944769237717, false, 0.8472452F);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_kmomq6);
    }
}
