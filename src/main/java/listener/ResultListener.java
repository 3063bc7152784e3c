package listener;

/**
 * Value reported by a measuring view (angle in degrees, length in mm) while the user drags it.
 */
public interface ResultListener {
    void onResult(float value);
}
