/*
 * Each frame move shifts x left by speed; onDraw fills the backdrop first so the base class text
 * lands on top of it.
 */
package painter;

import model.DataRecord;
import tile.Item;

/**
 * Type 1: moves right to left and draws a rounded translucent backdrop behind the text.
 */
public class BackgroundPainter extends DataItem {

    private final android.graphics.Paint backdrop = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private final android.graphics.RectF rect = new android.graphics.RectF();

    public BackgroundPainter() {
        backdrop.setColor(0x66000000);
    }

    @Override
    protected void move(DataRecord record, Item tile) {
        record.setX(record.getX() - record.speed);
        // Example: width 100 at x -100 sums to 0 and keeps running; at x -101 it is -1, so the
        // record stops.
        if (record.getX() + record.getWidth() < 0) {
            record.setRunning(false);
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas, DataRecord record, Item tile) {
        float left = record.getX() + record.getOffsetX();
        rect.set(left, tile.top, left + record.getWidth(), tile.top + tile.height);
        // A radius of half the row height turns the ends into semicircles.
        canvas.drawRoundRect(rect, tile.height / 2f, tile.height / 2f, backdrop);
        super.onDraw(canvas, record, tile);
    }
}
