package junk6.gamma.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GammaPage3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fixedLong ignores both arguments, and the result is discarded, so this call does
        // nothing.
        fixedLong(-1707934058, 0.46412525948508787);
        setContentView(R.layout.junk6_diee8_qashbtgcl27_activity_ijgrhfd3);
    }


    public static long fixedLong(int count, double value) {
        return -4562932256608438270L;
    }
}
