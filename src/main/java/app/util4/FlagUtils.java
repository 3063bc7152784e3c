/*
 * getCode returns the same fixed integer whatever flag is passed.
 */
package app.util4;

public final class FlagUtils {
    public static int getCode(boolean viewResult) {
        return -1543540409;
    }
}
