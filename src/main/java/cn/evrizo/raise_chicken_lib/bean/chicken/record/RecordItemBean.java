/*
 * Holds one production-record card for the list: the shack's fields copied flat, with null-free
 * primitives for the count and hide flag, together with the card's selected tab and its daily
 * records. The getters and setters do nothing beyond storing and returning the values.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.List;

/** One shack card of the production records: the shack and its daily records. */
public class RecordItemBean {
    /**
     * Key of the shack row that this card shows.
     */
    private long factoryId;
    private String name;
    /**
     * A primitive long here, so it is 0 when not set, although the shack record stores it as a
     * nullable Long.
     */
    private long survivalCount;
    /**
     * A boolean here, while the shack table stores hide as a nullable Short.
     */
    private boolean hide;
    /**
     * Boxed, so it stays null when the shack has no creation time.
     */
    private Long createTime;
    /** Tab shown on the card: 0 feed, 1 eggs, 2 deaths. */
    private int tabPosition;
    /**
     * Stays null until setRecordList is called.
     */
    private List<ChickenBreedRecord> recordList;

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSurvivalCount() {
        return survivalCount;
    }

    public void setSurvivalCount(long survivalCount) {
        this.survivalCount = survivalCount;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public List<ChickenBreedRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ChickenBreedRecord> recordList) {
        this.recordList = recordList;
    }
}
