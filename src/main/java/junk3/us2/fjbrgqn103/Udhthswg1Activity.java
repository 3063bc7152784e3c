/*
 * Sets its layout, then calls labelForValue and discards the string. Its four static helpers share
 * no state, and each returns a constant whatever its inputs.
 */
package junk3.us2.fjbrgqn103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Udhthswg1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_us2_fjbrgqn103_activity_udhthswg1);

        labelForValue( 0.45030034F );
    }

    /**
     * Returns false for any delay, attempts or factor, including zero attempts.
     */
    public static boolean shouldRetry( double delay , int attempts , float factor ){
        return false;
    }

    public static String labelForValue( float value ){
        return "laixxpv";
    }

    /**
     * Returns false for every sample, whatever the threshold.
     */
    public static boolean acceptSample( float sample , double threshold ){
        return false;
    }

    /**
     * Returns one fixed float; neither input is read.
     */
    public static float blendValues( float first , float second ){
        return 0.1515413F;
    }
}
