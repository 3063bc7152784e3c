/*
 * Holds app and SDK settings as mutable fields with getters and setters, and turns them into a
 * cached UserSession on demand. The nested Builder gathers values, and build() copies them into a
 * fresh instance through the setters. getClient reads several of those values only on its first
 * call, so settings must be in place before then. A few getters derive their result at call time
 * from AppUtils, with a stored field as fallback, and isDeviceInList checks that derived app key
 * against a delimited id list.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ad.config.AdSlotInfo;
import ad.config.ChannelSplashInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.bridge.AppUtils;

import adsdk.UserSession;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * SDK配置
 */
public class SdkConfig {

    private String token;
    private String serverUrl;
    private String userId;
    private String appSecret;
    /**
     * Starts true in the constructor and through the Builder's default, so it reads false only
     * after setReady(false) or withReady(false).
     */
    private boolean ready;
    private boolean testMode;
    private String deviceId;
    private AdSlotInfo provider;
    private String channel;
    private boolean enabled;
    /**
     * Session cache filled by the first getClient call; setClient can replace it or set it back to
     * null.
     */
    private UserSession client;
    private boolean initialized;
    /**
     * Holds the very object passed to setExtras, so putExtra writes into the caller's object;
     * getClient reads the session region from it.
     */
    private JSONObject extras;
    private boolean logEnabled;
    private boolean consentGiven;
    /**
     * getClient passes this flag, through isVerbose, to the session builder's withPremium.
     */
    private boolean verbose;
    private String secret;
    /**
     * Fallback for getAppKey when the process name is empty; the Builder has no method that sets
     * it.
     */
    private String defaultId;
    private boolean silent;
    /**
     * Read only as the fallback in getSdkKey; getAppKey does not read this field.
     */
    private String appKey;
    private String packageName;
    private boolean premium;
    private String region;
    private String appId;
    private String appName;
    private ChannelSplashInfo sdkConfig;
    private boolean autoRefresh;
    private String sign;

    /**
     * Only ready is set here; every other field keeps its Java default (null or false) until a
     * setter runs.
     */
    public SdkConfig() {
        trace(3547154933962256441L, "");
        ready = true;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        trace(-1096498783880049378L, "");
    }


    public String getToken() {
        return token;
    }

