package app.utils;

/**
 * Single-method callback; implementers put their work in onBack.
 */
public interface Task {
    void onBack();
}
