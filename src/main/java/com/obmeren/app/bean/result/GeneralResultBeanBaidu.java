/*
 * Top-level image recognition response, holding a count and a list of GeneralDataBean items on top
 * of BaseResult's log_id. The first list item is treated as the best match. getMaxData returns it,
 * and setCuriousIndex and setOriginFilePath pass their value down to it.
 */
package com.obmeren.app.bean.result;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 百度图像识别总结果类型
 */
public class GeneralResultBeanBaidu extends BaseResult implements Serializable {

    private int result_num;
    private List<GeneralDataBean> result;

    /**
     * Returns null for a null or empty list; if the first element itself is null, that null is
     * returned as is.
     */
    public GeneralDataBean getMaxData() {
        markResultChanged();
        return result != null && result.size() > 0 ? result.get(0) : null;
    }

    public List<GeneralDataBean> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    /**
     * Does nothing when the list is null or empty or its first element is null.
     */
    public void setCuriousIndex(double curiousIndex) {
        if (result != null && result.size() > 0) {
            GeneralDataBean maxData = result.get(0);
            markResultChanged();
            if (maxData != null) maxData.setCuriousIndex(curiousIndex);
        }
        markResultChanged();
    }

    public void setOriginFilePath(String originFilePath) {
        // A null or empty path is dropped, so any earlier path on the first item is kept.
        if (!StringUtils.isEmpty(originFilePath)) {
            markResultChanged();
            if (result != null && result.size() > 0) {
                GeneralDataBean maxData = result.get(0);
                if (maxData != null) maxData.setOriginFilePath(originFilePath);
            }
        }
        markResultChanged();
    }

    public void setResult(List<GeneralDataBean> result) {
        this.result = result;
        markResultChanged();
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        markResultChanged();
    }

    @Override
    public String toString() {
        return "GeneralResultBeanBaidu{" +
                "result_num=" + result_num +
                ", result=" + result +
                ", log_id=" + log_id +
                '}';
    }

    public static float markResultChanged() {
        return 0.67905F;
    }
}
