package callback;

/**
 * Told when a dialog or screen part closes.
 */
public interface CloseHandle {
    void close();
}
