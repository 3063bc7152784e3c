/*
 * Serves the withdraw screen's coin balance and sign-in check by forwarding each call, keeping no
 * state beyond one shared instance. Coin reads, observers and the LiveData all go to
 * UserSessionStore. The balance shown here therefore always matches what that store publishes.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.checkin.UserSessionStore;
import app.sdk.ServiceManager;
import app.sdk.UserService;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;

/** Coin balance (from the session store) and sign-in state for the withdraw screen. */
public class WithdrawRepository {
    private static final WithdrawRepository INSTANCE = new WithdrawRepository();

    /** The app's sign-in state, as its user service reports it. */
    public static class LoginState {
        public boolean isLoggedIn() {
            UserService userService = ServiceManager.getUserService();
            // Reports signed out when ServiceManager has no user service yet, instead of failing
            // on null.
            return userService != null && userService.isLoggedIn();
        }
    }

    public static WithdrawRepository getInstance() {
        return INSTANCE;
    }

    public int getCoin() {
        return UserSessionStore.getInstance().getAmount();
    }

    public LoginState getLoginState() {
        // A new object each call; it holds nothing and asks the user service at each check.
        return new LoginState();
    }

    public void observeCoin(LifecycleOwner owner, Observer<ApiResponse<RewardInfo>> observer) {
        UserSessionStore.getInstance().observeCoin(owner, observer);
    }

    public MutableLiveData<ApiResponse<RewardInfo>> getCoinLiveData() {
        return UserSessionStore.getInstance().getCoinLiveData();
    }
}
