/*
 * Shows one screen from a layout resource after calling getPhraseText with four literals; the
 * method returns a fixed string regardless of them, and onCreate drops it.
 */
package junk3.skyby2.qqqtsib109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpbuh5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Hpbuh5Activity.getPhraseText(1705222943, -2453451196491697008L, true, 0.1778385f);
        setContentView(R.layout.junk3_skyby2_qqqtsib109_activity_hpbuh5);
    }

    public static String getPhraseText(int param0, long param1, boolean param2, float param3) {
        return "vjeuun";
    }
}
