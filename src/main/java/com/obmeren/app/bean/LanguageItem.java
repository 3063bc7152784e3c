/*
 * Describes one selectable language option: a code string, an int type and a selection flag, plus
 * a lookup that turns the code into a Chinese display name.
 */
package com.obmeren.app.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LanguageItem implements Serializable {
    private String value;
    private int type;
    /**
     * Selection is held per item; setting it on one item does not clear it on any other.
     */
    private boolean isSelect;

    /**
     * Maps the code to a Chinese name by exact, case-sensitive match, so "SPA" gives the Spanish
     * label but "spa" does not. Null or empty gives an empty string. "CHN_ENG", any lowercase code
     * and any unknown code all fall through to the default label.
     */
    public String getCNName() {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        switch (value) {
            case "ENG":
                return "英文";
            case "SPA":
                return "西班牙语";
            case "POR":
                return "葡萄牙语";
            case "FRE":
                return "法语";
            case "GER":
                return "德语";
            case "ITA":
                return "意大利语";
            case "RUS":
                return "俄语";
            case "JAP":
                return "日语";
            case "KOR":
                return "韩语";
            case "CHN_ENG":
            default:
                return "默认";
        }
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
