/*
 * A one-method callback that receives a single string result, so it can be written as a lambda.
 */
package ads.util;

public interface ResultCallback {
    void onResult(String str);
}
