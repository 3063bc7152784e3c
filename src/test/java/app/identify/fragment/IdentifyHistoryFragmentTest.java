/*
 * Checks IdentifyHistoryFragment, built with 3 and "2,4,5", in both settings of its aiModule flag.
 * With the flag off, it hosts an IdentifyFunctionFragment as its first child, and its history row
 * starts HistoryLoadTask. With the flag on, the history row is GONE. Glide tag state is reset
 * after the test.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.result.HistoryLoadTask;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyHistoryFragmentTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Uses replace rather than add, so the second call swaps out the first fragment and the later
     * findViewById sees only the new page's views.
     */
    private static IdentifyHistoryFragment show(FragmentActivity activity, boolean aiModule) {
        IdentifyHistoryFragment fragment = IdentifyHistoryFragment.newInstance(3, "2,4,5", aiModule);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void identifyHomeCarriesTheMenuAndAHistoryRowThatTheAiPageHides() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentifyHistoryFragment home = show(activity, false);
        // The menu is expected as the first child fragment once the looper has been idled.
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof IdentifyFunctionFragment);
        activity.findViewById(R.id.ll_history_record).performClick();
        assertEquals(HistoryLoadTask.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same activity is reused, so only the aiModule flag differs between the two checks.
        show(activity, true);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history_record).getVisibility());
    }
}
