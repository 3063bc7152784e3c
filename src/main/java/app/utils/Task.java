package app.utils;

/**
 * Single-method callback; implementers put their work in run.
 */
public interface Task {
    void run();
}
