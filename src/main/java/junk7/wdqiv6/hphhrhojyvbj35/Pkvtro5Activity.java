/*
 * Inflates one fixed layout on creation; showNotice is called first with two strings but returns
 * at once, so nothing is displayed besides the layout.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pkvtro5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNotice("qouox", "ltsfmqkyx");
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_pkvtro5);
    }

public static void showNotice(String title, String message) {
return;
}
}
