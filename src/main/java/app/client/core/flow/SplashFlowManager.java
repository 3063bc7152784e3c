/*
 * Singleton that drives the sequence of ad and reward screens after launch. It fetches a remote
 * AdConfig2, caches it in liveConfig, and queues keyed tasks (splash countdown, reward, check-in,
 * feed countdown) in an insertion-ordered map. Those tasks run one at a time on the handler, only
 * while the process is started and the tracked activity is not paused. Each task either opens a
 * dialog activity or re-arms a deadline timer, and the dismissal callbacks remove its key so the
 * next task can run. startSplash or startMain comes first, because they store the activity and
 * create the handler that dispatching and scheduling post to.
 */
package app.client.core.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.sdk.newcomer.base.result.CheckInDialog;
import belleto.cmilnonh4.uebey1.checkin.NewcomerRewardDialog;
import belleto.cmilnonh4.uebey1.checkin.NewcomerCheckinActivity;
import belleto.cmilnonh4.uebey1.checkin.RewardCountdownDialog;
import client.reward.main.checkin.activity.SignInBaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.ads.AdGate;

import app.sdk.ServiceManager;
import app.sdk.ApiClient;

import app.util3.ToastUtil;
import app.util3.DateUtils2;
import app.util3.WebRequest;

import model.AdConfig2;

import app.build.StringDecoder;

import listener.AdCallback;

import vch.qqf.common.utils.QfqStringUtil;

public class SplashFlowManager {

    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static SplashFlowManager instance = new SplashFlowManager();

    /**
     * Deadlines are SystemClock.elapsedRealtime values in ms, and 0 means no timer.
     * cancelAllTimers and onForeground act only on positive values, while isDeadlineReached treats
     * 0 as already due.
     */
    private long feedDeadline;          // feed
    private long secondDeadline;        // reward
    private long splashDeadline;        // splash
    /**
     * 600000 ms, ten minutes. It is the fallback wait when the server gives no delay, the retry
     * gap after a failed fetch, and the re-arm gap after a dismissal with isError false.
     */
    private long interval = 10 * 60 * 1000;

    /**
     * Context for every started dialog and the target of the per-activity lifecycle callbacks;
     * isActivityGone checks it before timers are touched.
     */
    private Activity activity;
    /**
     * Starts true so nothing in the queue runs until onConfigReady sees this activity on top or
     * onActivityResumed clears it.
     */
    private boolean paused = true;
    /**
     * Insertion order makes nextPendingKey return the oldest entry, so tasks run in the order they
     * were queued. A key leaves the map only through finishTask, and only when it is at the head.
     */
    private LinkedHashMap<String, Runnable> pendingTasks = new LinkedHashMap<>();
    /** 0 = idle, 1 = a pending task is running */
    private int queueState = 0;

    /**
     * True only on the launch that first records the MMKV marker in processConfig; while true, the
     * feed task is not queued and maybeShowSplash shows nothing.
     */
    private boolean firstLaunch;
    /**
     * Holds the last config parsed successfully by fetchConfig; failed fetches leave it unchanged.
     */
    private MutableLiveData<AdConfig2> liveConfig = new MutableLiveData<>();
    private Handler handler;

    /**
     * Each runnable is created once and reused so handler.removeCallbacks can match the instance
     * that was posted.
     */
    private Runnable firstRunnable;
    private Runnable secondRunnable;
    private Runnable splashRunnable;

