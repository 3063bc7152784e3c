/*
 * Shows an ad through the app bridge and relays its outcome to a listener, matching results to the
 * show by a random token and its MD5. showInterstitial clears the previous token, registers a
 * dispatcher callback under the hashed token, then hands the raw token to the bridge. The hash is
 * computed first, so both sides derive from the same raw token. release unregisters that key and
 * clears the token, hash and listener.
 */
package app.ads6;

import android.app.Activity;

import java.util.Random;

import app.ads4.CallbackDispatcher;
import app.build.StringDecoder;
import app.device2.AppUtils;
import app.device2.DeviceInfoCollector;

import adsdk.AdHost;

public class RewardAdController implements AdHost {
    private String token;
    private String signedToken;
    private AdHost.Callback2 listener;

    @Override
    public void showInterstitial(Activity activity, int placement, String flag, AdHost.Callback2 listener) {
        // Both fields are cleared so that getSignedToken below creates a fresh random token and
        // hash for this show.
        token = null;
        signedToken = null;
        this.listener = listener;
        CallbackDispatcher.getInstance().register(getSignedToken(), new CallbackDispatcher.Callback2() {
            @Override
            public void onResult(String result) {
                if (!AppUtils.isNullOrEmpty(result)) {
                    // Either of two decoded result strings is treated as the dialog closing and is
                    // not forwarded as a result.
                    if (result.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            || result.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        AdHost.Callback2 cb = getListener(RewardAdController.this);
                        if (cb != null) {
                            cb.onDialogClose();
                        }
                        return;
                    }
                    // Any other non-empty result goes to the listener together with the raw token;
                    // null or empty results produce no callback.
                    AdHost.Callback2 cb = getListener(RewardAdController.this);
                    if (cb != null) {
                        cb.onResult(RewardAdController.getToken(RewardAdController.this), result);
                    }
                }
            }
        });
        app.bridge.AppUtils.showAdInternal(placement, getOrCreateToken(), activity, flag);
    }

    public String getSignedToken() {
        if (this.signedToken == null) {
            // Computed lazily; calling this also creates the raw token if none exists yet.
            this.signedToken = DeviceInfoCollector.md5Hex(getOrCreateToken());
        }
        return this.signedToken;
    }

    private String getOrCreateToken() {
        if (this.token == null) {
            this.token = randomString(10);
        }
        return this.token;
    }

    public String randomString(int length) {
        String base = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each of the length characters is picked independently at random from the decoded
            // alphabet, with repeats allowed.
            buffer.append(base.charAt(random.nextInt(base.length())));
        }
        return buffer.toString();
    }

    @Override
    public void release() {
        if (getSignedToken() != null) {
            CallbackDispatcher.getInstance().removeDelayed(getSignedToken());
        }
        this.token = null;
        this.signedToken = null;
        this.listener = null;
    }

    /**
     * The listener is read when the result arrives, so a listener cleared by release receives
     * nothing.
     */
    public static AdHost.Callback2 getListener(RewardAdController controller) {
        return controller.listener;
    }

    public static String getToken(RewardAdController controller) {
        return controller.token;
    }
}
