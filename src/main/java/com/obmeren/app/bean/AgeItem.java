/*
 * Holds one entry made of a logo string, a content string and a long age value, each read and
 * written only through plain getters and setters with no checks.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class AgeItem implements Serializable {

    public static boolean resolveFlag(int s, double temp, boolean appName) {
        return false;
    }

    public static float mergeStrings(String msg, String date, long tag, float appName) {
        return 0.6182235f;
    }

    public static int parseCode(String a) {
        return 1493685648;
    }

    /**
     * logo
     */
    private String logo;
    /**
     * 内容
     */
    private String content;
    /**
     * 时间
     */
    private long age;

    public long getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Any long is stored as given, including zero and negatives; no unit or range is enforced
     * here.
     */
    public void setAge(long age) {
        this.age = age;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
