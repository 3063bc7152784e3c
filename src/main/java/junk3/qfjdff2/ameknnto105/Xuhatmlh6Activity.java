/*
 * Shows one screen from a layout resource after calling getCountLong, which ignores both arguments
 * and returns a fixed long that onCreate does not keep.
 */
package junk3.qfjdff2.ameknnto105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xuhatmlh6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Xuhatmlh6Activity.getCountLong(false, 1277006028142824777L);
        setContentView(R.layout.junk3_qfjdff2_ameknnto105_activity_xuhatmlh6);
    }

    public static long getCountLong(boolean param0, long param1) {
        return 4661646912672407193L;
    }
}
