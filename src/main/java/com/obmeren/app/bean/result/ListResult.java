/*
 * Result bean that adds a count and an IdentifyResult list to the inherited log id. The two are
 * set independently, so result_num need not match the list size. With no toString override,
 * printing shows the default object form.
 */
package com.obmeren.app.bean.result;

import com.obmeren.app.bean.IdentifyResult;

import java.io.Serializable;
import java.util.List;

public class ListResult extends BaseResult implements Serializable {

    private int result_num;
    private List<IdentifyResult> result;

    public List<IdentifyResult> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setResult(List<IdentifyResult> result) {
        this.result = result;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

}
