/*
 * Declares a single static method, checkFloatLong, which returns false for any arguments.
 */
package app.ads2;

public class JsonMapUtilsAux {
    public static boolean checkFloatLong(float value, long seed) {
        return false;
    }
}
