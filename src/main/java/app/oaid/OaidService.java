/*
 * Contract for an OAID provider that reports support and delivers the identifier through a
 * callback.
 */
package app.oaid;

public interface OaidService {

    boolean isSupported();

    void fetchOaid(OaidCallback callback);
}
