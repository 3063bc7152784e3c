package expr;

/**
 * A keyframe coordinate given as text in the animation XML; text that is not a number leaves the
 * default value.
 */
public class Coordinate {

    public interface ParameterListener {
        void onParameterChanged(String name, float value);
    }

    private final String name;
    private final ParameterListener listener;
    private float value;

    public Coordinate(Object owner, String name, String expression, float defaultValue,
                      ParameterListener listener, boolean resolveNow) {
        this.name = name;
        this.listener = listener;
        this.value = defaultValue;
        if (resolveNow && expression != null) {
            try {
                setValue(Float.parseFloat(expression.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        if (listener != null) {
            listener.onParameterChanged(name, value);
        }
    }
}
