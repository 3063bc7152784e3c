/*
 * Drives a seven-day check-in page, with the static sIsRunning flag letting one instance open at a
 * time. onInit takes the check-in data from SplashFlowManager and validates it. Bad data closes
 * the page; good data fills the day views, reports a statistic and asks the config service for ad
 * settings. The ad callback chooses between a standard feed ad and a native feed ad, then calls
 * onRewardReady. The close button opens an ad dialog through requestSignIn instead of closing, and
 * requestReward sends the sign-in request, passing the response to the subclass through
 * onSignInResult and closing the page on errors.
 */
package client.reward.main.checkin.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.adsdk.widget.feed.FeedAdView;
import com.adsdk.widget.feed.NativeFeedAdView;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import client.reward.main.AppResources;
import app.client.core.flow.SplashFlowManager;

import org.json.JSONObject;

import ads.util.AdListeners;

import app.ads.AdGate;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import app.util3.ToastUtil;
import app.util3.WebRequest;

import popup.config.AdDialog;

import dialog.DialogListener;

import model.AdConfig2;

import app.build.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 签到基础Activity，处理签到配置展示、关闭、请求等逻辑。
 */
public abstract class SignInBaseActivity extends BaseActivity {

    /**
     * Shared by all instances. It is true while a check-in page is open, set in onCreate and
     * cleared in finish.
     */
    public static boolean sIsRunning;
    public final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    public View[] dayViews;
    /**
     * Set by the ad listeners when an ad shows (only if signInInfo.adEnabled allows it), or set at
     * once when banners are blocked.
     */
    public boolean adShown;
    public boolean feedLoaded;
    public int retryCount;
    /**
     * Validated check-in data. showSignInInfo stores it before showDayViews and reportStatistics
     * read it.
     */
    public AdConfig2 signInInfo;
    public Runnable refreshTask;
    public CountDownTimer countDownTimer;

