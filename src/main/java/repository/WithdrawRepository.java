package repository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.checkin.EventBus;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;

/** Coin balance and sign-in state for the withdraw screen, read from the session store. */
public class WithdrawRepository {
    private static final WithdrawRepository INSTANCE = new WithdrawRepository();

    /** Signed in while the session holds a pay account. */
    public static class LoginState {
        public boolean isLoggedIn() {
            return EventBus.getInstance().getPayAccount() != null;
        }
    }

    public static WithdrawRepository getInstance() {
        return INSTANCE;
    }

    public int getCoin() {
        return EventBus.getInstance().getAmount();
    }

    public LoginState getLoginState() {
        return new LoginState();
    }

    public void observeCoin(LifecycleOwner owner, Observer<ApiResponse<RewardInfo>> observer) {
        EventBus.getInstance().observeCoin(owner, observer);
    }

    public MutableLiveData<ApiResponse<RewardInfo>> getCoinLiveData() {
        return EventBus.getInstance().getCoinLiveData();
    }
}
