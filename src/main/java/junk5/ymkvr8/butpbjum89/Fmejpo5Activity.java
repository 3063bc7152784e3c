/*
 * Shows a fixed layout when created, after calling a helper that returns a constant int for any
 * long input.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fmejpo5Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        countBits(-7977167177324962672L);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_fmejpo5);
    }

    public static int countBits(long value) {
        return 473801765;
    }
}
