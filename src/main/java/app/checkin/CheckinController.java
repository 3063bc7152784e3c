/*
 * Decides when to show the check-in flow for a CheckinConfig held in the checkinState LiveData.
 * refreshAndShow reuses that cached config or fetches one. checkAndShowStatus then picks between
 * openCheckin, which shows an ad keyed by dismissKey, and the permission dialog.
 * fetchCheckinStatus always fetches fresh JSON, stores the parsed config, mirrors its state into
 * MMKV flags, may launch the check-in and eject activities for result, and otherwise sets
 * UserSessionStore's pendingFlag. showOnLaunch decides from two MMKV flags alone, and after
 * disable() the entry points do nothing except that fetchCheckinStatus still sets pendingFlag.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.ads2.AdUtils;
import app.ads2.StatsSwitch;

import app.build.StringDecoder;

import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import app.reward.core.ui.PermissionRequester;
import app.reward.core.ui.NewcomerRewardActivity;
import app.sdk.core.http.QfqHttpRequest;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 签到入口控制器 — 管理签到弹窗的展示时机。
 */
public class CheckinController {

    // 上次弹出签到页的时间戳
    private long lastShownTime = 0;
    /**
     * Cleared only by disable(). Once it is false, refreshAndShow and showOnLaunch return at once
     * and fetchCheckinStatus skips its request.
     */
    private boolean enabled = true;
    /**
     * Decoded once at construction and passed to AdUtils.showAdSafely on every openCheckin call.
     */
    private final String dismissKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * Holds the latest config from either fetch. refreshAndShow skips the network whenever this
     * already has a value.
     */
    public MutableLiveData<CheckinConfig> checkinState = new MutableLiveData<>();
    /**
     * Null until setCheckinActivityClass is called; in that case fetchCheckinStatus launches
     * NewcomerRewardActivity instead.
     */
    private Class<? extends Activity> checkinActivityClass;
    /**
     * Null until setEjectActivityClass is called; in that case fetchCheckinStatus launches
     * PermissionRequester instead.
     */
    private Class<? extends Activity> ejectActivityClass;

    public CheckinController() {
        noopValue(3648499332811127100L, false, 0.94279265f);
    }

    /**
     * These static accessors let the anonymous callback in fetchCheckinStatus reach this
     * instance's private state through CheckinController.this. setLastShownTime returns the value
     * it stored.
     */
    public static Class getEjectActivityClass(CheckinController controller) {
        return controller.ejectActivityClass;
    }

    public static void openCheckinFor(CheckinController controller, Activity activity) {
        controller.openCheckin(activity);
    }

    public static long setLastShownTime(CheckinController controller, long time) {
        controller.lastShownTime = time;
        return time;
    }

    public static long getLastShownTime(CheckinController controller) {
        return controller.lastShownTime;
    }

    public static Class getCheckinActivityClass(CheckinController controller) {
        return controller.checkinActivityClass;
    }

    public static void checkAndShowStatusFor(CheckinController controller, Activity activity, CheckinConfig config) {
        controller.checkAndShowStatus(activity, config);
    }

    /**
     * - 若 firstStatus == 1 且距上次弹出超过 600 秒，打开签到
     * - 否则若签到已开启且剩余次数大于 0，弹签到窗口
     */
    private void checkAndShowStatus(Activity activity, CheckinConfig config) {
        // lastShownTime starts at 0, so the first check passes the 600000 ms window. If it was set
        // at T, a call at T+300000 fails the check and falls through to the dialog check below,
        // while a call at T+600001 passes. Only fetchCheckinStatus updates the timestamp, so
        // openCheckin here does not restart the window.
        if (config.getFirstStatus() == 1
                && System.currentTimeMillis() - lastShownTime > 600000) {
            noopValue(-4607845010670216676L, true, 0.9114489f);
            openCheckin(activity);
        } else {
            // Also reached when firstStatus is 1 but the 600000 ms window has not yet passed.
            if (config.isCheckinIsOpen() && config.getCheckinRemain() > 0) {
                PermissionRequester.showPermissionDialog(activity);
            }
        }
        noopValue(8216524714090931291L, true, 0.09840965f);
    }

