/*
 * computeCode returns one fixed constant whatever its arguments.
 */
package app.util3;

public final class IndexDataRepository {
    public static int computeCode(String digest, boolean enabled, String token, float progress) {
        return 1822952714;
    }
}
