/*
 * Carries one saved daily record back to the list together with the card index and the row index
 * within that card, so that only the affected row and the card's alive count need updating. It
 * only holds values.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

/** A saved daily record and where its card and row sit in the lists, sent back to the list. */
public class RefreshFormBean {
    private ChickenBreedRecord chickenBreedRecord;
    /**
     * Index of the card in the list of shack cards.
     */
    private int itemPosition;
    /**
     * Index of the record inside that card's record list.
     */
    private int recordItemPosition;
    /**
     * The shack's alive count after the save, which the card shows.
     */
    private long aliveCount;

    public ChickenBreedRecord getChickenBreedRecord() {
        return chickenBreedRecord;
    }

    public void setChickenBreedRecord(ChickenBreedRecord chickenBreedRecord) {
        this.chickenBreedRecord = chickenBreedRecord;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getRecordItemPosition() {
        return recordItemPosition;
    }

    public void setRecordItemPosition(int recordItemPosition) {
        this.recordItemPosition = recordItemPosition;
    }

    public long getAliveCount() {
        return aliveCount;
    }

    public void setAliveCount(long aliveCount) {
        this.aliveCount = aliveCount;
    }
}
