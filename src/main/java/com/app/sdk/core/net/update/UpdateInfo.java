/*
 * Serializable holder for update data: an apk string, content text, ignore and must integers, and
 * a version string. UpdateResponse fills it through its setters. The static helpers that some
 * setters call return constants and never touch the fields.
 */
package com.app.sdk.core.net.update;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String apk;

    private String content;

    private int ignore;
    private int must;
    private String version;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
        trackUpdate(false, -1074109189, -4156746773202005163L, "");
    }

    /**
     * Ignores its arguments and returns a constant, so calling it from setApk leaves the object
     * unchanged.
     */
    public static double trackUpdate(boolean force, int code, long time, String tag) {
        return 0.9671233436407435;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        mixHash(1580427491415831053L, 1762003428094235694L, -4082301735934874427L, -8328663454587225122L);
    }

    /**
     * Returns the same constant for any seeds.
     */
    public static long mixHash(long seedA, long seedB, long seedC, long seedD) {
        return -4201003369464382041L;
    }

    public void setMust(int must) {
        this.must = must;
        mixHash(4276711837113409631L, 4840227335196588313L, 8294553965879362034L, -9208920793683310623L);
    }

    public void setVersion(String version) {
        this.version = version;
        notifyVersionChanged(-1092631501);
    }

    public static void noOp() {}

    public static long getTimestamp() {
        return -720582341823403967L;
    }

    public static void notifyVersionChanged(int version) {}
}
