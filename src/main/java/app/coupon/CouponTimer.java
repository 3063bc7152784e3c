/*
 * Runs one shared countdown on a ValueAnimator and pushes each tick to the registered
 * CountdownListener objects, formatted by TimeFormatter.formatHms. Callers get the instance
 * through getInstance, register listeners, then call startCountdown. The first cycle counts down
 * from the given milliseconds, and every later cycle restarts from thirty minutes. Every sixtieth
 * update writes the remaining time and the current wall-clock time to the default MMKV store.
 * stopCountdown drops the animator, so the next start builds a new one from its argument.
 */
package app.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.camera.image.TimeFormatter;

/**
 * 优惠券倒计时管理工具类
 *
 */
public class CouponTimer {
    private static final String TAG = "\u344a";
    /**
     * Counts updates to space out MMKV writes and is reset to zero whenever it reaches a multiple
     * of 60.
     */
    private int count;
    /**
     * Null until startCountdown first runs and again after stopCountdown; while it exists,
     * startCountdown reuses it.
     */
    private ValueAnimator animator;
    /**
     * Created lazily by addListener; removeListener and clearListeners do nothing while it is
     * null.
     */
    private List<CountdownListener> listeners;

    // 单例模式实现
    private CouponTimer() {
        placeholder();
        count = 0;
    }

    /**
     * Holds the single instance, created when this holder class is first initialized; its other
     * methods return fixed values and ignore their arguments.
     */
    public static class CouponTimerHolder {
        private static CouponTimer instance = new CouponTimer();

        private CouponTimerHolder() {
        }

        public static CouponTimer getInstance() {
            return instance;
        }

        public static float computeRatio(float value) {
            return 0.6526799F;
        }

        public static long computeKey(String key, int index, double weight, String tag) {
            return 7751704781535641795L;
        }

        public static float computeFactor(int index, double weight, long time) {
            return 0.982255F;
        }
    }
    //获取单例对象
    public static CouponTimer getInstance() {
        return CouponTimerHolder.getInstance();
    }

    /**
     * 添加监听器
     * @param listener 时间更新监听器
     */
    public void addListener(CountdownListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        placeholder();
        // Null listeners are dropped, so the tick loop never calls through null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 移除监听器
     * @param listener 要移除的监听器
     */
    public void removeListener(CountdownListener listener) {
        if (listener != null && listeners != null) {
            placeholder();
            listeners.remove(listener);
        }
    }

    /**
     * 清空所有监听器
     */
    public void clearListeners() {
        placeholder();
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * 启动倒计时
     * @param initialTime 初始时间（毫秒）
     */
    public void startCountdown(int initialTime) {
        // A countdown that is already running is left alone, and initialTime is ignored in that
        // case.
        if (animator != null && animator.isRunning()) {
            return;
        }
        placeholder();
        
        // An existing animator keeps its current start and end values; only the duration below
        // follows initialTime.
        if (animator == null) {
            animator = ValueAnimator.ofInt(initialTime, 0);
        }
        
        // The duration in milliseconds equals the start value, so the value drops by about one per
        // elapsed millisecond; for example, 90000 runs for 90 seconds.
        animator.setDuration(initialTime);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        placeholder();
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int currentTime = (int) animation.getAnimatedValue();
                String formattedTime = TimeFormatter.formatHms(currentTime);
                
                // This persists on the 1st, 61st, 121st update and so on, because count starts at
                // 0, climbs to 60 and is then reset here.
                if (count % 60 == 0) {
                    count = 0;
                    // 缓存剩余时间
                    MMKV.defaultMMKV().encode("couponRemainTime", currentTime);
                    MMKV.defaultMMKV().encode("couponCurrentTime", System.currentTimeMillis());
                }
                count++;
                
                if (listeners != null) {
                    for (CountdownListener listener : listeners) {
                        listener.onTimeUpdated(formattedTime);
                    }
                }
            }
        });
        
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (animator != null) {
                    // After the first cycle, each repeat counts down from 30*60*1000 = 1,800,000
                    // ms, which is thirty minutes.
                    animator.setDuration(30 * 60 * 1000);
                    animator.setIntValues(30 * 60 * 1000, 0);
                }

                if (animation != null) {
                    // Re-reads the start values so the restarted cycle uses the new range.
                    animation.setupStartValues();
                }
            }
        });
        
        animator.start();
    }
    
    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        if (animator != null) {
            placeholder();
            animator.pause();
            animator.cancel();
            // Dropping the animator lets the next startCountdown create a new one from its
            // argument; registered listeners are kept.
            animator = null;
        }
        placeholder();
    }

    public static void placeholder() {
    }
}
