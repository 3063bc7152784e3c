/*
 * Collects popup settings through chained setters, each storing one field and returning the same
 * builder, and toString turns them into a JSON string. The mode picks the layout: modes 0 and 1
 * write reward fields, coin text, an optional extra button and, for mode 1, a bottom button, while
 * any other mode writes up to three text lines. A top button is added in any mode when top text or
 * a multiple count is set, and a close button is always added. The static helpers return fixed
 * values, so calling them does not change the output.
 */
package popup.config;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import app.sdk.ServiceManager;

import vch.qqf.common.utils.Base64Utils;

public class PopupBuilder {
    private String adCode;
    private String text1, text2, text3, bottomText, topText;
    private String closeText;
    private String closeText2;
    private String desc;
    private String title;
    private String rewardCount;
    private String rewardUnit;
    private String coinDesc;
    private String noIntercept;
    private String channel;
    private String taskId, actionId;
    private int adType;
    private String iconUrl;
    private String extraText, extraData;
    private int timer;
    /**
     * Sent as the top button's data unless replaced; unlike closeData and bottomData it has no
     * "inherit" fallback, so setting it to null leaves the key out.
     */
    private String topData = "click-double";
    private String bottomData, closeData;
    private boolean hasBottomButton, closeVisible, useTopCloseButton;
    private boolean noCache;
    private int mode;
    /**
     * Default close button time; the constructor also copies it into timer.
     */
    private int time = 3;
    /**
     * Written to the top button plus one, so the default 0 becomes 1.
     */
    private int multipleCount;// 多倍
    private boolean isVideo;
    private boolean enabled;
    /**
     * Only serialized for modes other than 0 and 1.
     */
    private int able;

    /**
     * Copying time into timer here is the only link between them: timer starts at 3, and a later
     * setTime leaves timer unchanged.
     */
    public PopupBuilder() {
        defaultScale();
        timer = time;
    }

    public String getExtraData() {
        return extraData;
    }

    public PopupBuilder setTitle(String title) {
        this.title = title;
        inRange(0.66059804F, 0.53527004F, "fpmlu", 7951012596132842359L);
        return this;
    }

    public PopupBuilder setActionId(String actionId) {
        this.actionId = actionId;
        tagHash("lpjy");
        return this;
    }

    public PopupBuilder setExtraData(String extraData) {
        this.extraData = extraData;
        tagHash("kicbjcb");
        return this;
    }

