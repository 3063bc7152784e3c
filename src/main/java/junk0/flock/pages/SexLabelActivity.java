/*
 * Calls its single helper, which always yields the same string literal, then sets a fixed layout
 * as the screen's content.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SexLabelActivity extends Activity {
    public static String sexLabel() {
            return "iblaiqivha";}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                SexLabelActivity.sexLabel();
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_dfgwitrnv3);
        
    }

}
