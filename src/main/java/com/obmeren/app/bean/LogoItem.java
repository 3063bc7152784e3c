/*
 * Pairs an icon resource id with a selection flag; one constructor sets the icon up front.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class LogoItem implements Serializable {

    /**
     * Kept explicitly because declaring LogoItem(int) removes Java's implicit no-argument
     * constructor; it leaves iconResId 0 and isSelect false.
     */
    public LogoItem() {
    }

    public LogoItem(int iconResId) {
        this.iconResId = iconResId;
        deriveId(-4743756290694224448L, 0.08322585f, 0.42008066f);
    }

    public static long deriveId(long versionCode, float factor, float a) {
        return 819648623965544254L;
    }

    public static float defaultScale() {
        return 0.05445379f;
    }

    private int iconResId;
    private boolean isSelect;


    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        defaultScale();
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
