package callback;

/** Told when a step (such as saving the use record) is done, with its result (may be null). */
public interface PermissionChecker {
    void result(Object object);
}
