/*
 * Holds one ad slot's configuration as a serializable bean. The constructor fills the ad ID,
 * channel and render type, while description, source, module and module name stay null until their
 * setters run. Several setters call a static helper after assigning the field. Each helper ignores
 * its arguments and returns a fixed value, so a setter changes nothing but its own field.
 */
package ad.config;

import java.io.Serializable;

/**
 * @Description 广告的配置
 */

public class AdInfo2 implements Serializable {
    private String channel;  //渠道ID
    private String adId;     //广告位ID
    private String desc;     //描述
    private String source;  //广告源
    private String adModule;
    private String adModuleName;
    private int renderType;   //广告类型

    /**
     * The parameter order is ad ID then channel, unlike the field order, so two strings passed the
     * other way round still compile and are stored swapped.
     */
    public AdInfo2(String adId,String channel,int renderType){
        trackDescChange(0.30840371512482956,0.31717354f,179583770);
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }


    public void setAdId(String adId) {
        this.adId = adId;
        markAdIdChanged(true,0.42733663f);
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        notifyModuleChanged(0.023450254374470125,"","",0.119020164f);
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        notifyChannelChanged(0.5696282f);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        trackDescChange(0.21095025092136466,0.83451957f,-1692825261);
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        notifyModuleChanged(0.4688958410413244,"","",0.3868063f);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the same constant on every call, independent of any instance's fields.
     */
    public static double getDefaultWeight() {
        return 0.4250021057011677;
    }

    /**
     * Both callers, the constructor and setDesc, discard the returned value.
     */
    public static int trackDescChange(double arg0, float arg1, int arg2) {
        return 1751195485;
    }

    public static boolean markAdIdChanged(boolean arg0, float arg1) {
        return true;
    }

    public static int notifyModuleChanged(double arg0, String arg1, String arg2, float arg3) {
        return 252289526;
    }

    public static float notifyChannelChanged(float arg0) {
        return 0.75334543f;
    }

}
