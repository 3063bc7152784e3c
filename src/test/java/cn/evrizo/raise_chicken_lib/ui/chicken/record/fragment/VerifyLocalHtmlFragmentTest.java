/*
 * Hosts VerifyLocalHtmlFragment in a bare FragmentActivity under Robolectric and checks that its
 * rv_content list ends up holding exactly one item. The list can fill after the fragment
 * transaction commits, so the test keeps running main-looper work for a while before it reads the
 * adapter count.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VerifyLocalHtmlFragmentTest {

    /** The articles list shows the bundled articles of chicken_verify/data.json. */
    @Test
    public void listsTheBundledArticles() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's layout inflates under
        // an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        VerifyLocalHtmlFragment fragment = VerifyLocalHtmlFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        // Polls at most 50 times, 20 ms apart, so about one second of wall time. Each round runs
        // queued main-looper work, and the loop stops as soon as the adapter has any item. The
        // count is then required to be exactly 1, so a list that filled with more items also
        // fails.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
