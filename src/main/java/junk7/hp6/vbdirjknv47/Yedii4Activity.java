/*
 * Android activity that inflates its layout and then runs checkVersion on a fixed code, build
 * number, build string and debug flag. checkVersion always returns false, and the other helpers
 * return fixed numbers.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yedii4Activity extends Activity {
    public static long versionCode(double version, String build) {
        return 2916286028119106107L;
    }
    public static boolean checkVersion (long code, int build, String build1,
                                 boolean isDebug) {
        return false;
    }
    public static int buildNumber() {
        return 1816782931;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_yedii4);
        long code = -1560601491076853895L;

        // The false result is not kept, so no branch depends on the version check.
        checkVersion(code, 1910070007, "kpeyi", false);
    }
}
