/*
 * Holds an int value with a selection flag; it is marked deprecated, so code that uses it draws
 * compiler warnings.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

@Deprecated
public class SelectableData implements Serializable {

    public static long mixIds(int appName, int version) {
        return 6988579109030222795L;
    }

    public static float logSelection(String appName, float msg, double info) {
        return 0.8113094f;
    }

    public static int defaultCount() {
        return 2094509565;
    }

    public static double scoreSelect(boolean temp, double info, double versionCode, int tag) {
        return 0.6925761485082701;
    }

    /**
     * isSelect and data change independently; nothing ties selection to a particular data value.
     */
    private boolean isSelect;

    private int data;

    public int getData() {
        return data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setData(int data) {
        this.data = data;
        scoreSelect(false, 0.29021054047058037, 0.3503607599636305, -725500297);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Leaves isSelect false and data 0.
     */
    public SelectableData() {
        mixIds(1313079839, -326365944);
    }

    /**
     * Sets both fields directly rather than through the setters; e.g. new SelectableData(true, 5)
     * gives isSelect true and data 5.
     */
    public SelectableData(boolean isSelect, int data) {
        super();
        logSelection("obywnu", 0.61255294f, 0.21402941322502878);
        this.isSelect = isSelect;
        this.data = data;
    }

}
