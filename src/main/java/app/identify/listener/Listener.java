/*
 * Single-method callback interface that takes one boolean, so it can be implemented with a lambda.
 */
package app.identify.listener;

public interface Listener {
    void onChanged(boolean b);
}
