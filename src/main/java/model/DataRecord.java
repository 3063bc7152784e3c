package model;

/**
 * A danmaku item as the render loop moves it: its painter type (1 right-to-left, 2
 * left-to-right), row, x position, speed and run state.
 */
public class DataRecord extends data.DataRecord implements danmaku.AdConfig3 {

    private int type = 1;
    private float x;
    /** Pixels moved per frame. */
    public float speed = 4f;
    private boolean running = true;
    private boolean visible;
    private boolean placed;

    /** First placement: type 2 starts just left of the row, other types at its right edge. */
    void placeIn(Item row) {
        if (!placed) {
            x = type == 2 ? -getWidth() : row.width;
            placed = true;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRow() {
        return getIndex();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Tap handler of an item a view hit-tests (danmaku.ChartView). */
    public interface OnClickListener {
        void onClick(DataRecord record);
    }

    private OnClickListener clickListener;

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        setClickable(clickListener != null);
    }

    /** Takes taps, so a view tracks it for hit tests. */
    public boolean isPending() {
        return isClickable();
    }

    @Override
    public boolean contains(float x, float y) {
        return visible && x >= this.x && x <= this.x + getWidth() && y >= getTop() && y <= getTop() + getHeight();
    }

    /** Lets go of the tap handler and the icon. */
    public void release() {
        clickListener = null;
        drawable = null;
    }
}
