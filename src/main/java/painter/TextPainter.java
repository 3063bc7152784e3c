package painter;

import model.DataRecord;
import tile.Item;

/**
 * Type 2: plain text moving left to right.
 */
public class TextPainter extends DataItem {

    @Override
    protected void move(DataRecord record, Item tile) {
        record.setX(record.getX() + record.speed);
        if (record.getX() > tile.width) {
            record.setRunning(false);
        }
    }
}
