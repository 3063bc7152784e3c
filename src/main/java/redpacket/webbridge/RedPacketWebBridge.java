/*
 * Connects JavaScript running in a red-packet web page to the native screen that hosts it, which
 * is either a RedPacketGroupWebViewFragment or a RedPacketGroupWebViewActivity. Each constructor
 * fills exactly one of the two weak references, and every method routes its work to whichever host
 * was set. Most JavaScript entry points first call isActivityGone and return early once the host
 * is finished, detached or collected. Advert calls are moved onto the UI thread before they touch
 * the host. The calendar flow keeps one pending event in a shared field while a permission request
 * is open.
 */
package redpacket.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.evrizo.lucky_group.share.ShareBoardActivity;

import java.lang.ref.WeakReference;

import app.location.LocationHelper;

import app.wechat.WeChatShareHelper;

import advert.AdvertEvent;

import event.CalendarEvent;

import app.jsbridge.AdJsBridge;

import app.bridge.AppUtils;

import callback.JsCallback;

import com.app.main.login.LoginManager;

import calendar.CalendarHelper;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Builds on AdJsBridge and overrides its host lookups, so that the inherited bridge code resolves
 * the activity, the context and activity starts through the weak host references kept here.
 */
@Deprecated
public class RedPacketWebBridge extends AdJsBridge {

    /**
     * Set only by the fragment constructor; null when the bridge serves an activity.
     */
    private WeakReference<RedPacketGroupWebViewFragment> fragmentRef;
    /**
     * Set only by the activity constructor; null when the bridge serves a fragment.
     */
    private WeakReference<RedPacketGroupWebViewActivity> activityRef;

    // 待写入日历的事件
    public CalendarEvent pendingCalendarEvent;

    /**
     * Fragment-hosted variant; activityRef stays null, so every branch below takes the fragment
     * path.
     */
    public RedPacketWebBridge(RedPacketGroupWebViewFragment fragment, JsCallback jsCallback) {
        super(fragment, jsCallback);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Activity-hosted variant; fragmentRef stays null.
     */
    public RedPacketWebBridge(RedPacketGroupWebViewActivity activity, JsCallback jsCallback) {
        super(activity, jsCallback);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Starts the intent from the host itself. For a fragment host, the launch therefore goes
     * through the fragment's own startActivity rather than through its activity.
     */
    @Override
    public void startActivity(Intent intent) {
        if (activityRef != null) {
            activityRef.get().startActivity(intent);
        } else if (fragmentRef != null) {
            fragmentRef.get().startActivity(intent);
        }
    }

    /**
     * Reports true when there is no host, when the referent has been collected, or when the host
     * is tearing down. For a fragment host this covers having no activity, being detached or being
     * removed; for an activity host it covers being destroyed or finishing.
     */
    @Override
    public boolean isActivityGone() {
        if (fragmentRef == null && activityRef == null) {
            return true;
        }

        if (fragmentRef != null) {
            if (fragmentRef.get() == null || fragmentRef.get().getActivity() == null || fragmentRef.get().isDetached() || fragmentRef.get().isRemoving()) {
                return true;
            }
        }
        if (activityRef != null) {
            if (activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a fragment host, returns the activity the fragment is attached to, which can be null
     * once it is detached.
     */
    @Override
    public Activity getActivity() {
        if (fragmentRef != null) {
            return fragmentRef.get().getActivity();
        } else if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * The two hosts give different contexts: a fragment host returns the fragment's own context,
     * while an activity host returns the application context instead of the activity.
     */
    @Override
    public Context getContext() {
        if (fragmentRef != null) {
            return fragmentRef.get().getContext();
        } else if (activityRef != null) {
            // Returns the application context, not the activity, so anything launched from it runs
            // without the activity as its context.
            return activityRef.get().getApplicationContext();
        }
        return null;
    }

    /**
     * 显示feed流广告
     *
     * @param advertInfo 广告坐标
     *                   top|left|right
     */
    @JavascriptInterface
    public void showAdvertView(String advertInfo, String title) {
        // The feed variant is simply showAdverView2 with the type fixed to "feed".
        showAdverView2(advertInfo, title, "feed");
    }

    /**
     * 显示广告
     *
     * @param advertInfo 广告坐标
     *                   top|left|right
     */
    @JavascriptInterface
    public void showAdverView2(String advertInfo, String title, String type) {
        // Parsing and the host update both run on the UI thread, because JavaScript interface
        // calls arrive off the main thread and updateAdvert changes views.
        ThreadUtils.runOnUiThread(() -> {
            if (TextUtils.isEmpty(advertInfo) || TextUtils.isEmpty(title) || TextUtils.isEmpty(type)) {
                return;
            }
            if (!TextUtils.isEmpty(advertInfo) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(type)) {
                // Each coordinate is parsed on its own, and a missing or malformed part becomes 0.
                // For example, "120.5|10" gives top 120 and left 10, while split[2] is out of
                // range, so right stays 0.
                String[] split = advertInfo.split("\\|");
                int top = 0;
                try {
                    // Parsing goes through Float, so values with decimals are accepted and then
                    // truncated toward zero: "-3.7" becomes -3.
                    top = Float.valueOf(split[0]).intValue();
                } catch (Exception e) {
                }
                int left = 0;
                try {
                    left = Float.valueOf(split[1]).intValue();
                } catch (Exception e) {
                }
                int right = 0;
                try {
                    right = Float.valueOf(split[2]).intValue();
                } catch (Exception e) {
                }

                // If both references were set, only the fragment would be updated; a host that has
                // been collected is skipped silently.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().updateAdvert(new AdvertEvent(top, left, right, title, type));
                } else if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().updateAdvert(new AdvertEvent(top, left, right, title, type));
                }
            }
        });
    }

    /**
     * 关闭feed流广告
     */
    @JavascriptInterface
    public void closeAdvertView() {
        closeAdvertView2("feed");
    }

    /**
     * 关闭广告
     */
    @JavascriptInterface
    public void closeAdvertView2(String type) {
        // Closing also goes through the UI thread, for the same reason as showing.
        ThreadUtils.runOnUiThread(
                () -> closeAdvert(type)
        );
    }

    /**
     * Sends a close event for the given advert type, using the same fragment-first choice of host
     * as showAdverView2.
     */
    private void closeAdvert(String type) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().updateAdvert(new AdvertEvent(true, type));
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().updateAdvert(new AdvertEvent(true, type));
        }
    }

    @JavascriptInterface
    public void openPermission(String permissionType) {
        if (isActivityGone()) {
            return;
        }

        // There are three recognised values. "gps" opens the location settings screen, "location"
        // requests the location permission, and "locationAndGps" requests the permission and then
        // falls back to settings when GPS is off. Any other value does nothing.
        switch (permissionType) {
            case "gps":
                if (fragmentRef != null && fragmentRef.get() != null) {
                    LocationHelper.getInstance().openLocationSettingsFromFragment(fragmentRef.get(), 10011);
                } else if (activityRef != null && activityRef.get() != null) {
                    LocationHelper.getInstance().openLocationSettings(activityRef.get(), 10011);
                }
                break;

            case "location":
                if (fragmentRef != null && fragmentRef.get() != null) {
                    // Once the permission is granted, a location fetch starts. That result is not
                    // returned to JavaScript here; the page reads it later through
                    // getLocationAddress.
                    LocationHelper.getInstance().requestPermissionFragment(fragmentRef.get(), 10010, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            LocationHelper.getInstance().fetchLocation(fragmentRef.get().getContext());
                        }

                        @Override
                        public void onDenied() {
                            // Stores "PERMISSION_DENIED" as the address so that the denial can be
                            // seen through LocationHelper.
                            LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                        }
                    });
                } else if (activityRef != null && activityRef.get() != null) {
                    LocationHelper.getInstance().requestPermissionWithCallback(activityRef.get(), 10010, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            LocationHelper.getInstance().fetchLocation(activityRef.get());
                        }

                        @Override
                        public void onDenied() {
                            LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                        }
                    });
                }
                break;

