/*
 * Shows a single screen from its layout after calling rollDigest, whose int result is not stored.
 * rollDigest returns the same value for any seed, bias, limit or offset passed to it.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qawcnjsp8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rollDigest(6706836735393242164L, 0.726082346618138, 1710905882, -4681470242324557424L);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_qawcnjsp8);
    }
    public static int rollDigest(long seed, double bias, int limit, long offset) { return 1476566453; }
}
