/*
 * Inflates its layout in onCreate and then calls process with constant arguments; process has an
 * empty body, so its arguments change neither state nor display.
 */
package junk8.ytfdus2.tnphqkvkwsdgu59;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Icggtdf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ytfdus2_tnphqkvkwsdgu59_activity_icggtdf3);
        process(5644829158290572363L, -1320127220548113617L, "urodxgqdm", 0.17295325f);
    }

    public static void process(long userId, long gameId, String playerName, float purchaseAmount) {
    }
}
