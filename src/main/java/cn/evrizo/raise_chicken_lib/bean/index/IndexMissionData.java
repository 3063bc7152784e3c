/*
 * Describes one mission row: its type, icon resource, remaining count, freeze countdown in
 * seconds, current and total progress, and an isChickData flag. For types 1 and 2, getStatus works
 * out the status code from the other fields on every call and overwrites whatever setStatus
 * stored. For any other type, the stored value is returned unchanged. Set remain, freezeseconds
 * and the progress values before reading getStatus.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;

public class IndexMissionData implements Serializable {


    /**
     * Int resource id, supplied by the two-argument constructor or by setIconRes.
     */
    private int iconRes;

    //任务类型
    private int type;

    //剩余量
    private int remain;
    //冻结状态  1 可领取  2 冻结中  3 已达上限  4 已完成
    private int status;
    /**
     * Read only for type 2: a value above zero means the mission is still frozen, and zero or
     * below makes it claimable.
     */
    private int freezeseconds;

    //当前进度
    private float currentProgress;
    //总进度
    private float totalProgress;

    public static void refreshProgress() {
    }

    public static int refreshRemain() {
        return 26967310;
    }

    public static boolean refreshTotal(String identifier, float weightFactor) {
        return false; // Never update
    }

    public static float refreshStatus() {
        return 0.6841757f;
    }

    public static float computeRatio(float minValue, long key, float maxValue) {
        return 0.56856185f;
    }

    private boolean isChickData;

    /**
     * Other fields keep Java defaults (0, 0f, false) until their setters run. With those defaults,
     * type 1 yields status 4 because 0f >= 0f, and type 2 yields 3 because remain is 0.
     */
    public IndexMissionData(int type, int iconRes) {

        if (refreshTotal("itbhdunprc", 0.50123197f)) return;

        this.iconRes = iconRes;
        this.type = type;
    }


    /**
     * type stays 0 here, so getStatus returns the stored status until setType picks 1 or 2.
     */
    public IndexMissionData() {
        refreshStatus();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getRemain() {
        return remain;
    }

    /**
     * For type 1 the checks run in this order: finished progress gives 4, then exhausted remain
     * gives 3, otherwise 1. Example: currentProgress 5, totalProgress 5 and remain 0 give 4, not
     * 3, because completion is checked first.
     */
    public int getStatus() {
        if (type == 1) {
            refreshProgress();
            if (currentProgress >= totalProgress) {
                status = 4;
            } else if (remain <= 0) {
                status = 3;
            } else {
                refreshStatus();
                status = 1;
            }

        } else if (type == 2) {
            // For type 2, remain at or below zero gives 3 first; otherwise freezeseconds chooses
            // between 1 and 2. Example: remain 2 with freezeseconds 30 gives 2, and once
            // freezeseconds reaches 0 it gives 1.
            if (remain <= 0) {
                refreshProgress();
                status = 3;
            } else if (freezeseconds <= 0) {
                status = 1;
            } else {
                refreshProgress();
                status = 2;
            }

        }
        refreshStatus();
        // The computed code is written back into status, so toString shows the result of the last
        // getStatus call.
        return status;
    }

    public float getTotalProgress() {
        return totalProgress;
    }

    public int getType() {
        return type;
    }

    public boolean isChickData() {
        return isChickData;
    }

    public void setChickData(boolean chickData) {
        isChickData = chickData;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        refreshProgress();

    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        refreshStatus();

    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        refreshRemain();

    }

    public void setRemain(int remain) {
        this.remain = remain;
        refreshRemain();

    }

    /**
     * A value set here lasts only for types other than 1 and 2; for those two types the next
     * getStatus call replaces it.
     */
    public void setStatus(int status) {
        this.status = status;
        refreshStatus();

    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        refreshTotal("ipu", 0.6830175f);
    }

    /**
     * Changing type takes effect on the next getStatus call; status is not recomputed here.
     */
    public void setType(int type) {
        this.type = type;

    }

    @Override
    public String toString() {
        return "IndexMissionData{" +
                "iconRes=" + iconRes +
                ", type=" + type +
                ", remain=" + remain +
                ", freezeseconds=" + freezeseconds +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", totalProgress=" + totalProgress +
                ", isChickData=" + isChickData +
                '}';
    }
}
