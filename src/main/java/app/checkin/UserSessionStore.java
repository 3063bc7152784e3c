package app.checkin;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import app.config.ResultCallback;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;
import quaravio.bbj3.xhmg7.bflllb0.UserProfile;

/**
 * The signed-in user's session: pay account, token state, the coin/cash profile of the last reward
 * response and the check-in config. Screens read it and observe its LiveData.
 */
public class UserSessionStore {
    private static final UserSessionStore INSTANCE = new UserSessionStore();

    public final MutableLiveData<Boolean> tokenValid = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>(false);
    /** Set while a check-in or reward screen is waiting to be opened. */
    public final MutableLiveData<Boolean> pendingFlag = new MutableLiveData<>(false);
    private final MutableLiveData<ApiResponse<RewardInfo>> userInfo = new MutableLiveData<>();
    private final MutableLiveData<CheckinConfig> rewardConfig = new MutableLiveData<>();
    private PayAccount payAccount;
    private final User user = new User();

    /** Name and avatar shown on share cards. */
    public static class User {
        public String nickname;
        public String avatarUrl;
    }

    protected UserSessionStore() {
    }

    public static UserSessionStore getInstance() {
        return INSTANCE;
    }

    public PayAccount getPayAccount() {
        return payAccount;
    }

    public PayAccount getAccount() {
        return payAccount;
    }

    public void setPayAccount(PayAccount account) {
        payAccount = account;
        tokenValid.postValue(account != null && !TextUtils.isEmpty(account.token));
    }

    public User getUser() {
        return user;
    }

    private UserProfile profile() {
        ApiResponse<RewardInfo> r = userInfo.getValue();
        return r == null ? null : r.ext;
    }

    public double getCoinBalance() {
        UserProfile p = profile();
        return p == null ? 0 : p.getCoin();
    }

    public double getCashBalance() {
        UserProfile p = profile();
        return p == null ? 0 : p.getCash();
    }

    /** Coin count of the profile. */
    public int getAmount() {
        UserProfile p = profile();
        return p == null ? 0 : p.getCoin();
    }

    /** Progress toward a coin withdraw: the coins held. */
    public int getProgress() {
        return getAmount();
    }

    public void observe(LifecycleOwner owner, Observer<ApiResponse<RewardInfo>> observer) {
        userInfo.observe(owner, observer);
    }

    public void observeUserInfo(LifecycleOwner owner, Observer<ApiResponse<RewardInfo>> observer) {
        userInfo.observe(owner, observer);
    }

    public void observeCoin(LifecycleOwner owner, Observer<ApiResponse<RewardInfo>> observer) {
        userInfo.observe(owner, observer);
    }

    public MutableLiveData<ApiResponse<RewardInfo>> getCoinLiveData() {
        return userInfo;
    }

    public MutableLiveData<CheckinConfig> getRewardConfig() {
        return rewardConfig;
    }

    public MutableLiveData<CheckinConfig> getConfigLiveData() {
        return rewardConfig;
    }

    /** Asks the screens that show the profile to load it again. */
    public void fetchUserInfo() {
        refreshEvent.postValue(true);
    }

    public void reload() {
        refreshEvent.postValue(true);
    }

    /**
     * Asks for the data of the given type under the key. No source for it is bundled, so the
     * callback hears a failure.
     */
    public void requestData(int type, String key, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    /** Signs out: the account, token state and profile are dropped. */
    public void clear() {
        payAccount = null;
        tokenValid.postValue(false);
        userInfo.postValue(null);
    }

    /** Handles a tap on a user centre row before the page does; true when it took the tap. */
    public interface ClickListener {
        boolean handle(int position, TaskInfo item);
    }

    private ClickListener listener;
    private final MutableLiveData<List<TaskInfo>> items = new MutableLiveData<>();

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /** The user centre's rows; the page shows each list posted here. */
    public MutableLiveData<List<TaskInfo>> getItemsLiveData() {
        return items;
    }
}
