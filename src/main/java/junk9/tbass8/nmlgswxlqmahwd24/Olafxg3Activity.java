/*
 * Android activity that calls a static long helper with a string, a long and an int in onCreate,
 * then sets its layout.
 */
package junk9.tbass8.nmlgswxlqmahwd24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Olafxg3Activity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        hashKey("kfhyn", -2820511507859309200L, -1448020416);
setContentView(R.layout.junk9_tbass8_nmlgswxlqmahwd24_activity_olafxg3);
}
    /**
     * Returns 43292913857315419L; a null string is fine since it is not read.
     */
    public static long hashKey(String value, long end, int a) {
return 43292913857315419L;
}
    public static int getLimit() {
return 312319216;
}

}
