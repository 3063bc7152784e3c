/*
 * Declares Activity-bound calls to request a permission, show a rationale with a flag, and preload
 * an ad code, optionally forced.
 */
package adsdk;

import android.app.Activity;

public interface PermissionRequester {
    void requestPermission(Activity activity, String str);

    void showRationale(Activity activity, String str, boolean z);

    void preload(Activity activity, String adCode, boolean force);
}
