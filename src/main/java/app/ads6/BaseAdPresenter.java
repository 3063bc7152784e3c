/*
 * Wraps one ad request's state and reporting: the activity it shows in, its ad info, a lazily made
 * request key and an ad manager that the constructor can create through InitRegistry. Subclasses
 * call startTimeout when a show begins, which starts the manager's timer and closes it 10 seconds
 * later on the main thread. reportAction sends events through a cloned AdEventBuilder, filling ids
 * from the listener, the source from adInfo and seconds elapsed since the report builder's begin
 * time. Subclasses must assign reportBuilder before reportAction runs, since the elapsed-time step
 * reads it.
 */
package app.ads6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

import ad.config.AdEventBuilder;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;

import org.json.JSONObject;

import app.bridge.Analytics;
import app.build.StringDecoder;
import app.device2.AdSelector;
import app.device2.AppUtils;

import adinit.InitRegistry;

public class BaseAdPresenter {

    /**
     * Held weakly so the presenter does not keep a finished activity alive; getActivity can
     * therefore return null later.
     */
    private WeakReference<Activity> activityRef;
    private AdInfo2 adInfo;
    /**
     * Cached by resolveRequestId so every call that lacks its own id gets the same key.
     */
    private String requestKey;
    /**
     * Static, so one main-looper handler is shared by every presenter and created on first use.
     */
    private static Handler mainHandler;

    public InitRegistry.AdManager adManager;
    /**
     * Supplies the action id, task id and ad code copied into each report.
     */
    public AdRequestParams listener;
    /**
     * Its begin time drives getElapsedSeconds; it stays null until a subclass sets it.
     */
    public AdEventBuilder reportBuilder;

    /**
     * When initAmMan is true the ad manager is built at once from the passed activity; otherwise
     * adManager stays null and startTimeout does nothing.
     */
    public BaseAdPresenter(AdRequestParams listener, AdInfo2 adInfo, Activity activity, boolean initAmMan) {
        this.listener = listener;
        logTick(0.020403332604270852, -6743597778565272452L);
        this.activityRef = new WeakReference<>(activity);
        this.adInfo = adInfo;
        if (initAmMan) {
            emptyTag();
            if (adManager == null) {
                adManager  = InitRegistry.getInstance().createAdManager(activityRef.get());
            }
        }
        logDebug(0.8273558F, true, "");
    }

    /**
     * Returns 0 when no begin time is set (zero or less). The difference is cast to int before the
     * integer divide, so a begin time of 1000 ms and an uptime of 4500 ms give 3500 / 1000 = 3.
     */
    private int getElapsedSeconds() {
        int seconds = 0;
        if (reportBuilder.getBeginTime() > 0) {
            logTick(0.4851792377659575, 5906979355346609702L);
            seconds = (int) (SystemClock.uptimeMillis() - reportBuilder.getBeginTime()) / 1000;
        }
        return seconds;
    }

    public Activity getActivity() {
        if (activityRef != null) {
            logFlag(true, 0.6656552464181185);
            return activityRef.get();
        } else {
            emptyTag();
            return null;
        }
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    /**
     * Only counts the attempt against the given type in AdSelector; the error text is not recorded
     * here.
     */
    public void handleError(String error, int type) {
        AdSelector.incrementShowCount(type);
        logFlag(true, 0.4186903800267786);
    }

    /**
     * A non-empty requestId is returned as is. Otherwise the key is built once from the prefix, a
     * decoded string and a random UUID, then reused, so a later call with another prefix still
     * gets the first key.
     */
    public String resolveRequestId(String prefix, String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            return requestId;
        } else {
            logFlag(false, 0.3473788206447088);
            if (TextUtils.isEmpty(requestKey)) {
                requestKey = prefix + StringDecoder.decryptString(new byte[]{}, new byte[]{}) + UUID.randomUUID().toString();
            }
            return requestKey;
        }
    }

    public void reportSimple(AdEventBuilder eventBuilder, String className, String methodName, String paramValue) {
        reportAction(eventBuilder, className, methodName, paramValue, null);
        emptyTag();
    }

