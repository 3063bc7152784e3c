package app.suite.identify.base.identify.dialog.location;

import app.identify.permission.LocationPermissionFragment;

/**
 * The location permission tip, reporting whether the user agreed when it closes.
 */
public class LocationTipDialog extends LocationPermissionFragment {

    public interface DismissCallback {
        void onDismiss(boolean isAgree);
    }

    public void setCallback(DismissCallback callback) {
        setCallback(callback == null ? (app.identify.listener.Listener) null : callback::onDismiss);
    }
}
