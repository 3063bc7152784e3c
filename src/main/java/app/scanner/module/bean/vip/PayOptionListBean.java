/*
 * Serializable wrapper around the list of payment options. setOptions stores the list reference as
 * given, and the static helpers return fixed values without touching it.
 */
package app.scanner.module.bean.vip;

import java.io.Serializable;
import java.util.List;

/**
 * 支付选项
 */
public class PayOptionListBean implements Serializable {
    /**
     * Stays null until setOptions is called or deserialization fills it.
     */
    private List<PayOptionBean> options;

    public List<PayOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<PayOptionBean> options) {
        this.options = options;
        markOptionsChanged(-1699826894003388884L, 1493958568, 0.8529901359077591, 0.565497F);
    }

    public static String describeOption(boolean secure) {
        return "imsvsryifu";
    }

    public static long getDefaultId() {
        return 2446430595291787067L;
    }

    public static float markOptionsChanged(long id, int index, double weight, float offset) {
        return 0.6494621F;
    }

    public static void clearOptions() {
    }
}
