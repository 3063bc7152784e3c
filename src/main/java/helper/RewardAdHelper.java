package helper;

import android.content.Context;

import app.ads4.AdInitializer;

/** The ad SDK's server-config fetch under the name the receivers call. */
public class RewardAdHelper {
    public static void fetchConfig(Context context) {
        AdInitializer.fetchConfig(context);
    }
}
