/*
 * register hands the supplied callback to the OaidManager obtained for the given context, which
 * performs the fetch; this class's own callback methods ignore results.
 */
package app.oaid;

import android.content.Context;

import app.oaidcore.OaidManager;

public final class OaidInitializer implements OaidCallback {

    public static void register(Context ctx, OaidCallback callback) {
        OaidManager oaidManager = OaidManager.getInstance(ctx);
        oaidManager.fetchOaid(callback);
    }

    @Override
    public void onIdReceived(String oaid) {
    }

    @Override
    public void onError(Exception error) {
    }
}
