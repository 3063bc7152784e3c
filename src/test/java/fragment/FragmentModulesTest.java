package fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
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
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import modules.BadgeManager;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// the app's own Application for the tab host (one test only: the app starts once per process)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FragmentModulesTest {

    private static <T extends QfqFragmentModule> T withConfig(T module, String json) throws Exception {
        Field config = QfqFragmentModule.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(module, new Gson().fromJson(json, QfqModuleConfig.class));
        return module;
    }

    @After
    public void clearTabs() {
        BadgeManager.getInstance().clear();
    }

    @Test
    public void tabHostShowsTheFirstModulesPage() throws Exception {
        BadgeManager.getInstance().register(withConfig(new ToolFragmentModule(), "{\"name\":\"QFQ_TOOL\"}"));
        BadgeManager.getInstance().register(withConfig(new BlankFragmentModule(), "{\"name\":\"QFQ_BLANK\"}"));
        RaiseChickenMainActivity activity = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof CreateQrCodeFragment);
    }

    @Test
    @Config(application = android.app.Application.class)
    public void modulesPickTheirPagesAndTheIdentifyTabSetsItsTypes() throws Exception {
        assertTrue(new BlankFragmentModule().createFragment() instanceof IdentifyIndexFragment);
        assertTrue(new LegacyFragmentModule().createFragment() instanceof CertificateScanFragment);

        int[] defaults = IdentifyManager.defaultTypeIds;
        Fragment identify = withConfig(new IdentifyFragmentModule(),
                "{\"name\":\"QFQ_IDENTIFY\",\"ext\":{\"style\":\"4\",\"typeIds\":\"3,7\"}}").createFragment();
        assertTrue(identify instanceof IdentifyHistoryFragment);
        assertEquals(4, identify.getArguments().getInt("indexStyleType"));
        assertArrayEquals(new int[]{3, 7}, IdentifyManager.defaultTypeIds);
        IdentifyManager.defaultTypeIds = defaults;
        // a style outside 2..6 falls back to 2
        Fragment other = withConfig(new IdentifyFragmentModule(),
                "{\"name\":\"QFQ_OTHER\",\"ext\":{\"style\":\"9\"}}").createFragment();
        assertEquals(2, other.getArguments().getInt("indexStyleType"));
    }
}