            case "locationAndGps":
                if (fragmentRef != null && fragmentRef.get() != null) {
                    LocationHelper.getInstance().requestPermissionFragment(fragmentRef.get(), 10012, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // GPS is checked only after the permission is granted. When GPS is
                            // off, the user is sent to the settings screen instead of starting a
                            // fetch.
                            if (LocationHelper.getInstance().isGpsEnabled(fragmentRef.get().getContext())) {
                                LocationHelper.getInstance().fetchLocation(fragmentRef.get().getContext());
                            } else {
                                LocationHelper.getInstance().openLocationSettingsFromFragment(fragmentRef.get(), 10011);
                            }
                        }

                        @Override
                        public void onDenied() {
                            LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                        }
                    });
                } else if (activityRef != null && activityRef.get() != null) {
                    LocationHelper.getInstance().requestPermissionWithCallback(activityRef.get(), 10012, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (LocationHelper.getInstance().isGpsEnabled(activityRef.get())) {
                                LocationHelper.getInstance().fetchLocation(activityRef.get());
                            } else {
                                LocationHelper.getInstance().openLocationSettings(activityRef.get(), 10011);
                            }
                        }

                        @Override
                        public void onDenied() {
                            LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                        }
                    });
                }
                break;

            default:
                break;
        }

    }

    /**
     * Returns an empty string when the host is gone. Otherwise it returns the cached or freshly
     * fetched address, which may be one of the "NO_PERMISSION" or "NO_GPS" markers.
     */
    @JavascriptInterface
    public String getLocationAddress() {
        if (isActivityGone()) {
            return "";
        }

        // A saved first address takes priority. A live fetch runs only when nothing has been
        // stored yet.
        String address = QfqPreferencesUtil.getString(getContext(), "first_location_address");
        if (TextUtils.isEmpty(address)) {
            address = LocationHelper.getInstance().fetchLocation(getContext());
        }

        // Only a non-empty address that is neither marker counts as usable. In every other case
        // the same value is still returned, after an observer has been registered.
        if (!TextUtils.isEmpty(address)
                && !"NO_PERMISSION".equals(address) && !"NO_GPS".equals(address)) {
            return address;
        } else {

            try {
                // Only a fragment host gets a location observer; with an activity host the call
                // just returns the marker.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().registerLocationObserver();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return address;
        }
    }

    /**
     * Sends the page's share request to one of two targets, chosen by stageStatus. The lat and lon
     * parameters are never used.
     */
    @JavascriptInterface
    public void share(String stageStatus, String title, String msg, String url, String qfqUrl, String lat, String lon) {
        if (isActivityGone()) {
            return;
        }
        switch (stageStatus) {
            case "wechat":
            case "moment":
                // Maps "wechat" to 100 and "moment" to 200, and passes that value along with the
                // app id resolved by LoginManager.
                WeChatShareHelper.getInstance().shareWebPage(getContext(), LoginManager.getInstance().resolveWeChatAppId(getContext()), "wechat".equals(stageStatus) ? 100 : "moment".equals(stageStatus) ? 200 : 0, title, msg, url, qfqUrl);
                break;
            default:
                // Any other stageStatus opens the share board screen, with the message, title, URL
                // and qfqUrl passed as intent extras.
                Intent intent = new Intent(getContext(), ShareBoardActivity.class);
                intent.putExtra("SHARE_MSG", msg);
                intent.putExtra("SHARE_TITLE", title);
                intent.putExtra("SHARE_URL", url);
                intent.putExtra("SHARE_CoinUrl", qfqUrl);
                startActivity(intent);
                break;
        }

    }

    /**
     * Adds a calendar entry straight away when the permission is already held. Otherwise it keeps
     * the event pending while it asks for the permission.
     */
    @JavascriptInterface
    public void addCalendarSchedule(String eventTitle, long startTime, long endTime) {
        if (TextUtils.isEmpty(eventTitle)) {
            return;
        }
        if (isActivityGone()) {
            return;
        }

        // Clears any event left over from an earlier call, so a new request never leaves a stale
        // event behind.
        pendingCalendarEvent = null;

        if (CalendarHelper.hasPermission(getContext())) {
            CalendarHelper.addEvent(getContext(), new CalendarEvent(eventTitle, startTime, endTime));
            return;
        }

        // Stores the event in pendingCalendarEvent only while the permission request is open; both
        // callbacks set the field back to null.
        final CalendarEvent calendarEvent = new CalendarEvent(eventTitle, startTime, endTime);
        pendingCalendarEvent = calendarEvent;
        // If the permission is granted, the event is written through getActivity(), which is a
        // different context from the getContext() used on the fast path.
        PermissionUtils.permission("CALENDAR")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        CalendarHelper.addEvent(getActivity(), calendarEvent);
                        pendingCalendarEvent = null;
                    }

                    @Override
                    public void onDenied() {
                        pendingCalendarEvent = null;
                    }
                })
                .request();
    }

    /**
     * Opens a web page whose handling depends on type.
     */
    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String adUrl, String pageConfig) {
        if (isActivityGone()) {
            return;
        }

        // Type 0 opens a new instance of this red-packet web activity for adUrl. The page config
        // is added only when it is non-empty, and the "fromweb" flag is always set.
        if (type == 0) {
            // 网页做分发跳转
            Intent intent = new Intent(getContext(), RedPacketGroupWebViewActivity.class);
            intent.putExtra("ext_webView_from_url", adUrl);
            if (!TextUtils.isEmpty(pageConfig)) {
                intent.putExtra("ext_webView_pageconfig", pageConfig);
            }
            intent.putExtra("fromweb", true);
            ActivityUtils.startActivity(getActivity(), intent);
        } else {
            // Every nonzero type is handed to AppUtils.openWebModule together with the host
            // activity.
            AppUtils.openWebModule(type, adUrl, pageConfig, getActivity());
        }
    }

    /**
     * 打开其他Activity
     */
    @Override
    @JavascriptInterface
    public void openActivity(String type, String json) {
        // Nothing is opened once the host is gone or when the type is empty.
        if (isActivityGone()) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // "moneybox" is the only type that opens anything; any other type, and any exception
        // thrown while starting the screen, is silently ignored.
        try {
            switch (type) {
                case "moneybox":
                    startActivity(new Intent(getContext(), MoneyBoxActivity.class));
                    break;
            }
        } catch (Exception ex) {

        }
    }

    @JavascriptInterface
    public void addFeedCount(int adStageID) {

    }

    /**
     * Handles a back-press request from the page.
     */
    @JavascriptInterface
    public void onKeyBackPress(String permission) {
        if (isActivityGone()) {
            return;
        }

        // The screen closes only when the page passes exactly "1" and the host is an activity; a
        // fragment host ignores the request.
        boolean flag = "1".equals(permission);
        if (activityRef != null && flag) {
            activityRef.get().finishFromHandler();
        }
    }

    @JavascriptInterface
    public String getFlavorName() {
        return null;
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public void navToWithdraw() {
    }
}
