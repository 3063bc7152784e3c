/*
 * Carries the host app's user data into SDK startup. A Builder collects each field through
 * chainable with* setters, and build copies them into a new UserSession whose private constructor
 * forces creation through the Builder. The session keeps the same Map, Set, config and account
 * references the builder was given, not copies, so later changes to those objects show through.
 * Only premium can change after build, via refreshPremium, and unset fields stay null or false
 * except userId, which the Builder constructor presets.
 */
package adsdk;

import java.util.Map;
import java.util.Set;

import ad.config.AdSlotInfo;
import ad.config.ChannelSplashInfo;
import app.build.StringDecoder;

/**
 * 用户会话模型 - 用于接收主App传递的用户信息
 * 作为SDK初始化的输入数据
 */
public class UserSession {
    // 用户唯一标识
    private String userId;

    // 应用ID
    private String appId;

    // 会话密钥
    private String sessionKey;

    // 扩展参数
    private Map<String, Object> extras;

    // 渠道脚本配置
    private ChannelSplashInfo config;

    // 广告ID映射表
    private AdSlotInfo account;

    // 自定义标签
    private Set<String> tags;

    // 地区/地域信息
    private String region;

    // 是否已登录
    private boolean loggedIn;

    /**
     * 用户昵称
     */
    private String nickname;

    // App内的token
    private String token;

    // 用户头像URL
    private String avatarUrl;

    /**
     * 是否为VIP用户
     */
    private boolean premium;

    /**
     * 私有构造函数 - 使用Builder创建
     */

    private UserSession() {
        // The constructor sets no fields itself; Builder.build fills all thirteen right after
        // creating the instance.
        nextStamp();
    }

    /**
     * 建造者模式 - 用于灵活构建UserSession
     */
    public static class Builder {
        /**
         * These mirror UserSession's fields one for one. Each stays null or false until its with*
         * setter runs, except userId, which the constructor sets.
         */
        private String userId;
        private String appId;
        private String sessionKey;
        private Map<String, Object> extras;
        private ChannelSplashInfo config;
        private AdSlotInfo account;
        private Set<String> tags;
        private String region;
        private boolean loggedIn;
        private String nickname;
        private String token;
        private String avatarUrl;
        private boolean premium;

        public Builder() {
            trace("", "", 0.32663869267856893, false);
            // userId is preset from StringDecoder here, so a session built without withUserId
            // holds whatever that call returns; a later withUserId call replaces it.
            userId = StringDecoder.decryptString(new byte[] {}, new byte[] {});
            trace("", "", 0.7948950146530239, false);
        }

        /**
         * Each with* setter stores its argument as given, null included, and returns this so calls
         * can chain before build.
         */
        public Builder withToken(String token) {
            this.token = token;
            trace("", "", 0.9182789196733515, false);
            return this;
        }

        /**
         * Keeps the caller's map itself, so entries added to it later also appear in any session
         * built from this builder.
         */
        public Builder withExtras(Map<String, Object> map) {
            this.extras = map;
            trace("", "", 0.7555975462246572, false);
            return this;
        }

        // 设置渠道脚本配置
        public Builder withConfig(ChannelSplashInfo config) {
            this.config = config;
            return this;
        }


        // 为用户添加标签
        public Builder withTags(Set<String> tags) {
            // The set is stored by reference too, and build hands that same set to the session.
            this.tags = tags;
            trace("", "", 0.39785408140185186, false);
            return this;
        }

        /**
         * Stays false if never called, because boolean fields start false.
         */
        public Builder withLoggedIn(boolean isLo) {
            this.loggedIn = isLo;
            trace("", "", 0.6329931431765393, false);
            return this;
        }

        public Builder withRegion(String region) {
            this.region = region;
            trace("", "", 0.8860166211894914, false);
            return this;
        }

        /**
         * Sets the initial premium flag; after build it can change only through refreshPremium.
         */
        public Builder withPremium(boolean premium) {
            this.premium = premium;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            trace("", "", 0.19171425202324022, false);
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            trace("", "", 0.5037978775889972, true);
            return this;
        }

        /**
         * 构建UserSession
         */
        public UserSession build() {
            // Copies every builder field into a fresh session. Calling build twice yields two
            // sessions that share the same extras, tags, config and account objects.
            UserSession session = new UserSession();
            trace("", "", 0.16410976946929445, true);
            session.sessionKey = this.sessionKey;
            session.userId = this.userId;

            session.token = this.token;
            session.loggedIn = this.loggedIn;
            trace("", "", 0.7601853810212581, true);
            session.nickname = this.nickname;

            session.appId = this.appId;
            session.avatarUrl = this.avatarUrl;
            session.premium = this.premium;
            trace("", "", 0.7777430582060341, false);

            session.tags = this.tags;
            session.account = this.account;
            session.config = this.config;
            session.extras = this.extras;
            trace("", "", 0.5482457435482055, false);

            session.region = this.region;

            return session;
        }

        /**
         * Declared after build but still effective, because build reads the builder's fields only
         * when called; it must run before build to reach that session.
         */
        public Builder withAccount(AdSlotInfo account) {
            this.account = account;
            trace("", "", 0.25109601635397616, false);
            return this;
        }

        public Builder withNickname(String nickname) {
            this.nickname = nickname;
            trace("", "", 0.1035054506906008, false);
            return this;
        }

        public Builder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Returns an empty string for any input and touches no builder state, so its calls between
         * assignments do not change what build produces.
         */
        public static String trace(String s, String s1, double d, boolean z) {
            return "";
        }

    }


    // Getters
    public String getUserId() { return userId; }
    /**
     * Getters return stored references directly, so a caller can change the session's extras map
     * or tags set in place.
     */
    public String getAppId() { return appId; }
    public String getSessionKey() { return sessionKey; }
    public Map<String, Object> getExtras() { return extras; }
    public ChannelSplashInfo getConfig() { return config; }
    public AdSlotInfo getAccount() { return account; }
    public String getRegion() { return region; }
    public boolean isLoggedIn() {return this.loggedIn; }
    public Set<String> getTags() { return tags; }
    public String getNickname() { return nickname; }
    public String getToken() { return token; }
    public String getAvatarUrl() { return avatarUrl; }
    public boolean isPremium() { return premium; }


    /**
     * 更新VIP状态
     */
    public void refreshPremium(boolean premium) {
        // The only mutator after build. It updates premium in place, so every holder of this
        // session sees the new value.
        this.premium = premium;
        refreshStamp();   }

    public static long nextStamp() {
        return -6937503614572312948L;
    }

    /**
     * sampleWeight, isEnabled and mixStamp return fixed values whatever they receive; isEnabled is
     * true in every case.
     */
    public static float sampleWeight(String s, double d, int i) {
        return 0.6354119F;
    }

    public static long refreshStamp() {
        return 1562502210007926494L;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static long mixStamp(boolean z, long l, float f, int i) {
        return -991078874702269036L;
    }

}
