/*
 * Mutable settings for one ad slot, built through chained setters that each return this. Getters
 * return the stored fields, and getOrientation turns the vertical flag into an AdRequestParams
 * constant. The constructor and many setters also call static helpers that return constants and
 * touch no fields, so only the assignments have effect. resetWithValues and resetState mark the
 * slot as requested and replace token and extra.
 */
package ads;

import android.view.ViewGroup;

import ad.config.AdRequestParams;

public class AdSlotConfig {
    /**
     * Both setAdType and setAdTypeFlag write this field, and whichever is called last wins.
     */
    private int adType;
    private String userId;
    private String extra;
    private String sessionKey;
    private int maxCount;
    private int bidPrice;
    private String pageUrl;
    /**
     * timeout, retryCount and sortOrder are stored without range checks, so zero or negative
     * values are kept as given.
     */
    private int timeout;
    private int retryCount;
    private int sortOrder;
    private boolean cacheEnabled;
    private boolean verbose;
    private String token;
    /**
     * ready, showOnStart and requested get their starting values in the constructor, not here.
     */
    private boolean ready;
    private boolean autoPlay;
    private boolean vertical;
    private boolean closeable;
    private boolean showOnStart;
    /**
     * Held by reference only; the config neither creates nor releases the view.
     */
    private ViewGroup container;
    private String downloadUrl;
    private String title;
    private String description;
    /**
     * enabled and needPriority start true through their initializers, so a fresh config reports
     * both as true.
     */
    private boolean enabled = true;
    private int priority;
    private boolean needPriority = true;
    private String rewardUrl;
    private int imageWidth;
    private boolean requested;

