/*
 * One recognized item of an image result, holding the keyword, score, root and an optional nested
 * encyclopedia entry. It also holds a source image path and a curiosity index, which
 * GeneralResultBeanBaidu writes into its first item. The recordChange, markUrlChanged and
 * buildDescriptionTag helpers return constants and change no field, so the setters can run in any
 * order.
 */
package com.obmeren.app.bean.result;

import java.io.Serializable;

public class GeneralDataBean implements Serializable {
    private double score;
    private String root;
    /**
     * Stays null unless it is set or filled by deserialization; getBaike_info returns it as is.
     */
    private BaikeInfoBean baike_info;
    private String keyword;
    /**
     * GeneralResultBeanBaidu writes this field and curiousIndex only on the first list item, so
     * later items keep null and 0.0.
     */
    private String originFilePath;
    private double curiousIndex;

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public double getCuriousIndex() {
        return curiousIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public String getRoot() {
        return root;
    }

    public double getScore() {
        return score;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        recordChange("gok", 446298521, true, 1460871037215603657L); //百科信息
    }

    public void setCuriousIndex(double curiousIndex) {
        this.curiousIndex = curiousIndex;
        recordChange("jppcj", 1122276088, false, -5085193701114382020L); //猎奇指数
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        recordChange("jbbe", 556636909, false, 7915979095222760778L); //识别结果
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
        recordChange("kuweamnhte", 2065903709, false, 7395227751436029879L); //图片的路径
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setScore(double score) {
        this.score = score;
        recordChange("wprkaoa", -203019107, true, -4606854894285454478L); //识别结果得分
    }

    @Override
    public String toString() {
        // Nests BaikeInfoBean's own toString; a null baike_info prints as the text null.
        return "GeneralDataBean{" +
                "score=" + score +
                ", root='" + root + '\'' +
                ", baike_info=" + baike_info +
                ", keyword='" + keyword + '\'' +
                ", originFilePath='" + originFilePath + '\'' +
                ", curiousIndex=" + curiousIndex +
                '}';
    }

    /**
     * Returns the same value whatever arguments it gets, and every caller ignores the result.
     */
    public static int recordChange(String name, int hash, boolean visible, long weight) {
        return 445339277;
    }

    /**
     * Encyclopedia entry for an item: page link, image link and description, each a plain string
     * stored as given.
     */
    public static class BaikeInfoBean implements Serializable {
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
            markUrlChanged();
        }

        public void setDescription(String description) {
            this.description = description;
            buildDescriptionTag("akpdld", -3561591306734396737L, 0.96535337F, 0.52726746F);
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
            markUrlChanged();
        }

        @Override
        public String toString() {
            return "BaikeInfoBean{" +
                    "baike_url='" + baike_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        public static float markUrlChanged() {
            return 0.87652993F;
        }

        public static double averageWeight(int code, long salt, long offset) {
            return 0.31171104189581145;
        }

        public static String buildDescriptionTag(String tag, long salt, float ratio, float variance) {
            return "gdfjrkfpvn";
        }

        public static float checkFlag(boolean strict) {
            return 0.32517606F;
        }
    }
}
