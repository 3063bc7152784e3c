package model;

/**
 * One row (tile) of the danmaku area.
 */
public class Item {

    public int width;
    public int height;
    public int top;
    public float offsetX;
    public int level;

    /** Places the record at this row's top and, the first time, at the row's start edge. */
    public void update(data.DataRecord record) {
        record.setTop(top);
        if (record instanceof DataRecord) {
            ((DataRecord) record).placeIn(this);
        }
    }
}
