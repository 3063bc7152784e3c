/*
 * Creates a screen with one fixed layout: the base setup runs first, then makeCaption is called
 * and its string dropped, then the content view is set. Each static helper ignores its arguments
 * and returns a constant, so none of them share state or depend on call order.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeCaption(0.34067148f, 1170635471091965735L);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_gjfyly0);
    }

    public static double weighValue(int WeighValue, float WeighValue2, long WeighValue3, String WeighValue4) {
        return 0.6515889244688248;
    }

    /**
     * Returns the same short string for any inputs, including a null name.
     */
    public static String tagName(long TagName, String TagName2, double TagName3) {
        return "kxs";
    }

    public static String makeCaption(float MakeCaption, long MakeCaption2) {
        return "weqiaaihe";
    }

    public static float scaleRatio(int ScaleRatio, int ScaleRatio2, long ScaleRatio3, double ScaleRatio4) {
        return 0.7186374f;
    }

    /**
     * Returns a fixed small float; none of the gain inputs are used.
     */
    public static float tuneGain(float TuneGain, double TuneGain2, long TuneGain3, float TuneGain4) {
        return 0.0013464689f;
    }
}
