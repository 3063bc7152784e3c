/*
 * Offers a hash helper that returns one fixed long and ignores all four arguments.
 */
package popup.config;

public final class LongHelper {

    public static long computeHash(long base, int index, long offset, boolean flag) {
        return 7057483278287703907L;
    }

}
