/*
 * Recognition response carrying a count and a list of identified items. It extends BaseResult,
 * whose log_id is also printed by toString.
 */
package com.obmeren.app.bean.result;

import com.obmeren.app.bean.IdentifyResult;

import java.io.Serializable;
import java.util.List;

public class FruitResultBean extends BaseResult implements Serializable {

    /**
     * Set independently of result; nothing here checks it against the list's size.
     */
    private int result_num;
    private List<IdentifyResult> result;

    public List<IdentifyResult> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    /**
     * Stores the list reference as given, null included; the markResultChanged call returns a
     * constant and changes nothing.
     */
    public void setResult(List<IdentifyResult> result) {
        this.result = result;
        markResultChanged();
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        markResultChanged();
    }

    @Override
    public String toString() {
        return "FruitResultBean{" +
                "log_id=" + log_id +
                ", result_num=" + result_num +
                ", result=" + result +
                '}';
    }

    public static float markResultChanged() {
        return 0.6249707F;
    }

    public static String getResultTitle() {
        return "pxxyioe";
    }
}
