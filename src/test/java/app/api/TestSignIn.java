package app.api;

import app.checkin.UserSessionStore;
import app.checkin.PayAccount;
import app.sdk.ServiceManager;
import app.sdk.UserService;

/**
 * Sign-in from test code only: the app signs nobody in here (its user service reports no signed-in
 * user), so tests that need one register a user service that reports the given account signed in.
 */
public final class TestSignIn {
    private TestSignIn() {
    }

    public static void signIn(PayAccount account) {
        UserSessionStore.getInstance().setPayAccount(account);
        ServiceManager.getInstance().registerService(UserService.class, new UserInfoManager() {
            @Override
            public boolean isLoggedIn() {
                return true;
            }
        });
    }

    public static void signOut() {
        UserSessionStore.getInstance().setPayAccount(null);
        ServiceManager.getInstance().registerService(UserService.class, new UserInfoManager());
    }
}
