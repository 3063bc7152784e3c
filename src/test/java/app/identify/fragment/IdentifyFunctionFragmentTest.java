/*
 * Tests IdentifyFunctionFragment, created from a style number, a comma-separated list of tool ids
 * and a flag, in three cases. The first checks that ids with no matching tool are left out of the
 * list. The second checks that showing the menu leaves a non-expired, non-empty access token for
 * each of types 1 to 3 in AccessTokenManager. The third checks that the list is filled again after
 * the fragment's view is torn down and rebuilt.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.AccessTokenManager;
import app.api.ServiceRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyFunctionFragmentTest {

    @Test
    public void identifyMenuShowsTheToolsItIsGivenAndSkipsUnknownIds() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IdentifyFunctionFragment.newInstance(2, "8,2,99", false)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theToolsMenuFetchesEachRecognitionTokenFromTheAppServer() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // Clearing the MMKV shadow removes tokens cached by earlier tests, so any token found
        // afterwards was fetched while this fragment started.
        ShadowMMKV.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IdentifyFunctionFragment.newInstance(2, "8", false)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the three token types must be both unexpired and non-empty.
        for (int type = 1; type <= 3; type++) {
            assertFalse(AccessTokenManager.getInstance().isTokenExpired(type));
            assertFalse(AccessTokenManager.getInstance().getAccessToken(type).isEmpty());
        }
    }

    @Test
    public void theStyleFiveMenuOpensAgainWhenItsViewIsRebuilt() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(5, "13,14", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching destroys the fragment's view and attaching creates it again, so view setup
        // runs a second time on the same fragment instance. The list must still hold both entries
        // afterwards.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
