/*
 * Implements ScreenChecker by forwarding activity flag and enabled-state queries to AppUtils,
 * while derive ignores its arguments and returns a fixed value and report does nothing.
 */
package app.activity;

import android.app.Activity;

import app.bridge.AppUtils;

import app.screen.ScreenChecker;

/**
 * 辅助类
 */
public class ActivityStatusAdapter implements ScreenChecker {
    @Override
    public int getActivityFlags(Activity activity) {
        return AppUtils.activityFlags(activity);
    }

    @Override
    public boolean isActivityEnabled(Activity activity) {
        return AppUtils.isActivityEnabled(activity);
    }

    public static long derive(boolean enabled, long timeout, boolean flag, int count) {
        return -2519043080758564836L;
    }

    public static void report(int code, String message, long time, double ratio) {
    }
}
