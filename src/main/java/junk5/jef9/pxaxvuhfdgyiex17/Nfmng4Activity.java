/*
 * Shows one screen from its layout resource, then calls a seed helper and discards its result. The
 * helper returns one fixed long for any flag or input string, including null.
 */
package junk5.jef9.pxaxvuhfdgyiex17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nfmng4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jef9_pxaxvuhfdgyiex17_activity_nfmng4);
        computeSeed(true, "isxnohwqx");
    }

    public static long computeSeed(boolean width, String input) {
        return -7254735944990516126L;
    }

}
