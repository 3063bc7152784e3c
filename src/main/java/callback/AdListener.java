package callback;

import app.config.CallbackUtil;
import app.config.ResultCallback;

import sdk.client.core.splash.ui.SplashActivity;

/**
 * Login result listener of the splash screen: hands the result to the splash's onLoadResult.
 */
public final class AdListener implements ResultCallback {
    public final SplashActivity activity;

    public AdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        activity.onLoadResult(success);
    }

    @Override
    public void onError(String error) {
        CallbackUtil.reportError(this, error);
    }
}