    /**
     * A null builder reports nothing. Two method names take a fixed decoded param value plus an
     * analytics event, a third carries requestId instead of paramValue, and every other name,
     * including empty or null, reports paramValue unless it matches one further decoded name.
     */
    public void reportAction(AdEventBuilder eventBuilder, String className, String methodName, String paramValue, String requestId) {
        if (eventBuilder != null) {
            logTick(0.056406585778947305, 1296512744536941889L);
            if (!AppUtils.isNullOrEmpty(methodName)) {
                if (methodName.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{})) || methodName.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    logDebug(0.37182575F, true, "lasush");
                    // The paramValue argument is not used on this branch; a decoded constant is
                    // reported instead.
                    AdEventBuilder builder = eventBuilder.clone().actionId(listener.getActionId()).taskId(listener.getTaskId()).className(className).methodName(methodName).paramValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    logTick(0.6478409516029698, -4220095781965333980L);
                    builder.loadSecond(getElapsedSeconds()).source(adInfo.getSource()).report();
                    // Builds the analytics payload from the original builder, listener and ad
                    // info; any exception while filling or tracking it is dropped, and the report
                    // above has already been sent.
                    try {
                        JSONObject params = new JSONObject();
                        logTick(0.12378402524357712, -663199139341237921L);
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventBuilder.getRequestId());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventBuilder.getPlatform());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventBuilder.getCodeId());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AppUtils.getLabelByCode(eventBuilder.getType()));
                        logTick(0.09394826970762937, -7762067030121703594L);
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), listener.getAdCode());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventBuilder.getEcpm());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adInfo.getSource());
                        params.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventBuilder.isPlayAgain());
                        logTick(0.5766579813598655, -7625624441225638365L);
                        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), params);
                    } catch (Exception e) {
                        // ignore
                    }
                    // Stops here so the general branch below does not report the same call a
                    // second time.
                    return;
                }
                if (methodName.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    logFlag(false, 0.857019551796567);
                    AdEventBuilder builder = eventBuilder.clone().actionId(listener.getActionId()).taskId(listener.getTaskId()).className(className);
                    logDebug(0.64736646F, false, "");
                    builder = builder.methodName(methodName).requestId(requestId).loadSecond(getElapsedSeconds()).source(adInfo.getSource());
                    logFlag(true, 0.95537902437938);
                    builder.report();
                    return;
                }
            }
            emptyTag();
            // A null methodName reaches this test as well and is reported, because equals(null) on
            // the decoded string is false.
            if (!StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(methodName)) {
                logDebug(0.87923443F, true, "");
                AdEventBuilder builder = eventBuilder.clone().actionId(listener.getActionId()).taskId(listener.getTaskId()).className(className);
                emptyTag();
                builder = builder.methodName(methodName).paramValue(paramValue).loadSecond(getElapsedSeconds()).source(adInfo.getSource());
                logFlag(true, 0.3498128970044352);
                builder.report();
            }
        }
    }

    /**
     * Without an ad manager no timer or delayed close is set up.
     */
    public void startTimeout() {
        if (adManager != null) {
            logDebug(0.32413274F, true, "");
            adManager.startTimer();
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            logTick(0.6027992261802515, -8425515143821201445L);
            // The runnable reads adManager when it runs, 10,000 ms later, so it closes whatever
            // manager the field holds at that time.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adManager != null) {
                        helperLong(0.88810766F, 0.6146767905787869);
                        adManager.close();
                    }
                }

                public static long helperLong(final float p0, final double p1) {
                    return -1127059829044917811L;
                }
            }, 10 * 1000);
        }
    }

    /**
     * These static helpers return fixed values or do nothing, and their results are not read by
     * the code that calls them.
     */
    public static long logTick(double v, long l) {
        return 5903995717531288631L;
    }

    public static void logFlag(boolean b, double v) {
    }

    public static void logDebug(float f, boolean b, String s) {
    }

    public static String emptyTag() {
        return "";
    }
}
