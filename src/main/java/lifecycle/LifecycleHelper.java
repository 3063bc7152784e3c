/*
 * A lazily created singleton LiveData that turns a successful login into the value true. Observers
 * see readiness arrive, and isReady reads the current value.
 */
package lifecycle;

import androidx.lifecycle.MutableLiveData;

import app.config.CallbackUtil;
import app.config.ResultCallback;
import com.app.main.login.LoginManager;

/**
 * Whether the app is ready for lazily loaded page content: true once the login has succeeded.
 */
public class LifecycleHelper extends MutableLiveData<Boolean> {
    private static volatile LifecycleHelper instance;

    public static LifecycleHelper getInstance() {
        // The volatile field and the synchronized second check create a single instance and
        // register its login callback only once.
        if (instance == null) {
            synchronized (LifecycleHelper.class) {
                if (instance == null) {
                    instance = new LifecycleHelper();
                    instance.listenToLogin();
                }
            }
        }
        return instance;
    }

    private void listenToLogin() {
        LoginManager.getInstance().addLoginCallback(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // postValue may be called from a background thread. A failed login posts
                    // nothing, so the value stays as it was.
                    postValue(true);
                }
            }

            @Override
            public void onError(String error) {
                CallbackUtil.reportError(this, error);
            }
        });
    }

    public boolean isReady() {
        // The value is null before the first successful login, so this reads false.
        return Boolean.TRUE.equals(getValue());
    }
}
