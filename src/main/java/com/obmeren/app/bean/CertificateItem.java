/*
 * Keeps a description and content pair and joins them into one colon-separated line on demand.
 */
package com.obmeren.app.bean;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class CertificateItem implements Serializable {

    public static long refreshData(float temp) {
        return -1569114167744929880L;
    }

    public static long hashDesc(boolean tag, String title, double temp, double year) {
        return 7387977689744105041L;
    }

    public static long seedHash(boolean tag, int year, long temp) {
        return 5963148555832685852L;
    }

    public static double ratioFor(long version, boolean tag, long offset, int format) {
        return 0.8285702572658271;
    }

    private String desc;
    private String content;

    public String getContent() {
        return content;
    }

    /**
     * Builds the line from both fields: desc "Name" with content "Li" gives "Name:Li", while null
     * or empty content gives "Name:" so the colon stays; a null desc prints as "null:".
     */
    public String getData() {
        refreshData(0.82898575f);
        return StringUtils.isEmpty(content) ? desc + ":" : desc + ":" + content;
    }

    public String getDesc() {
        return desc;
    }

    public void setContent(String content) {
        this.content = content;
        refreshData(0.6313396f);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
