/*
 * Inflates one fixed layout on creation after calling getCaption, which returns the same string
 * for any ratio; the returned caption is not kept.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rfsbvcda3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaption(0.35477332691008523);
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_rfsbvcda3);
    }

public static String getCaption(double ratio) {
return "fbrnm";
}
}
