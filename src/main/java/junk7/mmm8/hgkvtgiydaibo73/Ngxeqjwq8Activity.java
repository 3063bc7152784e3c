/*
 * Android activity that passes a fixed report id, start time and base time to reportDuration,
 * ignores the result and sets its layout.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ngxeqjwq8Activity extends Activity {
    /**
     * Returns the same long for any inputs. No arithmetic is done on startTime, so large start
     * values cannot overflow here.
     */
    public static long reportDuration(int reportId, long startTime, double baseTime) {
        return 7669259637229052552L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        double baseTime =
            0.12721968550147877
            ;
        long startTime =
            3813899263840581434L
            ;
        reportDuration(+54068025, startTime, baseTime);
        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_ngxeqjwq8);
    }
}
