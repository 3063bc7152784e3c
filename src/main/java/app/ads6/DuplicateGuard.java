/*
 * Reports whether an ad's slot-qualified request id has already been seen in this process,
 * remembering each new non-empty id in a static set.
 */
package app.ads6;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.build.StringDecoder;

import app.device2.AdEcpmHelper;

public class DuplicateGuard {
    private static final Set<String> seenKeys = new HashSet<>();

    public static boolean isDuplicate(Object data) {
        String requestId = AdEcpmHelper.getRequestIdWithSlot(data);
        String key = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + requestId;
        // Null or empty ids are never stored and always count as new.
        if (!TextUtils.isEmpty(requestId)) {
            if (seenKeys.contains(requestId)) {
                return true;
            }
            seenKeys.add(requestId);
            return false;
        }
        return false;
    }
}
