/*
 * Holds app-wide configuration as a Serializable bean: app ids, push keys, reward-video tip text,
 * two bottom-navigation setups plus per-channel ones, an extra-data map, live-state polling
 * intervals, download prompt settings and risk-control thresholds. Related values are grouped in
 * the nested Download, GuideInfo, BottomNavigationList and RiskIndicator classes, which the outer
 * object references. Getters return the stored references directly, so lists, maps and arrays
 * obtained from them are shared with this object. Setters only assign, with no validation, so null
 * or any other value is stored as given. The mark, refresh and notify helpers they call have empty
 * bodies or return constants.
 */
package ad.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 配置信息类
 */

public class AppConfig implements Serializable {

    private String aci;
    private String weChatAppID;//微信appID

    private String xiQuAppID; //appID

    private String umengAppkey;//umengAppkey
    private String umengMessageSecret;//消息推送秘钥

    private String rewardVideoTips;//播放激励视频引导语
    private BottomNavigationList bottomNavigationList;//底部导航
    private BottomNavigationList verifyBottomNavigationList;//审核底部导航

    /**
     * Values are untyped Objects. The getter hands back this same map, so edits made through it
     * show up here.
     */
    private Map<String, Object> extData;

    private String trackMInit;//统计ID
    /**
     * Kept as a String rather than a boolean; this class neither parses nor checks its content.
     */
    private String showRewardVideoTips;//是否显示激励视频引导词

    private RiskIndicator riskIndicator;//风控
    private String mg;
    /**
     * No length or value check is made. The getter returns this same array, so writes to its
     * elements change the configuration.
     */
    private int[] liveStateInterval;//直播状态轮询间隔

    private Download download;//下载弹窗信息

    /**
     * Like showRewardVideoTips, this is kept as text, and this class neither parses nor checks it.
     */
    private String requirePrivacyAgreement;
    /**
     * Each entry is a full BottomNavigationList with its own channel list, default indexes and
     * buttons. A null list is stored as given.
     */
    private List<BottomNavigationList> channelNavigationList;
    private String brp;

    public String getAci() { return aci; }

    public BottomNavigationList getBottomNavigationList() { return bottomNavigationList; }

    public String getBrp() { return brp; }

    public List<BottomNavigationList> getChannelNavigationList() { return channelNavigationList; }

    public Download getDownload() { return download; }

    public Map<String, Object> getExtData() { return extData; }

    /**
     * Returns the stored array itself, not a copy, so callers share it with this object.
     */
    public int[] getLiveStateInterval() { return liveStateInterval; }

    public String getMg() { return mg; }

    public String getRequirePrivacyAgreement() { return requirePrivacyAgreement; }

    public String getRewardVideoTips() { return rewardVideoTips; }

    public RiskIndicator getRiskIndicator() { return riskIndicator; }

    public String getShowRewardVideoTips() { return showRewardVideoTips; }

    public String getTrackMInit() { return trackMInit; }

    public String getUmengAppkey() { return umengAppkey; }

    public String getUmengMessageSecret() { return umengMessageSecret; }

    public BottomNavigationList getVerifyBottomNavigationList() { return verifyBottomNavigationList; }

    public String getWeChatAppID() { return weChatAppID; }

    public String getXiQuAppID() { return xiQuAppID; }

    /**
     * markModified ignores its tag and does nothing, so the assignment is the only effect. The
     * same holds for every setter below that calls it.
     */
    public void setAci(String aci) {
        this.aci = aci;
        markModified("kecxi");
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        markModified("nyo");
    }

    public void setBrp(String brp) {
        this.brp = brp;
        markModified("cxldc");
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        markModified("taalygbcv");
    }

    public void setDownload(Download download) {
        this.download = download;
        markModified("kqxce");
    }

    public void setExtData(Map<String, Object> extData) {
        this.extData = extData;
        markModified("emqaslltm");
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        markModified("gxtbhvhp");
    }

    public void setMg(String mg) {
        this.mg = mg;
        markModified("djdkfia");
    }

