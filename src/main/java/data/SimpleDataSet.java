package data;

/**
 * Default danmaku settings: only the area width.
 */
public class SimpleDataSet implements DataSet {

    private int width;

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
