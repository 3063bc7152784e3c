package model;

/**
 * Posted when a history entry is deleted: the record (date group) it belongs to, the category id
 * and the history type.
 */
public class DeleteMessageEvent {
    private String recordId;
    private Long categoryId;
    private int type;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
