/* Stand-in for the device-id (OAID) vendor SDK: it reports no OAID on any device. */
package app.oaidcore;

import android.content.Context;

import app.oaid.OaidCallback;
import app.oaid.OaidService;

public final class OaidManager implements OaidService {
    private static OaidManager instance;

    private OaidManager() {
    }

    public static synchronized OaidManager getInstance(Context context) {
        if (instance == null) {
            instance = new OaidManager();
        }
        return instance;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        callback.onError(new UnsupportedOperationException("OAID not supported"));
    }
}
