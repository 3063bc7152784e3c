/*
 * Shows one screen from its layout resource, then calls a visibility check that returns false and
 * ignores the result. The tag helper likewise returns one fixed string for any size.
 */
package junk5.jef9.pxaxvuhfdgyiex17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pmrldiybv1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jef9_pxaxvuhfdgyiex17_activity_pmrldiybv1);
        isVisible();
    }

    public static String getTag(long size) {
        return "ygwauafx";
    }

    public static boolean isVisible() {
        return false;
    }

}
