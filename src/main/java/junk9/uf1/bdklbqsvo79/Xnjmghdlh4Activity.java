/*
 * Builds one screen: onCreate calls getBufferSize before inflating its layout, and the four static
 * helpers read none of their parameters and share no fields.
 */
package junk9.uf1.bdklbqsvo79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xnjmghdlh4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBufferSize();
        setContentView(R.layout.junk9_uf1_bdklbqsvo79_activity_xnjmghdlh4);
    }

    public static int mixFlags(int seed, boolean active) {
        return 555599528;
    }

    public static int getBufferSize() {
        return 304776869;
    }

    public static int hashRange(long value, boolean score, double bias) {
        return -1035870448;
    }

    /**
     * Returns true for any four arguments, so differing strings still count as a match.
     */
    public static boolean isSameOrigin(String level, String label, String tag, boolean active) {
        return true;
    }
}
