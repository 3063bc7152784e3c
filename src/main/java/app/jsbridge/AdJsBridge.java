/*
 * Exposes methods to a WebView page through @JavascriptInterface so its script can close or load
 * ad slots, save network media, switch app tabs, open web modules, start authorization flows and
 * read device and config data. Most entry points pass their work to runOnActivity, which posts it
 * onto the UI thread of the held Activity and drops it if that Activity is finishing or destroyed.
 * Results go back to the page through callback.callJs or callback.onEvent. getActivity,
 * getContext, startActivity and isActivityGone use the Fragment when one is still referenced and
 * fall back to the Activity otherwise. Authorization runs from requestAuth to the auth service to
 * onAuthResult or onRewardAuthResult and then to notifyResult, which shows a toast and replies
 * according to the request code.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import permission.storage.dialog.StoragePermissionDialog;

import app.modules.main.ui.setting.UserSettingActivity2;

import com.blankj.utilcode.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ad.config.AdConfigBean;

import app.event.AdEvent;

import app.task.TaskManager;

import app.config3.StringDecryptor;

import app.ads2.AdUtils;
import app.ads2.ToastUtil;

import app.adinit.AdSdkManager;

import app.bridge.AppUtils;

import app.web.JsCallback;

import callbacks.DownloadCallback;

import data.download.FileDownloader;
import data.download.ImageSaver;

import app.update.RewardReporter;

import app.sdk.core.debug.TestInfoActivity;

import app.reward.RewardVideoHelper;

import com.app.main.login.LoginManager;

import hostapp.base.core.ui.PermissionActivity;

import app.sdk.AdService;
import app.sdk.ServiceManager;

import popup.config.AdDialog;

import app.util3.ChannelUtils;

import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：广告Js交互
 */
public abstract class AdJsBridge<T extends JsCallback> extends TaskManager {
    private final String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Holds the FileDownloader only while a downloader-based save is running. loadAd sets it, and
     * both callback outcomes cancel it and clear it, so a second save started before the first
     * ends overwrites this reference.
     */
    private FileDownloader adLoader;
    /**
     * Created on the first save that needs storage permission and reused afterwards. Each such
     * save replaces the dialog's listener, so when the dialog reports, only the arguments of the
     * latest request are used.
     */
    private StoragePermissionDialog permissionFragment;
    /**
     * Caches the JSON built by getDeviceInfo. Once it is non-empty, later calls return it
     * unchanged for the rest of this bridge's life.
     */
    private String deviceInfo;

    /**
     * Receives every reply to the page. Several paths check it for null, but dispatchCloseAdvert,
     * dispatchAdLoad, bindAuthImpl and reportBindResult call it directly, so it must be set before
     * those run.
     */
    public T callback;

    /**
     * Use this for a page hosted directly in an Activity. The callback given here receives all
     * events and script replies.
     */
    public AdJsBridge(Activity activity, T callback) {
        super(activity);
        this.callback = callback;
        track(-1753791292, 556414689, "", true);
    }

    /**
     * fragment.getActivity() is read once, here. If the fragment is not attached yet, null is
     * passed on as the Activity, and runOnActivity depends on that Activity reference.
     */
    public AdJsBridge(Fragment fragment, T callback) {
        super(fragment.getActivity(), fragment);
        this.callback = callback;
        track(849830763, -1822856792, "", true);
    }

    /**
     * 注册回退键监听
     */
    @JavascriptInterface
    public void registerOnBackPressedListen() {
        // Nothing is stored between calls. Each call posts one UI-thread task that forwards to
        // callback.onBackPressed.
        runOnActivity(this::handleBackPressed);
    }

    /**
     * 处理回退键
     */
    private void handleBackPressed(Activity activity) {
        if (callback != null) {
            callback.onBackPressed();
        }
        track(353060609, -981300753, "", false);
    }


