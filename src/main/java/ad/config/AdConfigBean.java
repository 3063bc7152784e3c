/*
 * Holds an ad configuration response as plain data. AdConfigBean wraps one AdConfigModel, which
 * points to per-format enable flags (UnitedEnable), a list of ad positions (PositionBean, each
 * with its own Originalities and PriorityBean), a list of priorities and a list of per-platform
 * codes (PlatformBean). Every nested type is a set of private fields whose getters and setters
 * return or store the given value or reference as is, with no checks, explicit defaults or
 * copying. All nested types except PlatformBean are non-static inner classes, so creating one
 * needs an enclosing AdConfigBean instance. The jsonObjToJavaBean override does not read its
 * argument and fills nothing.
 */
package ad.config;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告配置实体
 */
public class AdConfigBean extends BaseResponse {

    /**
     * The whole payload sits under this one field. It starts as null, and this class declares no
     * setter for it.
     */
    private AdConfigModel model;

    /**
     * Returns the stored reference directly. This is null while the field is unassigned, so
     * callers should check it before they dereference it.
     */
    public AdConfigModel getModel() {
        return model;
    }

    /**
     * Ignores obj and returns null instead of a populated bean, so any caller that uses the return
     * value has to handle null.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject obj) {
        return null;
    }

    /**
     * Top-level settings of the configuration. Because it is a non-static inner class, each
     * instance is bound to an enclosing AdConfigBean and is created as outer.new AdConfigModel().
     */
    public class AdConfigModel {
        private String channel;
        /**
         * Primitive int, like most numeric fields here. A value that was never set reads as 0 and
         * cannot be told apart from an explicit 0.
         */
        private int off;
        private int adTurn;
        private String barrel;
        private String backupField;
        private String presetAdUrl;
        private String presetAdMd5;
        /**
         * The underscore in this field and in register_time, platform_str and ab_test_groups also
         * appears in the accessor names, e.g. getActivity_platform. Renaming one side alone breaks
         * the field–accessor pairing by name.
         */
        private String activity_platform;
        private int day;
        private String aft;
        private String csite;
        private String captchaUrl;
        private int isForceWaterfall;
        /**
         * The setter stores the caller's Map reference and the getter hands back that same
         * reference. A change made through either one is seen by every holder of this model.
         */
        private Map<String,String> dimension;
        private int switchTo;
        /**
         * This is the only boxed number in the model, so it is null when never set, not 0.
         */
        private Integer adPositionType;
        private int turn;
        /**
         * Here this is an object of per-format flags. PositionBean has a field with the same name
         * that is a plain int, and the two are unrelated types.
         */
        private UnitedEnable csj_unEnable;
        /**
         * Neither list is copied by its getter or setter, and both stay null until set. An empty
         * list and an absent one are therefore different states that callers must handle
         * separately.
         */
        private List<PositionBean> position;
        private List<PriorityBean> priority;
        /**
         * Kept as long, wider than the int fields around it. Narrowing it to int would drop the
         * high bits of large values.
         */
        private long register_time;
        private String ft;
        private String aid;
        /**
         * String field kept next to the platform list. Each setter touches only its own field, so
         * nothing here keeps the two consistent.
         */
        private String platform_str;
        private String ftSign;

        /**
         * Elements are the static nested PlatformBean. Entries can be built without an
         * AdConfigBean, unlike the elements of the position and priority lists.
         */
        private List<PlatformBean> platform;

        private int appId;

        /**
         * Same UnitedEnable type as csj_unEnable. These are separate fields that may point at
         * different instances with different flag values.
         */
        private UnitedEnable top_unEnable;

        // 模板模型
        private AppConfig template;

        /**
         * Stored exactly as given. Like the other int flags, it has no range check.
         */
        private int adPopConfirm;

        private int ritValue;

        private String ab_test_groups;

        public String getChannel() {
            return channel;
        }

