/*
 * Deprecated callback interface with one method, isActive, returning a boolean.
 */
package app.util2;

@Deprecated
public interface StatusListener {
    boolean isActive();
}
