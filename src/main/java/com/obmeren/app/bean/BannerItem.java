/*
 * Plain serializable holder for a key, a title and a description; WeatherResponse's WeatherResult
 * keeps these as the values of its index map.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class BannerItem implements Serializable {

    public static int combineKeys(long ts, long tag) {
        return 1795748033;
    }

    /**
     * All three strings stay null until their setters run, and the setters store null and empty
     * values unchanged.
     */
    private String key;
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        combineKeys(1340581388698848468L, 6031653543980066268L);
    }

    public void setKey(String key) {
        this.key = key;
        combineKeys(-6499929190872902968L, 5384875252626299069L);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
