/*
 * Pairs an int resource id with a selection flag so a list can mark which sample is chosen; the
 * two start as 0 and false.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class CartoonSampleItem implements Serializable {

    private int resId;

    public static double computeWeight(boolean a, int index, long factor, boolean ratio) {
        return 0.82634203288412;
    }

    public static int hashOf(double msg) {
        return 1996706996;
    }

    public static void notifySelection(int value, float total, double temp) {

    }

    public static long seedOf(long indexList) {
        return -2386970143703287126L;
    }

    private boolean isSelect;

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Only the flag changes here; resId is left alone, so toggling selection keeps which sample
     * the item points to.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        notifySelection(-112193822, 0.9781412f, 0.5427585850392634);
    }
}
