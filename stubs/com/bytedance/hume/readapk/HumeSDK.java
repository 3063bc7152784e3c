/* Stand-in for ByteDance Hume, the channel reader of the ad network's SDK (no public registry): reports no channel. */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    /** No channel is written into this build's package. */
    public static String getChannel(Context context) {
        return null;
    }
}
