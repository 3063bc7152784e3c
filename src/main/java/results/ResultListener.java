package results;

/** Gets the value a measuring view shows after it changed. */
public interface ResultListener {
    void onResult(float value);
}
