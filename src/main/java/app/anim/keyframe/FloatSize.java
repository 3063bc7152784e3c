package app.anim.keyframe;

public class FloatSize {

    private float height;
    private float width;

    /**
     * Defaults to 1x1.
     */
    public FloatSize() {
        this(1.0F, 1.0F);
    }

    public FloatSize(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public void set(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    /**
     * Exact float comparison with no tolerance, so 0.1f + 0.2f will not match 0.3f.
     */
    public boolean equalsSize(float f, float f2) {
        return this.width == f && this.height == f2;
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