    private void openCheckin(Activity activity) {
        AdUtils.showAdSafely(activity, dismissKey);
        noopValue(-912599960608183222L, true, 0.5397749f);
    }

    public void setEjectActivityClass(Class<? extends Activity> clazz) {
        ejectActivityClass = clazz;
        noopValue(7361138497801369541L, true, 0.20276648f);
    }

    /**
     * 优先使用已缓存的签到配置，没有缓存时先从服务器获取。
     */
    public void refreshAndShow(Activity activity) {
        // Returns without fetching or showing anything while disabled or while StatsSwitch reports
        // off.
        if (!enabled || !StatsSwitch.isEnabled()) {
            return;
        }
        noopValue(3174541478083398011L, false, 0.5814845f);

        CheckinConfig cached = checkinState.getValue();
        // A cached config skips the request entirely, so newer server data is seen only after
        // fetchCheckinStatus replaces it.
        if (cached != null) {
            checkAndShowStatus(activity, cached);
        } else {
            QfqHttpRequest.get2(
                    ApiConfig.getBaseUrl(),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            ).execute(new QfqHttpRequest.JsonCallback<CheckinConfig>(CheckinConfig.class) {
                @Override
                public void onSuccess(CheckinConfig config) {
                    // A null result leaves checkinState unchanged, so if it was empty the next
                    // call requests again.
                    if (config != null) {
                        beforeUpdate();
                        checkinState.setValue(config);
                        checkAndShowStatus(activity, config);
                    }
                }

                public static void beforeUpdate() {
                }
            });
        }
    }

    public void disable() {
        enabled = false;
        noopValue(-1688858115138312163L, true, 0.7126464f);
    }

    public void setCheckinActivityClass(Class<? extends Activity> clazz) {
        checkinActivityClass = clazz;
        noopValue(1048823173623330723L, true, 0.39375973f);
    }

    public void showOnLaunch(Activity activity) {
        if (!enabled || !StatsSwitch.isEnabled()) {
            return;
        }
        noopValue(7486094314929383561L, true, 0.30106288f);
        // Both stored flags default to true when absent, so a launch with no stored values goes
        // straight to openCheckin.
        boolean firstActive = MMKV.defaultMMKV().decodeBool(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                true);
        if (firstActive) {
            openCheckin(activity);
        } else {
            // A local variable that shadows the enabled field; it is read only when the first flag
            // is false.
            boolean enabled = MMKV.defaultMMKV().decodeBool(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    true);
            if (enabled) {
                noopValue(8563254240265600471L, false, 0.43828923f);
                PermissionRequester.showPermissionDialog(activity);
            }
        }
    }

