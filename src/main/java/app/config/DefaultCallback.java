/*
 * Singleton ResultCallback that hands each result flag to LoginManager as the agreement result and
 * passes error text to CallbackUtil.reportError along with itself.
 */
package app.config;

import com.app.main.login.LoginManager;

/**
 * 默认的结果回调实现，将结果交给 {@link LoginManager}.
 * 可参考 {@link ResultCallback}
 */
public final class DefaultCallback implements ResultCallback {

    /**
     * 默认的结果回调单例
     */
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final void onResult(boolean result) {
        LoginManager.setAgreementResult(result);
    }

    @Override
    public void onError(String error) {
        CallbackUtil.reportError(this, error);
    }
}
