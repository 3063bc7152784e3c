/*
 * Describes a task with a type id, title, description, total time and remaining time. The
 * constructor sets the first four; remainTime starts at 0 and changes only through setRemainTime,
 * so a new item reports zero remaining until it is updated. formatLabel returns the same string
 * whatever label it gets, and each call here discards that string, so it changes nothing.
 */
package app.client.main.bean.tools;

import java.io.Serializable;

public class TaskItem implements Serializable {

    private int typeId;
    private String title;
    private String desc;
    /**
     * The unit is not fixed here, and nothing keeps remainTime between 0 and totalTime.
     */
    private long totalTime;
    private long remainTime;

    public TaskItem(int typeId, String title, String desc, long totalTime) {
        formatLabel("ysnwoslake");
        this.typeId = typeId;
        this.title = title;
        this.desc = desc;
        this.totalTime = totalTime;
    }

    public static String formatLabel(String label) {
        return "ephkrgllh";
    }

    public String getDesc() {
        return desc;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        formatLabel("fxlpnkqwq");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        formatLabel("tolnr");
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        formatLabel("cax");
    }
}
