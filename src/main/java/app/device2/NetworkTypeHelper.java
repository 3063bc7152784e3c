/*
 * Both public methods get the active network through one helper, which gives null for a null
 * context or a missing ConnectivityManager. Callers treat that null as having no connection.
 */
package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Network state checks. */
public class NetworkTypeHelper {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Adds "network" with the connection type: "wifi", "mobile", "none" or the type name. */
    public static void addLinkProperties(Context context, JSONObject json) {
        NetworkInfo info = activeNetwork(context);
        String type;
        // No active network, or one that is not connected, is reported as "none" rather than as
        // its type.
        if (info == null || !info.isConnected()) {
            type = "none";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "wifi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = "mobile";
        } else {
            // Any other connected type, such as Ethernet, is stored under the system's name for
            // it.
            type = info.getTypeName();
        }
        try {
            // Any existing "network" value is replaced. json must not be null: that would throw
            // NullPointerException, and only JSONException is caught.
            json.put("network", type);
        } catch (JSONException ignored) {
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
