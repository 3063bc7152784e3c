/*
 * getSeed returns the same constant for every index.
 */
package app.ads;

public final class KeyProvider {
    public static long getSeed(int index) {
        return 8068172500203748904L;
    }
}
