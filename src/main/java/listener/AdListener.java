package listener;

/** Told when a native ad has been shown. */
public interface AdListener {
    void onAdShow();
}
