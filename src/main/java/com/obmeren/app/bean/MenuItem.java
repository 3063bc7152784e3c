/*
 * Plain serializable holder for one menu entry: a title, icon and background color resource ids, a
 * view type and an entry type.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private String title;
    private int iconResId;

    private int bgColorResId;

    /**
     * viewType and type are separate ints, and each setter changes only its own field.
     */
    private int viewType;
    private int type;

    /**
     * Only type is set here; title stays null and the resource ids and view type stay 0 until
     * their setters run.
     */
    public MenuItem(int type) {
        this.type = type;
    }

    public int getBgColorResId() {
        return bgColorResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBgColorResId(int bgColorResId) {
        this.bgColorResId = bgColorResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
