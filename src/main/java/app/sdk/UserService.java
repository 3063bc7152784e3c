package app.sdk;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.user.UserInfo;
import app.user.UserProfile;

public interface UserService extends ServiceBase {

    @Override
    String getName();

    /**
     * Lifecycle-bound observation. The wildcard lets an observer of a supertype of UserProfile
     * subscribe.
     */
    void observeUserInfo(LifecycleOwner owner, Observer<? super UserProfile> observer);

    UserProfile getUserProfile();

    boolean isLoggedIn();

    boolean isTokenValid();

    double getBalance();

    int getUserType();

    void setUserProfile(UserProfile user);

    boolean isRealNameVerified();

    /**
     * Takes only an owner, with no observer.
     */
    void observeUser(LifecycleOwner owner);

    /**
     * A separate model from UserProfile; both have their own getters.
     */
    UserInfo getUserInfo();

    void updateUserInfo(String userId, String nickname, String avatar);
}
