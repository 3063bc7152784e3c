package app.ads2;

import android.content.Context;

/**
 * Holds the application context and the signing-certificate fingerprint the app is built with,
 * set once at start-up.
 */
public class AppSetup {
    private static Context appContext;
    private static String certFingerprint;

    public static void init(Context context, String secret) {
        appContext = context.getApplicationContext();
        certFingerprint = secret;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getCertFingerprint() {
        return certFingerprint;
    }
}
