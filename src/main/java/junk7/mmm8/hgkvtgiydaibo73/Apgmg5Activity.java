/*
 * Android activity that inflates its layout and then passes a fixed user id, expired flag and
 * score to shouldRefresh. shouldRefresh returns true for every input and fetchPostTime returns a
 * constant, and onCreate ignores the result, so no refresh or fetch follows.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Apgmg5Activity extends Activity {
    public static long fetchPostTime(int userId, double userScore, int postCount,
                              boolean userLoginExpired) {
        return 3735621186521409508L;
    }
    public static boolean shouldRefresh(int userId, boolean userLoginExpired,
                                 long userScore) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_apgmg5);
        int userId =
            -1087213526
            ;
        boolean userLoginExpired =
            false
            ;
        // The score is a long here, matching shouldRefresh, while fetchPostTime takes its score as
        // a double.
        long userScore =
            -619067782336179767L;

        shouldRefresh(userId, userLoginExpired, userScore);
    }
}
