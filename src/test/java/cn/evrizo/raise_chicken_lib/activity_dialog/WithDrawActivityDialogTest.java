package cn.evrizo.raise_chicken_lib.activity_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class WithDrawActivityDialogTest {

    /** The app's Application names Glide's view tag once per process; let the next test's Application do so. */
    @org.junit.After
    public void releaseGlideTag() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** Withdraw: a user who is not signed in is sent to WeChat login first (no WeChat here). */
    @Test
    public void withdrawAsksAGuestToSignInFirst() {
        // the sign-in the app sets up at start
        com.app.main.login.LoginManager.getInstance().initialize(RuntimeEnvironment.getApplication(), new app.config.SdkConfig());
        app.wechat.ObservableFlag.getInstance().setFlag(false);
        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), WithDrawActivityDialog.class)).setup().get();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
        ShadowLooper.idleMainLooper();
        // no WeChat sign-in here: the login flag stays down and nothing is withdrawn
        assertFalse(app.wechat.ObservableFlag.getInstance().getFlag());
        assertEquals(null, shadowOf(dialog).getNextStartedActivity());
        assertFalse(dialog.isFinishing());
    }

}