    /**
     * Sets the defaults: retryCount 2; vertical, ready and showOnStart true; requested false;
     * priority -1. The helper calls in between leave every field untouched, so their position in
     * this sequence does not matter.
     */
    public AdSlotConfig() {
        calculateScore(0.79976004f, 0.572125f);
        retryCount = 2;
        vertical = true;
        trackEvent(-6890332150448617573L);
        ready = true;
        showOnStart = true;
        requested = false;
        measureLatency();
        // A fresh config reports priority -1 until setPriority is called.
        priority = -1;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public AdSlotConfig setExtra(String value) {
        extra = value;
        checkLimit(0.3470841707768414, "", 0.25313002f);
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public AdSlotConfig setAdType(int value) {
        adType = value;
        measureLatency();
        return this;
    }

    public AdSlotConfig setCacheEnabled(boolean flag) {
        cacheEnabled = flag;
        measureLatency();
        return this;
    }

    public int getAdType() {
        return adType;
    }

    public AdSlotConfig setDescription(String value) {
        description = value;
        calculateScore(0.5878174f, 0.9193461f);
        return this;
    }

    public AdSlotConfig setCloseable(boolean flag) {
        closeable = flag;
        checkLimit(0.9867377098316199, "", 0.7869985f);
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Delegates to resetWithValues with two nulls. Afterwards token and extra are null, requested
     * is true and showOnStart is false; the constructor defaults are not restored.
     */
    public AdSlotConfig resetState() {
        return resetWithValues(null, null);
    }

    public boolean isReady() {
        return ready;
    }

    /** Whether the load follows the priority order of the ad sources. */
    public AdSlotConfig setNeedPriority(boolean flag) {
        needPriority = flag;
        return this;
    }

    public boolean isNeedPriority() {
        return needPriority;
    }

    public AdSlotConfig setPriority(int value) {
        priority = value;
        measureLatency();
        return this;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A vertical flag maps to VIDEO_ORIENTATION_VERTICAL and any other value to HORIZONTAL;
     * because the constructor sets vertical, a fresh config reports vertical.
     */
    public int getOrientation() {
        return vertical ? AdRequestParams.VIDEO_ORIENTATION_VERTICAL
                : AdRequestParams.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public AdSlotConfig setVerbose(boolean flag) {
        verbose = flag;
        computeHash("", -2109495748365241842L);
        return this;
    }

    public AdSlotConfig setTitle(String value) {
        title = value;
        computeHash("", 2031251335718103647L);
        return this;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * No lower bound is checked, so a count of 0 or below is stored as is.
     */
    public AdSlotConfig setRetryCount(int value) {
        retryCount = value;
        return this;
    }

    public AdSlotConfig setSessionKey(String value) {
        sessionKey = value;
        trackEvent(-1840575328170524694L);
        return this;
    }

    public AdSlotConfig setMaxCount(int value) {
        maxCount = value;
        calculateScore(0.3175072f, 0.5899702f);
        return this;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public AdSlotConfig setRewardUrl(String value) {
        rewardUrl = value;
        checkLimit(0.2718879608957925, "", 0.37967294f);
        return this;
    }

    public AdSlotConfig setPageUrl(String value) {
        pageUrl = value;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public AdSlotConfig setUserId(String value) {
        userId = value;
        trackEvent(7156658179148958587L);
        return this;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public AdSlotConfig setTimeout(int value) {
        timeout = value;
        return this;
    }

    public AdSlotConfig setDownloadUrl(String value) {
        downloadUrl = value;
        trackEvent(-3835524827758346169L);
        return this;
    }

    public AdSlotConfig setReady(boolean flag) {
        ready = flag;
        return this;
    }

    public AdSlotConfig setImageWidth(int value) {
        imageWidth = value;
        computeHash("", 1045614042467863667L);
        return this;
    }

    public String getRewardUrl() {
        return rewardUrl;
    }

    /**
     * true stores 5 and false stores 4, overwriting any value set by setAdType.
     */
    public AdSlotConfig setAdTypeFlag(boolean flag) {
        adType = flag ? 5 : 4;
        return this;
    }

    public AdSlotConfig setSortOrderValue(int value) {
        sortOrder = value;
        return this;
    }

    public AdSlotConfig setEnabled(boolean flag) {
        enabled = flag;
        return this;
    }

    public boolean isShowOnStart() {
        return showOnStart;
    }

    public AdSlotConfig setVertical(boolean flag) {
        vertical = flag;
        checkLimit(0.7877734853227752, "", 0.22287595f);
        return this;
    }

    public AdSlotConfig setShowOnStart(boolean flag) {
        showOnStart = flag;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public AdSlotConfig setContainer(ViewGroup value) {
        container = value;
        calculateScore(0.1992417f, 0.7051764f);
        return this;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdSlotConfig setBidPrice(int value) {
        bidPrice = value;
        checkLimit(0.2585419012871669, "", 0.6471888f);
        return this;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getExtra() {
        return extra;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isCloseable() {
        return closeable;
    }

    /**
     * Clears showOnStart, sets requested and overwrites token and extra with the arguments, nulls
     * included. For example, resetWithValues("t", null) leaves token "t" and extra null. No setter
     * clears requested, so after this call isRequested stays true.
     */
    public AdSlotConfig resetWithValues(String token, String extra) {
        showOnStart = false;
        checkLimit(0.02176159610479067, "", 0.7540143f);
        requested = true;
        this.token = token;
        this.extra = extra;
        return this;
    }

    public AdSlotConfig setAutoPlay(boolean flag) {
        autoPlay = flag;
        computeHash("", 2719478614783600315L);
        return this;
    }

    public AdSlotConfig setToken(String value) {
        token = value;
        measureLatency();
        return this;
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * These helpers ignore their arguments. checkLimit always returns true, computeHash,
     * measureLatency and calculateScore return fixed numbers, and trackEvent does nothing. Every
     * caller in this class discards the result.
     */
    public static boolean checkLimit(double threshold, String prefix, float noise) {
        return true;
    }

    public static int computeHash(String payload, long seed) {
        return 815244038;
    }

    public static void trackEvent(long seed) {
    }

    public static double measureLatency() {
        return 0.4225612121284452;
    }

    public static double calculateScore(float rate, float seed){
        return  0.19264096001847697;
    }
}
