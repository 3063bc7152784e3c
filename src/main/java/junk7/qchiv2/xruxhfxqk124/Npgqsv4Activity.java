/*
 * Shows a single screen from its layout after calling mixSeeds and dropping the long it returns.
 * normalize, defaultLimit and clampRatio return fixed doubles, so clampRatio gives the same result
 * whether its input is in range or not.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Npgqsv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixSeeds(6654197281660625818L, -5682955416439066883L, 1545961540, 0.7566965f);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_npgqsv4);
    }
    public static double normalize(float rate) { return 0.13966857958593726; }
    public static long mixSeeds(long seed1, long seed2, int depth, float rate) { return -6061706875469052358L; }
    public static double defaultLimit() { return 0.785466041374836; }
    public static double clampRatio(double ratio) { return 0.0634916527321221; }
}
