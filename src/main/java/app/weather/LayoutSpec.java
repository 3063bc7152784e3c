/*
 * Holds a width and a height with plain accessors and no validation, so zero or negative values
 * are stored as given.
 */
package app.weather;

public class LayoutSpec {
    public void setNote(String note) {

    }

    public void setTip(String tip) {

    }

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
