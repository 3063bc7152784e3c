/*
 * Declares the account contract. Implementations bind an account, refresh a token, submit profile
 * JSON or log out, and report each request's result through UserCallback. A registered Listener
 * hears account changes separately.
 */
package adsdk;

import ad.config.UserInfo;

import org.json.JSONObject;

public interface AccountApi {
    public interface UserCallback {
        void onUserFailed(String str);

        void onUserLoaded(UserInfo userInfo, String str);
    }

    void bindAccount(UserCallback userCallback);

    UserInfo getCurrentUser();

    void logout();

    /**
     * Reports through the same UserCallback as bindAccount and submitProfile, so one callback type
     * serves every asynchronous account request here.
     */
    void refreshToken(String str, UserCallback userCallback);

    void saveCredentials(String str, String value);

    void setListener(Listener listener);

    void submitProfile(String str, JSONObject jSONObject, UserCallback userCallback);

    public interface Listener {
        void onAccountChanged(String statusText, String changedMessage);
    }
}
