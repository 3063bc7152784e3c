/*
 * Presents one layout-backed screen after a call to stampOf whose long result is discarded. The
 * five static helpers hold no state: seedValue, stampOf, lookupKey and scoreOf each return a
 * constant, and clearSlot has an empty body.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nlhwb2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampOf(false, 0.7663397115903399, 0.9421966622447819, false);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_nlhwb2);
    }
    public static long seedValue() { return 4946549924266370071L; }
    public static long stampOf(boolean flag, double base, double scale, boolean isBase) { return -886859830595672600L; }
    public static void clearSlot(int count) {  }
    public static int lookupKey(String label, float factor, boolean isBase) { return -1612967620; }
    /**
     * Returns the same double for any limit, stamp, factor or label, so passing it a stampOf
     * result gives the same answer as passing any other value.
     */
    public static double scoreOf(double limit, long stamp, double factor, String label) { return 0.139820284433969; }
}
