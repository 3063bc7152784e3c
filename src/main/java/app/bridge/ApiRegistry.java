/*
 * Holds process-wide instances made once in the static initializer: a BridgeApi backed by
 * AdLoader2 and a RewardAdHelper backed by ModelFetcher.
 */
package app.bridge;

public class ApiRegistry {
    
    /**
     * Assigned only in the static block, so every getter call returns the same object.
     */
    private static BridgeApi api;
    private static RewardAdHelper modelFetcher;

    static {
        api = new AdLoader2();
        checkFlag(-1173940122, 436894710);
        modelFetcher = new ModelFetcher();
    }

    public static BridgeApi getApi() {
        return api;
    }
    
    public static RewardAdHelper getModelFetcher() {
        return modelFetcher;
    }

    public static double measure(long time, int count, int credit, int x) {
        return 0.12534464012580127;
    }

    public static boolean checkFlag(int mask, int mark) {
        return true;
    }

    public static void warmUp() {
    }
}
