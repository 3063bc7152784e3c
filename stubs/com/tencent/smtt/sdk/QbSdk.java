// Stand-in for the X5 web engine SDK (com.tencent.smtt.sdk), which is not built here: the system WebView does the work.
// No X5 core is loaded: the callback reports that the X5 view is not used.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public final class QbSdk {
    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }
}