        public int getOff() {
            return off;
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public String getBarrel() {
            return barrel;
        }

        public String getBackupField() {
            return backupField;
        }

        public String getPresetAdUrl() {
            return presetAdUrl;
        }

        public String getPresetAdMd5() {
            return presetAdMd5;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public int getDay() {
            return day;
        }

        public String getAft() {
            return aft;
        }

        public String getCsite() {
            return csite;
        }

        public String getCaptchaUrl() {
            return captchaUrl;
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public int getSwitchTo() {
            return switchTo;
        }

        /**
         * Returns Integer, which may be null. Assigning the result straight to an int unboxes it
         * and throws NullPointerException when the field was never set.
         */
        public Integer getAdPositionType() {
            return adPositionType;
        }

        public int getTurn() {
            return turn;
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public long getRegister_time() {
            return register_time;
        }

        public String getFt() {
            return ft;
        }

        public String getAid() {
            return aid;
        }

        public String getFtSign() {
            return ftSign;
        }

        public int getAppId() {
            return appId;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        /**
         * Setters in this model assign without validation. Null or empty strings and negative
         * numbers are stored exactly as passed.
         */
        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
        }


        public void setBarrel(String barrel) {
            this.barrel = barrel;
        }

        public void setBackupField(String backupField){
            this.backupField = backupField;
        }

        public void setPresetAdUrl(String presetAdUrl) {
            this.presetAdUrl = presetAdUrl;
        }

        public void setPresetAdMd5(String presetAdMd5) {
            this.presetAdMd5 = presetAdMd5;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setAft(String aft) {
            this.aft = aft;
        }

        public void setCsite(String csite) {
            this.csite = csite;
        }

        public void setCaptchaUrl(String captchaUrl) {
            this.captchaUrl = captchaUrl;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
        }

        public void setSwitchTo(int switchTo) {
            this.switchTo = switchTo;
        }

        public void setAdPositionType(Integer adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public void setFt(String ft) {
            this.ft = ft;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public void setFtSign(String ftSign) {
            this.ftSign = ftSign;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        /**
         * Returns the stored AppConfig reference, which is null unless setTemplate was called.
         */
        public AppConfig getTemplate() {
            return template;
        }

        public void setTemplate(AppConfig template) {
            this.template = template;
        }

        public void setOff(int off) {
            this.off = off;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        public int getRitValue() {
            return ritValue;
        }

        public void setRitValue(int ritValue) {
            this.ritValue = ritValue;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }
    }

    /**
     * Groups one int flag per ad format plus one string code. All flags read as 0 until set. As a
     * non-static inner class, it needs an enclosing AdConfigBean to be created.
     */
    public class UnitedEnable {

        private int bannerEnable;
        private int feedEnable;
        private int fullscreenEnable;
        private int interactionEnable;
        private int interactionfullEnable;
        private int rewardEnable;
        /**
         * This is the only non-int member here. When unset it reads as null, while the flags read
         * as 0.
         */
        private String splashBottomCode;
        private int splashEnable;

        public int getBannerEnable() {
            return bannerEnable;
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
        }
    }

    /**
     * Describes one ad position. String fields hold per-network codes (csj_un, gdt, top_un,
     * official, ks, ow, csj, dk). There are int render-type fields for csj, gdt, ks, official and
     * ow, and int enable fields for csj_un and top_un. Each position also carries its own
     * Originalities and PriorityBean.
     */
    public class PositionBean {

        /**
         * Nested object that is null until setOriginalities is called. Reading its members without
         * a check can throw NullPointerException.
         */
        private Originalities originalities;
        private int type;
        private String csj_un;
        private String code;
        private String gdt;
        private int cache;
        private String top_un;
        private String official;
        private String ks;
        private String boardName;
        private String desc;
        private String boardToken;
        private int csjRenderType;
        /**
         * A plain int here, not a UnitedEnable as in AdConfigModel. Moving a value between the two
         * needs an explicit conversion.
         */
        private int csj_unEnable;
        private int gdtRenderType;
        private int ksRenderType;
        private int officialRenderType;
        private String ow;
        private int owRenderType;
        private int top_unEnable;
        /**
         * A per-position PriorityBean, separate from the priority list on AdConfigModel.
         * setPriority2020 takes a parameter named priority, but it writes this field.
         */
        private PriorityBean priority2020;
        private String csj;
        private String dk;

        public Originalities getOriginalities() {
            return originalities;
        }

        public int getType() {
            return type;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public String getCode() {
            return code;
        }

        public String getGdt() {
            return gdt;
        }

        public int getCache() {
            return cache;
        }

        public String getTop_un() {
            return top_un;
        }

        public String getOfficial() {
            return official;
        }

        public String getKs() {
            return ks;
        }

        public String getBoardName() {
            return boardName;
        }

        public String getDesc() {
            return desc;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public String getCsj() {
            return csj;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public String getOw() {
            return ow;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public PriorityBean getPriority2020() {return priority2020;}

        public String getDk() {return dk;}

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public void setCache(int cache) {
            this.cache = cache;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public void setPriority2020(PriorityBean priority) {this.priority2020 = priority;}

        public void setDk(String dk) {this.dk = dk;}
    }

    /**
     * Holds seven int values named after networks (ow, official, to, gdt, csj, ks, dk) and a
     * matching Style int for each of the seven. All fourteen read as 0 when unset.
     */
    public class Originalities {
        private int ow;
        private int official;
        private int to;
        private int gdt;
        private int csj;
        private int ks;
        private int dk;
        private int gdtStyle;
        private int csjStyle;
        private int toStyle;
        private int ksStyle;
        private int owStyle;
        private int officialStyle;
        private int dkStyle;

        public int getOw() {
            return ow;
        }

        public int getOfficial() {
            return official;
        }

        public int getTo() {
            return to;
        }

        public int getGdt() {
            return gdt;
        }

        public int getCsj() {
            return csj;
        }

        public int getKs() {
            return ks;
        }

        public int getDk() {
            return dk;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public int getToStyle() {
            return toStyle;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public int getOwStyle() {
            return owStyle;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }
    }

    /**
     * Holds one int per network plus a type field, and also the newPriority array. These are
     * independent fields, and nothing here derives one from another.
     */
    public class PriorityBean {

        private int csj;
        private int official;
        private int to;
        private int gdt;
        private int type;
        private int dk;
        private int ks;
        private int ow;
        //策略组
        private int[] newPriority;

        public int getCsj() {
            return csj;
        }

        public int getOfficial() {
            return official;
        }

        public int getTo() {
            return to;
        }

        public int getGdt() {
            return gdt;
        }

        public int getType() {
            return type;
        }

        public int getDk() {
            return dk;
        }

        public int getKs() {
            return ks;
        }

        public int getOw() {
            return ow;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        /**
         * Returns the stored array itself, not a copy, so writing to its elements changes this
         * bean. It is null until setNewPriority is called.
         */
        public int[] getNewPriority() {
            return newPriority;
        }

        /**
         * Keeps the caller's array reference. If the caller later edits that array, the change
         * shows up here.
         */
        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
        }
    }

    /**
     * The only static nested class, so it can be created without an AdConfigBean instance as new
     * AdConfigBean.PlatformBean(). For each ad format (banner, feed, interaction, interactionfull,
     * fullscreen, reward, splash) it pairs a string code with an int render type, and it also
     * holds channel, id and appKey.
     */
    public static class PlatformBean {

        private String channel;

        private String reward;
        private String id;
        private String banner;
        private String feed;
        /**
         * Render types read as 0 when unset, the same value as an explicit 0.
         */
        private int bannerRenderType;
        private int feedRenderType;
        private String interaction;
        private int fullscreenRenderType;
        private int interactionfullRenderType;
        private int rewardRenderType;
        private int splashRenderType;
        private String fullscreen;
        private int interactionRenderType;
        private String splash;

        /**
         * The interactionfull field used by these accessors is declared further down. Java allows
         * this because the order of member declarations does not affect access from methods.
         */
        public String getInteractionfull() {
            return interactionfull;
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
        }

        private String interactionfull;
        /**
         * Stored and returned as given; it stays null until setAppKey is called.
         */
        private String appKey;

        public String getChannel() {
            return channel;
        }

        public String getReward() {
            return reward;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }

        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
}
