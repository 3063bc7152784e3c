/*
 * Displays one fixed layout, then calls sendMessage with fixed strings; sendMessage has an empty
 * body, so nothing is sent.
 */
package junk3.ekms6.qhasisuxykhe94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Soigv3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ekms6_qhasisuxykhe94_activity_soigv3);
        sendMessage("nlgm", "tpwtuf", false, "nod");
    }

    /**
     * Returns a fixed scale for any inputs; alpha may be null.
     */
    public static float computeScale(float base, int slot, int extra, String alpha) {
        return 0.6734655f;
    }

    public static void sendMessage(String target, String message, boolean flag, String mode) {

    }

}
