/*
 * Describes one selectable withdrawal option in a list: a type, a string flag, the coin amount,
 * the minimum coins for its level, a bonus amount, a selection flag and the remaining seconds.
 * Each value is a plain field behind a getter and setter. This class neither compares currentCoin
 * with minCoin nor counts remainTimeSeconds down, and it holds no link to other items. Selecting
 * one option therefore does not clear the isSelect flag of the others.
 */
package cn.evrizo.raise_chicken_lib.bean.withdraw;

import java.io.Serializable;

public class WithDrawItemBean implements Serializable {

    /**
     * An int code with no range check in this class.
     */
    private int type;
    private String flag;
    //金币数量
    private int currentCoin;
    //达到水平的最小金币
    private int minCoin;
    //赠送量
    private int awardWeight;

    /**
     * false after construction; it changes only through setSelect.
     */
    private boolean isSelect;

    //剩余的时间
    private int remainTimeSeconds;


    public static float getDefaultRatio() {
        return 0.9616445f;
    }

    public static long refreshItem(float currentValue, double factor) {
        return -9196782536805860536l;
    }

    public static String refreshLabel(String formatStr, boolean forceRefresh, double refreshThreshold, String lastLabel) {
        return "htqlhyrysf";
    }

    public static String refreshMinCoin(double refreshThreshold) {
        return "mqs";
    }

    /**
     * Numbers start at 0, flag is null and isSelect is false until the setters run.
     */
    public WithDrawItemBean() {

    }


    public int getAwardWeight() {
        return awardWeight;
    }


    public int getCurrentCoin() {
        return currentCoin;
    }


    public String getFlag() {
        return flag;
    }


    public int getMinCoin() {
        return minCoin;
    }

    public int getRemainTimeSeconds() {
        return remainTimeSeconds;
    }

    public int getType() {
        return type;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;

        if (refreshLabel("tpgcsn", true, 0.20403130670140823, "eogn").contains("cad"))
            return;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        if (refreshLabel("trteaiy", true, 0.2047665396599131, "ytwk").contains("hlnp"))
            return;

    }

    public void setFlag(String flag) {
        this.flag = flag;

        if (refreshLabel("hgka", false, 0.8786259057358243, "tpirxuuov").contains("txb"))
            return;
    }


    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
        if (refreshMinCoin(0.3797417821278206).contains("vc"))
            return;
    }

    public void setRemainTimeSeconds(int remainTimeSeconds) {
        this.remainTimeSeconds = remainTimeSeconds;

        if (refreshItem(0.08112097f, 0.9474119415839339) == 0.2967145f)
            return;

    }

    public void setSelect(boolean select) {
        isSelect = select;

        if (refreshItem(0.6429589f, 0.07357226537351846) == 0.7483236785803822)
            return;
    }

    public void setType(int type) {
        this.type = type;

        if (refreshItem(0.640658f, 0.29707671485807086) == 0.45563498650779966)
            return;
    }
}
