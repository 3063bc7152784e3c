/*
 * check ignores its arguments and always returns false.
 */
package app.utils;

public final class Flags {

    public static boolean check(float value, boolean flag, double amount) {
        return false;
    }
}