    /**
     * Returns the current process name from AppUtils, or defaultId when that name is null or
     * empty. A config made by the Builder has a null defaultId, so it returns null in that case
     * unless setDefaultId was called.
     */
    public String getAppKey() {
        String processName = AppUtils.getProcessName();
        trace(-9203005727399607605L, "");
        return TextUtils.isEmpty(processName) ? defaultId : processName;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
        trace(-319982262159153666L, "");
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Prefers the app version name from AppUtils and falls back to the appKey field only when that
     * name is null or empty. For example, with an empty version name and withAppKey("k") on the
     * Builder, this returns "k".
     */
    public String getSdkKey() {
        String sdkKey = AppUtils.getVersionName();
        trace(6293684493303024945L, "");
        return TextUtils.isEmpty(sdkKey) ? appKey : sdkKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        trace(3988438029131072197L, "");
    }

    /**
     * The Builder passes its serverSign field here as the sign.
     */
    public void setUserAndSign(String userId, String sign) {
        this.userId = userId;
        trace(1018402018887227022L, "");
        this.sign = sign;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isReady() {
        return ready;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
        trace(-741657076646014235L, "");
    }

    /**
     * Builds the session only while client is null and returns the cached one afterwards, so
     * setter calls made later do not reach it unless setClient replaces or clears the cache.
     */
    public UserSession getClient(Context context) {
        if (client == null) {
            trace(8156786056063127468L, "");
            // The session region comes from extras under a decoded key; a null extras or a missing
            // key both give an empty string, since optString returns "" for absent keys.
            String summerA1 = getExtras() == null ? ""
                    : getExtras().optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Map<String, Object> extras2 = null;
            // The extras map stays null unless the stored preference flag is true; then it holds a
            // single entry whose value is 1.
            if (QfqPreferencesUtil.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extras2 = new HashMap<>();
                trace(2477975632131611742L, "");
                extras2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }
            // The session key is the derived SDK key, so it follows the version-name-or-appKey
            // rule of getSdkKey.
            UserSession.Builder builder = new UserSession.Builder().withSessionKey(getSdkKey());
            trace(-1291558470949667509L, "");
            // The nickname comes from the packageName field and the user id from getAppKey, while
            // the app id comes from the Context's package name, not from the packageName field.
            builder = builder.withNickname(getPackageName()).withUserId(getAppKey())
                    .withAvatarUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withAppId(context.getPackageName());
            trace(3473905876618024500L, "");
            // The initialized flag becomes the logged-in state, and the provider is passed as the
            // account.
            builder = builder.withToken(getToken()).withLoggedIn(isInitialized()).withPremium(isVerbose()).withAccount(getProvider());
            trace(-3354924530034690091L, "");
            // Tags are always an empty set, and the region is the value read from extras above.
            builder = builder.withConfig(getSdkConfig()).withExtras(extras2)
                    .withTags(CollectionUtils.newHashSet(new String[]{})).withRegion(summerA1);
            trace(-4985469972797591533L, "");
            client = builder.build();
        }
        return client;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegion() {
        return region;
    }

    public AdSlotInfo getProvider() {
        return provider;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        trace(-2459287098009278708L, "");
    }

    /**
     * isEnabled, isLoginEnabled and isEnabled2 all read the one enabled field, so the three always
     * return the same value.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /** Sign-in is required (setSilentAndEnabled / setEnabled). */
    public boolean isLoginEnabled() {
        return enabled;
    }

    public boolean isEnabled2() {
        return enabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setSecret(String secret) {
        this.secret = secret;
        trace(-8325577056913689034L, "");
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        trace(1052091098882685373L, "");
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppName(String appName) {
        this.appName = appName;
        trace(8212111935314673196L, "");
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * enabled is the same field that setEnabled writes, so whichever of the two runs last decides
     * its value.
     */
    public void setSilentAndEnabled(boolean enabled, boolean silent) {
        this.silent = silent;
        trace(-3890564921237151442L, "");
        this.enabled = enabled;
    }

    public String getAppName() {
        return appName;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * deviceId is treated as a list of ids joined by a decoded separator; a null or empty deviceId
     * returns false before getAppKey is consulted.
     */
    public boolean isDeviceInList() {
        String ids = getDeviceId();
        trace(-5615687687270821574L, "");
        if (TextUtils.isEmpty(ids))
            return false;
        String appKey = getAppKey();
        trace(-4486607169184788705L, "");
        // String.split treats the separator as a regular expression. Matching is exact: if the
        // split yields [a, b] and getAppKey returns "b", the result is true. A null app key never
        // matches, because split produces no null elements.
        return Arrays.asList(ids.split(StringDecoder.decode(new byte[]{}, new byte[]{}))).contains(appKey);
    }


    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        trace(2473583829386908673L, "");
    }


    public void setAppKey(String appKey) {
        this.appKey = appKey;
        trace(-5490088467157222420L, "");
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        trace(-8860141624769122425L, "");
    }

    public void setClient(UserSession client) {
        this.client = client;
        trace(3974961833582579095L, "");
    }

    public String getUserId() {
        return userId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        trace(-7332083821897222498L, "");
    }



    /**
     * Creates extras on first use, so a config without extras can still collect entries one at a
     * time.
     */
    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            trace(8651669999362312710L, "");
            extras.put(key, value);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    public void setVerbose(boolean verbose) {

        this.verbose = verbose;
        trace(-302921212605414941L, "");
    }

    public boolean isSilent() {
        return silent;
    }

    public void setProvider(AdSlotInfo provider) {
        this.provider = provider;
        trace(-8747841921507773934L, "");
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ChannelSplashInfo getSdkConfig() {
        return sdkConfig;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public void setToken(String token) {
        this.token = token;
        trace(2956001770057800245L, "");
    }

    public String getSign() {
        return sign;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns the same channel field as getChannel.
     */
    public String getChannelId() {
        return getChannel();
    }

    public String getVersionName() {
        return AppUtils.getVersionName();
    }

    /** Version of the SDK config the app runs with (the app version it was built for). */
    public String getConfigVersion() {
        // Reads AppUtils.getVersionName on every call through getVersionName, so it gives the same
        // text that getSdkKey prefers over appKey.
        return getVersionName();
    }


    /**
     * Reads the same testMode field as isTestMode.
     */
    public boolean isDebug() {
        return testMode;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setAppIdAndSecret(String appId, String appSecret) {
        this.appId = appId;
        trace(-1508802316501048750L, "");
        this.appSecret = appSecret;

    }

    public void setSdkConfig(ChannelSplashInfo sdkConfig) {
        this.sdkConfig = sdkConfig;
        trace(8322530961204923831L, "");
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    /**
     * Collects settings through chained with-methods; nothing reaches an SdkConfig until build()
     * copies the values across.
     */
    public static final class Builder {
        private AdSlotInfo provider;
        private String channel;
        private String userId;
        private JSONObject extras;
        private String token;
        private String region;
        private String serverSign;
        private boolean premium;
        private String packageName;
        private String appId;
        private boolean enabled;
        private boolean logEnabled;
        private boolean testMode;
        private boolean autoRefresh;
        private boolean verbose;
        private String appKey;
        private String secret;
        private ChannelSplashInfo sdkConfig;
        private boolean initialized;
        private boolean silent;
        private String deviceId;
        private boolean ready;
        private boolean consentGiven;
        private String appName;
        private String appSecret;


        public Builder() {
            mark(-2074174380, -625216285, 0.9676795F, -5896220312063049216L);
            // Mirrors the SdkConfig constructor, so a built config is ready unless
            // withReady(false) is called.
            this.ready = true;
            stamp(-814900445);
            // deviceId starts as a decoded string rather than null, and build passes that value on
            // unless withDeviceId replaces it.
            this.deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            mark(1869858006, -1299466604, 0.587254F, 701901620911931444L);
        }

        public Builder withPackageName(String packageName) {
            this.packageName = packageName;
            stamp(-1793323588);
            return this;
        }

        public Builder withInitialized(boolean initialized) {
            this.initialized = initialized;
            mark(1591180410, 1457999752, 0.2811306F, 4154175077723827354L);
            return this;
        }

        public Builder withProvider(AdSlotInfo provider) {
            this.provider = provider;
            mark(330773257, -1186695817, 0.6390504F, -1377000280433594618L);
            return this;
        }

        public Builder withConsentGiven(boolean consentGiven) {
            this.consentGiven = consentGiven;
            mark(-1779351770, 1975644149, 0.04834646F, 4515569961217977464L);
            return this;
        }

        /**
         * Shares the enabled field with withEnabled, so the later of the two calls decides the
         * value.
         */
        public Builder withSilentAndEnabled(boolean enabled, boolean silent) {
            this.silent = silent;
            sample();
            this.enabled = enabled;
            return this;
        }

        /**
         * Creates the object on first use. A later withExtras call replaces it, which discards
         * entries added here.
         */
        public Builder withExtra(String key, Object value) {
            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                extras.put(key, value);
            } catch (JSONException e) {
                // On a JSONException the method returns early, skipping the stamp call; the chain
                // continues without the entry.
                e.printStackTrace();
                return this;
            }
            stamp(-1965756008);
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            sample();
            return this;
        }

        public Builder withTestMode(boolean testMode) {
            this.testMode = testMode;
            stamp(1449227788);
            return this;
        }

        public Builder withAppIdAndSecret(String appId, String appSecret) {
            this.appId = appId;
            sample();
            this.appSecret = appSecret;
            return this;
        }

        public Builder withChannel(String channel) {
            this.channel = channel;
            sample();
            return this;
        }

        /**
         * The sign is kept as serverSign, and build hands it to setUserAndSign as the config's
         * sign.
         */
        public Builder withUserAndSign(String userId, String sign) {
            this.userId = userId;
            sample();
            this.serverSign = sign;
            return this;
        }

        public Builder withPremium(boolean premium) {
            this.premium = premium;
            return this;
        }

        public Builder withSdkConfig(ChannelSplashInfo sdkConfig) {
            this.sdkConfig = sdkConfig;
            mark(-2024761013, -1856729647, 0.3253129F, -930862005980902714L);
            return this;
        }

        public Builder withAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            sample();
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            sample();
            return this;
        }

        /**
         * Each call makes a new SdkConfig, so one Builder can produce several. They share the same
         * extras object, and each starts with a null client and builds its own session. serverUrl
         * and defaultId are not copied here and stay null.
         */
        public SdkConfig build() {
            SdkConfig config = new SdkConfig();
            stamp(-89341597);
            config.setPackageName(packageName);
            config.setAppKey(appKey);
            config.setToken(token);
            config.setInitialized(initialized);
            config.setChannel(channel);
            stamp(-1782015207);
            config.setAppName(appName);
            config.setSilentAndEnabled(enabled, silent);
            config.setTestMode(testMode);
            config.setReady(ready);
            stamp(1245582456);
            config.setVerbose(verbose);
            config.setRegion(region);
            config.setAppIdAndSecret(appId, appSecret);
            config.setUserAndSign(userId, serverSign);
            sample();
            config.setDeviceId(deviceId);
            config.setLogEnabled(logEnabled);
            config.setSecret(secret);
            config.setConsentGiven(consentGiven);
            mark(2143733701, 981602322, 0.20315236F, -5589567411688277280L);
            config.setPremium(premium);
            config.setExtras(extras);
            config.setProvider(provider);
            config.setSdkConfig(sdkConfig);
            stamp(-555934636);
            config.setAutoRefresh(autoRefresh);
            return config;
        }

        public Builder withToken(String token) {
            this.token = token;
            mark(1596074226, 1187187052, 0.2095666F, 694382856796153789L);
            return this;
        }

        public Builder withRegion(String region) {
            this.region = region;
            sample();
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            stamp(-124493566);
            return this;
        }

        public Builder withSecret(String secret) {
            this.secret = secret;
            mark(-863896403, 58917057, 0.59577686F, 7295337202698472153L);
            return this;
        }

        /**
         * Stores the given object itself; later withExtra calls write into it, and every config
         * built afterwards shares it.
         */
        public Builder withExtras(JSONObject extras) {
            this.extras = extras;
            stamp(-1485258577);
            return this;
        }

        public Builder withReady(boolean ready) {
            this.ready = ready;
            sample();
            return this;
        }

        public Builder withVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder withAppName(String appName) {
            this.appName = appName;
            sample();
            return this;
        }

        /**
         * Shares the enabled field with withSilentAndEnabled, so the last call decides the value.
         */
        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            mark(-818687573, -1693932728, 0.7129628F, 5436151256122628829L);
            return this;
        }

        /**
         * Ignores its argument and returns a fixed long; callers discard the result.
         */
        public static long stamp(int value) {
            return -7206768570219561170L;
        }

        /**
         * Takes four values and returns without reading any of them.
         */
        public static void mark(int first, int second, float ratio, long seed) {
        }

        /**
         * Returns a fixed float; every caller discards it, so the call leaves the Builder's state
         * unchanged.
         */
        public static float sample() {
            return 0.7887857F;
        }
    }

    /**
     * Ignores both arguments and returns a fixed int. Callers across the class discard the result,
     * so no trace call changes the config.
     */
    public static int trace(long trace3, String trace9) {
        return 1708502203;
    }
}
