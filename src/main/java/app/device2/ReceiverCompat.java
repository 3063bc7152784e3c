/*
 * Registers a broadcast receiver in a way that works across Android releases. It passes an export
 * flag on API 33 and later and uses the plain call on older releases. A null context or any
 * exception gives null instead of the sticky intent.
 */
package app.device2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 系统广播接受者接入方法封装
 */
public class ReceiverCompat {

    /**
     * 与系统动态注册广播接受者一样，基本跟进Android跟新而改变
     * @param context
     * @param receiver
     * @param filter
     * @param exported
     * @return
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                          IntentFilter filter, boolean exported) {
        // Step 1: Null check
        if (context == null) {
            return null;
        }

        try {
            // Step 2: Check OS version and register
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, dynamically registered receivers take an explicit exported or
                // not-exported flag, and the boolean picks between them. The branch for older
                // releases does not use it.
                int flags = exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED;
                return context.registerReceiver(receiver, filter, flags);
            } else {
                return context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
        }

        // This is reached when registration throws. The exception is dropped, so a null result
        // cannot tell a failure apart from a registration that found no sticky intent.
        return null;
    }

    // 以下方法只返回固定值
    public static double doubleStub(String text, int number, float value) {
        return 0.048290366388312744;
    }

    public static boolean trueStub(int number, String text, long longNumber, double value) {
        return true;
    }

    public static float floatStubWithArgs(float value, int number, double doubleValue) {
        return 0.6736969F;
    }

    public static float floatStub() {
        return 0.46788126F;
    }
}
