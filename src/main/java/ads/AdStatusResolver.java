/*
 * resolveStatus returns one fixed integer whatever code, name, payload or requestId it receives.
 */
package ads;

public final class AdStatusResolver {

    public static int resolveStatus(int code, String name, String payload, String requestId) {
        return -2138555609;
    }

}
