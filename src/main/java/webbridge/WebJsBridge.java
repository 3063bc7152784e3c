/*
 * Extends AdJsBridge with methods that page JavaScript can call through @JavascriptInterface.
 * These methods open ad dialogs, settings, web pages, share screens and the withdraw page, and
 * forward ad events and results to the SharedRequestCoordinator. The bridge can be built from an
 * activity or a fragment. Both constructors give the superclass the host's requestExit and
 * dismissBack, wrapped by coordinator.callback. WebView calls these interface methods on a
 * background thread, so UI work goes through runWithActivity or ThreadUtils.runOnUiThread.
 * logEvent has an empty body, so its calls have no effect.
 */
package webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.bridge.AppUtils;
import app.checkin.ApiConfig;
import app.jsbridge.AdJsBridge;
import app.sdk.ServiceManager;
import app.wechat.WeChatShareHelper;

import feed.IndexViewModel;

import popup.config.AdDialog;

import event.AdEvent;

import coordinator.SharedRequestCoordinator;

import app.link.UrlLinkBuilder;

import com.app.main.login.LoginManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WebJsBridge extends AdJsBridge {

    private final String eventTag = "JavascriptEvent";

    /**
     * Assigned only after the super call; methods below null-check it before use, except
     * onKeyBackPress.
     */
    private SharedRequestCoordinator coordinator;

    private Context context;

    public WebJsBridge(MyWebViewActivity activity, SharedRequestCoordinator coordinator) {
        // super must run first, so the callback is built from the parameter rather than the field;
        // the method references are bound to this activity.
        super(activity, coordinator.callback(activity::requestExit, activity::dismissBack));
        logEvent(true, "ihahdumlbg", -1854749966);

        this.context = activity;
        this.coordinator = coordinator;
    }

    public WebJsBridge(MyWebViewFragment fragment, SharedRequestCoordinator coordinator) {
        super(fragment, coordinator.callback(fragment::requestExit, fragment::dismissBack));
        logEvent(false, "udu", -1619095967);

        logEvent(true, "dbvll", -406219260);

        // getContext returns null for a fragment not yet attached, which is why navToWithdraw
        // checks context.
        this.context = fragment.getContext();
        this.coordinator = coordinator;
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public void addFeedCount(int count) {

    }

    /**
     * The dialog is shown on the activity thread, and the logEvent call that follows can run
     * before the dialog appears.
     */
    @JavascriptInterface
    public void loadMixVideoAd(String code, String tip) {
        runWithActivity((activity) -> {
            showMixVideoAd(code, tip, activity);
        });
        logEvent(true, "wdfydlnibg", -1317615154);
    }


    /**
     * The listener keeps the URL passed to onVideoShow so that onResponse can report it with the
     * model. If onResponse comes first, the URL reported is null.
     */
    private void showMixVideoAd(String code, String tip, Activity activity) {
        AdDialog dialog = new AdDialog(activity);
        logEvent(true, "erhbkln", -1877693473);
        dialog.setCode(code).setContent(tip);
        ServiceManager.getAdService().showAdDialog(dialog, new AdListeners.VideoListener() {
            public String videoUrl;

            @Override
            public void onAdVideoBarClick() {
                AdVideoHelper.onVideoBarClick(this);
            }

            @Override
            public void onRewardVerify() {
                AdVideoHelper.onRewardVerify(this);
            }

            @Override
            public void onVideoSkip() {
                AdVideoHelper.onVideoSkip(this);
            }

            // result is ignored; only the model and the stored URL go to the coordinator, and
            // nothing is sent when the coordinator is null.
            @Override
            public void onResponse(boolean result, String model) {
                if (coordinator != null) {
                    fillerText(0.59943044f, 0.9476298f, 0.7765102f, 0.796621126795496);
                    coordinator.reportVideoResult(model, videoUrl);
                }
            }

            @Override
            public void onVideoShow(String url) {
                fillerTag(0.9246739757732807, -5208095895062719161L, 0.5981404964287833);
                videoUrl = url;
            }

            public static String fillerText(float x1, float x2, float x3, double x4) {
                return "mnognc";
            }

            public static String fillerTag(double x1, long x2, double x3) {
                return "kqtj";
            }
        });

    }

    @Override
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AppUtils.getRegisterDays();
    }

    /**
     * Builds a link with the title bar and share button hidden, aimed at the withdraw path under
     * the base URL, and opens it only when a context exists.
     */
    @JavascriptInterface
    public void navToWithdraw() {
        Log.e("TAG", "navToWithdraw");
        logEvent(true, "vovjbp", 2076805907);
        UrlLinkBuilder builder = new UrlLinkBuilder();
        builder.setTitleVisible(false);
        builder.setShowShare(false);
        builder.setUrl(ApiConfig.getBaseUrl() + "account/chickenwithdraw");
        if (context != null) {
            logEvent(false, "dihlim", -667758389);
            ServiceManager.getBrowserService().openUrl(context, builder);
        }
    }

    @JavascriptInterface
    public void IntentSetting() {
        runWithActivity((activity) -> startUserSettings(activity));
        logEvent(false, "owqvfpm", -126290561);
    }

    /**
     * The activity serves only as the Intent's context; the launch goes through the inherited
     * startActivity.
     */
    private void startUserSettings(Activity activity) {
        Intent intent = new Intent(activity, UserSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing when the host is gone or the name is empty. "moneybox" is handled here, and
     * every other name goes to the superclass.
     */
    @Override
    @JavascriptInterface
    public void openActivity(String activityName, String param) {
        if (isActivityGone()) {
            return;
        }
        if (!TextUtils.isEmpty(activityName)) {
            logEvent(false, "jkdmthviq", -1575593176);
            if (TextUtils.equals(activityName, "moneybox")) {
                Intent i = new Intent(getContext(), MoneyBoxActivity.class);
                startActivity(i);
            } else {
                super.openActivity(activityName, param);
            }
            logEvent(true, "yuxcep", 1129267770);
        }
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        if (isActivityGone()) {
            return;
        }
        logEvent(true, "ahuem", 218175665);
        if (type == 0) {
            // type 为 0 时在 MyWebViewActivity 中打开该地址
            openWebPage(url, title, MyWebViewActivity.class);
        } else {
            // Every other type goes through AppUtils on the activity thread.
            runWithActivity((activity) -> openWebModule(type, url, title, activity));
        }
        logEvent(false, "xckbuwq", 2056635227);
    }

    private void openWebModule(int type, String url, String title, Activity activity) {
        AppUtils.openWebModule(type, url, title, getActivity());
    }

    /**
     * A null style throws NullPointerException from the String switch. shareOrder and shareExtra
     * are not passed to either branch.
     */
    @JavascriptInterface
    public void share(String style,
                      String title,
                      String msgContent,
                      String shareUrl,
                      String coinUrl,
                      String shareOrder,
                      String shareExtra) {
        switch (style) {
            case "wechat":
            case "moment":
                logEvent(true, "mjth", 1871715214);
                // The scene code follows the style: "wechat" gives 100 and "moment" gives 200.
                WeChatShareHelper.getInstance().shareWebPage(getContext(), LoginManager.getInstance().resolveWeChatAppId(getContext()),
                        "wechat".equals(style) ? 100 : "moment".equals(style) ? 200 : 0,
                        title, msgContent, shareUrl, coinUrl);
                break;
            // Any other style opens ShareBoardActivity, passing the message, title, URL and coin
            // URL as extras.
            default:
                Intent shareBoardIntent = new Intent(getContext(), ShareBoardActivity.class);
                shareBoardIntent.putExtra("SHARE_MSG", msgContent);
                logEvent(false, "wev", -1416400687);
                shareBoardIntent.putExtra("SHARE_TITLE", title);
                shareBoardIntent.putExtra("SHARE_URL", shareUrl);
                shareBoardIntent.putExtra("SHARE_CoinUrl", coinUrl);
                startActivity(shareBoardIntent);
        }
        logEvent(false, "kycqb", 445009717);
    }

    @JavascriptInterface
    public void closeAdvertView() {
        // Uses "feed" as the ad type.
        closeAdvertView2("feed");
    }

    @JavascriptInterface
    public void closeAdvertView2(String adType) {
        if (coordinator != null) {
            AdEvent adEvent = new AdEvent();
            logEvent(false, "ldnck", 1356586586);
            adEvent.closed = true;
            adEvent.type = adType;
            coordinator.sendEvent(adEvent);
        }
        logEvent(false, "qxxwvreso", 1773503785);
    }

    @JavascriptInterface
    public String getFlavorName() {
        logEvent(true, "yxyu", -1378128520);
        String flavor = null;
        if (ServiceManager.getInstance() != null &&
                ServiceManager.getInstance().getLoginListener() != null &&
                ServiceManager.getInstance().getLoginListener().getExtras() != null) {

            JSONObject configJson = ServiceManager.getInstance().getLoginListener().getExtras();
            try {
                logEvent(true, "jyxkweqlr", -1244704103);
                flavor = configJson.getString("flavor");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logEvent(true, "xsvijumqu", -1705748330);
        return flavor;
    }

    @JavascriptInterface
    public void showAdvertView(final String configId, final String place) {
        // Uses "feed" as the ad type.
        showAdverView2(configId, place, "feed");
        logEvent(false, "rut", 1312285248);
    }

    @JavascriptInterface
    public void showAdverView2(final String configId, final String place, String adType) {
        // The event is built and sent on the main thread.
        ThreadUtils.runOnUiThread(() -> {
            showAdvert(configId, place, adType);
        });
    }

    /**
     * 限流处理，800 毫秒内只执行一次.
     */
    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket", () -> {
            clearCoordinatorAsync();
        }, 800);
    }


    @JavascriptInterface
    public void onKeyBackPress(String actionBack) {
        if (isActivityGone()) {
            return;
        }
        logEvent(true, "kxijxqs", -2109550351);
        boolean onBack = "1".equals(actionBack);
        if (webView != null
                && onBack) {
            coordinator.close();
        }
        logEvent(false, "nhgprra", -760904698);
    }

    /**
     * 前端通知提现结果.
     *
     * @param status 为 1 时表示提现成功
     */
    @JavascriptInterface
    public void withdrawSuccess(int status) {
        // Only status 1 sets the loading flag; every other value only reaches the logEvent call.
        if (status == 1) {
            logEvent(true, "bjgau", -1338918002);
            IndexViewModel.getInstance().isLoading.setValue(true);
        }
        logEvent(false, "aaon", 1737431043);

    }

    @JavascriptInterface
    public void getRedPacketRecord() {
        int count = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        logEvent(true, "klilvax", -140731440);
        if (count >= 3) {
            return;
        }
        MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", count + 1);
    }

    private void clearCoordinatorAsync() {
        runWithActivity((activity) -> {
            clearCoordinator(activity);
        });
    }

    /**
     * Clears the coordinator when present; this runs on the activity thread through
     * runWithActivity.
     */
    private void clearCoordinator(Activity activity) {
        if (coordinator != null) {
            coordinator.clear();
        }
        logEvent(false, "bshgeufqc", -1688524085);
    }

    /**
     * configId holds pipe-separated numbers. Each part is parsed as a float and truncated, so
     * "12.7|3|40" gives x=12, y=3, z=40.
     */
    private void showAdvert(String configId, String place, String adType) {
        // These stay 0 for any part that fails to parse or is missing.
        int x = 0;
        int y = 0;
        int z = 0;
        if (TextUtils.isEmpty(configId) || TextUtils.isEmpty(place) || TextUtils.isEmpty(adType)) {
            logEvent(true, "ppynjagoss", -2097286226);
            return;
        }
        if (!TextUtils.isEmpty(configId) && !TextUtils.isEmpty(place) && !TextUtils.isEmpty(adType)) {
            String s[] = configId.split("\\|");
            logEvent(true, "feks", 1377020985);
            // A short config such as "5|6" sets x=5 and y=6, then reading s[2] throws; the
            // exception is caught, so z stays 0.
            try {
                x = Float.valueOf(s[0]).intValue();
                y = Float.valueOf(s[1]).intValue();
                logEvent(false, "bvrdosjh", -399137052);
                z = Float.valueOf(s[2]).intValue();
            } catch (Exception e) {
            }
            if (coordinator != null) {
                logEvent(false, "gfksq", -1856608029);
                AdEvent adEvent = new AdEvent();
                adEvent.x = x;
                adEvent.y = y;
                adEvent.z = z;
                logEvent(false, "ianl", -469157493);
                // place is stored in adType and the adType argument in type.
                adEvent.adType = place;
                adEvent.type = adType;
                coordinator.sendEvent(adEvent);
            }
            logEvent(false, "xqqjopyxps", 194295899);
        }
    }

    /**
     * Empty body: every call to it has no effect.
     */
    public static void logEvent(boolean mode, String inTag, int inHash) {
    }
}
