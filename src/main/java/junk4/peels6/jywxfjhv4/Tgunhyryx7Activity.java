package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tgunhyryx7Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		buildName(-50358275, 4346024688452510064L);

		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_tgunhyryx7);
	}

    public static String buildName(int inputValue, long seedValue) {
        return "kugescxb";
    }

    /**
     * Returns false for every combination of flags and for any text, null included.
     */
    public static boolean isEnabled(boolean strictValue, boolean enabledValue, String text) {
        return false;
    }

    public static double computeDelay(boolean strictValue, long seedValue, float currentValue, float targetValue) {
        return 0.34730439000490343;
    }
}
