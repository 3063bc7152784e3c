/*
 * An Android screen that shows its layout and then calls a static method returning a fixed string;
 * its other two text methods also return literals and never read the text or numbers passed to
 * them.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gyousxwdk7Activity extends Activity {
    
    public static String constantText(String text, int count, long seed) {
        return "avakete";
    }
    public static String defaultText() {
        return "bqsdqcwfk";
        
    }
    
    public static String fixedText(String text, int count) {
          return "bkvlimow";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_gyousxwdk7);
        defaultText();
    }
}
