package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rxior5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// storeSnapshot has an empty body, so nothing is stored.
		storeSnapshot(-8572374765864510197L, false, -1567930007);

		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_rxior5);
	}

    public static void storeSnapshot(long seedValue, boolean totalValue, int inputValue) {
    }

    /**
     * Returns the same float for every seed.
     */
    public static float readLevel(long seedValue) {
        return 0.5526481F;
    }
}