    /**
     * 打开内置网页
     *
     * @param url 地址
     */
    @Override
    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        // Runs on the thread that made the script call, not through runOnActivity. It opens the
        // page on the browser service's host Activity rather than on this bridge's own Activity.
        openWeb(url, title, ServiceManager.getBrowserService().getHostActivity());
        track(118645020, -1380598759, "", false);
    }

    /**
     * 执行关闭回调
     */
    @JavascriptInterface
    public void onBackPressedFinished() {
        // Posts to the UI thread, so the callback is told the back action has finished only if the
        // Activity is still alive when the task runs.
        runOnActivity(this::onBackPressedImpl);
        track(-1871619221, 483715523, "", true);
    }

    /**
     * 通知回调回退已完成
     */
    private void onBackPressedImpl(Activity activity) {
        if (callback != null) {
            callback.onBackPressedFinished();
        }
        track(547725144, -2017046713, "", true);
    }

    /**
     * 关闭指定位置的广告
     *
     * @param adEvent 事件（json 或纯文本）
     */
    @JavascriptInterface
    public void closeAdvertViewInPos(String adEvent) {
        // The payload is handed over unparsed and is only interpreted inside the UI-thread task.
        runOnActivity((activity) -> dispatchCloseAdvert(adEvent, activity));
        track(30496345, -646230305, "", true);
    }

    /**
     * 分发关闭广告事件，非 json 内容直接作为事件内容
     */
    private void dispatchCloseAdvert(String adEvent, Activity activity) {
        AdEvent event;
        // The payload is parsed as JSON into an AdEvent only when its trimmed text starts with a
        // fixed prefix. A null payload throws at trim().
        if (adEvent.trim().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            event = QfqStringUtil.fromJson(adEvent, AdEvent.class);
        } else {
            event = null;
        }
        track(98785613, 1531469636, "", false);
        // Covers both plain text and JSON that parsed to null. For example, the text banner_top
        // becomes a new AdEvent whose content is banner_top.
        if (event == null) {
            event = new AdEvent();
            event.content = adEvent;
        }
        track(1792068257, 549214234, "", false);
        // The closed flag is set on every path, so the receiver can tell this event apart from the
        // load events sent by dispatchAdLoad.
        event.closed = true;
        callback.onEvent(event);
    }

    /**
     * js调用切换tab，可跳转启动tab
     *
     * @param tabName tabName/处于启动 的activity
     */
    @JavascriptInterface
    public void openActivity(String tabName, String p1) {
        // p1 is not used. The call behaves exactly like switchTab(tabName).
        switchTab(tabName);
        track(-179209259, -1834439670, "", false);
    }

    /**
     * 保存网络媒体
     *
     * @param postNewsOnly 是否使用下载器
     * @param imgUrl       网络地址
     * @param tips         回传给js的标识
     */
    @JavascriptInterface
    public void saveNetMedia(boolean postNewsOnly, String imgUrl, String tips) {
        // The work runs inside the UI task because the permission dialog must be shown from a live
        // FragmentActivity.
        runOnActivity((activity) -> saveMedia(tips, postNewsOnly, imgUrl, activity));
        track(-369799254, -623231787, "", false);
    }

    /**
     * 保存媒体，低版本系统先申请存储权限
     */
    private void saveMedia(String tips, boolean postNewsOnly, String imgUrl, Activity activity) {
        // Both outcomes release the downloader if one is running, then send one formatted reply
        // whose first argument is the script's tips marker. Success passes the first saved path,
        // so it expects the list to hold at least one entry. Cancel passes an empty string in
        // place of the path.
        DownloadCallback<String> downloadCallback = new DownloadCallback<String>() {
            @Override
            public void onSuccess(ArrayList<String> list) {
                if (adLoader != null) {
                    isValid(-243943236);
                    adLoader.cancel();
                    adLoader = null;
                }
                String data = QfqStringUtil.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tips, list.get(0));
                getCode();
                if (callback != null) {
                    callback.callJs(data);
                }
            }

            @Override
            public void onCancel() {
                if (adLoader != null) {
                    describe(0.8266632331754428, 448756857, -916800597, "");
                    adLoader.cancel();
                    adLoader = null;
                }
                String data = QfqStringUtil.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tips, "");
                getCode();
                if (callback != null) {
                    callback.callJs(data);
                }
            }

            public static boolean isValid(int i) {
                return true;
            }

            public static int getCode() {
                return -1816044062;
            }

            public static String describe(double d, int i, int i1, String s) {
                return "";
            }
        };
        track(-974570022, 1839756705, "", true);
        // On SDK 29 and above the runtime permission check is skipped. Below that, the save starts
        // at once only if PermissionUtils reports the permission as already granted.
        if (Build.VERSION.SDK_INT >= 29 || PermissionUtils.isGranted(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            loadAd(activity, postNewsOnly, imgUrl, downloadCallback);
        } else {
            track(-2114279326, -533226639, "", true);
            if (permissionFragment == null) {
                permissionFragment = new StoragePermissionDialog();
            }
            // The listener captures this call's activity, url and callback. Because the dialog is
            // shared, a later save replaces them before the user answers.
            permissionFragment.setListener(isSuccess -> loadAdIfPermitted(activity, postNewsOnly, imgUrl, downloadCallback, isSuccess));
            track(-1175098963, -1088311090, "", false);
            FragmentManager fragmentManager = null;
            // Only a FragmentActivity can host the dialog. With any other Activity no dialog is
            // shown, the save never starts, and no reply is sent.
            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            }
            // The dialog is not shown again while it is already added, so a repeated request
            // during an open dialog only swaps the listener.
            if (fragmentManager != null && !fragmentManager.isDestroyed() && !permissionFragment.isAdded()) {
                track(-941126996, 1813903663, "", false);
                permissionFragment.display(fragmentManager);
            }
        }
        track(-1096980460, 1111743349, "", true);
    }

    /**
     * 权限通过后保存媒体
     */
    private void loadAdIfPermitted(Activity activity, boolean postNewsOnly, String imgUrl, DownloadCallback downloadCallback, boolean isSuccess) {
        // On denial nothing is sent back to the page, so the script gets no reply for that
        // request.
        if (isSuccess) {
            loadAd(activity, postNewsOnly, imgUrl, downloadCallback);
        }
    }

    /**
     * 下载媒体或保存到相册
     */
    private void loadAd(Context context, boolean postNewsOnly, String imgUrl, DownloadCallback<String> downloadCallback) {
        // The downloader path keeps the FileDownloader in adLoader so the callback can cancel it.
        // The album path keeps no handle.
        if (postNewsOnly) {
            track(-1106488890, -697954028, "", true);
            adLoader = new FileDownloader(context);
            adLoader.download(imgUrl, null, false, downloadCallback);
        } else {
            ImageSaver.loadImageToAlbum(context, imgUrl, null, downloadCallback);
        }
    }

    /**
     * 打开web模块
     */
    private void openWebModule(int type, String url, String tips, Activity activity) {
        AppUtils.openModule(type, url, tips, getActivity());
    }

    /**
     * 跳转到app指定页面
     *
     * @param pageName 模块名
     */
    @Override
    @JavascriptInterface
    public void switchTab(String pageName) {
        runOnActivity((activity) -> switchTabTo(pageName, activity));
    }

    /**
     * 切换TAB
     */
    private void switchTabTo(String pageName, Activity activity) {
        // Lookups use tabKey, but the fallback branch passes the raw pageName. When pageName ends
        // with a fixed suffix, tabKey becomes the Base64 of its bytes, encoded in the platform's
        // default charset, which on Android is UTF-8.
        String tabKey = pageName;
        try {
            // A null or empty name returns here, so nothing is started or stored.
            if (TextUtils.isEmpty(pageName)) {
                return;
            }
            track(893563122, -1327331176, "", false);
            if (pageName.endsWith(StringDecryptor.decrypt(new byte[]{84, -87, 97, -93, 99, -93, 97, -77}, new byte[]{}))) {
                tabKey = Base64Utils.encode(pageName.getBytes());
            }
            track(1064587528, -1099353458, "", true);
            // Checks run in order: the settings screen, then the test info screen, then five keys
            // that all open PermissionActivity. Any other key is handed to BottomTabManager to
            // pick a bottom tab.
            if (tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), UserSettingActivity2.class));
            } else if (tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), TestInfoActivity.class));
                track(-1812496202, -1287325780, "", false);
            } else if (tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || tabKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                track(1357729303, -1892770324, "", true);
                startActivity(new Intent(getContext(), PermissionActivity.class));
            } else {
                BottomTabManager.getInstance().putValue(pageName);
            }
        } catch (Exception e) {
            return;
        }
        track(1079790713, -1789563412, "", true);
    }

    /**
     * js显示应用网页
     *
     * @param type  类型，0 为内置网页
     * @param url   链接地址
     * @param title 标题
     */
    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        // Returns early while the page is gone. Type 0 opens on the calling thread, and every
        // other type is posted to the UI thread.
        if (isActivityGone()) {
            return;
        }
        track(1397505778, -606225993, "", true);
        if (type == 0) {
            openWeb(url, title, ServiceManager.getBrowserService().getHostActivity());
        } else {
            runOnActivity((activity -> openWebModule(type, url, title, activity)));
        }
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout(String type) {
        if (isActivityGone()) {
            return;
        }
        track(-383081160, -383763538, "", true);
        // The second argument is true only when type equals a fixed constant. A null type compares
        // as false.
        LoginManager.getInstance().logout(getActivity(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type));
    }


    /**
     * 授权结果回传js，成功为1，失败为0
     *
     * @param subType 子类型
     */
    public void reportResult(boolean reportResult, String subType) {
        // Sends 1 for success and 0 for failure, with a null subType sent as an empty string. For
        // example, (true, null) formats with the arguments 1 and "".
        reportResultImpl(reportResult, subType);
    }

    /**
     * 上报结果实现
     */
    private void reportResultImpl(boolean reportResult, String subType) {
        if (callback != null) {
            callback.callJs(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportResult ? 1 : 0, subType == null ? "" : subType));
        }
        track(337582547, -1314515636, "", true);
    }

    /**
     * 加载混合视频广告
     */
    private void loadMixVideo(String adUrl, String fullUrl, Activity activity) {
        // The AdDialog is built on the live Activity and given both ids through setAdKeys. Its
        // result is passed to loadFullScreenAd, together with an AdSdk built on this bridge.
        AdService adService = ServiceManager.getAdService();
        AdDialog dialog = new AdDialog(activity);
        track(-330590384, 475601271, "", true);
        adService.loadFullScreenAd(dialog.setAdKeys(adUrl, fullUrl), new AdSdk(AdJsBridge.this));
    }

    /**
     * js 执行加载混合视频广告
     *
     * @param adUrl   视频广告id
     * @param fullUrl 全屏广告id
     */
    @JavascriptInterface
    public void openMixVideoAd(String adUrl, String fullUrl) {
        // Both ids are captured and handed to the UI-thread task unchanged.
        runOnActivity((activity) -> loadMixVideo(adUrl, fullUrl, activity));
        track(-461441012, 1590457961, "", false);
    }

    /**
     * 软件更新检查
     */
    @JavascriptInterface
    public void checkUpdate() {
        // Always passes true to checkUpdate and runs only while the Activity is alive.
        runOnActivity((activity -> RewardReporter.getInstance().checkUpdate(activity, true)));
        track(963965683, -156439255, "", false);
    }

    /**
     * 加载视频广告
     */
    @JavascriptInterface
    public void cacheVideo(String adId) {
        // Runs on the script's thread without the isActivityGone check, so getActivity() may be
        // null here. The same holds for the other cache methods below.
        AdUtils.playAd(getActivity(), adId);
        track(1856430947, -1774913286, "", false);
    }

    /**
     * 加载插屏
     */
    @JavascriptInterface
    public void cacheInteraction(String adId) {
        // Uses AdUtils.loadAdFor, a different AdUtils call from cacheVideo's playAd.
        AdUtils.loadAdFor(getActivity(), adId);
        track(1901733690, 645047540, "", true);
    }

    /**
     * 加载全屏广告
     */
    @JavascriptInterface
    public void cacheFullscreen(String adId) {
        // Uses the same AdUtils.fetchAd call that cacheMixVideo makes for its second id.
        AdUtils.fetchAd(getActivity(), adId);
    }

    /**
     * 加载信息流广告
     */
    @JavascriptInterface
    public void cacheFeed(String adId) {
        // Uses AdUtils.showAdSafely with the same Activity and id inputs as the other cache
        // methods.
        AdUtils.showAdSafely(getActivity(), adId);
    }

    /**
     * 加载混合视频广告
     */
    @JavascriptInterface
    public void cacheMixVideo(String adId, String extraInfo) {
        // The two ids take separate paths: adId goes through playAd, as in cacheVideo, and
        // extraInfo goes through fetchAd, as in cacheFullscreen.
        AdUtils.playAd(getActivity(), adId);
        track(-689722898, 1340919282, "", true);
        AdUtils.fetchAd(getActivity(), extraInfo);
    }

    /**
     * 获取广告平台字符串
     */
    @JavascriptInterface
    public String getAdPlatformStr() {
        // Returns an empty string when no ad config has been loaded, instead of failing.
        AdConfigBean.AdConfigModel adConfigModel = AdSdkManager.getInstance().getAdConfig();
        track(-544023732, 901538627, "", false);
        return adConfigModel == null ? "" : adConfigModel.getPlatform_str();
    }

    /**
     * 绑定微信
     */
    @Deprecated
    @JavascriptInterface
    public void bindWechatOnly() {
        // Passes false for isWechatOnly, so requestAuth uses requestWithType. No request code is
        // given, so notifyResult sends the plain 1 or 0 reply.
        runOnActivity((this::bindWechatImpl));
    }

    /**
     * 绑定微信实现
     */
    private void bindWechatImpl(Activity activity) {
        requestAuth(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false, null);
    }

    /**
     * 绑定微信并支持回调结果
     */

    @JavascriptInterface
    @Deprecated
    public void bindWechat() {
        // Passes true for isWechatOnly, so requestAuth uses authorize. The request code is null,
        // so the reply is the plain 1 or 0 form.
        runOnActivity(this::bindWechatOnlyImpl);
    }

    /**
     * 绑定微信仅仅实现
     */
    private void bindWechatOnlyImpl(Activity activity) {
        requestAuth(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true, null);
    }

    /**
     * 按 json 参数绑定微信
     *
     * @param params json 参数
     */
    @JavascriptInterface
    public void bindWechatV2(String params) {
        runOnActivity(activity -> bindWechatV2Impl(params, activity));
        track(368464069, 1059506478, "", true);
    }

    /**
     * 解析参数后发起授权，解析失败时使用默认值
     */
    private void bindWechatV2Impl(String params, Activity activity) {
        // Invalid JSON is not fatal. The object is set to null, and each value below falls back to
        // its default.
        JSONObject object;
        try {
            object = new JSONObject(params);
        } catch (JSONException e) {
            track(186432463, 1350379562, "", true);
            e.printStackTrace();
            object = null;
        }
        // The platform comes from a fixed key, with a fixed default when that key is missing or
        // the JSON failed to parse.
        String platform = object != null
                ? object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        track(-1630642747, 592148271, "", false);
        // isWechatOnly defaults to true. A missing request-code key gives an empty string from
        // optString, and a failed parse gives null. notifyResult treats both as empty and sends
        // the plain reply.
        requestAuth(activity, platform,
                object != null
                        ? object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true) : true,
                object != null
                        ? object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        : null);
    }

    /**
     * 绑定认证平台信息
     *
     * @param platformParams 平台信息
     */
    @JavascriptInterface
    public void bindAuthPlatform(String platformParams) {
        runOnActivity(activity -> bindAuthImpl(platformParams, activity));
    }

    /**
     * 实现绑定认证
     */
    private void bindAuthImpl(String platformParams, Activity activity) {
        // Without an auth service, the page gets one fixed reply and no authorization starts.
        if (ServiceManager.getAuthService() == null) {
            track(891855398, -514282493, "", true);
            callback.callJs(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // A null or empty platform gets a different fixed reply.
        if (TextUtils.isEmpty(platformParams)) {
            track(1463481056, -767234747, "", true);
            callback.callJs(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Two specific platforms go through requestAuth with the authorize path and a fixed
        // request code. Every other platform goes straight to authorize, with reportBindResult as
        // the result handler.
        if (platformParams.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || platformParams.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            track(2013110456, -1390770152, "", false);
            requestAuth(activity, platformParams, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            ServiceManager.getAuthService().authorize(activity, platformParams, this::reportBindResult);
        }
    }

    /**
     * 报告结果
     */
    private void reportBindResult(boolean reportResult, String subType) {
        // Replies with one of two fixed strings for success or failure, followed by subType as
        // given.
        callback.callJs(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportResult ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), subType));
    }

    /**
     * 授权结果回调
     */
    private void onAuthResult(String requestCode, boolean reportResult, String subType) {
        // Serves the requestWithType path. It only reorders the arguments for notifyResult.
        notifyResult(reportResult, subType, requestCode);
    }

    /**
     * 授权结果回调
     */
    private void onRewardAuthResult(String requestCode, boolean reportResult, String msg) {
        // Serves the authorize path and forwards the message as the toast text used on failure.
        notifyResult(reportResult, msg, requestCode);
    }

    /**
     * 提示授权结果，并在请求码为空或匹配时回传js
     */
    public void notifyResult(boolean reportResult, String msg, String requestCode) {
        String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                Boolean.valueOf(reportResult), msg, requestCode);
        track(-837509346, -2106548759, "", false);
        // The toast shows a fixed text on success and the given msg on failure.
        ToastUtil.show(getContext(),
                reportResult
                        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : msg);
        // The page is sent a reply only when the request code is empty or equals one fixed code.
        // Any other code produces only the toast.
        if (TextUtils.isEmpty(requestCode) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(requestCode)) {
            T jsCallback = callback;
            // With an empty code, the reply is a plain 1 or 0. For example, notifyResult(true,
            // "x", null) shows the success toast and then formats with 1.
            if (jsCallback != null && TextUtils.isEmpty(requestCode)) {
                jsCallback.callJs(String.format(Locale.ENGLISH,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        Integer.valueOf(reportResult ? 1 : 0)));
            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(requestCode)) {
                track(649946879, 1098928826, "", false);
                T currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.callJs(String.format(Locale.ENGLISH,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            reportResult ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                }
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            reportResult ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    track(1029360860, -359409522, "", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                T currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.callJs(String.format(Locale.ENGLISH,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestCode, object.toString()));
                }
            }
        }
        track(618829703, -1192500186, "", true);
    }

    /**
     * 发起授权
     *
     * @param platformParams 平台信息
     * @param isWechatOnly   是否走授权接口
     * @param requestCode    请求码
     */
    public void requestAuth(Activity activity, String platformParams, boolean isWechatOnly, String requestCode) {
        // A null or empty platform is replaced with a fixed default before the choice of path is
        // made.
        if (TextUtils.isEmpty(platformParams)) {
            track(-509725469, -1470735025, "", true);
            platformParams = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // Without an auth service, a failure still goes through notifyResult, so the toast and the
        // request-code rules still apply.
        if (ServiceManager.getAuthService() == null) {
            notifyResult(false, "", requestCode);
            return;
        }

        // isWechatOnly chooses authorize with the platform string. Otherwise requestWithType gets
        // type 3 when the platform equals a fixed constant and type 1 for all others.
        if (isWechatOnly) {
            ServiceManager.getAuthService().authorize(activity, platformParams, (reportResult, subType) -> onRewardAuthResult(requestCode, reportResult, subType));
        } else {
            track(-314849898, 1288967887, "", true);
            String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            int m = platformParams.equals(tag) ? 3 : 1;
            ServiceManager.getAuthService().requestWithType(activity, m, (reportResult, subType) -> onAuthResult(requestCode, reportResult, subType));
        }
    }

    /**
     * 加载插屏广告
     *
     * @param loadId 广告信息id
     * @param msg    提示信息
     */
    @JavascriptInterface
    public void loadIntAd(String loadId, String msg, String from) {
        // Returns early while the page is gone.
        if (isActivityGone()) {
            return;
        }
        track(-1810177539, 1670186256, "", true);
        // A non-numeric loadId makes Integer.parseInt throw NumberFormatException. Boolean.valueOf
        // gives true only for "true", ignoring case, and gives false for null.
        RewardVideoHelper.showInterstitial(this.getActivity(), Integer.parseInt(loadId), msg, Boolean.valueOf(from));
    }

    /**
     * 注册广告事件
     *
     * @param json 广告事件
     */
    @JavascriptInterface
    public void loadAdvertViewInPos(String json) {
        // Parsing and checking run on the script's thread. Events without a posId or content are
        // dropped before anything is posted.
        AdEvent adEvent = QfqStringUtil.fromJson(json, AdEvent.class);
        track(-889343572, -1304215078, "", true);
        if (adEvent == null || TextUtils.isEmpty(adEvent.posId) || TextUtils.isEmpty(adEvent.content)) {
            return;
        }
        runOnActivity((activity -> dispatchAdLoad(adEvent, activity)));
    }

    /**
     * 分发广告加载
     */
    private void dispatchAdLoad(AdEvent adEvent, Activity activity) {
        // Forwards the event unchanged. Unlike the close path, closed is not set here.
        callback.onEvent(adEvent);
    }

    /**
     * js调用该接口，展示广告
     *
     * @param vid 广告信息vid
     */
    @JavascriptInterface
    public void showPodAd(String vid) {
        // Returns early while the page is gone, and otherwise passes true as the last preloadAd
        // argument.
        if (isActivityGone()) {
            return;
        }
        RewardVideoHelper.preloadAd(getActivity(), vid, true);
        track(735132300, -126801016, "", true);
    }

    /**
     * AES加密字符串
     */

    @JavascriptInterface
    public String aesEncrypt(String value) {
        return QfqAESUtil.encrypt(value);
    }

    /**
     * 页面是否已不可用
     */
    public boolean isActivityGone() {
        // When a Fragment is held, the page counts as gone if the Fragment is detached or its
        // Activity is missing, destroyed or finishing. Otherwise the held Activity's own state
        // decides.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() || fragmentRef.get().getActivity() == null || fragmentRef.get().getActivity().isDestroyed() || fragmentRef.get().getActivity().isFinishing();
        }
        track(-129131810, 283946716, "", false);
        return activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed();
    }

    /**
     * 优先取 Fragment 所在的 Activity
     */
    public Activity getActivity() {
        // May return null, either when the Fragment is detached or when the Activity reference has
        // been cleared.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        }
        track(101496613, -461444113, "", true);
        return activityRef.get();
    }

    /**
     * 优先取 Fragment 的 Context，否则取应用 Context
     */
    public Context getContext() {
        // Without a Fragment, this returns the application context, so the Activity reference must
        // still be alive at that point.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        track(1844906529, -237457560, "", false);
        return activityRef.get().getApplicationContext();
    }

    /**
     * 通过 Fragment 或 Activity 启动页面
     */
    public void startActivity(Intent intent) {
        // Prefers the Fragment. If neither reference is alive, the intent is dropped without any
        // error.
        WeakReference<Fragment> reference = fragmentRef;
        if (reference != null && reference.get() != null) {
            track(641289001, -186786280, "", false);
            fragmentRef.get().startActivity(intent);
        } else {
            WeakReference<Activity> activityReference = activityRef;
            if (activityReference != null && activityReference.get() != null) {
                activityRef.get().startActivity(intent);
            }
        }
    }

    /**
     * 在主线程中对仍然存活的 Activity 执行任务
     */
    @Override
    public void runOnActivity(TaskManager.ActivityRunnable task) {
        // Only the Activity reference is used here. The Fragment is never consulted, and a task is
        // dropped when the Activity is gone.
        WeakReference<Activity> reference = activityRef;
        Activity activity;
        if (reference != null) {
            activity = reference.get();
        } else {
            activity = null;
        }
        track(-997642893, 761225519, "", false);
        if (activity != null && task != null) {
            Activity target = activity;
            // The state is checked again when the task actually runs, because the Activity can
            // finish between posting and running.
            activity.runOnUiThread(() -> {
                if (!target.isFinishing() && !target.isDestroyed() && task != null) {
                    track(-1224266251, -1448997902, "", false);
                    task.run(target);
                }
            });
        }
        track(1895975206, -1551538451, "", true);
    }

    /**
     * 获取设备信息 以json字符串方式返回
     */

    @JavascriptInterface
    public String getDeviceInfo() {
        // After the first successful build, the cached JSON is returned. Later changes, such as a
        // new network type, are not reflected.
        if (!TextUtils.isEmpty(deviceInfo)) {
            track(-2043868839, 876838938, "", false);
            return deviceInfo;
        }
        Map<String, Object> deviceInfoMap = new HashMap<>();
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
        track(1069813963, -700680284, "", false);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.BRAND);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.DEVICE);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.SUPPORTED_ABIS);
        track(-886728239, -1671712201, "", true);
        // Runs on the script's thread and calls activityRef.get() several times, so the Activity
        // must stay alive until the map is complete.
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), QfqDensityUtil.getScreenHeight(activityRef.get()));

        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), QfqDensityUtil.getScreenWidth(activityRef.get()));
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activityRef.get().getResources().getDisplayMetrics().density);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppUtils.getNotchHeight(activityRef.get()));
        track(299373623, -758038926, "", true);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppUtils.getNetworkType(activityRef.get()));
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), LoginManager.getInstance().getConfig().getAppId());
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), LoginManager.getInstance().getConfig().getChannelId());
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppUtils.getDeviceId());
        track(-344296889, 256548461, "", true);
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(getContext()));
        deviceInfoMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), LoginManager.getInstance().getConfig().getVersionName());
        // The map is serialized to JSON and cached only after every entry has been added.
        deviceInfo = QfqStringUtil.toJson(deviceInfoMap);
        return deviceInfo;
    }

    /**
     * 检测刘海高度
     */
    @JavascriptInterface
    public int getNotchBarHeight() {
        // Reads the held Activity directly, not the Fragment's Activity.
        return AppUtils.getNotchHeight(activityRef.get());
    }

    /**
     * 获取用户注册天数
     */
    @JavascriptInterface
    public int getUserRegisterDay() {
        // Calls AppUtils.getRegisterDay without a page or Activity argument.
        return AppUtils.getRegisterDay();
    }

    public static void track(int i, int i1, String s, boolean z) {}

}
