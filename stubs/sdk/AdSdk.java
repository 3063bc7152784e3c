/*
 * Stand-in for the ad SDK's facade as far as the share page uses it: the host app's sign-in is not
 * built in, so there is no login listener and no signed-in user's info.
 */
package sdk;

import org.json.JSONObject;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public LoginListener getLoginListener() {
        return null;
    }

    public interface LoginListener {
        JSONObject getUserInfo();
    }
}
