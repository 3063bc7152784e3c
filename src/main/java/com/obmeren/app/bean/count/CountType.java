/*
 * Serializable description of one counting category: an id, a resource id, a name and an in-use
 * flag, filled through either constructor or the setters.
 */
package com.obmeren.app.bean.count;

import java.io.Serializable;

public class CountType implements Serializable {
    private int countTypeId;
    private int resId;
    private String name;
    private boolean isInUse;

    /**
     * Leaves both ids at 0, name null and isInUse false, for code that fills the fields through
     * setters.
     */
    public CountType() {
    }

    /**
     * Sets all four fields in one call, in the order id, resource id, name, in-use flag.
     */
    public CountType(int countTypeId, int resId, String name, boolean isInUse) {
        this.countTypeId = countTypeId;
        this.resId = resId;
        this.name = name;
        this.isInUse = isInUse;
    }

    public int getCountTypeId() {
        return countTypeId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isInUse() {
        return isInUse;
    }

    public void setCountTypeId(int countTypeId) {
        this.countTypeId = countTypeId;
    }

    public void setInUse(boolean inUse) {
        isInUse = inUse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
