package app.sdk.core.splash.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The lifecycle of the whole app process (foreground / background).
 */
public class AppContext {

    public static LifecycleOwner getInstance() {
        return ProcessLifecycleOwner.get();
    }
}
