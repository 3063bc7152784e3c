/*
 * Calls getOpacity and ignores its float before setting the layout. getBase, getStep and
 * getOpacity each return a literal whatever their arguments, including NaN or null values.
 */
package junk7.ysnak4.sjorbqk26;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dtkfyyuyt5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOpacity(0.975532226689013);
        setContentView(R.layout.junk7_ysnak4_sjorbqk26_activity_dtkfyyuyt5);
    }

    public static long getBase(boolean r, int y, String j, boolean x) {
        return -3936507487333951501L;
    }

    public static int getStep(float x, int t) {
        return -852353728;
    }

    public static float getOpacity(double a) {
        return 0.2935292F;
    }
}
