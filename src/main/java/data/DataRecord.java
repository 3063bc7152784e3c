package data;

import android.graphics.drawable.Drawable;

/**
 * One danmaku (scrolling text) item as the layout pass sees it: the text with its paddings and
 * decoration widths, and the size and placement the layout works out.
 */
public class DataRecord {

    public CharSequence text;
    public float textSize;
    public float startPadding;
    public float endPadding;
    public float borderWidth;
    public float iconWidth;
    public float spacing;
    public float extraWidth;
    public float trailingWidth;
    public float paddingBottom;
    public float bottomMargin;
    public Drawable drawable;
    public float minHeight;

    /** 1: placed at its row's offset, 2: shifted left by its spacing. */
    private int mode = 1;
    private boolean blank;
    private boolean locked;
    private boolean clickable;
    private boolean rendered;
    private int width;
    private int height;
    private int top;
    private int level;
    private int index;
    private float offsetX;

    public float startPadding() {
        return startPadding;
    }

    public boolean isBlank() {
        return blank;
    }

    /** A locked record keeps its row and layout. */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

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

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getSpacing() {
        return spacing;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    /** The row (tile) the layout picked. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
