package app.model;

/**
 * Posted when one history entry was deleted: key finds the group, chapterId the entry, type the
 * kind of history.
 */
public class DeleteMessageEvent {
    private String key;
    private Long chapterId;
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
