/*
 * Activity that computes a clutch ratio from two fixed strings before setting its content view;
 * all five static helpers return literals and ignore their parameters.
 */
package junk6.health.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ClutchActivity extends Activity
{



  
    public static String clutchLabel(long start,long end,int count,boolean flag) {
 return "agmellmlcs";
}
public static double clutchRatio(String first,String second,double value) {
        return 0.8005067504106532;
    }

    /**
     * False for every count, zero and negative counts included.
     */
    public static boolean hasClutch(int count) {
        return false;
    }

    /**
     * Returns the same rate for any combination of count, flags and value.
     */
    public static double layRate(int count,boolean first,boolean second,double value) {
        return 0.9971467195758827;
    }

    public static boolean isFertile(boolean first,double value,boolean second,long time) {
        return false;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  clutchRatio("dmwlfxbb","jucuvfilp",0.34558983555757206);
  setContentView(R.layout.junk6_xfwhu9_ubwfyvfm72_activity_ydmfup2);
}
 
}
