/*
 * Single-method callback that receives a status string; it can be implemented with a lambda.
 */
package ads;

public interface StatusListener {
    void onStatus(String status);
}
