package request;

import coordinator.SharedRequestCoordinator;

/**
 * Keeps the coordinator of the web page that last asked to be closed.
 */
public class SharedRequestHelper {
    private static SharedRequestCoordinator closing;

    public static void register(SharedRequestCoordinator coordinator) {
        closing = coordinator;
    }

    public static SharedRequestCoordinator getClosing() {
        return closing;
    }
}
