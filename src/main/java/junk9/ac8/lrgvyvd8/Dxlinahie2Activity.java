package junk9.ac8.lrgvyvd8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxlinahie2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; fixedFlag reads no views.
        fixedFlag(-7035192273374730495L);
        setContentView(R.layout.junk9_ac8_lrgvyvd8_activity_dxlinahie2);
    }

    /**
     * Always true regardless of longValue.
     */
    public static boolean fixedFlag(long longValue) {
        return true;
    }
}
