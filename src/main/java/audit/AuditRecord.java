/*
 * Single shared instance that gets the device OAID from the ad SDK manager at each call.
 */
package audit;

import app.adinit.AdSdkManager;

/**
 * Device facts for the debug page.
 */
public class AuditRecord {
    private static final AuditRecord INSTANCE = new AuditRecord();

    public static AuditRecord getInstance() {
        return INSTANCE;
    }

    public String getOaidValue() {
        return AdSdkManager.getInstance().getOaid();
    }
}
