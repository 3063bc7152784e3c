/*
 * Checks CreateQrCodeFragment's ad gate for a signed-in user. With the stored use count at 1,
 * tapping create opens CreateQrCodeActivity at once; at 3 the fragment first shows AdTipDialog and
 * goes on only after the tip's countdown. The entered text is handed over through KeyValueStore.
 * After each test the Glide tag flag, the MMKV store and the sign-in are all reset.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.camera.image.KeyValueStore;
import app.api.TestSignIn;
import app.checkin.PayAccount;
import app.identify.dialog2.AdTipDialog;
import app.scanner.identify.base.identify.ui.qrcode.CreateQrCodeActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CreateQrCodeFragmentTest {

    @After
    public void signOut() {
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
        // Leaves no signed-in account behind for later tests.
        TestSignIn.signOut();
    }

    /**
     * Types the text, taps create and idles 1 s, then returns the started intent, or null if
     * nothing started.
     */
    private static Intent create(FragmentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.tv_create_qr_code).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyThirdCodeForASignedInNonVipUserWaitsForTheAdTip() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        PayAccount account = new PayAccount();
        // Only userId is set; the account just needs to count as signed in.
        account.userId = "u1";
        TestSignIn.signIn(account);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateQrCodeFragment fragment = CreateQrCodeFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The count is written straight into MMKV before each tap, so the test chooses which use
        // is being made: 1 passes through, while 3 is gated.
        MMKV.defaultMMKV().encode("qr_code_number_of_use", 1);
        Intent started = create(activity, "hello");
        assertEquals(CreateQrCodeActivity.class.getName(), started.getComponent().getClassName());
        // The text reaches the next page through KeyValueStore under CREATE_QR_CODE_CONTENT_KEY,
        // not through the intent.
        assertEquals("hello", KeyValueStore.getInstance().get("CREATE_QR_CODE_CONTENT_KEY"));

        MMKV.defaultMMKV().encode("qr_code_number_of_use", 3);
        // At count 3 nothing starts yet; the tip is the fragment's first child fragment.
        assertNull(create(activity, "again"));
        Fragment tip = fragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(tip instanceof AdTipDialog);
        // The tip counts down, offers the ad (none fills here) and then goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the countdown the activity starts and the store holds the new text.
        assertEquals(CreateQrCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("again", KeyValueStore.getInstance().get("CREATE_QR_CODE_CONTENT_KEY"));
    }
}
