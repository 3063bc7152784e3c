/*
 * Tests for the LoginManager singleton's result delivery and for one consent path. Because
 * getInstance returns a shared instance, login state can carry from one test to the next. The
 * first test therefore logs out before it registers, and the second sets its own success first.
 * The screen callback records each onResult value in heard, which JUnit creates fresh for each
 * test.
 */
package com.app.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import app.ads2.AppSetup;
import app.config.DefaultCallback;
import app.config.ResultCallback;
import app.sdk.core.splash.PrivacyUtil;

/**
 * Sign-in results reach the screens waiting for them; a failure keeps them waiting for the retry. A
 * renewed user agreement that is not agreed writes no consent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LoginManagerTest {
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * Records only onResult values; onError is left empty, so error text never reaches heard.
     */
    private final ResultCallback screen = new ResultCallback() {
        @Override
        public void onResult(boolean success) {
            heard.add(success);
        }

        @Override
        public void onError(String error) {
        }
    };

    @Test
    public void waitingScreenHearsFailureThenSuccessOnce() {
        LoginManager manager = LoginManager.getInstance();
        // Clears any success left by an earlier test, so registering the screen does not deliver a
        // result at once.
        manager.logout(RuntimeEnvironment.getApplication(), false);
        manager.addLoginCallback(screen);

        // A failure is delivered, but the manager still counts as not signed in, and the screen
        // stays registered for the next result.
        manager.notifyLoginResult(false, "net");
        assertFalse(manager.isLoginSucceeded());
        manager.notifyLoginResult(true, null);
        // A repeated success must add nothing; the expected list holds one true.
        manager.notifyLoginResult(true, null);

        assertEquals(List.of(false, true), heard);
        assertTrue(manager.isLoginSucceeded());
    }

    @Test
    public void lateScreenHearsTheResultAtOnceAndLogoutEndsIt() {
        LoginManager manager = LoginManager.getInstance();
        manager.notifyLoginResult(true, null);
        // Registering after a success calls the screen at once with true.
        manager.addLoginCallback(screen);
        assertEquals(List.of(true), heard);

        manager.logout(RuntimeEnvironment.getApplication(), false);
        assertFalse(manager.isLoginSucceeded());
    }

    @Test
    public void refusedRenewedAgreementWritesNoConsent() {
        // Sets up the app with a null second argument, then answers the agreement callback with
        // false, as a refusal would. The consent check must still read false afterwards.
        AppSetup.init(RuntimeEnvironment.getApplication(), null);
        DefaultCallback.INSTANCE.onResult(false);
        assertFalse(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
    }
}
