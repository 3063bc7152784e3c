/*
 * Receives the result of an OAID lookup, either the identifier or the failure.
 */
package app.oaid;

public interface OaidCallback {

    void onIdReceived(String oaid);

    void onError(Exception error);
}
