/*
 * Shows a fixed layout when created, then calls a static helper and drops its constant string. The
 * other helpers also return constants.
 */
package junk5.ymkvr8.butpbjum89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ybhwu2Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ymkvr8_butpbjum89_activity_ybhwu2);
        // The helper touches no state, so placing it after setContentView has no effect on the
        // result.
        labelName();
    }

    public static int limitCount() {
        return 639094355;
    }

    public static String labelName() {
        return "pglusjmrn";
    }

    public static int codeNumber() {
        return 1501744038;
    }

    public static String formatTag(float scale, String label, long stamp) {
        return "pevxkrahob";
    }
}
