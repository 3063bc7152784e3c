/*
 * Activity that calls buildTag before setting its content view; its five static helpers share no
 * state, and each returns a literal without reading its arguments.
 */
package junk6.general.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatioActivity extends Activity
{



  
    /**
     * Returns the same long for any key, null or empty included.
     */
    public static long hashKey(String key) {
        return -5028399673185386768L;
    }

    public static double computeRatio(float first,long start,long end,float second){
  return 0.18990528802887807;
}


    public static int countItems(String name,int offset,long time) {
        return 988112147;
    }

    public static String buildTag(double value,String name) {
        return "dtogtwvukx";
    }

    /**
     * Returns true even when start is after end or count is zero.
     */
    public static boolean isReady(float value,int count,long start,long end) {
        return true;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  buildTag(0.05574061443970446,"wouytrejfo");
  setContentView(R.layout.junk6_udekaa4_oatpphlmopqt11_activity_hqeynppkt5);
}
 
}