    public PopupBuilder setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        isReady();
        return this;
    }

    public String getCloseData() {
        return closeData;
    }

    public PopupBuilder setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        return this;
    }

    public PopupBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PopupBuilder setAble(int able) {
        this.able = able;
        tagHash("dap");
        return this;
    }

    public String getBottomData() {
        return bottomData;
    }

    public int getMode() {
        return mode;
    }

    /** The popup type is the mode. */
    public int getPopType() {
        return mode;
    }

    public PopupBuilder setCloseData(String closeData) {
        this.closeData = closeData;
        mixSeed(false, 0.0724048977115106, false);
        return this;
    }

    public PopupBuilder setCloseText2(String closeText2) {
        this.closeText2 = closeText2;
        mixSeed(true, 0.15743329156431107, true);
        return this;
    }

    public PopupBuilder setHasBottomButton(boolean hasBottomButton) {
        this.hasBottomButton = hasBottomButton;
        defaultScale();
        return this;
    }

    /**
     * Stores the decimal string, so even 0 becomes "0", which is non-empty and makes hasReward 1.
     */
    public PopupBuilder setRewardCount(int rewardCount) {
        this.rewardCount = String.valueOf(rewardCount);
        tagHash("ygxxk");
        return this;
    }

    /**
     * Values 0 and 1 select the reward layout; every other value selects the text layout in
     * toString.
     */
    public PopupBuilder setMode(int mode) {
        this.mode = mode;
        defaultScale();
        return this;
    }

    public PopupBuilder setTopText(String topText) {
        this.topText = topText;
        isReady();
        return this;
    }

    /**
     * Only the close button reads this; the bottom button uses timer instead.
     */
    public PopupBuilder setTime(int time) {
        this.time = time;
        inRange(0.49179196F, 0.2756151F, "vhlso", -711159328694389847L);
        return this;
    }

    public PopupBuilder setBottomText(String bottomText) {
        this.bottomText = bottomText;
        mixSeed(false, 0.577573535084914, true);
        return this;
    }

    public PopupBuilder setAdType(int adType) {
        this.adType = adType;
        inRange(0.39211363F, 0.7573087F, "ouara", -6082947178330011723L);
        return this;
    }

    public PopupBuilder setAdCode(String adCode) {
        this.adCode = adCode;
        mixSeed(true, 0.09291119491508115, true);
        return this;
    }

    public PopupBuilder setDesc(String desc) {
        this.desc = desc;
        defaultScale();
        return this;
    }

    public PopupBuilder setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        inRange(0.057427824F, 0.06817436F, "vrfryeyy", 4586681176456817969L);
        return this;
    }

    public PopupBuilder setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public PopupBuilder setText1(String text1) {
        this.text1 = text1;
        mixSeed(false, 0.859782541690553, true);
        return this;
    }

    public PopupBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        tagHash("ujmuygmvm");
        return this;
    }

    /**
     * A value above zero sets hasTimer to 1; zero or a negative value gives hasTimer 0, but the
     * value itself is still written as time.
     */
    public PopupBuilder setTimer(int timer) {
        this.timer = timer;
        mixSeed(false, 0.8261662058069676, true);
        return this;
    }

    /**
     * A null or empty string here makes hasReward 0 in the reward layout.
     */
    public PopupBuilder setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public PopupBuilder setText3(String text3) {
        this.text3 = text3;
        inRange(0.11160529F, 0.07072735F, "mkcst", -2356125392888369160L);
        return this;
    }

    public PopupBuilder setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    public PopupBuilder setText2(String text2) {
        this.text2 = text2;
        inRange(0.58700067F, 0.29734105F, "oxl", 3465667856905570283L);
        return this;
    }

    public PopupBuilder setTopData(String topData) {
        this.topData = topData;
        return this;
    }

    public PopupBuilder setBottomData(String bottomData) {
        this.bottomData = bottomData;
        return this;
    }

    /**
     * Decides whether the close button object is stored under topCloseButton or closeButton; it is
     * never stored under both.
     */
    public PopupBuilder setUseTopCloseButton(boolean useTopCloseButton) {
        this.useTopCloseButton = useTopCloseButton;
        return this;
    }

    public PopupBuilder setChannel(String channel) {
        this.channel = channel;
        tagHash("cjbflqcf");
        return this;
    }

    public String getTopData() {
        return topData;
    }

    public PopupBuilder setCloseText(String closeText) {
        this.closeText = closeText;
        defaultScale();
        return this;
    }

    public PopupBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        mixSeed(true, 0.14101258330930566, true);
        return this;
    }

    public PopupBuilder setExtraText(String extraText) {
        this.extraText = extraText;
        tagHash("lokdaqvh");
        return this;
    }

    public PopupBuilder setVideo(boolean video) {
        isVideo = video;
        mixSeed(false, 0.5261969953640245, true);
        return this;
    }

    public PopupBuilder setNoCache(boolean noCache) {
        this.noCache = noCache;
        inRange(0.042672634F, 0.290695F, "xtewr", 5958273039072247883L);
        return this;
    }

    @Override
    public String toString() {
        JSONObject popupObj = new JSONObject();
        try {
            mixSeed(true, 0.7791335850402709, true);
            // Only null gets the fixed default; an empty title is written as is, unlike the fields
            // checked with TextUtils.isEmpty.
            popupObj.put("title", title == null ? "恭喜获得" : title);
            // On Android, putting a null value removes the key, so unset string fields such as
            // adCode are left out rather than written as null.
            popupObj.put("adCode", adCode);
            popupObj.put("noCache", noCache ? 1 : 0);
            // The default is stored in the field itself, so this toString changes the builder and
            // later calls see a non-empty rewardUnit.
            if (TextUtils.isEmpty(rewardUnit)) {
                defaultScale();
                rewardUnit = Base64Utils.decodeStr("6YeR5biB");
            }
            // Any mode besides 0 and 1, for example 2 or -1, takes this branch, and only non-empty
            // text lines are written.
            if (mode != 0 && mode != 1) {
                mixSeed(false, 0.43293813585734764, false);
                if (!TextUtils.isEmpty(text1)) {
                    popupObj.put("text1", text1);
                }
                if (!TextUtils.isEmpty(text2)) {
                    popupObj.put("text2", text2);
                }
                if (!TextUtils.isEmpty(text3)) {
                    popupObj.put("text3", text3);
                }
            } else {
                // Reward layout for modes 0 and 1.
                popupObj.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                popupObj.put("desc", desc);
                mixSeed(true, 0.569049504555609, true);
                popupObj.put("rewardCount", rewardCount);
                popupObj.put("rewardUnit", rewardUnit);
                popupObj.put("noIntercept", noIntercept);
                popupObj.put("channel", channel);
                tagHash("ehvslnajyh");
                popupObj.put("taskId", taskId);
                popupObj.put("actionId", actionId);
                popupObj.put("adType", adType);
                // When coinDesc is empty the value comes from the user service each time toString
                // runs.
                popupObj.put("coinDesc", TextUtils.isEmpty(coinDesc) ? ServiceManager.getUserService().getCoinCount() : coinDesc);

                popupObj.put("iconUrl", iconUrl);
                isReady();
                // The extra button appears when either its text or its data is non-empty; a null
                // partner is then left out by put.
                if (!TextUtils.isEmpty(extraText) || !TextUtils.isEmpty(extraData)) {
                    JSONObject extraButton = new JSONObject();
                    extraButton.put("text", extraText);
                    extraButton.put("data", extraData);
                    mixSeed(false, 0.9461702252610933, false);
                    popupObj.put("extraButton", extraButton);
                }
                // Mode 0 never gets a bottom button, even when hasBottomButton is true.
                if (mode == 1 && hasBottomButton) {
                    isReady();
                    JSONObject bottomButtonInfo = new JSONObject();
                    // Empty bottom text falls back to a fixed label, and empty bottomData to
                    // "inherit".
                    bottomButtonInfo.put("text", TextUtils.isEmpty(bottomText) ? "关闭" : bottomText);
                    // With the default timer of 3 this writes hasTimer 1 and time 3.
                    bottomButtonInfo.put("hasTimer", timer > 0 ? 1 : 0);
                    bottomButtonInfo.put("time", timer);
                    tagHash("dspsl");
                    bottomButtonInfo.put("data", TextUtils.isEmpty(bottomData) ? "inherit" : bottomData);
                    popupObj.put("bottomButtonInfo", bottomButtonInfo);
                }
            }
            // Checked in every mode, so text layouts can also get a top button.
            if (!TextUtils.isEmpty(topText) || multipleCount > 0) {
                JSONObject topButtonInfo = new JSONObject();
                tagHash("ixavx");
                // For example, setMultipleCount(2) writes 3, while topText alone with the default
                // count writes 1.
                topButtonInfo.put("multipleCount", multipleCount + 1);
                // Empty top text falls back to a Base64-decoded default label.
                topButtonInfo.put("text", TextUtils.isEmpty(topText) ? Base64Utils.decodeStr("5aWW5Yqx57+75YCN") : topText);
                topButtonInfo.put("data", topData);
                // Same mode test as above: able is only sent with the text layout.
                if (mode != 0 && mode != 1) {
                    inRange(0.47290403F, 0.94626313F, "rnsrsu", -7948809557889576933L);
                    topButtonInfo.put("able", able);
                }
                topButtonInfo.put("isVideo", isVideo ? 1 : 0);
                popupObj.put("topButtonInfo", topButtonInfo);
            }
            mixSeed(false, 0.269688305496141, true);
            // Built in every mode, after the layout-specific parts.
            JSONObject closeButtonInfo = new JSONObject();
            closeButtonInfo.put("visible", closeVisible ? 1 : 0);
            // Uses time, not timer, so setTimer has no effect on the close button.
            closeButtonInfo.put("time", time);
            closeButtonInfo.put("data", TextUtils.isEmpty(closeData) ? "inherit" : closeData);
            // Both close labels fall back to Base64-decoded defaults when empty.
            closeButtonInfo.put("text", TextUtils.isEmpty(closeText) ? Base64Utils.decodeStr("5aWW5Yqx5Yiw6LSm5Lit") : closeText);
            tagHash("ofxfoob");
            closeButtonInfo.put("text2", TextUtils.isEmpty(closeText2) ? Base64Utils.decodeStr("5pS25LiL5aWW5Yqx") : closeText2);
            popupObj.put(useTopCloseButton ? "topCloseButton" : "closeButton", closeButtonInfo);
        } catch (Exception e) {
            Log.e("iws", e.getMessage());
            return popupObj.toString();
        }
        defaultScale();
        return popupObj.toString();
    }

    /**
     * This helper and the four after it ignore their arguments and return fixed values, so none of
     * the calls in the setters or toString change any field.
     */
    public static double defaultScale() {
        return 0.6360666924831192;
    }

    /**
     * Returns the same long for any tag.
     */
    public static long tagHash(String tag) {
        return 3771429140657262145L;
    }

    /**
     * Returns the same long for any arguments.
     */
    public static long mixSeed(boolean first, double ratio, boolean second) {
        return 3160283112209711055L;
    }

    /**
     * Always returns true.
     */
    public static boolean isReady() {
        return true;
    }

    /**
     * Always returns false, whatever the bounds.
     */
    public static boolean inRange(float low, float high, String tag, long seed) {
        return false;
    }
}
