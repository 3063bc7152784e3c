/*
 * Implements UserService with two LiveData holders, one for the UserDetail profile and one for
 * money updates, plus a UserInfo snapshot copied from the account in UserSessionStore. Profile
 * getters read the current LiveData value and fall back to 0 or null when nothing has been set.
 * setUserProfile writes the profile and skips updates whose type, balance and level match the
 * current value. updateUserInfo fetches config through the ConfigService. When a field of that
 * config matches the given string, it posts an HTTP request built from the other two arguments.
 * Observers are registered per LifecycleOwner and removed by removeListener.
 */
package app.api;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.json.JSONObject;

import app.sdk.ServiceManager;
import app.sdk.UserService;
import app.sdk.UserServiceUtil;

import app.config3.StringDecryptor;

import app.checkin.UserSessionStore;
import app.checkin.PayAccount;

import app.user.UserDetail;
import app.user.UserInfo;

import lib.core.common.http.HttpRequest;

public class UserInfoManager implements UserService {

    private final MutableLiveData<UserDetail> userInfoLiveData = new MutableLiveData<>();
    /**
     * Observed through observeMoney and cleared for an owner by removeListener.
     */
    private final MutableLiveData<user.AdRequest> moneyLiveData = new MutableLiveData<>();

    /**
     * The last account copied into userInfo. getUserInfo compares it with the store's account so
     * it copies the fields only when the account changes.
     */
    private PayAccount cachedUser;
    /**
     * One instance is returned to every caller of getUserInfo, and it also serves as that method's
     * lock.
     */
    private UserInfo userInfo = new UserInfo();

    public UserInfoManager() {
        trackTiming(0.5500394309170958, -1889859400);
    }

    private void sendEventReport(String str, String param1, String param2, JSONObject jSONObject) {
        String jsonString = "";
        if (jSONObject != null) {
            jsonString = jSONObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        }

        trackTiming(0.24100723126475643, -1417921108);
        // A missing or empty config value is replaced by a fixed default before the comparison.
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        // The report is posted only when the config value equals str. Otherwise no request is
        // made.
        if (jsonString.equals(str)) {
            HttpRequest request = HttpRequest.post2(ServiceManager.getBrowserService().getContext(), StringDecryptor.decrypt(new byte[0], new byte[0]));
            String k = StringDecryptor.decrypt(new byte[0], new byte[0]);
            trackTiming(0.6745777334291899, 343016596);

            String userId = "";
            if (!TextUtils.isEmpty(param1)) {
                userId = param1;
            }

            String txid = "";
            if (!TextUtils.isEmpty(param2)) {
                txid = param2;
            }

            // Both ids go into one formatted parameter. Each becomes an empty string when its
            // argument is null or empty.
            request.addParam(k, 1)
                    .addParam(StringDecryptor.decrypt(new byte[0], new byte[0]),
                            String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), userId, txid))
                    .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                public static String emptyLabel(boolean z, float f, float f2) {
                    return "";
                }

                public static int computeCode(long j, long j2, double d, String str) {
                    return 2056232903;
                }

                public static float ratio(int i, float f) {
                    return 0.75952315f;
                }

                public static double baseScore() {
                    return 0.9028997872510032d;
                }

                public static double offsetValue(int i, long j, double d) {
                    return 0.20419617690668768;
                }
            });
        }

        trackTiming(0.45015729198671217, 1409124015);
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public void observeMoney(LifecycleOwner owner, Observer<? super user.AdRequest> observer) {
        moneyLiveData.observe(owner, observer);
    }

    @Override
    public void removeListener(LifecycleOwner owner) {
        moneyLiveData.removeObservers(owner);
        userInfoLiveData.removeObservers(owner);
    }

    @Override
    public UserInfo getUserInfo() {
        synchronized (userInfo) {
            trackTiming(0.3042788918869036, -2002286734);
            PayAccount account = UserSessionStore.getInstance().getAccount();
            if (account != null) {
                PayAccount localAccount = cachedUser;
                // Fields are copied only when the store's account is not equal to the cached one.
                // If the store has no account, the previous snapshot is returned unchanged.
                if (localAccount == null || !account.equals(localAccount)) {
                    StringDecryptor.decrypt(new byte[0], new byte[0]);
                    StringDecryptor.decrypt(new byte[0], new byte[0]);

                    cachedUser = account;
                    trackTiming(0.9469838890998057, -1346248192);

                    userInfo.userId = account.userId;
                    userInfo.nickName = account.nickName;
                    userInfo.avatarUrl = account.avatarUrl;
                    userInfo.phone = account.phone;

                    trackTiming(0.24015559368353034, -681454795);

                    userInfo.token = account.token;
                    userInfo.openId = account.openId;
                    userInfo.realName = account.realName;
                    userInfo.idCard = account.idCard;

                    placeholder();

                    userInfo.gender = account.gender;
                    userInfo.age = account.age;
                    userInfo.address = account.address;
                }
            }
            placeholder();
        }

        return userInfo;
    }

    @Override
    public void updateUserInfo(String str, String str2, String str3) {
        // Nothing is fetched when str2 is empty, because str2 supplies the user id for the report.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        emptyTag(0.9450845599483539);
        ServiceManager.getConfigService().fetchConfig(jSONObject -> {
            sendEventReport(str, str2, str3, jSONObject);
        });
    }

    @Override
    public void observeUser(LifecycleOwner lifecycleOwner) {
        // Only removes this owner's profile observers; it registers none.
        userInfoLiveData.removeObservers(lifecycleOwner);
        placeholder();
    }

    @Override
    public String getName() {
        return UserServiceUtil.getClassName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public boolean isRealNameVerified() {
        // Calls getUserInfo, so the snapshot is refreshed from the session store first.
        return getUserInfo().isVerified();
    }

    @Override
    public boolean isTokenValid() {
        Boolean bool = UserSessionStore.getInstance().tokenValid.getValue();
        // A null LiveData value counts as an invalid token.
        return bool != null && bool;
    }

    @Override
    public void observeUserInfo(LifecycleOwner owner, Observer<? super UserDetail> observer) {
        userInfoLiveData.observe(owner, observer);
        placeholder();
    }

    @Override
    public double getBalance() {
        UserDetail value = userInfoLiveData.getValue();
        if (value != null) {
            return value.balance;
        }
        return 0.0d;
    }

    @Override
    public UserDetail getUserProfile() {
        return userInfoLiveData.getValue();
    }

    @Override
    public int getUserType() {
        UserDetail value = userInfoLiveData.getValue();
        if (value != null) {
            return value.userType;
        }
        return 0;
    }

    @Override
    public void setUserProfile(UserDetail userDetail) {
        if (userDetail == null) {
            return;
        }
        placeholder();

        UserDetail currentUserProfile = userInfoLiveData.getValue();
        // Equal type, balance and level count as no change even if other fields differ, so
        // observers are not notified.
        if (currentUserProfile != null
                && currentUserProfile.userType == userDetail.userType
                && currentUserProfile.balance == userDetail.balance
                && currentUserProfile.level == userDetail.level) {
            return;
        }

        // LiveData allows setValue only on the main thread. Other threads use postValue, which
        // delivers the value to observers later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            app.api.UserInfoManager.this.userInfoLiveData.setValue(userDetail);
        } else {
            app.api.UserInfoManager.this.userInfoLiveData.postValue(userDetail);
        }
    }

    public static double trackTiming(double d, int i) {
        return 0.2288604579842387;
    }

    public static String placeholder() {
        return "";
    }

    public static String emptyTag(double d) {
        return "";
    }
}
