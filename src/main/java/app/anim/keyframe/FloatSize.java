/*
 * Mutable width and height pair, defaulting to 1 by 1, with exact float comparison and a "WxH"
 * text form.
 */
package app.anim.keyframe;

public class FloatSize {

    private float height;
    private float width;

    public FloatSize() {
        this(1.0F, 1.0F);
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Compares floats with ==, so tiny rounding differences count as unequal and NaN never
     * matches.
     */
    public boolean equalsSize(float width, float height) {
        return this.width == width && this.height == height;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
