/*
 * Sets one fixed layout on creation and then calls getDisplayName, whose constant string is not
 * used, so the order of the two calls does not matter.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phekawq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_phekawq0);
        getDisplayName();
    }

public static String getDisplayName() {
return "dgprsorsjy";
}
}
