/*
 * Logs messages to DebugLog under the tag OAID only while enabled is true; null is printed as
 * <null>.
 */
package app.oaid;

import logging.DebugLog;

public final class OaidLog {
    private static boolean enabled = false;

    public static void log(Object message) {
        if (!enabled) return;
        String safeMessage = message == null ? "<null>" : message.toString();
        DebugLog.log("OAID", safeMessage);
    }
}
