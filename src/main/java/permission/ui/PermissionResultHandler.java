/*
 * Adapts ResultCallback to SplashAdManager. A permission result is forwarded, together with the
 * stored Application, to registerLifecycle, and errors go to CallbackUtil.reportError with this
 * handler as the source.
 */
package permission.ui;

import android.app.Application;

import app.config.CallbackUtil;
import app.config.ResultCallback;

import app.sdk.core.splash.SplashAdManager;

public final class PermissionResultHandler implements ResultCallback {
    public final SplashAdManager owner;
    public final Application appContext;

    public PermissionResultHandler(SplashAdManager owner, Application appContext) {
        this.owner = owner;
        this.appContext = appContext;
    }

    @Override
    public final void onResult(boolean granted) {
        owner.registerLifecycle(appContext, granted);
    }

    @Override
    public void onError(String msg) {
        CallbackUtil.reportError(this, msg);
    }
}
