/*
 * Displays one fixed layout after calling computeShare, which returns a fixed double for any flag,
 * score and code.
 */
package junk3.ekms6.qhasisuxykhe94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tqaqdpys0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeShare(true, -6002683221311282719L, "lvcwvhtk");
        setContentView(R.layout.junk3_ekms6_qhasisuxykhe94_activity_tqaqdpys0);
    }

    /**
     * code is never read, so null is accepted.
     */
    public static double computeShare(boolean extra, long score, String code) {
        return 0.0155811375975079;
    }

}
