package painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import model.DataRecord;
import tile.Item;

/**
 * Moves and draws danmaku records of one type. While active, each frame moves a record by its
 * speed and ends it (setRunning(false)) once it has left its row; while disabled, nothing is
 * drawn but records still move.
 */
public abstract class DataItem {

    protected final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean enabled = true;
    private boolean active;

    public DataItem() {
        textPaint.setColor(Color.WHITE);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void draw(Canvas canvas, DataRecord record, Item tile) {
        if (active) {
            move(record, tile);
        }
        if (enabled && record.text != null) {
            onDraw(canvas, record, tile);
        }
    }

    /** Moves one step; ends the record once it is fully outside [0, tile.width]. */
    protected abstract void move(DataRecord record, Item tile);

    protected void onDraw(Canvas canvas, DataRecord record, Item tile) {
        textPaint.setTextSize(record.textSize);
        float baseline = tile.top + (tile.height - textPaint.descent() - textPaint.ascent()) / 2f;
        canvas.drawText(record.text, 0, record.text.length(),
                record.getX() + record.getOffsetX() + record.startPadding(), baseline, textPaint);
    }
}
