/*
 * Calls ValueAnimator's static setDurationScale through reflection, because it is not public API;
 * if it is missing or access is blocked, the error is only logged.
 */
package vch.qqf.common.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * 动画工具。
 */
public class AnimationUtil {

    /**
     * 系统“动画程序时长缩放”被关闭（0）时属性动画会直接结束；把本进程的缩放恢复为 1。
     */
    public static void fixDurationScale() {
        try {
            Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
            method.invoke(null, 1f);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
