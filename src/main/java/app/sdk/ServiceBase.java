/*
 * Each service interface in this package extends this to report its name and version.
 */
package app.sdk;

public interface ServiceBase {

    String getName();

    String getVersion();
}
