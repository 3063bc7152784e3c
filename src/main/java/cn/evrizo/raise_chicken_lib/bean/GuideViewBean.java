/*
 * Describes one step of an on-screen guide: the View to highlight, an optional Rect area, a corner
 * radius, a background color and whether a background should be added. The constructor sets
 * everything except bgColor, which stays 0 until setBgColor is called. The setters only assign,
 * apart from calls to helpers that return fixed strings.
 */
package cn.evrizo.raise_chicken_lib.bean;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;

public class GuideViewBean implements Serializable {
    private View view;
    private boolean needAddBg;
    private int radius;
    private int bgColor;
    private Rect rect;

    /**
     * resolveRectKey runs before the remaining fields are assigned; it returns a constant and
     * touches no field, so that order changes nothing.
     */
    public GuideViewBean(View view, boolean needAddBg, int radius, Rect rect) {
        this.view = view;
        resolveRectKey(false);
        this.needAddBg = needAddBg;
        this.radius = radius;
        this.rect = rect;
    }

    public static String resolveRectKey(boolean flag) {
        return "pfhv";
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedAddBg() {
        return needAddBg;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setNeedAddBg(boolean needAddBg) {
        this.needAddBg = needAddBg;
        buildGuideKey(0.8734983384637572, true, -339779535);
    }

    public static void onGuideShown(long salt, boolean flag) {

    }

    public static String buildGuideKey(double ratio, boolean flag, int tag) {
        return "mpqwhxka";
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
        resolveRectKey(false);
    }

    public void setView(View view) {
        this.view = view;
    }
}
