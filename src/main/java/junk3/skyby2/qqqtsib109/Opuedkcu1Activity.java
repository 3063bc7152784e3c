/*
 * Sets the layout and then calls showBanner, whose body is empty, so no banner or other view
 * change follows; getOffsetLong returns a fixed long.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opuedkcu1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_opuedkcu1);
        Opuedkcu1Activity.showBanner(0.18269902f, "hvhwwokop");
    }

    public static long getOffsetLong() {
        return -3377151425102173687L;
    }

    public static void showBanner(float param0, String param1) {
    }
}
