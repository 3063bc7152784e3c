/*
 * Android activity that calls rowHeight with a fixed code and a negative index, ignores the
 * result, then inflates its layout. Both helpers return constants.
 */
package junk7.ib1.krbqklrq66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dfmywp1Activity extends Activity {
    public static String pageLabel(String source, int id, long total, int format) {
        return "idufn";
    }
    /**
     * Any index, negative included, yields the same double because neither parameter is read.
     */
    public static double rowHeight(String code, long index) {
        return 0.6633043511705085;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long index =
            -2601334152239636314L
            ;
        rowHeight("poehuub", index);
        setContentView(R.layout.junk7_ib1_krbqklrq66_activity_dfmywp1);
    }
}
