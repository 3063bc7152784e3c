package app.sdk;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.user.UserInfo;
import app.user.UserDetail;

public interface UserService extends ServiceBase {

    @Override
    String getName();

    /**
     * Lifecycle-bound observation. The wildcard lets an observer of a supertype of UserDetail
     * subscribe.
     */
    void observeUserInfo(LifecycleOwner owner, Observer<? super UserDetail> observer);

    UserDetail getUserProfile();

    boolean isLoggedIn();

    boolean isTokenValid();

    double getBalance();

    int getUserType();

    void setUserProfile(UserDetail user);

    boolean isRealNameVerified();

    /**
     * Takes only an owner, with no observer.
     */
    void observeUser(LifecycleOwner owner);

    /**
     * A separate model from UserDetail; both have their own getters.
     */
    UserInfo getUserInfo();

    void updateUserInfo(String userId, String nickname, String avatar);

    /** The signed-in user's id, from getUserInfo. */
    default String getUserId() {
        return getUserInfo() == null ? null : getUserInfo().userId;
    }

    /** The user's coins (the balance); 10000 coins make one unit of cash. */
    default int getLoadCount() {
        return (int) getBalance();
    }

    default int getCount() {
        return getLoadCount();
    }

    default String getCoinCount() {
        return String.valueOf(getLoadCount());
    }

    /** The balance in cash. */
    default double getAmount() {
        return getBalance() / 10000d;
    }

    /** Observes the user's coins and cash until the owner ends or removeListener is called. */
    void observeMoney(LifecycleOwner owner, Observer<? super user.AdRequest> observer);

    void removeListener(LifecycleOwner owner);
}
