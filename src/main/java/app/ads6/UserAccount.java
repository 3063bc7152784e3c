/*
 * Implements the account API over ApiClient: refreshToken, submitProfile and bindAccount build a
 * request body and all go through requestUser. A successful response is parsed into a
 * UserInfoWrapper, stored in AdSdkManager as the splash model and turned into a UserInfo by
 * buildUser. getCurrentUser rebuilds a UserInfo from that stored model and logout clears it.
 * saveCredentials only forwards to the listener set by setListener.
 */
package app.ads6;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ad.config.UserInfo;
import ad.config.UserInfoWrapper;
import adsdk.AccountApi;
import adsdk.AdSdk;
import app.adinit.AdSdkManager;
import net.ApiCallback;
import net.ApiClient;
import app.build.StringDecoder;
import app.device2.AppUtils;
import app.device2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount implements AccountApi {
    private AccountApi.Listener listener;

    /**
     * Copies coin from the ext part and id and new-member flag from the model part; a registration
     * time that fails to parse leaves that field unset instead of failing.
     */
    private UserInfo buildUser(UserInfoWrapper model) {
        UserInfo userInfo = new UserInfo();
        userInfo.setCoin(model.getExt().getCoin());
        userInfo.setId(model.getModel().getId());
        userInfo.setNewMember(model.getModel().isNewMember());
        DateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                Locale.getDefault());
        try {
            userInfo.setRegistTime(dateFormat.parse(model.getModel().getTime()));
        } catch (ParseException unused) {
        }
        return userInfo;
    }

    /**
     * Network errors ignore the returned code and messages and report one fixed failure text.
     */
    private void requestUser(JSONObject jSONObject, final AccountApi.UserCallback userCallback) {
        ApiClient.getInstance().request(jSONObject, new ApiCallback() {
            @Override
            public void onError(int i, String str, String str2) {
                userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(String str) {
                UserInfoWrapper userInfoWrapper = JsonUtils.fromJson(str, UserInfoWrapper.class);
                // A response counts as failed when it does not parse, has no model part or has a
                // non-zero status.
                if (userInfoWrapper == null || userInfoWrapper.getModel() == null || userInfoWrapper.getStatus() != 0) {
                    userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    return;
                }
                // Stored before the callback so getCurrentUser already returns this user inside
                // onUserLoaded.
                AdSdkManager.getInstance().setSplashModel(userInfoWrapper);
                userCallback.onUserLoaded(UserAccount.this.buildUser(userInfoWrapper), str);
                // getFeature is called only when getAdService is false and isBidderEnabled(true)
                // is false.
                if (AdSdk.getBidder().getAdService()) {
                    return;
                }
                if (AdSdk.getBidder().isBidderEnabled(true)) {
                    return;
                }
                AdSdk.getBidder().getFeature();
            }
        });
    }

    @Override
    public void setListener(AccountApi.Listener listener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.listener = listener;
    }

    @Override
    public void logout() {
        // Only clears the stored model so getCurrentUser returns null; no request is made.
        AdSdkManager.getInstance().setSplashModel(null);
    }

    @Override
    public void refreshToken(String str, AccountApi.UserCallback userCallback) {
        // A null or empty token fails at once without a network request.
        if (AppUtils.isNullOrEmpty(str)) {
            userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), str);
            requestUser(jSONObject, userCallback);
        } catch (JSONException e) {
            e.printStackTrace();
            userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getCurrentUser() {
        // Returns null with no stored model or no model part; otherwise builds a new UserInfo on
        // each call.
        if (AdSdkManager.getInstance().getSplashModel() == null || AdSdkManager.getInstance().getSplashModel().getModel() == null) {
            return null;
        }
        return buildUser(AdSdkManager.getInstance().getSplashModel());
    }

    @Override
    public void bindAccount(AccountApi.UserCallback userCallback) {
        // Sends a request with a null body.
        requestUser(null, userCallback);
    }

    @Override
    public void submitProfile(String str, JSONObject jSONObject, AccountApi.UserCallback userCallback) {
        // A null profile fails without a request; a non-empty str is written into the caller's
        // JSONObject, which is then sent.
        if (jSONObject == null) {
            userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        if (!AppUtils.isNullOrEmpty(str)) {
            try {
                jSONObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), str);
            } catch (JSONException e) {
                e.printStackTrace();
                userCallback.onUserFailed(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                return;
            }
        }
        requestUser(jSONObject, userCallback);
    }

    @Override
    public void saveCredentials(String str, String str2) {
        // Read into a local once so the null check and the call use the same listener; nothing
        // happens when none is set.
        AccountApi.Listener listener = this.listener;
        if (listener != null) {
            listener.onAccountChanged(str, str2);
        }
    }
}
