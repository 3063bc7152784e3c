/*
 * Displays a single layout on creation. The static helpers ignore their arguments, return fixed
 * constants and touch no shared state.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bgjvbaxqc2Activity extends Activity {

    public static double computeScale(boolean enabled) {
        return 0.5673844358396454;
    }

    public static int computeHash(int seed, float weight, double ratio) {
        return 44634210;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_bgjvbaxqc2);
        // The returned hash is discarded, so this call leaves the activity unchanged.
        computeHash(1048086628, 0.8857019F, 0.65100869721568);
    }
}
