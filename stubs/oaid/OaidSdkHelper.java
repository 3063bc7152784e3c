// Stand-in for the OAID (MSA device identifier) SDK: no such SDK is built in, so no device is
// supported and a fetch reports an error.
package oaid;

import android.content.Context;

public class OaidSdkHelper {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void fetchOaid(Context context, OaidListener listener) {
        if (listener != null) {
            listener.onOAIDGetError(new UnsupportedOperationException("OAID SDK not available"));
        }
    }
}
