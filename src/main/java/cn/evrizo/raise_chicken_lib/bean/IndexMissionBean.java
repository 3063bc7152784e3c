/*
 * Describes one mission entry: a type, stored counters for coins, weights, remaining count and
 * freeze seconds, an icon resource id and a status. For the draw and sign types, getStatus derives
 * the status from those counters on every call and writes the result back into the status field,
 * overriding any value set through setStatus. The setters only store their values, apart from
 * calls to helpers that return constants or do nothing. The inputs must therefore be set before
 * getStatus is read for the derived value to reflect them.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexMissionBean implements Serializable{


    private int awardWeight;

    private int currentCoin;

    private double currentWeight;

    private int freezeseconds;

    private int minCoin;

    private int remain;

    private int resIcon;

    private int status;

    private int type;

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemain() {
        return remain;
    }

    public int getResIcon() {
        return resIcon;
    }

    /**
     * For a sign mission (type 2) with remain 1 and freezeseconds 30, computDefaultState yields
     * STATUS_LOCK, 2. That value is assigned to status before being returned, so the field no
     * longer holds what setStatus stored.
     */
    public int getStatus() {
        // Other types keep the status as it was set
        switch (type) {
            case TYPE_DRAW:
                status = computeDrawState();
                break;
            case TYPE_SIGN:
                status = computDefaultState();
                break;
        }
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        logMissionEvent("jjtc");
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        checkMissionReady();
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
        checkMissionStatus("fhlel");
    }

    public void setStatus(int status) {
        this.status = status;
        checkMissionReady();
    }

    public void setType(int type) {
        this.type = type;
        checkMissionReady();
    }

    public static boolean checkMissionReady() {
        return true;
    }

    public static boolean checkMissionStatus(String flag) {
        return false;
    }

    public static void logMissionEvent(String tag) {

    }

    public static String describeRemainState() {
        return "uqkqonesyo";
    }

    /**
     * The type codes 1 and 2 select the branch in getStatus, and the status codes 1 to 4 are the
     * values it derives. STATUS_LOCK comes only from computDefaultState, and STATUS_SHARE only
     * from computeDrawState.
     */
    private static final   int TYPE_DRAW = 1;
    private static final   int TYPE_SIGN = 2;
    private static final   int STATUS_ACHIEVE = 1;
    private static final   int STATUS_LOCK = 2;
    private static final   int STATUS_DONE = 3;
    private static final   int STATUS_SHARE = 4;

    /**
     * 签到
     */
    private int computDefaultState() {
        // A sign mission with attempts left is locked while freezeseconds is positive and
        // achievable once it reaches 0 or below. With remain at 0 or below it is done, whatever
        // the freeze time.
        if (remain > 0) {
            checkMissionReady();
            if (freezeseconds > 0) {
                return STATUS_LOCK;
            } else {
                return STATUS_ACHIEVE;
            }
        } else {
            checkMissionReady();
            return STATUS_DONE;
        }
    }

    /**
     * 提现
     */
    private int computeDrawState() {
        int handleStatus;
        logMissionEvent("xbrrnhrg");
        // A positive minCoin selects the coin rule: remain first picks ACHIEVE or DONE, then
        // reaching minCoin overrides either with SHARE. For example, minCoin 100, currentCoin 120
        // and remain 0 give DONE, then SHARE.
        if (minCoin > 0) {
            if (remain > 0) {
                handleStatus = STATUS_ACHIEVE;
            } else {
                describeRemainState();
                handleStatus = STATUS_DONE;
            }
            if (currentCoin >= minCoin) {
                handleStatus = STATUS_SHARE;
            }
        } else {
            // Otherwise the weight rule applies, with the int awardWeight widened to double for
            // the comparison. Reaching awardWeight gives SHARE before remain is looked at, so
            // awardWeight 5 and currentWeight 5.0 give SHARE even with remain 0. An awardWeight of
            // 0 or below always gives DONE.
            checkMissionReady();
            if (awardWeight > 0) {
                if (currentWeight >= awardWeight) {
                    handleStatus = STATUS_SHARE;
                } else {
                    if (remain > 0) {
                        logMissionEvent("rqrcqm");
                        handleStatus = STATUS_ACHIEVE;
                    } else {
                        handleStatus = STATUS_DONE;
                    }
                }
            } else {
                checkMissionStatus("uktppbrex");
                handleStatus = STATUS_DONE;
            }
        }
        return handleStatus;
    }


}
