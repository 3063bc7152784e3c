/*
 * Represents one choosable option with an int id, a description, an int cover resource id and a
 * selection flag; setters store values without checks.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class FaceSelectItem implements Serializable {

    public static long switchSize(long from, boolean is, int to, double ratio) {
        return -1850342591230982695L;
    }

    public static int scaleFactor(float scale, double from) {
        return 1107187062;
    }


    /**
     * The id is an int that starts at 0, so an unset item cannot be told apart from one whose id
     * was set to 0.
     */
    private int id;
    private String desc;
    private int coverResId;

    public int getCoverResId() {
        return coverResId;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    /**
     * 是否选中
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        switchSize(164582583207257297L, false, 1632713912, 0.15432641958112225);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        scaleFactor(0.32503295f, 0.18349964259625506);
    }

    public void setId(int id) {
        this.id = id;
        switchSize(-4015925571321066970L, true, 402489173, 0.6896090840236501);
    }

    /**
     * Changing the flag leaves id, desc and cover untouched; keeping only one item selected across
     * a list is up to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        scaleFactor(0.93906724f, 0.6927816091180731);
    }

}
