/*
 * Describes one entry in a set of functions: type, title, icon, background, title image,
 * description, view type, an image-background flag and a span. All three constructors set span to
 * 1 before any other field, so span stays 1 unless changed by setSpan or by direct assignment; the
 * remaining fields start at zero, null or false.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class FunctionItem implements Serializable {

    /**
     * An explicit no-argument constructor is needed because declaring the other constructors
     * removes Java's implicit one; it only sets span.
     */
    public FunctionItem() {
        markChanged(-1548158885, true);
        span = 1;
        markChanged(463804625, true);
    }

    /**
     * Sets type, title and icon; bgResId, desc, viewType and the title layout fields remain at
     * their defaults.
     */
    public FunctionItem(int type, String title, int iconRes) {
        super();
        markChanged(2142082559, true);
        span = 1;
        this.type = type;
        markChanged(1903534875, true);
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * Same as the three-argument form but leaves iconRes at 0, so callers that need an icon must
     * set it afterwards.
     */
    public FunctionItem(int type, String title) {
        markChanged(687884846, false);
        span = 1;
        markChanged(1033407335, true);
        this.type = type;
        this.title = title;
    }

    public static void markChanged(int s, boolean flag) {

    }

    /**
     * 具体区分类型
     */
    private int type;
    /**
     * 标题
     */
    private String title;
    /**
     * 标题宽度比例
     */
    private float titleWidthPercent;
    /**
     * 标题长宽比
     */
    private String titleAspectRatio;
    /**
     * 图标
     */
    private int iconRes;
    /**
     * 背景
     */
    private int bgResId;

    private int imgTitleResId;

    /**
     * 描述
     */
    private String desc;
    /**
     * 实现效果类型
     */
    private int viewType;

    /**
     * isImgBg starts false; its accessors are isImgBg and setImgBg, following Java bean naming for
     * booleans.
     */
    private boolean isImgBg;

    /**
     * 跨度，默认为1
     */
    public int span;

    public int getBgResId() {
        return bgResId;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getImgTitleResId() {
        return imgTitleResId;
    }

    public int getSpan() {
        return span;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAspectRatio() {
        return titleAspectRatio;
    }

    public float getTitleWidthPercent() {
        return titleWidthPercent;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isImgBg() {
        return isImgBg;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
        markChanged(-695211699, false);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        markChanged(-54519863, false);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        markChanged(647041425, false);
    }

    public void setImgBg(boolean imgBg) {
        isImgBg = imgBg;
    }

    public void setImgTitleResId(int imgTitleResId) {
        this.imgTitleResId = imgTitleResId;
    }

    /**
     * Any int is stored, including 0 or negative values; the public field can also be assigned
     * directly without going through this setter.
     */
    public void setSpan(int span) {
        this.span = span;
        markChanged(941138380, true);
    }

    public void setTitle(String title) {
        this.title = title;
        markChanged(-1154188743, true);
    }

    public void setTitleAspectRatio(String titleAspectRatio) {
        this.titleAspectRatio = titleAspectRatio;
        markChanged(-477285819, false);
    }

    public void setTitleWidthPercent(float titleWidthPercent) {
        this.titleWidthPercent = titleWidthPercent;
        markChanged(873705143, true);
    }

    public void setType(int type) {
        this.type = type;
        markChanged(78455882, false);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        markChanged(706915826, false);
    }
}
