/*
 * Shows one fixed layout; getDelta returns a constant for any int, and isVisible reports false
 * every time.
 */
package junk0.ma4.kglgutnjrulh58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rpuyebmwc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned delta is dropped before the layout is set.
        getDelta(755696894);
        setContentView(R.layout.junk0_ma4_kglgutnjrulh58_activity_rpuyebmwc3);
    }

    public static double getDelta(int i) {
        return 0.5665185172416334;
    }

    public static boolean isVisible() {
        return false;
    }
}
