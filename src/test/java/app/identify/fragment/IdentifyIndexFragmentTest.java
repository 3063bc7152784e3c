/*
 * Tests IdentifyIndexFragment for a signed-out and a signed-in user. When signed out, the VIP
 * entry is INVISIBLE, while the tool, count and gameplay-effect lists hold 5, 3 and 2 entries.
 * After TestSignIn signs in an account, a freshly built page shows the VIP entry, and clicking it
 * starts MemberActivity. The user is signed out and Glide tags are reset after each test.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import app.api.TestSignIn;
import app.checkin.PayAccount;
import app.identify.GlideTagReset;
import scan.app.identify.ui.identify.page.vip.MemberActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyIndexFragmentTest {

    /**
     * Signing out here keeps the signed-in state from reaching later tests.
     */
    @After
    public void signOutAndForgetImageRequests() {
        TestSignIn.signOut();
        GlideTagReset.reset();
    }

    /**
     * Builds a new activity and fragment on each call, so the page reads the sign-in state as it
     * is at that moment.
     */
    private static FragmentActivity home() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IdentifyIndexFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeListsItsToolsAndShowsTheVipEntryOnlyToASignedInUser() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity signedOut = home();
        // When signed out, the entry is expected as INVISIBLE, not GONE, so it still takes up its
        // space in the layout.
        assertEquals(View.INVISIBLE, signedOut.findViewById(R.id.iv_vip_enter).getVisibility());
        assertEquals(5, ((RecyclerView) signedOut.findViewById(R.id.rv_tool)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) signedOut.findViewById(R.id.rv_count)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) signedOut.findViewById(R.id.rv_gameplay_effects)).getAdapter().getItemCount());

        PayAccount account = new PayAccount();
        account.userId = "u1";
        // Only pages built after this call see the account, which is why a second page is created
        // instead of rechecking the first.
        TestSignIn.signIn(account);
        FragmentActivity signedIn = home();
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.iv_vip_enter).getVisibility());
        // Moves the main looper clock forward one second before the click, so delayed work posted
        // while the page started has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        signedIn.findViewById(R.id.iv_vip_enter).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }
}
