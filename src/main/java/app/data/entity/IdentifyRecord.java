/*
 * Plain record of one identification event: an id, the time it happened and its type code, with
 * accessors and a debug string.
 */
package app.data.entity;

/**
 * 识别记录相关数据
 *
 */
public class IdentifyRecord {
    /**
     * 识别记录id
     */
    private Long recordId;

    /**
     * 识别时间
     */
    private long recordTime;

    /**
     * 识别类型
     */
    private int type;


    /**
     * recordId is boxed and may be null. recordTime and type are primitives, so the no-argument
     * constructor leaves them at 0.
     */
    public IdentifyRecord(Long recordId, long recordTime, int type) {
        this.recordId = recordId;
        this.recordTime = recordTime;
        this.type = type;
    }

    public IdentifyRecord() {
    }

    /**
     * Prints all three fields under the label IdentifyRecordDao.
     */
    @Override
    public String toString() {
        return "IdentifyRecordDao{" +
                "recordId=" + recordId +
                ", recordTime=" + recordTime +
                ", type=" + type +
                '}';
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
