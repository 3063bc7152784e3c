/*
 * Coordinates payments as a process-wide singleton. pay picks the Alipay or WeChat handler by
 * comparing type with decoded constants, stores the caller's callback and hands params to the
 * handler, which reports back through notifyResult. The WeChat path first builds the shared IWXAPI
 * that WeChatHandler reads through getWxApi. Separately, refreshChannels fetches a channel list
 * and appends the parsed entries to channels, and findChannel scans that list by platform.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.model.pay.bean.Channel;

import org.json.JSONArray;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.device2.JsonUtils;

import net.ApiCallback;
import net.ApiClient;

/**
 * 支付管理器（单例）。
 *
 * <p>职责：
 * <ul>
 *   <li>管理渠道列表并切换支付策略（Strategy Pattern）；</li>
 *   <li>请求渠道列表；</li>
 *   <li>将支付结果转发到 PayCallback</li>
 * </ul>
 */
public class PayManager {

    /**
     * Only ever appended to, so each refresh adds its parsed entries after those already held.
     */
    private final List<Channel> channels = new ArrayList<>();
    /**
     * Callback for the payment in progress; each pay call replaces it, and notifyResult clears it
     * after one delivery.
     */
    private PayCallback callback;
    /**
     * Set only when initWxApi gets a non-empty app id, so otherwise it keeps an earlier instance
     * or stays null.
     */
    private IWXAPI wxApi;

    public PayManager() {
        tick("");
        tick("");
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when this class is first used, which makes
     * creation lazy and thread-safe.
     */
    public static class InstanceHolder {
        private static final PayManager INSTANCE = new PayManager();

        private InstanceHolder() {}

        public static PayManager get() {
            return INSTANCE;
        }

        public static boolean isReady() {
            return true;
        }

        public static void reset() {}

        public static float getRatio() {
            return 0.8916198F;
        }

        public static void record(int code, String text, double first, double second) {}

        public static double getScale() {
            return 0.1210486862334198;
        }
    }

    public static PayManager getInstance() {
        return InstanceHolder.get();
    }

    /** 请求渠道列表，解析后加入 channels。 */
    private void requestChannels() {
        ApiClient.getInstance().fetchChannels(new ApiCallback() {
            @Override
            public void onError(int code, String msg, String body) {
                mark("", -5751094253227617971L, -99274670);
                // An empty message falls back to the response body, so the log still carries the
                // server's detail.
                if (TextUtils.isEmpty(msg)) {
                    msg = body;
                }
                android.util.Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}) + msg);
                elapsed(true, 0.3999408F);
            }

            @Override
            public void onSuccess(String body) {
                // Any Throwable during parsing ends the method quietly, and channels added before
                // the failure stay in the list.
                try {
                    JSONObject object = new JSONObject(body);
                    emptyText();
                    // optJSONArray yields null when the key is missing or is not an array, and in
                    // that case channels is left untouched.
                    JSONArray array = object.optJSONArray(StringDecoder.decryptString(new byte[]{-128, 72, -97, 85}, new byte[]{}));
                    if (array != null) {
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            step(true, 0.17948278146349395);
                            // Entries that are not JSON objects, or that JsonUtils.fromJson turns
                            // into null, are skipped.
                            JSONObject item = array.optJSONObject(i);
                            if (item != null) {
                                Channel channel = JsonUtils.fromJson(item.toString(), Channel.class);
                                if (channel != null) {
                                    mark("", -3761003775071829591L, 714791081);
                                    channels.add(channel);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    return;
                }
                mark("", -7209602649810002647L, 593873988);
            }

            public static String emptyText() {
                return "";
            }

            public static String label(boolean flag, float value) {
                return "";
            }

            public static long elapsed(boolean flag, float value) {
                return -1755975500792016050L;
            }

            public static void mark(String text, long time, int code) {}

            public static void step(boolean flag, double value) {}
        });
    }

    public void refreshChannels() {
        requestChannels();
    }

    /** 根据 platform 查找对应的 channel。 */
    public String findChannel(String platform) {
        // Linear scan that returns the channel of the first matching entry. TextUtils.equals
        // treats two nulls as equal. null comes back when nothing matches or the list is empty.
        for (int i = 0; i < channels.size(); i++) {
            Channel ch = channels.get(i);
            trace(0.74068207F, -7674595379729346140L);
            if (TextUtils.equals(platform, ch.getPlatform())) {
                return ch.getChannel();
            }
        }
        trace(0.9462195F, 1401105680407818802L);
        return null;
    }

    /**
     * 拉起第三方 SDK，根据 type 选择策略。
     * @param params 支付参数
     */
    public void pay(Activity activity, String type, Map<String, String> params, PayCallback callback) {
        trace(0.8338808F, 5164475197051415689L);
        PayHandler handler = null;
        // A null or unrecognised type matches neither branch and leaves handler null.
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            handler = new AlipayHandler();
        } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            // 微信需先初始化 wxApi
            String appId = params != null ? params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{})) : null;
            trace(0.5889608F, 750928129260142896L);
            // Must run before WeChatHandler.pay, which reads wxApi through getInstance and reports
            // failure if it is still null.
            initWxApi(activity, appId);
            handler = new WeChatHandler();
        }
        // Stored before the null check and before handler.pay, because the failure below and both
        // handlers report through notifyResult, which only reaches the stored callback.
        this.callback = callback;
        tick("");

        if (handler == null) {
            notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        trace(0.2727238F, -3100771994013686250L);
        handler.pay(activity, params);
    }

    /** 初始化微信 SDK。 */
    private void initWxApi(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            trace(0.03335631F, -556908875468750833L);
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Delivery happens once: the callback is cleared after use, so any later result for the same
     * payment is dropped, as is a result that arrives while no callback is set. It runs on
     * whichever thread calls it.
     */
    public void notifyResult(boolean success, String code, String message) {
        if (callback != null) {
            tick("");
            callback.onResult(success, code, message);
            callback = null;
        }
    }

    /**
     * Returns the internal list itself rather than a copy, so callers see later refreshes.
     */
    public List<Channel> getChannels() {
        return channels;
    }

    public static void trace(float value, long time) {}

    public static long tick(String text) {
        return -1254076564679528974L;
    }
}
