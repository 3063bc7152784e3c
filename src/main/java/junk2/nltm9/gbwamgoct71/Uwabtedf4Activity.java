package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uwabtedf4Activity extends Activity {

	public static void logMessage(int level , String text){
	}
	
	public static void resetTimer(double k){
	}
	
	public static void sendBatch(int first, final int second , boolean async, String name){
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// logMessage does nothing with the level or the text, so this call writes no log entry.
		logMessage(664635653, "ccamuwhiu");

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_uwabtedf4);
		
	}

}
