package app.utils;

/**
 * Single-method callback; implementers put their work in run2.
 */
public interface Task {
    void run2();
}
