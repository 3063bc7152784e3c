/*
 * An Activity that, on creation, runs an empty static hook and then inflates its one layout as the
 * whole screen.
 */
package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepare();
        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_gmljl0);
    }

    public static void prepare() {
    }
}
