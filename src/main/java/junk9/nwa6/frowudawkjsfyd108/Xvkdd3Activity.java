/*
 * Shows a fixed layout as an Android screen, then calls shareScore(false). shareScore returns one
 * float for either flag.
 */
package junk9.nwa6.frowudawkjsfyd108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvkdd3Activity extends Activity {

    public static float shareScore(boolean z) {
        return 0.631395f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_nwa6_frowudawkjsfyd108_activity_xvkdd3);
        shareScore(false);
    }
}
