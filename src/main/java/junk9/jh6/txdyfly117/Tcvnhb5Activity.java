/*
 * An Android screen that calls a static method with two strings, a double and an int, and then
 * shows its layout.
 */
package junk9.jh6.txdyfly117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcvnhb5Activity extends Activity {
    /**
     * Each static method in this class returns a literal of its type and reads none of its
     * arguments, so calling them changes nothing and any call order gives the same results.
     */
    public static double constantDouble() {
         return 0.43561272938945317;
     }
     
    public static long constantLong(String first, double value, String second, int count) {
        return -3397606922591606395L;
    }
    
    public static String constantString(boolean flag, String first, String second) {
        return "kdjnjvoui";
     }
     
     
    public static String fixedText(String first, double value, long seed, String second) {
         return "xkognfeco";
    }
    
    public static double fixedDouble(int count, double first, double second) {
         return 0.2631965790357942;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantLong("gcxif", 0.9086054547023167, "ric", -977793982);
        setContentView(R.layout.junk9_jh6_txdyfly117_activity_tcvnhb5);

    }
}
