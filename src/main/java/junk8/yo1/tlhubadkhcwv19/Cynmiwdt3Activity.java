/*
 * Screen that calls compareStamp during creation, discards its fixed long, then inflates its
 * layout.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cynmiwdt3Activity extends Activity {

    /**
     * Gives the same value whatever token and direction hold, null included.
     */
    public static long compareStamp(String token, String direction) {
        return -1981155696021973157L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compareStamp("bekl", "ifgrqbbhpd");
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_cynmiwdt3);
    }
}
