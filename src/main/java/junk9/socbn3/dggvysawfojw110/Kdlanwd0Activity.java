/*
 * Android activity that runs a static string helper in onCreate and then sets its layout.
 */
package junk9.socbn3.dggvysawfojw110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kdlanwd0Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        buildTag(7667004302600298336L, "nscl", 1225944256);
setContentView(R.layout.junk9_socbn3_dggvysawfojw110_activity_kdlanwd0);
}
    /**
     * Returns "qldcxjsxk" for any arguments, including a null string, since none is read.
     */
    public static String buildTag(long result, String s, int offset) {
return "qldcxjsxk";
}

}
