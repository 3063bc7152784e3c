/*
 * Stand-in for the ad SDK's backend client and the app server behind it, which are not rebuilt here. It
 * plays the server in-process with plain answers built from the requests: a device registration opens a
 * device account for the device id the request carries (the server ad config it answers has no ad
 * platforms, so no ad network is started), a user request of that device answers its anonymous device
 * account (an id, no user id and no token: nobody is signed in), and a config request answers no
 * announcement. Reports are dropped. get/post are plain HTTP calls to the URL
 * the caller gives. With no game server configured it also answers the chick game's calls (answerCall):
 * one chick per run that starts at 0 g with a 200 g award weight, a 7-day check-in (day 1) whose check-in grants
 * that day's feed once, feed that the chick eats whole (1 g each), two
 * red-packet group missions not yet done, a savings pot (empty) that can be claimed once a day; no newcomer activity.
 * With no app server set it answers the tools' calls too: a fresh recognition token per request, a face-effect
 * sign (SignV3) and an export sign, each signed with a key made per run, the weather and city search of the city
 * asked for (cities searched in this run are the hot cities; the temperature, body feel, air pressure and humidity
 * are this stand-in's own, drawn from the place's name, not a forecast), the VIP state (not VIP: nothing is paid)
 * and the withdraw amounts. Any other call has no answer.
 * The registration answer carries the app config with the WeChat app id of the manifest meta-data
 * QFQ_DM_WECHAT_APP_ID.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.config.report.DeviceInfoReport;
import config.UrlBuilder;
import app.adinit.AdSdkManager;
import app.device2.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiClient {
    public static final int ERROR_NO_SERVER = -1;
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** The device account the server opened at registration (null before). */
    private String accountId;
    private long registerTime;
    private boolean accountSeen;

    private void fail(final ApiCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(ERROR_NO_SERVER, "ad server not available", null));
        }
    }

    private static void answer(final ApiCallback callback, final JSONObject body) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(body.toString()));
        }
    }

    /** The common answer frame: status 0, the server time in ext, the given model. */
    private static JSONObject ok(JSONObject ext, Object model) {
        JSONObject body = new JSONObject();
        try {
            long now = System.currentTimeMillis();
            ext.put("systime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now)));
            ext.put("ts", String.valueOf(now));
            body.put("status", 0).put("msg", "ok").put("ext", ext).put("model", model);
        } catch (Exception ignored) {
        }
        return body;
    }

    /** Registers the device: opens (or finds) its device account; the answer is the server ad config. */
    public void submitReport(Object deviceReport, ApiCallback callback) {
        String deviceId = null;
        if (deviceReport instanceof DeviceInfoReport) {
            deviceId = ((DeviceInfoReport) deviceReport).getOaid();
            if (AppUtils.isNullOrEmpty(deviceId)) {
                // the device id every request's common frame carries (BaseReport)
                deviceId = AdSdkManager.getInstance().getOaid();
            }
        }
        if (AppUtils.isNullOrEmpty(deviceId)) {
            fail(callback);
            return;
        }
        synchronized (this) {
            String id = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)).toString();
            if (!id.equals(accountId)) {
                accountId = id;
                registerTime = System.currentTimeMillis();
                accountSeen = false;
            }
        }
        JSONObject model = new JSONObject();
        try {
            model.put("register_time", registerTime / 1000).put("platform", new JSONArray())
                    .put("template", new JSONObject().put("weChatAppID", UrlBuilder.buildUrl(
                            AdSdkManager.getInstance().getContext(), "QFQ_DM_WECHAT_APP_ID", true)));
        } catch (Exception ignored) {
        }
        answer(callback, ok(new JSONObject(), model));
    }

    /** The config the server pushes at start: no announcement. */
    public void requestConfig(ApiCallback callback) {
        answer(callback, ok(new JSONObject(), new JSONObject()));
    }

    /** The user of the registered device: its anonymous device account; an unregistered device has none. */
    public void request(JSONObject body, ApiCallback callback) {
        JSONObject ext = new JSONObject();
        JSONObject model = new JSONObject();
        synchronized (this) {
            if (accountId == null) {
                fail(callback);
                return;
            }
            try {
                ext.put("coin", 0);
                model.put("id", accountId).put("isNewMember", !accountSeen)
                        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                .format(new Date(registerTime)));
            } catch (Exception ignored) {
            }
            accountSeen = true;
        }
        answer(callback, ok(ext, model));
    }

    public void request(ApiCallback callback) {
        fail(callback);
    }

    public void fetchChannels(ApiCallback callback) {
        fail(callback);
    }

    /** The chick of this run (see answerCall). */
    private double chickWeight;
    private int chickFeed;
    private boolean checkedIn;
    private boolean potClaimed;

    private static long secondsToMidnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        return (c.getTimeInMillis() - now) / 1000;
    }
    private static final int AWARD_WEIGHT = 200;
    private static final int[] CHECKIN_FEED = {10, 20, 30, 40, 50, 60, 70};
    private static final int[] WITHDRAW_COINS = {3000, 10000, 50000};
    /** The cities searched in this run; a city's id is its place here plus 1. */
    private final List<String> cities = new ArrayList<>();
    /** The stand-in's own signing key (the server's is not known here). */
    private final byte[] signKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private byte[] sign(String text) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(signKey, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject city(String name) throws Exception {
        if (!cities.contains(name)) {
            cities.add(name);
        }
        return new JSONObject().put("locationId", cities.indexOf(name) + 1).put("locationName", name).put("cityName", name);
    }

    /** Answers a call to the app or game server (its path) with its JSON body; null when it has none. */
    public synchronized String answerCall(String path, Map<String, String> params) {
        try {
            JSONObject model = new JSONObject();
            if (path.endsWith("chick/index/index")) {
                model.put("chick", new JSONObject().put("weight", chickWeight).put("awardweight", AWARD_WEIGHT)
                        .put("feed", chickFeed).put("isaward", true));
            } else if (path.endsWith("chick/np-setting/np-setting") || path.endsWith("application/reset-coin")) {
                // no newcomer activity (no npsetting); the coin reset is only acknowledged
            } else if (path.endsWith("chick/chick-mission/chick-mission")) {
                JSONArray days = new JSONArray();
                for (int i = 0; i < CHECKIN_FEED.length; i++) {
                    days.put(new JSONObject().put("feed", CHECKIN_FEED[i]).put("ischeckin", i == 0 && checkedIn));
                }
                model.put("checkin", new JSONObject().put("day", 1).put("list", days))
                        .put("daymissionlist", new JSONArray());
            } else if (path.endsWith("chick/chick-hong-bao-mission/chick-hong-bao-mission")) {
                // the red-packet group missions, not yet done
                model.put("daymissionlist", new JSONArray()
                        .put(new JSONObject().put("type", 1).put("status", 1).put("title", "进群领红包"))
                        .put(new JSONObject().put("type", 2).put("status", 1).put("title", "群内抢红包")));
            } else if (path.endsWith("chick/chick-checkin/chick-checkin")) {
                if (checkedIn) {
                    return new JSONObject().put("status", 1).put("msg", "今日已签到").toString();
                }
                checkedIn = true;
                chickFeed += CHECKIN_FEED[0];
            } else if (path.endsWith("save-pot/detail")) {
                model.put("isCanAward", !potClaimed).put("savingPot", 0)
                        .put("countDownTime", potClaimed ? secondsToMidnight() : 0);
            } else if (path.endsWith("save-pot/award")) {
                if (potClaimed) {
                    return new JSONObject().put("status", 1).put("msg", "明天才能领哦!").toString();
                }
                potClaimed = true;
                model.put("result", true);
            } else if (path.endsWith("chick/feed-chick/feed-chick")) {
                if (chickFeed <= 0) {
                    return new JSONObject().put("status", 1).put("msg", "饲料不足").toString();
                }
                chickWeight += chickFeed;
                model.put("weight", chickWeight).put("addweight", chickFeed);
                chickFeed = 0;
            } else if (path.endsWith("Baidu/GetAccessToken")) {
                // a fresh token of the kind asked for (1 OCR, 2 image, 3 count), valid 30 days
                model.put("access_token", params.get("type") + "." + UUID.randomUUID()).put("expires_in", 2592000);
            } else if (path.endsWith("SignV3")) {
                // the face-effect request signed in the TC3-HMAC-SHA256 form, sent to the endpoint it names
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                String scope = params.get("service") + "/tc3_request";
                String signature = String.format("%064x", new BigInteger(1, sign(params.get("action") + "\n" + ts
                        + "\n" + scope + "\n" + params.get("requestPayload"))));
                model.put("host", params.get("endpoint")).put("action", params.get("action"))
                        .put("region", params.get("region")).put("version", params.get("version")).put("timestamp", ts)
                        .put("authorization", "TC3-HMAC-SHA256 Credential=stand-in/" + scope
                                + ", SignedHeaders=content-type;host, Signature=" + signature);
            } else if (path.endsWith("ali/api-market-sign")) {
                // the API-gateway form: method, accept, content MD5, content type, date, then the path
                String text = params.get("method") + "\n\n\n" + params.get("contenttype") + "\n\n" + params.get("path");
                model.put("stringToSign", text)
                        .put("sign", android.util.Base64.encodeToString(sign(text), android.util.Base64.NO_WRAP));
            } else if (path.endsWith("lucky-draw/fuzzy-query")) {
                model.put("result", new JSONArray().put(city(params.get("locationname"))));
            } else if (path.endsWith("weather-forecast-contoller/hot-topic-city")) {
                JSONArray hot = new JSONArray();
                for (String name : cities) {
                    hot.put(city(name));
                }
                model.put("result", hot);
            } else if (path.endsWith("weather-forecast-contoller/index2")) {
                // the place asked (its city, else its address, else its coordinates) with this stand-in's own
                // values drawn from its name, so that places differ: temperature °C, air pressure hPa, humidity %,
                // and beside the result the body feel °C, within 2 of the temperature
                String name = params.get("locationName");
                name = name != null ? name : params.get("addressInput.area");
                name = name != null ? name : params.get("gpsInput.lat") + ", " + params.get("gpsInput.lng");
                int h = name.hashCode() & 0xffff;
                model.put("locationId", params.get("locationId")).put("locationName", name)
                        .put("result", new JSONObject().put("city", name).put("area", name)
                                .put("temperature", String.valueOf(h % 31 + 5)).put("air_press", (h % 37 + 990) + " hPa")
                                .put("humidity", String.valueOf(h % 53 + 35)))
                        .put("weatherFacts", new JSONObject().put("data", new JSONObject().put("condition",
                                new JSONObject().put("realFeel", String.valueOf(h % 31 + 3 + h % 5)))));
            } else if (path.endsWith("pay/pay-user-detail")) {
                model.put("isvip", false).put("surplus", 0);
            } else if (path.endsWith("Withdraw/WithdrawList2")) {
                // the scan red packet's withdraw amounts (coins), each once
                JSONArray list = new JSONArray();
                for (int coin : WITHDRAW_COINS) {
                    list.put(new JSONObject().put("amount", coin).put("count", 1)
                            .put("detail", new JSONObject().put("additional", 0)));
                }
                model.put("list", list);
            } else {
                return null;
            }
            return ok(new JSONObject(), model).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public void report(Object report) {
    }

    public void logError(String event, JSONObject extra) {
    }

    /** Synchronous GET; returns the body, or null on failure. */
    public String get(String url, Map<String, String> headers) {
        return send("GET", url, headers, null);
    }

    /** Synchronous POST of a JSON body; returns the body, or null on failure. */
    public String post(String url, String jsonBody) {
        return send("POST", url, null, jsonBody);
    }

    private static String send(String method, String url, Map<String, String> headers, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
