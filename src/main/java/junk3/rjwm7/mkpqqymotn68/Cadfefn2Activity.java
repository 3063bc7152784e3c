/*
 * Shows one screen from a layout resource after calling isEnabled, which returns false for any
 * arguments; onCreate drops that value, so no branch depends on it.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cadfefn2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Cadfefn2Activity.isEnabled(0.123735845f, "jfnw", 7177338691580903244L);
        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_cadfefn2);
    }

    public static boolean isEnabled(float param0, String param1, long param2) {
        return false;
    }
}
