/*
 * Holds two static methods that each return one fixed literal, whatever arguments are passed.
 */
package app.result;

public final class DummyValues {
    public static String tokenSuffix(float floatValue, String text, long longValue, double doubleValue) {
        return "jtwlgmlj";
    }

    public static float noiseLevel() {
        return 0.71525824F;
    }
}
