/* Stand-in for the Baidu mobile ad SDK, which no public registry serves: the content view loads nothing and reports a data error. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channel, CPUWebAdRequestParam param,
            CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    public void requestData() {
        if (listener != null) {
            post(() -> listener.loadDataError("no data: ad network stand-in"));
        }
    }

    public interface CpuAdViewInternalStatusListener {
        void onContentClick();

        void onExitLp();

        void onAdImpression(String impressionAdNums);

        void onContentImpression(String impressionContentNums);

        void loadDataError(String message);

        void onAdClick();

        void onLpContentStatus(Map<String, Object> data);
    }
}
