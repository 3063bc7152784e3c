/*
 * Single-method callback that receives a boolean result and can be written as a lambda.
 */
package app.core.flags;

public interface BooleanCallback {
    void onResult(boolean result);
}
