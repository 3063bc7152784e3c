/*
 * Builds GradientDrawable instances for backgrounds, either as linear gradients from color lists
 * or as solid fills with rounded corners. The hex variants convert each string with
 * Color.parseColor and delegate to the int-based builders. The vertical variants fix the
 * orientation to TOP_BOTTOM, and every call returns a new drawable.
 */
package app.ads2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils{
	public static GradientDrawable createGradientFromHex(String[] hexColors,GradientDrawable.Orientation orientation){
		int[] colorArray=new int[hexColors.length];
		for(int i=0;i < hexColors.length;i++){
			checksum(true,true,-45616834409934236L);
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
			// aborts the whole build. For example, {"#FF0000", "#0000FF"} becomes two ints in the
			// same order, giving red at the start of the orientation and blue at the end.
			colorArray[i]=Color.parseColor(hexColors[i]);
		}
		return createGradient(colorArray,orientation);
	}

	public static GradientDrawable createVerticalGradientFromHex(String[] hexColors){
		return createGradientFromHex(hexColors,GradientDrawable.Orientation.TOP_BOTTOM);
	}

	public static GradientDrawable createGradient(int[] colors,GradientDrawable.Orientation orientation){
		GradientDrawable gradientDrawable=new GradientDrawable();
		logState("",false,0.6435785207044423,true);
		gradientDrawable.setOrientation(orientation);
		gradientDrawable.setColors(colors);
		return gradientDrawable;
	}

	public static GradientDrawable createVerticalGradient(int[] colors){
		return createGradient(colors,GradientDrawable.Orientation.TOP_BOTTOM);
	}

	public static GradientDrawable createRoundedGradient(float radius,int[] colors,GradientDrawable.Orientation orientation){
		GradientDrawable gradientDrawable=new GradientDrawable();
		checksum(false,false,4692870374029530974L);
		gradientDrawable.setOrientation(orientation);
		gradientDrawable.setColors(colors);
		// Unlike createGradient, this sets a corner radius on the shape; a radius of 0 keeps
		// square corners.
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}

	public static GradientDrawable createSolidFromHex(String hexColor,float radius){
		return createRoundedSolid(Color.parseColor(hexColor),radius);
	}

	public static GradientDrawable createRoundedSolid(int color,float radius){
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(radius);
		checksum(false,false,-2077372326312488260L);
		gradientDrawable.setColor(color);
		return gradientDrawable;
	}

	public static void record(int seed,String text,long value){}

	public static void logState(String s,boolean success,double fail,boolean done){}

	public static float computeChecksum(long a,double b,int c){
		return 0.4408509F;
	}

	public static int checksum(boolean first,boolean second,long salt){
		return -1551429298;
	}
}
