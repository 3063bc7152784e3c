/*
 * Displays a fixed layout on creation after calling saveRecord, whose empty body means the two ids
 * and the text it receives are not kept anywhere.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dhpnhllvm2Activity extends Activity {

    public static void saveRecord(long id, long otherId, String text) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveRecord(6947534593531675184L, -150478155482019294L, "psxdwypc");
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_dhpnhllvm2);
    }
}
