/*
 * Stand-in for the Huawei update SDK's safe intent wrapper: holds the broadcast Intent that its
 * receiver base (com.huawei.updatesdk.a.b.b.a) hands on.
 */
package intent;

import android.content.Intent;

public class IntentData {
    private final Intent intent;

    private IntentData(Intent intent) {
        this.intent = intent;
    }

    public static IntentData fromIntent(Intent intent) {
        return new IntentData(intent);
    }
}
