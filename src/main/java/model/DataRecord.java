package model;

/**
 * A danmaku item as the render loop moves it: its painter type (1 right-to-left, 2
 * left-to-right), row, x position, speed and run state.
 */
public class DataRecord extends data.DataRecord {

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
}
