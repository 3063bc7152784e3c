package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ushuknadc5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_ushuknadc5);
        fixedDouble(1072859236095728754L, 0.43832195f, -1496654399, -379131041);
    }

    public static long fixedLong(float floatValue, long longValue) {
        return 4575768634153473508L;
    }

    /**
     * Gives 0.15471688933091698 for any long, float and int inputs, negative ones included.
     */
    public static double fixedDouble(long longValue, float floatValue, int firstInt, int secondInt) {
        return 0.15471688933091698;
    }
}
