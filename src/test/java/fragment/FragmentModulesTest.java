/*
 * These tests check how fragment modules turn their JSON config into pages. withConfig uses
 * reflection to fill the private config field kept by the QfqFragmentModule base class. The first
 * test selects and then deselects a tool module inside a container. The second checks which
 * fragment each module builds, and how the identify module turns its ext values into fragment
 * arguments and global type ids.
 */
package fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import ai.vision.IdentifyManager;
import app.identify.fragment.CertificateScanFragment;
import app.identify.fragment.CreateQrCodeFragment;
import app.identify.fragment.IdentifyHistoryFragment;
import app.identify.fragment.IdentifyIndexFragment;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentModulesTest {

    private static <T extends QfqFragmentModule> T withConfig(T module, String json) throws Exception {
        // The field is looked up on the base class, because getDeclaredField on a subclass does
        // not see inherited fields.
        Field config = QfqFragmentModule.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(module, new Gson().fromJson(json, QfqModuleConfig.class));
        return module;
    }

    @Test
    public void selectedTabAddsTheModulesPageAndHidesItWhenLeft() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The module places its page in the view with this id, so the container must carry that id
        // before the module is selected.
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        // what the tab host (BottomTabLayout) calls on the module of the chosen tab
        ToolFragmentModule module = withConfig(new ToolFragmentModule(), "{\"name\":\"QFQ_TOOL\"}");
        module.onModuleSelected(activity, true, true);
        // Idling lets any transaction committed asynchronously by the selection run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof CreateQrCodeFragment);

        // Deselecting hides the same fragment instance instead of removing it, so the earlier
        // reference can still be checked.
        module.onModuleSelected(activity, false, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isHidden());
    }

    @Test
    public void modulesPickTheirPagesAndTheIdentifyTabSetsItsTypes() throws Exception {
        assertTrue(new BlankFragmentModule().createFragment() instanceof IdentifyIndexFragment);
        assertTrue(new LegacyFragmentModule().createFragment() instanceof CertificateScanFragment);

        // defaultTypeIds is a static array that createFragment overwrites from typeIds, so it is
        // saved here and put back after the check.
        int[] defaults = IdentifyManager.defaultTypeIds;
        Fragment identify = withConfig(new IdentifyFragmentModule(),
                "{\"name\":\"QFQ_IDENTIFY\",\"ext\":{\"style\":\"4\",\"typeIds\":\"3,7\"}}").createFragment();
        assertTrue(identify instanceof IdentifyHistoryFragment);
        // The string "4" in ext arrives as the int argument 4, and "3,7" becomes the array {3, 7}.
        assertEquals(4, identify.getArguments().getInt("indexStyleType"));
        assertArrayEquals(new int[]{3, 7}, IdentifyManager.defaultTypeIds);
        IdentifyManager.defaultTypeIds = defaults;
        // a style outside 2..6 falls back to 2
        Fragment other = withConfig(new IdentifyFragmentModule(),
                "{\"name\":\"QFQ_OTHER\",\"ext\":{\"style\":\"9\"}}").createFragment();
        assertEquals(2, other.getArguments().getInt("indexStyleType"));
    }
}
