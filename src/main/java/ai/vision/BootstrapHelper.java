/*
 * Holds one lazily created instance of an otherwise empty helper, which getInstance returns on
 * every call through the holder class.
 */
package ai.vision;

public class BootstrapHelper {

    public static BootstrapHelper getInstance() {
        return BootstrapHelper.InstanceHolder.getInstance();
    }


    private BootstrapHelper() {

    }

    public static class InstanceHolder {
        private static BootstrapHelper instance = new BootstrapHelper();

        private InstanceHolder() {
        }

        public static BootstrapHelper getInstance() {
            return instance;
        }
    }
}