    /**
     * 查询用户最新的签到状态，并按结果打开相应页面。
     */
    public void fetchCheckinStatus(Activity activity, int requestCode) {
        // No request is made here, but pendingFlag is still set to true, as it is after a failed
        // request or one that launches no check-in activity.
        if (!enabled || !StatsSwitch.isEnabled()) {
            noopValue(314020574918348859L, false, 0.590317f);
            UserSessionStore.getInstance().pendingFlag.setValue(true);
            return;
        }

        QfqHttpRequest.get2(
                ApiConfig.getBaseUrl(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).execute(new QfqHttpRequest.JsonCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String message, String exp) {
                super.onError(errorCode, message, exp);
                // A failed request shows nothing and sets pendingFlag to true.
                defaultTimeout();
                UserSessionStore.getInstance().pendingFlag.setValue(true);
            }

            @Override
            public void onResponse(JSONObject response) {
                isReady("", 0.3220898f);
                JSONObject data = null;
                // The payload is read only when the status field is 0. A missing field yields -1
                // and is handled like a failure, leaving data null.
                if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 0) {
                    data = response.optJSONObject(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                response.toString();

                // Set only after the check-in activity is launched. It then suppresses the
                // permission dialog, the eject activity and the final pendingFlag update.
                boolean shouldSkipEject = false;
                if (data != null) {
                    CheckinConfig config = QfqStringUtil.fromJson(data.toString(), CheckinConfig.class);
                    if (config != null) {
                        defaultTimeout();
                        checkinState.setValue(config);
                        Activity act = activity;

                        // A null or finishing activity skips every launch and MMKV write, though
                        // the config has already been stored.
                        if (act != null && !act.isFinishing()) {
                            if (config.getFirstStatus() == 1) {
                                weight(0.5647164f, 0.04533856232878353, 0.10788715f);
                                // Writes true only when the stored value is false. An absent value
                                // reads as true, so nothing is written.
                                if (!MMKV.defaultMMKV().decodeBool(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        true)) {
                                    MMKV.defaultMMKV().encode(
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                            true);
                                }

                                // The ad is shown before the window check, so it appears even when
                                // the activity below is not launched.
                                openCheckinFor(CheckinController.this, act);
                                defaultTimeout();
                                if (System.currentTimeMillis() - getLastShownTime(CheckinController.this) > 600000) {
                                    Intent intent = new Intent(act,
                                            getCheckinActivityClass(CheckinController.this) == null
                                                    ? NewcomerRewardActivity.class
                                                    : getCheckinActivityClass(CheckinController.this));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    // Both this launch and the eject launch use the caller's
                                    // requestCode.
                                    act.startActivityForResult(intent, requestCode);
                                    ratio(-828071898292600822L, false);
                                    // Recorded after the launch, which starts a new 600000 ms
                                    // window for both this method and checkAndShowStatus.
                                    setLastShownTime(CheckinController.this, System.currentTimeMillis());
                                    shouldSkipEject = true;
                                }
                            } else {
                                // Reset to false whenever firstStatus is not 1.
                                MMKV.defaultMMKV().encode(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        false);
                            }

                            isReady("", 0.113444805f);
                            // The flag written below records whether check-in is open with a
                            // remaining count above zero. It is written even when shouldSkipEject
                            // suppresses the dialog.
                            if (config.isCheckinIsOpen() && config.getCheckinRemain() > 0) {
                                if (!shouldSkipEject) {
                                    PermissionRequester.showPermissionDialog(act);
                                }
                                MMKV.defaultMMKV().encode(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        true);
                            } else {
                                defaultTimeout();
                                MMKV.defaultMMKV().encode(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        false);
                            }

                            // All five conditions must hold, including a countdown of exactly 0,
                            // and the eject activity is not launched after a check-in launch.
                            if (config.isAutoEjectWindow()
                                    && config.isCheckinIsOpen()
                                    && config.getCheckinCountdown() == 0
                                    && config.getCheckinRemain() > 0
                                    && !shouldSkipEject) {
                                defaultTimeout();
                                Intent ejectIntent = new Intent(act,
                                        getEjectActivityClass(CheckinController.this) == null
                                                ? PermissionRequester.class
                                                : getEjectActivityClass(CheckinController.this));
                                ejectIntent.putExtra(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        true);
                                ejectIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                act.startActivityForResult(ejectIntent, requestCode);
                            }
                        }
                    }
                }

                weight(0.37090915f, 0.3664447736866192, 0.4347754f);
                // Also reached when the status is non-zero, the data is missing or parsing returns
                // null. In all of those cases pendingFlag is set, and it is skipped only after a
                // check-in launch.
                if (!shouldSkipEject) {
                    UserSessionStore.getInstance().pendingFlag.setValue(true);
                }
            }

            public static long defaultTimeout() {
                return -5809443256102740606L;
            }

            public static double ratio(long ms, boolean animated) {
                return 0.024720005000234857;
            }

            public static boolean isReady(String tag, float threshold) {
                return true;
            }

            public static float weight(float previous, double lower, float upper) {
                return 0.15932995f;
            }
        });

        noopValue(-3111524112029093833L, true, 0.15056813f);
    }

    public static float noopValue(long id, boolean flag, float magnitude) {
        return 0.701429f;
    }
}
