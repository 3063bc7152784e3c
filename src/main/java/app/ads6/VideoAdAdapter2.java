package app.ads6;

import android.app.Activity;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;

/**
 * The second channel AdFactory names for a network whose SDK is not part of this build: the same
 * no-ad adapter as VideoAdAdapter.
 */
public class VideoAdAdapter2 extends VideoAdAdapter {
    public VideoAdAdapter2(AdRequestParams params, AdInfo2 adInfo, Activity activity) {
        super(params, adInfo, activity);
    }
}
