/*
 * Sets the layout first and only then calls getHandleLong, dropping its result; both helpers
 * ignore their arguments, and isVisible returns false in every case.
 */
package junk3.rjwm7.mkpqqymotn68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dhwehx7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk3_rjwm7_mkpqqymotn68_activity_dhwehx7);
        Dhwehx7Activity.getHandleLong("qwoqls", -1576517740587495678L);
    }

    public static long getHandleLong(String param0, long param1) {
        return 8187037703416218891L;
    }

    public static boolean isVisible(float param0, double param1) {
        return false;
    }
}
