/*
 * Covers two red-packet dialogs hosted in a bare FragmentActivity. The account binding dialog must
 * stay open and call neither callback when binding does not complete, and it reports only close
 * when its close icon is tapped. The rare-item dialog must open ItemInfoDialog as a child fragment
 * tagged itemInfo. Services are registered per test, and Glide's view-tag flag is reset after
 * each.
 */
package app.identify.dialog6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.obmeren.app.bean.result.GeneralDataBean;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import vch.qfq.raise_chickens.R;

/** The scan-for-red-packet dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RedPacketDialogsTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void alipayBindingThroughTheSignInStandInStaysOpenAndUnbound() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Callbacks are recorded in order, so the test can show that bound never fires.
        List<String> calls = new ArrayList<>();
        BindAlipayDialog dialog = new BindAlipayDialog();
        dialog.setCallback(new BindAlipayDialog.BindCallback() {
            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void onBound() {
                calls.add("bound");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "bindAlipay");
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-in step does not complete in tests, so the bind tap leaves both callbacks
        // uncalled and the dialog added.
        dialog.contentView.findViewById(R.id.tv_bind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isAdded());
        // Tapping the close icon calls close exactly once.
        dialog.contentView.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[close]", calls.toString());
    }

    @Test
    public void rareItemDetailsOpenTheItemInfo() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GeneralDataBean item = new GeneralDataBean();
        item.setKeyword("Sunflower");
        item.setRoot("Plant");
        item.setScore(0.9);
        RareItemDialog dialog = new RareItemDialog();
        dialog.showRareItem(activity.getSupportFragmentManager(), "rareItem", item);
        // Idles 3 s of clock time so that delayed posts from showing the dialog run before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        dialog.contentView.findViewById(R.id.cl_item_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ItemInfoDialog goes on the rare dialog's child fragment manager under tag itemInfo, not
        // on the activity's.
        assertTrue(dialog.getChildFragmentManager().findFragmentByTag("itemInfo") instanceof ItemInfoDialog);
    }
}
