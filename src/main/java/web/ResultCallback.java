package web;

/** A page view that opens URLs now or after the current frame. */
public interface ResultCallback {
    void openUrl(String url);

    void loadUrlDelayed(String url);
}
