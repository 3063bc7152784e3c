package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eacrfgi4Activity extends Activity {

	public static String buildLabel(double r, String v, String h){
		return "jyqpss";
	}
	
	public static String formatText(boolean v, float y, String u, float scale){
		return "mghsvaytux";
	}
	
	public static void applyFlags(boolean enabled, boolean t, int flags, float weight){
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_eacrfgi4);
		
		// buildLabel ignores its three arguments and returns the same string on every call, so
		// this call leaves no trace.
		buildLabel(0.3126204037795749, "ieibcy", "voslsxwl");
	}

}