    /**
     * Map keys for the four task kinds; the containsKey checks on these keys stop the same kind
     * from being queued twice.
     */
    private final String splashKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String rewardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String feedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String checkinKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by startMain (1) or startSplash (2); it selects which check-in activity openCheckIn
     * starts.
     */
    private short launchMode;           // 1 = main, 2 = splash
    /**
     * Set when requestDefaultReward opens check-in, so the next onResumed, caused by returning
     * from that screen, is skipped once.
     */
    private boolean startedCheckIn;
    /**
     * Set when requestConfig opens a dialog outside the queue. The matching dismissal then only
     * clears the flag and does not finish a queued task that never opened that dialog.
     */
    private boolean suppressNextBackground;
    /**
     * Process-level started flag from the observer. schedule and canRunPending both require it,
     * and adding the observer replays ON_START at once if the process is already started.
     */
    private boolean resumed;
    /**
     * Once a check-in reward is requested, queueCheckInTask refuses to queue it again for the life
     * of the process, even if the request failed.
     */
    private boolean rewardRequested;
    private LifecycleObserver lifecycleObserver;
    private final String TAG = getClass().getSimpleName();

    private SplashFlowManager() {
    }

    /**
     * Opens check-in only with an enabled config while SignInBaseActivity is not running, and
     * shows a toast otherwise. The callback still receives the config, null included.
     */
    private void handleRewardResult(AdCallback callback, AdConfig2 config) {
        if (config == null || !config.enabled
                || SignInBaseActivity.sIsRunning) {
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            startedCheckIn = true;
            openCheckIn();
        }

        if (callback != null) {
            callback.onResult(config);
        }
    }

