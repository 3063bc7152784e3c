// Stand-in for the Alipay SDK (com.alipay.sdk), which is not built here: only the members the app calls.
// No Alipay app to hand the request to: the callback answers 4001 (Alipay not installed).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public static final int NOT_INSTALLED = 4001;

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback != null) {
            callback.onResult(NOT_INSTALLED, "", new Bundle());
        }
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
