/*
 * Single-method callback that hands back an int result code.
 */
package helpers;

public interface IntCallback {
    void onResult(int code);
}
