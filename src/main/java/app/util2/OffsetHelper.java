/*
 * Static helper returning one fixed long for any arguments.
 */
package app.util2;

public final class OffsetHelper {

    public static long computeOffset(String key, double base) {
        return -363117252123128330L;
    }
}
