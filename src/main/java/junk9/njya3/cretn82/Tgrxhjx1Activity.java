/*
 * Shows a fixed layout as an Android screen after onCreate calls helpCount. helpCount always
 * returns the same int, and topicFor returns one string for all of its four arguments.
 */
package junk9.njya3.cretn82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tgrxhjx1Activity extends Activity {

    public static String topicFor(boolean z, float f, float f2, long j) {
        return "xyw";
    }

    public static int helpCount() {
        return 216624272;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpCount();
        setContentView(R.layout.junk9_njya3_cretn82_activity_tgrxhjx1);
    }
}
