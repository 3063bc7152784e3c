package withdraw;

import android.content.Context;

import app.checkin.UserSessionStore;
import callback.BoolCallback;

/**
 * Coin state check before a coin reward flow: asks the session to reload the profile and reports
 * whether a signed-in account is there to receive coins.
 */
public class WithdrawRepository {
    private static final WithdrawRepository INSTANCE = new WithdrawRepository();

    public static WithdrawRepository getInstance() {
        return INSTANCE;
    }

    public void checkStatus(Context context, BoolCallback callback) {
        UserSessionStore.getInstance().fetchUserInfo();
        if (callback != null) {
            callback.onResult(UserSessionStore.getInstance().getPayAccount() != null);
        }
    }
}
