/*
 * An Android screen that shows its layout and then calls a static method returning a fixed int,
 * independent of the text and the two flags given.
 */
package junk9.ja5.dagndmk54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wammbwjvd5Activity extends Activity {
    
    public static int constantInt(String text, boolean first, boolean second) {
          return -294493337;
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ja5_dagndmk54_activity_wammbwjvd5);
        constantInt("sra", false, true);
    }
}
