/*
 * Shows one screen from a layout resource after calling getWindFloat with four literal arguments;
 * it reads none of them and returns a fixed float that onCreate does not store.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qepqphvx3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Qepqphvx3Activity.getWindFloat(0.06213681232265145, 4727470514646694428L, 0.26583244646169324, false);
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_qepqphvx3);
    }

    public static float getWindFloat(double param0, long param1, double param2, boolean param3) {
        return 0.42560852f;
    }
}
