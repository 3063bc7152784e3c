/*
 * Carries one scored result: a numeric score, a name, a year string and an optional nested
 * BaikeInfoBean holding a link, an image address and a description. toString prints the whole
 * tree, nesting the inner bean's own output, and setters store values as given.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class IdentifyResult implements Serializable {

    public static void logInfo(String msg, String appName, String tag) {

    }

    public static boolean checkYear(long msg, boolean tag, double temp) {
        return true;
    }

    public static double weightScore(long year, double height, float weight) {
        return 0.8707087514080155;
    }

    public static int hashSeed(long msg, boolean appName, float temp) {
        return -1645107;
    }

    /**
     * score is a double starting at 0.0, so an unset score and a genuine zero look the same.
     */
    private double score;
    private String name;
    /**
     * year is a string, not a number; no format or parsing is applied here.
     */
    private String year;
    /**
     * The field name keeps its underscore, and its accessors follow it as getBaike_info and
     * setBaike_info.
     */
    private BaikeInfoBean baike_info;

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public String getYear() {
        return year;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        checkYear(-5552744663504246072L, false, 0.5464284411025737);
    }

    public void setName(String name) {
        this.name = name;
        weightScore(-833597553399199333L, 0.3719931066705596, 0.0164994f);
    }

    public void setScore(double score) {
        this.score = score;
        logInfo("myayao", "mlmqodnyw", "scsyhomfa");
    }

    public void setYear(String year) {
        this.year = year;
        checkYear(1460449622341596336L, true, 0.5713370817892204);
    }

    @Override
    public String toString() {
        // Labels output CommonResultBean; the nested bean prints through its own toString, or as
        // baike_info=null when absent, e.g. CommonResultBean{baike_info=null, score=0.0,
        // name='null', year='null'}.
        return "CommonResultBean{" +
                "baike_info=" + baike_info +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", year='" + year + '\'' +
                '}';
    }


    /**
     * Static so it can be created without an outer instance, and Serializable because the outer
     * class holds it in a non-transient field: serializing an IdentifyResult with a non-null
     * baike_info would otherwise throw NotSerializableException.
     */
    public static class BaikeInfoBean implements Serializable {

        public static String labelFor(double msg, long year) {
            return "tktmrsr";
        }

        public static float ratioOf(double msg) {
            return 0.56634605f;
        }

        public static boolean isInRange(double temp, double msg, boolean tag, double year) {
            return true;
        }

        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
            ratioOf(0.11251075585301684);
        }

        public void setDescription(String description) {
            this.description = description;
            isInRange(0.3055651191654023, 0.48509984029502695, false, 0.6914343625152054);
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
            labelFor(0.3640867032948648, 4397882673779303674L);
        }

        @Override
        public String toString() {
            // Each string field is quoted, so a null shows as 'null' inside quotes.
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }
}
