/*
 * An Android screen that shows its layout and then calls a static method that returns a fixed int
 * regardless of its flag, text and count.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iueorg3Activity extends Activity {
    
    public static float getFloatValue(long id) {
         return 0.90027744F;
    }
    
    public static int constantInt(boolean flag, String text, int count) {
      return 646868918;
    }
    public static boolean alwaysTrue(int value) {
        return true;
    }
    
    /**
     * The body is empty, so no supplier name or value is stored anywhere.
     */
    public static void setSupplierName(long id, String name, float value) {
    
    }
    
    public static int getCurrentOffset(float value, int count, boolean flag) {
        return -931165339;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_iueorg3);
        constantInt(false, "dvho", 2039429621);

    }
}