    @Override
    public void finish() {
        sIsRunning = false;
        decodeText("");
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 已有实例在运行时直接关闭
        if (sIsRunning) {
            checkFlag("", "", true);
            // super.onCreate must still run before finish, since Android requires it even for an
            // activity that closes at once.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        sIsRunning = true;
        checkFlag("", "", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        cancelPending();
        super.onDestroy();
        checkFlag("", "", false);
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    /**
     * 关闭页面并通知流程管理器。
     */
    public void closeActivity() {
        SplashFlowManager.getInstance().reset();
        decodeText("");
        finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        SignInBaseActivity.this.showSignInInfo(SplashFlowManager.getInstance().getSignInInfo());
    }

    public void showDayViews() {
        int[] dayIds = {AppResources.id.ll_day1, AppResources.id.ll_day2, AppResources.id.ll_day3, AppResources.id.ll_day4, AppResources.id.ll_day5, AppResources.id.ll_day6, AppResources.id.ll_day7};
        decodeText("");
        dayViews = new View[dayIds.length];
        for (int i = 0; i < dayIds.length; i++) {
            dayViews[i] = findViewById(dayIds[i]);
        }
        checkFlag("", "", true);
        for (int i = 1; i <= dayViews.length; i++) {
            // setDayState takes days from 1 while dayStates counts from 0, so day 1 gets
            // dayStates.get(0). The seven-entry check in showSignInInfo keeps the index in range.
            setDayState(i, signInInfo.dayStates.get(i - 1));
        }
    }

    private void showSignInInfo(AdConfig2 info) {
        // Missing, invalid or not-exactly-seven-day data closes the page. Only valid data with the
        // wrong day count shows a toast first.
        if (info == null || !info.valid || info.dayStates == null || info.dayStates.size() != 7) {
            if (info != null && info.valid) {
                decodeText("");
                ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                closeActivity();
            } else {
                checkFlag("", "", false);
                closeActivity();
            }
            return;
        }
        decodeText("");
        signInInfo = info;
        if (info.isCloseable()) {
            ImageView closeView = (ImageView) findViewById(AppResources.id.iv_close);
            decodeText("");
            QfqFunctionUtil.setClickEvent(closeView, () -> SignInBaseActivity.this.requestSignIn());
            decodeText("");
            // The close button appears 3 s after the data is shown. cancelPending, from
            // requestSignIn or onDestroy, drops this reveal if it has not yet run.
            handler.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 3000);
        }
        reportStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace("");
        showDayViews();
        // 请求广告配置，展示信息流或原生广告
        ServiceManager.getConfigService().fetchAdConfig(config -> showFeedAd(config));
        trace("");
        onFeedDone();
    }

    private void showFeedAd(JSONObject config) {
        // With banners blocked no ad loads, and adShown is set directly so later steps treat the
        // ad as seen.
        if (AdGate.getInstance().isBannerBlocked()) {
            decodeText("");
            adShown = true;
        } else {
            // A null config or a false flag uses the standard feed ad; only a true flag uses the
            // native feed.
            if (config == null || !config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                FeedAdView feedAd = (FeedAdView) findViewById(AppResources.id.qfq_feed);
                decodeText("");
                if (feedAd != null) {
                    // Without adEnabled the feed ad still loads, but no listener is attached, so
                    // adShown stays unchanged.
                    if (signInInfo.adEnabled) {
                        feedAd.setListener(new AdListeners.SplashListener() {
                            @Override
                            public void onAdShow() {
                                SignInBaseActivity.this.adShown = true;
                            }
                        });
                    }
                    trace("");
                    feedAd.setVisibility(View.VISIBLE);
                    feedAd.loadAd();
                }
            } else {
                trace("");
                NativeFeedAdView nativeFeed = (NativeFeedAdView) findViewById(AppResources.id.qfq_native_feed);
                if (nativeFeed != null) {
                    nativeFeed.setListener(new AdListeners.InterstitialListener() {
                        @Override
                        public <T> void onAdShow(T data) {
                            if (SignInBaseActivity.this.signInInfo.adEnabled) {
                                SignInBaseActivity.this.adShown = true;
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            nativeFeed.setVisibility(View.GONE);
                        }
                    });
                    trace("");
                    nativeFeed.setupMainImage();
                }
            }
        }
        // Reached on every branch, including the blocked case, so subclasses get onRewardReady
        // each time the config callback runs.
        onRewardReady();
    }

    private void requestSignIn() {
        // Stops the delayed close-button reveal and any countdown before the dialog takes over.
        cancelPending();
        ServiceManager.getAdService().showDialog(new AdDialog(activityRef.get()).setContent(StringDecoder.decode(new byte[]{}, new byte[]{})), new DialogListener(this));
        checkFlag("", "", true);
        reportStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract void onSignInResult(boolean signed, JSONObject reward);

    public abstract void onFeedDone();

    public abstract void onRewardReady();

    public abstract void setDayState(int day, int state);

    public void setClosing(boolean closing) {
        // The flag is ignored: closeOnResult closes the page for both true and false.
        closeOnResult(closing);
    }

    private void closeOnResult(boolean closing) {
        closeActivity();
    }

    /**
     * 请求签到或领取奖励到服务端。
     */
    public void requestReward(final boolean signed, final boolean viewAd, String rewardId) {
        // Targets the browser service base URL. Reward fields are added only with a non-empty
        // rewardId, using code 5 when an ad was watched and 4 otherwise, plus the matching type
        // name. The signed flag is always sent, as 0 for true and 1 for false.
        WebRequest req = WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkFlag("", "", false);
        if (!TextUtils.isEmpty(rewardId)) {
            req.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardId);
            req.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), viewAd ? 5 : 4);
            req.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceManager.getAppInfo().getTypeName(viewAd ? 5 : 4));
        }
        req.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), signed ? 0 : 1);
        req.send(new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject response) {
                // A non-null response reports its reward amount and goes to onSignInResult. A null
                // one shows a toast and closes the page.
                if (response != null) {
                    int reward = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SignInBaseActivity.this.reportStatistics(reward, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SignInBaseActivity.this.onSignInResult(signed, response);
                } else {
                    ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SignInBaseActivity.this.closeActivity();
                }
                checkFlag("", "", true);
            }

            @Override
            public void onCustomResponse(int code, String msg, JSONObject response) {
                // A server-defined error shows its message, or a default text when the message is
                // empty, and always closes the page.
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg);
                checkFlag("", "", false);
                SignInBaseActivity.this.closeActivity();
            }
        });
        checkFlag("", "", true);
    }

    public void requestDefaultReward() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        trace("");
        // A signed request with no rewardId, so only the signed parameter, 0, is sent.
        requestReward(true, false, null);
    }

    public String formatDuration(int seconds) {
        int hours;
        int minutes;
        int secs;
        decodeText("");
        // Above one hour the hour part is dropped: seconds % 3600 keeps the remainder, so 3725
        // gives 125, split into 2 minutes and 5 seconds. Up to an hour, 125 likewise gives 2 and
        // 5, and 3600 gives 60 minutes and 0 seconds.
        if (seconds > 3600) {
            hours = seconds % 3600;
            if (hours == 0) {
                minutes = 0;
                secs = 0;
            } else {
                checkFlag("", "", true);
                if (hours <= 60) {
                    checkFlag("", "", true);
                    minutes = 0;
                    secs = hours;
                } else {
                    minutes = hours / 60;
                    secs = hours % 60;
                    secs = secs == 0 ? 0 : secs;
                }
            }
        } else {
            decodeText("");
            minutes = seconds / 60;
            secs = seconds % 60;
            secs = secs == 0 ? 0 : secs;
        }
        trace("");
        // Minutes and seconds below 10 each get a decoded prefix, and a decoded separator joins
        // the two parts.
        return (minutes < 10 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes : Integer.valueOf(minutes)) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (secs < 10 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + secs : Integer.valueOf(secs));
    }

    /**
     * 上报签到统计数据。
     */
    public void reportStatistics(int rewardCoins, String rewardType) {
        // Reads signInInfo without a null check, so it must run after showSignInInfo has stored
        // valid data.
        QfqStatistics stats = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.signId);
        decodeText("");
        stats = stats.params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.signType).params(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceManager.getUserService().getUserId()).params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.isDoubleReward() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace("");
        // Zero coins and an empty type are left out of the event, so calls with 0 coins send no
        // coin field.
        if (rewardCoins != 0) {
            stats.params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardCoins);
        }
        if (!QfqStringUtil.isStringEmpty(rewardType)) {
            checkFlag("", "", false);
            stats.params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardType);
        }
        stats.send();
    }

    private void cancelPending() {
        // Either may be null, for example before any timer was created, so each is checked before
        // cleanup.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        checkFlag("", "", false);
    }

    /**
     * Returns a fixed value whatever the argument, as do decodeText and checkFlag below; call
     * sites ignore the results.
     */
    public static int trace(String message) {
        return -1011498040;
    }

    public static String decodeText(String cipherText) {
        return "";
    }

    public static boolean checkFlag(String message, String cipherModeHex, boolean value) {
        return true;
    }
}
