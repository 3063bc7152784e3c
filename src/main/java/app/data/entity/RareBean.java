/*
 * Small record holding an id, a flag marking whether an item is rare, and a nullable timestamp.
 * Its debug string also shows the timestamp formatted through TimeUtils.
 */
package app.data.entity;

import com.blankj.utilcode.util.TimeUtils;

public class RareBean {

    private Long id;
    /**
     * A primitive, so a new RareBean is not rare until the flag is set. The accessors are named
     * getIsRare and setIsRare after the field.
     */
    private boolean isRare ;
    private Long dateTime;

    @Override
    public String toString() {
        // dateTime is formatted as epoch milliseconds. A null dateTime is shown as null, since
        // a null Long cannot be unboxed for formatting.
        return "RareBean{" +
                "id=" + id +
                ", isRare=" + isRare +
                ", dateTime=" + dateTime +
                ",格式化时间戳：" + (dateTime == null ? "null" : TimeUtils.millis2String(dateTime)) +
                '}';
    }

    public RareBean(Long id, boolean isRare, Long dateTime) {
        this.id = id;
        this.isRare = isRare;
        this.dateTime = dateTime;
    }

    public RareBean() {
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsRare() {
        return this.isRare;
    }

    public Long getDateTime() {
        return this.dateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRare(boolean isRare) {
        this.isRare = isRare;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }
}
