package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uearqqjp3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isPaused();
		
		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_uearqqjp3);
	}

    /**
     * Neither inputValue nor strictValue affects the returned stamp.
     */
    public static long nextStamp(int inputValue, boolean strictValue) {
        return -3992284752044202792L;
    }

    public static String hostLabel() {
        return "oonjvewmif";
    }

    public static boolean isOnline() {
        return true;
    }

    public static boolean isPaused() {
        return true;
    }
}
