package app.sdk.core.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hostapp.base.core.AppResources;

/** The consent screen: only "agree" stores the consent; "disagree" answers cancelled (the app quits). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {

    @Test
    public void agreeStoresConsentAndAnswersOk() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(PrivacyUtil.checkAgreement(activity));

        activity.findViewById(AppResources.id.btn_privacy_agree).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void disagreeLeavesNoConsent() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        activity.findViewById(AppResources.id.btn_privacy_disagree).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
    }
}
