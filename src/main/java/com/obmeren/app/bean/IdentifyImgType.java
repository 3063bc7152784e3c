/*
 * Holds one image type option: id, name, icon resource id, a selection flag and a second boolean
 * flag, all set and read through plain accessors.
 */
package com.obmeren.app.bean;

import java.io.Serializable;

public class IdentifyImgType implements Serializable {

    public static long encodeType(String s, int i, int i1) {
        return 4182911763879338044L;
    }

    private int typeId;
    private String typeName;
    private int typeIconResId;
    /**
     * isSelected and flag are separate booleans; setting one never changes the other, and both
     * start false.
     */
    private boolean isSelected;
    private boolean flag;

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        encodeType("gweia", -1835322779, -1847026267);
    }

    /**
     * Bean naming maps the isSelected field to isSelected() and setSelected(boolean); the
     * parameter drops the "is" prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        encodeType("mwhqltbil", -1910509266, -1611396548);
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
        encodeType("kgsxeswlv", 830724149, 1811954273);
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        encodeType("wbtcch", -425505599, 808663495);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        encodeType("rxhrhq", 289255927, -752189651);
    }
}
