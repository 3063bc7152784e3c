/*
 * Plain data holder for one key-value setting tied to a user id, with an update time, an optional
 * ratio and a sort position.
 */
package app.data.entity;

public class UserSetting {

    private Long userId;
    private String key;
    private String value;
    private Long updateTime;
    /**
     * Boxed, so it may be null. sortOrder is a primitive and starts at 0.
     */
    private Double ratio;
    private int sortOrder;

    /**
     * The parameter order differs from the field order: updateTime comes before value. For
     * example, new UserSetting(1L, key, now, value, null, 0) puts the time third and the value
     * fourth.
     */
    public UserSetting(Long userId, String key, Long updateTime, String value,
                       Double ratio, int sortOrder) {
        this.userId = userId;
        this.key = key;
        this.updateTime = updateTime;
        this.value = value;
        this.ratio = ratio;
        this.sortOrder = sortOrder;
    }

    public UserSetting() {
    }

    public Double getRatio() {
        return this.ratio;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getUserId() {
        return this.userId;
    }

    public String getValue() {
        return this.value;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public String getKey() {
        return this.key;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }
}
