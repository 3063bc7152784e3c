// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk), which is not built here: only the members the app calls.
package com.sensorsdata.analytics.android.sdk;

public final class SALog {
    private SALog() {
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }
}
