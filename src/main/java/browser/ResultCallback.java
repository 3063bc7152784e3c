package browser;

/** A page view that opens URLs now or after the current frame. */
public interface ResultCallback {
    void openUrl(String url);

    void openUrlLater(String url);
}
