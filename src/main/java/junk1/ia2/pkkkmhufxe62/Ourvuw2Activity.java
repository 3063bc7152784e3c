/*
 * Activity that checks isValid once on creation, ignores the answer, and shows its layout.
 */
package junk1.ia2.pkkkmhufxe62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ourvuw2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid(0.7046933740355282);
        setContentView(R.layout.junk1_ia2_pkkkmhufxe62_activity_ourvuw2);
    }

    /**
     * Reports false for every amount.
     */
    public static boolean isValid(double amount) {
        return false;
    }

    public static boolean isVisible() {
        return false;
    }
}
