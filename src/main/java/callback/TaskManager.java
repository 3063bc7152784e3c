package callback;

/**
 * What a token callback does when fetching the token failed and it has nothing of its own to do:
 * it lets go of the callback; no work stays pending for it.
 */
public final class TaskManager {
    private TaskManager() {
    }

    public static void unregister(Object callback) {
    }
}
