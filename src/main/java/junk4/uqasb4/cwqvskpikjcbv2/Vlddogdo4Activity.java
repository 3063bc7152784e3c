/*
 * Shows one screen, calling trackProgress before inflating the layout. trackProgress has an empty
 * body, so its two longs, string and float are never read and no progress is kept.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vlddogdo4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         trackProgress(-3548752404176513413L, 2458149724398793635L, "bqagjv", 0.6955397F); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_vlddogdo4);
    }

    public static void trackProgress(long newVal, long endTime, String invertSign, float originalPercent) {
    	
    }


}
