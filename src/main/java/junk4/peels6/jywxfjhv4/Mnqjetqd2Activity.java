package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mnqjetqd2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_mnqjetqd2);
		
		// formatTag touches no views; the returned string is discarded.
		formatTag(0.45648032234545144, false);
	}

    /**
     * Returns the same string for every input.
     */
    public static String formatTag(double amount, boolean enabled) {
        return "esyarftpf";
    }
}
