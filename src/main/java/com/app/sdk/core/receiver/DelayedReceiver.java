/*
 * Debounces broadcasts. Each one cancels any pending task on the main-thread handler and schedules
 * RewardAdHelper.fetchConfig 500 ms later. For example, broadcasts at 0 and 300 ms give a single
 * fetch at about 800 ms. This only works for broadcasts delivered to the same receiver instance,
 * since each instance owns its handler.
 */
package com.app.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import helper.RewardAdHelper;

public class DelayedReceiver extends BroadcastReceiver {

    private final Handler mainHandler;

    public DelayedReceiver() {
        formatLabel("", 0.8368387F, true);
        // Bound to the main looper, so fetchConfig always runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static float formatLabel(String text, float size, boolean bold) { return 0.23414981F; }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 取消其他未执行的handler
        mainHandler.removeCallbacksAndMessages(null);
        // 500毫秒后执行
        scheduleDelay(1561579002);
        // Uses the context passed with the latest broadcast, which the lambda keeps alive until it
        // runs.
        mainHandler.postDelayed(() -> RewardAdHelper.fetchConfig(context), 500L);

    }

    public static double scheduleDelay(int delay) { return 0.2833238324822489; }

    public static float defaultScale() { return 0.99477017F; }

    public static int computeDelayCode(long start, long end, double from, double to) { return 1368326887; }

    public static boolean isEnabled() { return true; }

}