    /**
     * Stores the value without calling markModified; the outcome matches the other setters because
     * markModified is empty.
     */
    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) { this.requirePrivacyAgreement = requirePrivacyAgreement; }

    public void setRewardVideoTips(String rewardVideoTips) { this.rewardVideoTips = rewardVideoTips; }

    public void setRiskIndicator(RiskIndicator riskIndicator) { this.riskIndicator = riskIndicator; }

    public void setShowRewardVideoTips(String showRewardVideoTips) {
        this.showRewardVideoTips = showRewardVideoTips;
        markModified("gohu");
    }

    public void setTrackMInit(String trackMInit) {
        this.trackMInit = trackMInit;
        markModified("ixoouowadr");
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
        markModified("mcqklao");
    }

    public void setUmengMessageSecret(String umengMessageSecret) { this.umengMessageSecret = umengMessageSecret; }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
        markModified("gphbuvmga");
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
        markModified("vpfbp");
    }

    public void setXiQuAppID(String xiQuAppID) { this.xiQuAppID = xiQuAppID; }

    /**
     * Empty body; the tag argument is never read.
     */
    public static void markModified(String tag) {
    }

    /**
     * Settings for the download prompt: an on/off switch, how many times it pops up, the request
     * interval, an auto-action time and the guide entries. Plain ints and a boolean default to 0
     * and false until set.
     */
    public static class Download{
        private boolean onoff;//开关
        private int ejectCount;//弹出次数
        private int interval;//每次请求时间间隔
        private int autoTime;//自动操作时间值
        /**
         * Each element pairs a package name with a URL. The getter returns this same list.
         */
        private List<GuideInfo> list;//引导列表

        public int getAutoTime() { return autoTime; }

        public int getEjectCount() { return ejectCount; }

        public int getInterval() { return interval; }

        public List<GuideInfo> getList() { return list; }

        public boolean isOnoff() { return onoff; }

        /**
         * refreshTiming returns a constant that is discarded here, so only the field changes.
         */
        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            refreshTiming();
        }

        /**
         * notifyEject has an empty body; the new count is stored and nothing else happens.
         */
        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            notifyEject();
        }

        public void setInterval(int interval) {
            this.interval = interval;
            refreshTiming();
        }

        public void setList(List<GuideInfo> list) { this.list = list; }

        /**
         * markOnoff ignores its arguments and does nothing.
         */
        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            markOnoff(0.7218387376403371, 0.56089056F, "aspq");
        }

        /**
         * Returns the same float for any seed and boost.
         */
        public static float computeLevel(double seed, long boost) {
            return 0.58835435F;
        }

        public static float refreshTiming() { return 0.01966238F; }

        public static void notifyEject() { }

        public static void markOnoff(double value, float multiplier, String tag) {
        }

        /**
         * Returns a fixed long regardless of base.
         */
        public static long computeSeed(double base) {
            return 9158199641974543919L;
        }
    }

    /**
     * One guide entry: the package name to check and the URL to open. Both setters only assign.
     */
    public static class GuideInfo{
        private String packageName;//包名
        private String url;//跳转应用宝的地址

        public String getPackageName() { return packageName; }

        public String getUrl() { return url; }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            markGuideChanged(false, true);
        }

        public void setUrl(String url) {
            this.url = url;
            markGuideChanged(true, false);
        }

        /**
         * Returns a constant for any flags; the setters discard it.
         */
        public static double markGuideChanged(boolean first, boolean second) {
            return 0.08276819336845864;
        }
    }

    /**
     * One bottom-navigation setup. list holds one untyped map per button, and defaultIndex and
     * defaultIndexV2 pick a tab. Nothing ties either index to the size of list, so an out-of-range
     * index is stored as given.
     */
    public static class BottomNavigationList{
        private int defaultIndex;//默认跳转到第几个tab
        private int defaultIndexV2;//申请app授权页面跳转到第几个tab

        /**
         * Ids the setup applies to. The getter returns this same list.
         */
        private List<String> channel;//新老用户id数组

        private List<Map<String,Object>> list;//底部导航按钮组

        public List<String> getChannel() { return channel; }

        public int getDefaultIndex() { return defaultIndex; }

        public int getDefaultIndexV2() { return defaultIndexV2; }

        public List<Map<String, Object>> getList() { return list; }

        public void setChannel(List<String> channel) { this.channel = channel; }

        public void setDefaultIndex(int defaultIndex) { this.defaultIndex = defaultIndex; }

        public void setDefaultIndexV2(int defaultIndexV2) { this.defaultIndexV2 = defaultIndexV2; }

        /**
         * markListChanged has an empty body, so only the reference is stored.
         */
        public void setList(List<Map<String, Object>> list) {
            this.list = list;
            markListChanged(1319040168756463943L, "ahut", 0.100245655f, -7144810416291362487L);
        }

        /**
         * Returns a fixed double; none of its arguments are read.
         */
        public static double listWeight(String label, int offset, float shape, int rank) {
            return 0.09116551644887239;
        }

        public static void markListChanged(long left, String label, float shape, long nano) {
        }

        /**
         * Returns a fixed int whatever the inputs.
         */
        public static int listCode(float shape, double height, double extra, String label) {
            return 634788299;
        }

        /**
         * Returns a fixed float whatever the inputs.
         */
        public static float listScale(boolean flag, int offset, float shape, long nano) {
            return 0.5757518F;
        }
    }

    /**
     * Risk-control thresholds and counters held as plain ints and booleans, each 0 or false until
     * set. Most setters also call markRiskChanged, which returns a constant and changes nothing.
     * setMultiAdCount and setShowExitNow assign without it, with the same result.
     */
    public static class RiskIndicator{
        private int ecpm;
        private int limit;
        private int ctr;
        private int multiClickCount;
        private int ctrDisplayCount;
        private int displayCount;
        private boolean enablePhoneCheck;
        private int clickManyTimesInterval;
        private int ecpmCount;
        private int ecpmDuration;
        private int multiAdCount;
        private int feedLimit;
        private int splashLimit;
        private boolean showExitNow;

        public int getClickManyTimesInterval() { return clickManyTimesInterval; }

        public int getCtr() { return ctr; }

        public int getCtrDisplayCount() { return ctrDisplayCount; }

        public int getDisplayCount() { return displayCount; }

        public int getEcpm() { return ecpm; }

        public int getEcpmCount() { return ecpmCount; }

        public int getEcpmDuration() { return ecpmDuration; }

        public int getFeedLimit() { return feedLimit; }

        public int getLimit() { return limit; }

        public int getMultiAdCount() { return multiAdCount; }

        public int getMultiClickCount() { return multiClickCount; }

        public int getSplashLimit() { return splashLimit; }

        public boolean isEnablePhoneCheck() { return enablePhoneCheck; }

        public boolean isShowExitNow() { return showExitNow; }

        public void setClickManyTimesInterval(int clickManyTimesInterval) {
            this.clickManyTimesInterval = clickManyTimesInterval;
            markRiskChanged(0.15239781f, true, -1488308589, 3077570981786928354L);
        }

        /**
         * The field is set first; the following call has no effect on it.
         */
        public void setCtr(int ctr) {this.ctr = ctr;
            markRiskChanged(0.07877219f, true, -874213581, -3099881845819689559L);
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
            markRiskChanged(0.7576488f, false, -1775572319, 8237676626932950616L);
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            markRiskChanged(0.76583546f, false, -1613118237, 3809872591694315436L);
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
            markRiskChanged(0.6811698f, false, -733925402, 255282210135160732L);
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
            markRiskChanged(0.17583805f, true, 1298963485, 6303808206906767678L);
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            markRiskChanged(0.7940068f, true, 594592713, -3715790774709620106L);
        }

        public void setEnablePhoneCheck(boolean enablePhoneCheck) {
            this.enablePhoneCheck = enablePhoneCheck;
            markRiskChanged(0.084637046f, true, 606136475, -1309942612757695340L);
        }

        public void setFeedLimit(int feedLimit) {
            this.feedLimit = feedLimit;
            markRiskChanged(0.12070453f, false, -386575643, 3152636129266992527L);
        }

        public void setLimit(int limit) {
            this.limit = limit;
            markRiskChanged(0.32761878f, true, -1077481155, 3304531344466309228L);
        }

        public void setMultiAdCount(int multiAdCount) { this.multiAdCount = multiAdCount; }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
            markRiskChanged(0.7491063f, false, 273355038, -4123137659068909366L);
        }

        public void setShowExitNow(boolean showExitNow) { this.showExitNow = showExitNow; }

        public void setSplashLimit(int splashLimit) {
            this.splashLimit = splashLimit;
            markRiskChanged(0.03377056f, false, -1382048946, 2511428434709693074L);
        }

        /**
         * Returns the same double for any arguments and reads no fields.
         */
        public static double markRiskChanged(float spread, boolean set, int bias, long tick) {
            return 0.6762414451685826;
        }
    }

}
