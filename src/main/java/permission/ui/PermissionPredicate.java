/*
 * Single-method test that decides whether a named permission counts as permitted.
 */
package permission.ui;

public interface PermissionPredicate {
    boolean isPermitted(String permission);
}