    /**
     * Splash type is checked before reward type. Either branch sets suppressNextBackground because
     * the dialog it opens is not owned by a queued task.
     */
    private void handleConfigResult(AdCallback callback, AdConfig2 config) {
        if (config != null && config.isSplash()) {
            suppressNextBackground = true;
            openCountdownDialog();
        } else if (config != null && config.isReward()) {
            suppressNextBackground = true;
            openRewardDialog();
        } else {
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (callback != null) {
            callback.onResult(config);
        }
    }

    /** feed 截止时间：服务端给出 delaySeconds 时至少 60s，否则使用 interval。 */
    private void onResumeConfig(AdConfig2 config) {
        // Removes the feed key only if the feed task is running at the head, then the deadline is
        // rebuilt from the new config.
        finishTask(feedKey);

        if (config != null && config.delaySeconds > 0) {
            // The server delay has a floor of 60 s: delaySeconds 30 gives 60000 ms, and 90 gives
            // 90000 ms.
            feedDeadline = SystemClock.elapsedRealtime() + (config.delaySeconds > 60 ? config.delaySeconds : 60) * 1000L;
        } else {
            feedDeadline = SystemClock.elapsedRealtime() + interval;
        }

        // After a failed fetch the cached config is used, so the feed task can still be queued
        // from the last known values.
        if (config == null) {
            config = getConfig();
        }

        queueFeedCountdown(config);
        maybeShowSplash(config);
        dispatchPendingTasks();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void openCheckIn() {
        Intent intent;
        // A splash launch (mode 2) opens NewcomerCheckinActivity; any other mode opens
        // CheckInDialog.
        if (isNormalLaunch()) {
            intent = new Intent(activity, CheckInDialog.class);
        } else {
            intent = new Intent(activity, NewcomerCheckinActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private boolean canRunPending() {
        // Failing the check resets queueState to 0 so that a later dispatchPendingTasks can post
        // again instead of staying locked.
        if (!resumed || paused || pendingTasks.size() <= 0) {
            queueState = 0;
            return false;
        }
        return true;
    }

    public static SplashFlowManager getInstance() {
        return instance;
    }

    private void onSplashTask(AdConfig2 config) {
        // If due, it opens the countdown dialog and leaves the splash key at the head until
        // onSplashDismissed finishes it. If not due, it re-arms the timer and releases the queue
        // at once.
        if (isDeadlineReached(splashDeadline)) {
            splashDeadline = 0;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.tag;
            openCountdownDialog();
        } else {
            schedule(splashDeadline, getSplashRunnable());
            finishTask(splashKey);
        }
    }

    private void cancelAllTimers() {
        // Only positive deadlines have posted runnables. The deadlines themselves are kept so
        // onForeground can re-queue them after the app returns.
        if (splashDeadline > 0) {
            cancelScheduled(getSplashRunnable());
        }
        if (secondDeadline > 0) {
            cancelScheduled(getSecondRunnable());
        }
        if (feedDeadline > 0) {
            cancelScheduled(getFirstRunnable());
        }
    }

    private void onFeedCountdown(AdConfig2 config) {
        // Feed-type configs open check-in when due. A launch-shown config without a deadline first
        // waits interval / 3, which is 200000 ms, about 3 min 20 s.
        if (config.isFeed()) {
            if (feedDeadline <= 0 && config.showOnLaunch) {
                feedDeadline = SystemClock.elapsedRealtime() + interval / 3;
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(feedDeadline - SystemClock.elapsedRealtime()));
                schedule(feedDeadline, getFirstRunnable());
                finishTask(feedKey);
            } else if (isDeadlineReached(feedDeadline)) {
                feedDeadline = 0;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                openCheckIn();
            } else {
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(feedDeadline - SystemClock.elapsedRealtime()));
                schedule(feedDeadline, getFirstRunnable());
                finishTask(feedKey);
            }
        } else {
            // For other config types a negative wait is treated as 0 when building the base time.
            long waitMs = config.getWaitSeconds() * 1000L;
            long baseTime = SystemClock.elapsedRealtime() + (waitMs < 0 ? 0 : waitMs);
            if (config.adCount > 0) {
                // The deadline only moves later: with 5 min left and a 2 min wait, the 5 min
                // deadline is kept.
                if (baseTime > feedDeadline) {
                    feedDeadline = baseTime;
                }
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(feedDeadline - SystemClock.elapsedRealtime()));
            } else if (config.dayCount >= 7 || config.adCount > 0) {
                feedDeadline = 0;
            } else {
                // 等到当天结束后再加上等待时间
                long endOfDay = DateUtils2.getEndOfDayMillis() - System.currentTimeMillis();
                // With no wait, interval is used: 3 h left in the day plus 10 min gives a deadline
                // 3 h 10 min ahead. The wall-clock remainder is added to the elapsedRealtime base.
                if (waitMs <= 0) {
                    waitMs = interval;
                }
                feedDeadline = SystemClock.elapsedRealtime() + endOfDay + waitMs;
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(feedDeadline - SystemClock.elapsedRealtime()));
            }
            if (feedDeadline > 0) {
                schedule(feedDeadline, getFirstRunnable());
            }
            // The feed key is always released in this branch because no screen is opened here.
            finishTask(feedKey);
        }
    }

    private void maybeShowSplash(AdConfig2 config) {
        // Skipped on first launch and when ads are disabled or adCount is 0 or below.
        if (!firstLaunch && config != null && config.enabled && config.adCount > 0) {
            AdGate.getInstance().showSplashAd(activity);
        }
    }

    /**
     * Synchronized with processConfig. State 1 blocks a second post while a run is pending or in
     * flight, and the 200 ms delay lets the screen that just closed settle first.
     */
    private synchronized void dispatchPendingTasks() {
        if (pendingTasks.isEmpty()) {
            queueState = 0;
        } else if (queueState == 0) {
            queueState = 1;
            handler.postDelayed(() -> runNextPending(), 200);
        }
    }

    private void initActivity(Activity activity, short mode) {
        // The activity and mode are stored even when the app info is unavailable, but then no
        // handler is created and no config is fetched.
        launchMode = mode;
        this.activity = activity;
        if (!ServiceManager.getAppInfo().isAvailable()) {
            return;
        }
        // new Handler() binds to the calling thread's looper, so this runs on the thread that
        // delivers timer and queue callbacks.
        handler = new Handler();
        // processConfig runs with false, so it only shows an ad and queues nothing; startFlow is
        // what fills the queue.
        fetchConfig(config -> onInitConfig(config));
    }

    private void openRewardDialog() {
        Intent intent = new Intent(activity, NewcomerRewardDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void queueFeedCountdown(AdConfig2 config) {
        // Each task captures the config it was queued with and runs on those values, even if
        // liveConfig changes before it runs.
        if (config == null) {
            return;
        }
        if (firstLaunch) {
            return;
        }
        if (!config.enabled || !config.feedEnabled) {
            return;
        }
        if (!pendingTasks.containsKey(feedKey)) {
            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(feedDeadline - SystemClock.elapsedRealtime()), formatDuration(config.delaySeconds * 1000L));
            pendingTasks.put(feedKey, () -> onFeedCountdown(config));
        }
    }

    private void queueSplashCountdown(AdConfig2 config) {
        if (config == null) {
            return;
        }
        if (config.isSplash() && !pendingTasks.containsKey(splashKey)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(splashDeadline - SystemClock.elapsedRealtime());
            pendingTasks.put(splashKey, () -> onSplashTask(config));
        }
    }

    /**
     * A deadline of 0 counts as reached, so a task queued with no timer opens its screen on its
     * first run.
     */
    private boolean isDeadlineReached(long deadline) {
        return deadline == 0 || SystemClock.elapsedRealtime() >= deadline;
    }

    /**
     * Timer callback for the feed stage. When time is up it refetches the config and re-queues
     * instead of opening a screen, so screens open only through the queue; otherwise it posts
     * again with a clamped delay.
     */
    private void runFirstStage() {
        long delayMs = remainingMs(feedDeadline);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(delayMs);
        if (delayMs <= 0) {
            fetchConfig(config -> onFirstStageConfig(config));
        } else {
            handler.postDelayed(firstRunnable, clampDelay(delayMs));
        }
    }


    /**
     * The outcome is ignored: success or error, the check-in key is finished and the queue moves
     * on.
     */
    private void onRewardAdEvent(AdConfig2 config, boolean completed, int errorCode, String errorMessage) {
        finishTask(checkinKey);
        maybeShowSplash(config);
        dispatchPendingTasks();
    }

    private void runCheckInTask(AdConfig2 config) {
        // Set before the request so a failed request still never re-queues check-in.
        rewardRequested = true;
        events.AdEventBus.getInstance().requestReward(activity,
                (completed, errorCode, errorMessage) -> onRewardAdEvent(config, completed, errorCode, errorMessage));
    }

    private void cancelScheduled(Runnable runnable) {
        // Nothing is removed once the activity is gone, and a null handler, possible when
        // initActivity returned early, is skipped below.
        if (isActivityGone() || runnable == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Same pattern as runFirstStage: an expired splash timer triggers a refetch, and
     * onSplashConfig decides whether to re-queue or retry.
     */
    private void splashTick() {
        long remaining = splashDeadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        if (remaining <= 0) {
            fetchConfig(config -> onSplashConfig(config));
        } else {
            handler.postDelayed(splashRunnable, clampDelay(remaining));
        }
    }

    private void onConfigReady(AdCallback callback, AdConfig2 config) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (config != null) {
            // Tasks are queued only when the queue is empty, so a second startFlow does not
            // duplicate work already waiting.
            if (pendingTasks.size() <= 0) {
                processConfig(config, true);
            }
            if (pendingTasks.size() > 0) {
                // Lifecycle tracking is registered only when there is something to run or re-arm.
                registerLifecycle();
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ActivityUtils.getTopActivity();
            // onActivityResumed may have fired before registration, so the top-activity check is
            // what unpauses the queue in that case.
            if (ActivityUtils.getTopActivity() == this.activity) {
                paused = false;
            }
            dispatchPendingTasks();
        }
        if (callback != null) {
            callback.onResult(config);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void onInitConfig(AdConfig2 config) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        processConfig(config, false);
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reward stage: opens NewcomerRewardDialog when due, and the key stays at the head until
     * onRewardDismissed. If not due, it re-arms the timer and releases the queue.
     */
    private void rewardTask() {
        if (isDeadlineReached(secondDeadline)) {
            secondDeadline = 0;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            openRewardDialog();
        } else {
            schedule(secondDeadline, getSecondRunnable());
            finishTask(rewardKey);
        }
    }

    private void showAdIfAllowed() {
        // Shown only when AdGate does not report splash ads as blocked.
        if (!AdGate.getInstance().isSplashAdBlocked()) {
            AdGate.getInstance().showAd(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Runnable getFirstRunnable() {
        if (firstRunnable == null) {
            firstRunnable = () -> runFirstStage();
        }
        return firstRunnable;
    }

    private void registerLifecycle() {
        // The null check makes registration happen once until onBackground or the caller drops the
        // observer.
        if (lifecycleObserver == null) {
            lifecycleObserver = new LifecycleObserver() {
                /** 进入后台：取消计时，没有剩余任务时注销监听。 */
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    // Leaving the foreground stops every posted timer; the deadlines stay so
                    // onForeground can restore them.
                    resumed = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    cancelAllTimers();
                    // Observers are removed only when there is neither a queued task nor a live
                    // deadline, because otherwise ON_START must still re-queue.
                    if (pendingTasks.size() == 0
                            && secondDeadline <= 0
                            && splashDeadline <= 0
                            && feedDeadline <= 0) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
                        lifecycleObserver = null;
                        ActivityUtils.removeActivityLifecycleCallbacks(activity);
                    }
                }

                /** 回到前台：为仍在计时的流程重新入队。 */
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Re-queues every stage that still has a deadline, using the cached config.
                    // Dispatch happens later through onActivityResumed.
                    resumed = true;
                    if (splashDeadline > 0) {
                        queueSplashCountdown(getConfig());
                    }
                    if (secondDeadline > 0) {
                        queueRewardTask(getConfig());
                    }
                    if (feedDeadline > 0) {
                        queueFeedCountdown(getConfig());
                    }
                }
            };
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
            // These callbacks follow only the tracked activity, so another activity on top keeps
            // the queue paused.
            ActivityUtils.addActivityLifecycleCallbacks(activity, new Utils.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    super.onActivityPaused(activity);
                    paused = true;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    super.onActivityResumed(activity);
                    paused = false;
                    dispatchPendingTasks();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                }
            });
        }
    }

    /**
     * A task that runs keeps queueState at 1 until it calls finishTask with its own key, which is
     * how each dialog holds the queue until it closes.
     */
    private void runNextPending() {
        if (!canRunPending()) {
            return;
        }
        try {
            String key = nextPendingKey();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            Runnable task = pendingTasks.get(key);
            if (task != null) {
                task.run();
            } else {
                // An entry without a runnable is finished so the queue does not stall on it.
                finishTask(key);
            }
        } catch (Exception e) {
            // The key stays at the head, so the failed task is tried again on the next dispatch.
            queueState = 0;
        }
    }

    private Runnable getSecondRunnable() {
        if (secondRunnable == null) {
            secondRunnable = () -> secondStageTick();
        }
        return secondRunnable;
    }

    private long remainingMs(long deadline) {
        return deadline - SystemClock.elapsedRealtime();
    }

    /**
     * A failed fetch retries after interval. A successful one re-queues the reward task from
     * liveConfig, which fetchConfig set just before this callback when it ran on the main thread.
     */
    private void onSecondConfig(AdConfig2 config) {
        if (config == null) {
            secondDeadline = SystemClock.elapsedRealtime() + interval;
            schedule(secondDeadline, getSecondRunnable());
        } else {
            queueRewardTask(getConfig());
            dispatchPendingTasks();
        }
    }

    private void onSplashConfig(AdConfig2 config) {
        if (config == null) {
            splashDeadline = SystemClock.elapsedRealtime() + interval;
            schedule(splashDeadline, getSplashRunnable());
        } else {
            queueSplashCountdown(getConfig());
            dispatchPendingTasks();
        }
    }

    private String nextPendingKey() {
        Iterator<String> iterator = pendingTasks.keySet().iterator();
        // Returns an empty string when no tasks are queued.
        return iterator.hasNext() ? iterator.next() : "";
    }

    private String formatDuration(long ms) {
        // Formats the span with up to five units, from days down to milliseconds.
        return TimeUtils.getFitTimeSpan(ms, 0, 5);
    }

    private Runnable getSplashRunnable() {
        if (splashRunnable == null) {
            splashRunnable = () -> splashTick();
        }
        return splashRunnable;
    }

    private void openCountdownDialog() {
        Intent intent = new Intent(activity, RewardCountdownDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void schedule(long deadline, Runnable runnable) {
        if (isActivityGone() || runnable == null) {
            return;
        }
        // Nothing is posted while the process is stopped; onForeground re-queues instead.
        if (!resumed) {
            return;
        }
        // Removing first keeps at most one copy of the runnable pending.
        handler.removeCallbacks(runnable);
        long remaining = deadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        // Delays are capped at 20 s, so the tick runnable wakes up and re-posts. With 90 s left it
        // fires at 20 s, 40 s, 60 s and 80 s, then posts 10 s.
        handler.postDelayed(runnable, clampDelay(remaining));
    }

    /** 签到任务：仅 checkInEnabled=true 且尚未请求过奖励时入队。 */
    private void queueCheckInTask(AdConfig2 config) {
        if (config == null) {
            return;
        }
        if (!config.checkInEnabled) {
            return;
        }
        if (rewardRequested) {
            return;
        }
        if (!pendingTasks.containsKey(checkinKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingTasks.put(checkinKey, () -> runCheckInTask(config));
        }
    }

    public static String getTag(SplashFlowManager manager) {
        return manager.TAG;
    }

    private void secondStageTick() {
        // Only the reward-stage timer posts this runnable, so secondRunnable is already created
        // when it runs.
        long remaining = secondDeadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        if (remaining <= 0) {
            fetchConfig(config -> onSecondConfig(config));
        } else {
            handler.postDelayed(secondRunnable, clampDelay(remaining));
        }
    }

    private void queueRewardTask(AdConfig2 config) {
        if (config == null) {
            return;
        }
        // Unlike the other queue methods, the reward task does not capture the config; rewardTask
        // reads only secondDeadline.
        if (!config.isReward() || pendingTasks.containsKey(rewardKey)) {
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(secondDeadline - SystemClock.elapsedRealtime());
        pendingTasks.put(rewardKey, () -> rewardTask());
    }

    /**
     * A failed fetch pushes the feed deadline interval ahead and re-arms the timer. A successful
     * one re-queues the feed task and dispatches.
     */
    private void onFirstStageConfig(AdConfig2 config) {
        if (config == null) {
            feedDeadline = SystemClock.elapsedRealtime() + interval;
            schedule(feedDeadline, getFirstRunnable());
        } else {
            queueFeedCountdown(getConfig());
            dispatchPendingTasks();
        }
    }

    private synchronized void processConfig(AdConfig2 config, boolean showIfUnblocked) {
        if (config == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        firstLaunch = false;
        // First-launch detection applies only to configs that are neither reward nor splash type
        // and have showOnLaunch. An unset MMKV int reads as 0, and it is written to 1 right after,
        // so this is true at most once per install.
        if (!config.isReward() && !config.isSplash() && config.showOnLaunch) {
            firstLaunch = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        }
        if (firstLaunch) {
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        // Only one ad path runs per config, chosen by type with splash first.
        if (config.isSplash()) {
            showAdFor(config);
        } else if (config.isReward()) {
            showAdIfAllowed();
        } else {
            maybeShowSplash(config);
        }
        // The queue order here is the run order: splash, then reward, then check-in, then feed.
        if (showIfUnblocked) {
            queueSplashCountdown(config);
            queueRewardTask(config);
            queueCheckInTask(config);
            queueFeedCountdown(config);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void reloadConfig() {
        // With a null callback only the dialog chosen by handleConfigResult is shown.
        requestConfig(null);
    }

    public void showAdFor(AdConfig2 config) {
        // Needs a non-null config, since adType is read, and does nothing while AdGate reports
        // reward ads as blocked.
        if (!AdGate.getInstance().isRewardBlocked()) {
            AdGate.getInstance().showAdForType(activity, config.adType,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isNormalLaunch() {
        // Mode 0, before startMain or startSplash, also counts as a normal launch.
        return launchMode != 2;
    }

    public void startFlow(Activity activity, AdCallback callback) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!ServiceManager.getAppInfo().isAvailable()) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // Entry point that fills and starts the queue. Without app availability the callback gets
        // null and nothing is fetched.
        fetchConfig(config -> onConfigReady(callback, config));
    }

    public void requestConfig(AdCallback callback) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        fetchConfig(config -> handleConfigResult(callback, config));
    }

    public void onRewardDismissed(boolean isError) {
        // Consumes the flag set by requestConfig and leaves the queue alone, since that dialog did
        // not come from a queued task.
        if (suppressNextBackground) {
            suppressNextBackground = false;
            return;
        }
        finishTask(rewardKey);
        AdConfig2 config = getConfig();
        // With isError false, secondDeadline moves interval ahead and the reward task is
        // re-queued. Its next run only re-arms the timer, so the dialog comes back about ten
        // minutes later.
        if (!isError) {
            secondDeadline = SystemClock.elapsedRealtime() + interval;
            queueRewardTask(config);
        }
        maybeShowSplash(config);
        dispatchPendingTasks();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void onResumed() {
        // Skips exactly one resume, the return from the check-in screen that requestDefaultReward
        // opened.
        if (startedCheckIn) {
            startedCheckIn = false;
            return;
        }
        fetchConfig(config -> onResumeConfig(config));
    }

    public AdConfig2 getConfig() {
        // Null until the first successful fetch, or the first setCurrentAd call.
        return liveConfig.getValue();
    }

    /** Sign-in days, reward and ad settings all come with the one launch config. */
    public AdConfig2 getSignInInfo() {
        return getConfig();
    }

    public AdConfig2 getRewardInfo() {
        return getConfig();
    }

    public AdConfig2 getAdConfig() {
        return getConfig();
    }

    public AdConfig2 getPendingReward() {
        return getConfig();
    }

    public AdConfig2 getCurrentAd() {
        return getConfig();
    }

    public void setCurrentAd(AdConfig2 config) {
        // LiveData.setValue must be called on the main thread.
        liveConfig.setValue(config);
    }

    public boolean isVideoMode() {
        // Same test as isNormalLaunch: true unless the launch mode is 2.
        return isNormalLaunch();
    }

    /** The check-in popup closed: its feed task is done, run the next one. */
    public void reset() {
        finishTask(feedKey);
        dispatchPendingTasks();
    }

    public void onCheckinFinished() {
        // Alias of reset: it finishes the feed key and dispatches the next task.
        reset();
    }

    /**
     * End of the countdown reward chain started by openCountdownDialog (RewardCountdownDialog,
     * NpYbRewardDialog, RewardResultActivity): true when it is done for good (reward shown, or no
     * valid config), false when it failed and comes back after the interval.
     */
    public void onRewardFinished(boolean isError) {
        onSplashDismissed(isError);
    }

    public void setFlag(boolean isError) {
        // Same as onRewardFinished, and setRewardState below is another alias of it.
        onSplashDismissed(isError);
    }

    public void setRewardState(boolean isError) {
        onSplashDismissed(isError);
    }

    /** End of the newcomer reward chain started by openRewardDialog (same meaning as above). */
    public void setActive(boolean isError) {
        onRewardDismissed(isError);
    }

    public void setDismissedFlag(boolean isError) {
        // Alias of setActive: both end the newcomer reward chain through onRewardDismissed.
        onRewardDismissed(isError);
    }

    public void requestDefaultReward(AdCallback callback) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the deadline means neither cancelAllTimers nor onForeground acts on the feed
        // stage until a new deadline is set.
        feedDeadline = 0L;
        fetchConfig(config -> handleRewardResult(callback, config));
    }

    public void onSplashDismissed(boolean isError) {
        // Consumes the flag set when requestConfig opened the countdown dialog directly.
        if (suppressNextBackground) {
            suppressNextBackground = false;
            return;
        }
        finishTask(splashKey);
        AdConfig2 config = getConfig();
        // With isError false the splash countdown re-arms interval ahead, ten minutes, and is
        // queued again.
        if (!isError) {
            splashDeadline = SystemClock.elapsedRealtime() + interval;
            queueSplashCountdown(config);
        }
        maybeShowSplash(config);
        dispatchPendingTasks();
    }

    public void finishTask(String key) {
        // Acts only while a task is in flight, so a call while idle does nothing. A key that is
        // not at the head leaves the map unchanged, yet the state still resets and the head task
        // is dispatched to run again.
        if (queueState == 1) {
            if (pendingTasks.size() > 0) {
                try {
                    String firstKey = nextPendingKey();
                    if (key.equals(firstKey)) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                        pendingTasks.remove(key);
                    } else {
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), firstKey, key);
                    }
                } catch (Exception ignored) {
                }
            }
            queueState = 0;
            dispatchPendingTasks();
        }
    }

    public void release() {
        // Cancels timers and detaches observers; the queue and the deadlines are left as they are.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        cancelAllTimers();
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        if (activity != null) {
            ActivityUtils.removeActivityLifecycleCallbacks(activity);
        }
    }

    public void requestDefaultRewardWithoutCallback() {
        requestDefaultReward(null);
    }

    public void startSplash(Activity activity) {
        // Mode 2 makes isNormalLaunch false, so check-in opens NewcomerCheckinActivity.
        initActivity(activity, (short) 2);
    }

    public void startMain(Activity activity) {
        initActivity(activity, (short) 1);
    }

    public boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** 拉取配置，成功时写入 liveConfig，并回调 callback。 */
    public void fetchConfig(AdCallback callback) {
        // Without app availability the callback gets null at once and no request is sent.
        if (!ServiceManager.getAppInfo().isAvailable()) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        WebRequest request = WebRequest.create(
                ServiceManager.getBrowserService().getBaseUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiClient.RequestCallback<JSONObject> apiCallback = new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onCustomResponse(int responseCode, String message, JSONObject json) {
                // Any non-success response reports null and leaves liveConfig unchanged.
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(JSONObject json) {
                // A missing body or a parse failure yields null, and then neither markLoaded nor
                // the cache update runs.
                AdConfig2 config = json == null ? null : QfqStringUtil.fromJson(json.toString(), AdConfig2.class);
                if (config != null) {
                    config.markLoaded();
                    // LiveData.setValue is allowed only on the main thread. Off it, postValue
                    // applies later, so getConfig inside the callback may still return the
                    // previous config.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        liveConfig.setValue(config);
                    } else {
                        liveConfig.postValue(config);
                    }
                }
                if (callback != null) {
                    callback.onResult(config);
                }
            }
        };
        request.send(apiCallback);
    }

    /** 延迟上限 20000ms。 */
    private long clampDelay(long delayMs) {
        // Negative remainders pass through unchanged, and Handler treats a negative delay as zero,
        // so an overdue timer fires at once.
        return delayMs <= 20000 ? delayMs : 20000;
    }

}
