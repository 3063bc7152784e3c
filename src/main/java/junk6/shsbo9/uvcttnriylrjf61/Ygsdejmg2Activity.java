/*
 * Here setContentView runs first, and recordHatchTemp is called afterwards with a literal count
 * and string, its double result dropped. All five static methods ignore their parameters and
 * return literals.
 */
package junk6.shsbo9.uvcttnriylrjf61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygsdejmg2Activity extends Activity {

	public static double recordHatchTemp(double count, String cost){
		return 0.22541626165269046;
	}
	public static String getHatchLabel(){
		return "imt";
	}
	/**
	 * The long rate is never used, so a very large or negative value cannot change the result.
	 */
	public static float scaleIncubation(float hours, int eggs, long rate){
		return 0.504252F;
	}
	public static String describeChickStage(boolean hatch, int day, int hens, double clutch){
		return "bongjjyegd";
	}
	/**
	 * Returns the same int regardless of survival or weather.
	 */
	public static int computeHatchRate(double survival, double weather){
		return 972275808;
	}
	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.junk6_shsbo9_uvcttnriylrjf61_activity_ygsdejmg2);
	      recordHatchTemp(0.978424946709406,"rgdba");
	    }
}
