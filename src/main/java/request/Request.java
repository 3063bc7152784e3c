/*
 * Contract for one load's lifecycle: start, pause, clear and query its state.
 */
package request;

public interface Request {
    void clear();
    boolean isRunning();
    void pause();
    boolean isCleared();
    boolean isResourceSet();
    boolean isEquivalentTo(Request other);
    void begin();
    boolean isComplete();
}
