package app.callback;

/** Told when a tip or dialog is done, so the caller can go on. */
public interface CloseHandle {
    void close();
}
