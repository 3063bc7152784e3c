/*
 * Static helpers around AdConfig3. The three methods that take a config have empty bodies, and the
 * numeric methods return fixed constants regardless of input.
 */
package ads;

public final class AdRequestHelper {

    public static float computeRatio(boolean status, int id, float result) {
        return 0.80735916f;
    }

    public static void applyConfig(AdConfig3 config, String value) {
    }

    public static double calculateDelay(String name, double size, long zoom, int id) {
        return 0.5768611331726237;
    }

    public static void prepareRequest(AdConfig3 config) {
    }

    public static int computeCode(int code, long id, float result, long count) {
        return -1687023254;
    }

    public static void releaseRequest(AdConfig3 config) {
    }

}
