package request;

public interface Request2 {
    void clear();
    boolean isRunning();
    void pause();
    boolean isCleared();
    boolean isResourceSet();
    boolean isEquivalentTo(Request2 other);
    void begin();
    boolean isComplete();
}
