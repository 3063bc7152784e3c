/*
 * Robolectric test for the home grids. It registers services, grants the camera permission, stores
 * a flag in MMKV, and adds IdentifyIndexFragment to a plain FragmentActivity. After draining the
 * looper, it lays out each grid with tile, clicks a tile by child index, and checks the started
 * activity. For the count tile it also checks the value stored in MMKV.
 */
package com.obnevia.app.ui.app.adapter.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import app.count.history.CountCameraActivity;
import app.identify.fragment.IdentifyIndexFragment;
import app.scanner.identify.base.identify.ui.qrcode.QrGenerateIndexActivity;
import vch.qfq.raise_chickens.R;

/** The home page's tool and count grids open their features. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IndexGridsTest {

    @Test
    public void homeGridTilesOpenTheirFeatures() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // Granting the camera permission up front means the count tile can start its camera screen
        // without a permission prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The flag is written to the default MMKV before the fragment is added.
        MMKV.defaultMMKV().encode("IS_SHOW_NEWCOMER_WELFARE", true);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IdentifyIndexFragment.newInstance()).commitNow();
        // Advances the main looper by 1 second, so work the fragment posts while starting has run
        // before the grids are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        tile(home, R.id.rv_count, 2).performClick(); // legumes
        Intent count = shadowOf(home).getNextStartedActivity();
        assertEquals(CountCameraActivity.class.getName(), count.getComponent().getClassName());
        // The count tile must store 1203 under COUNT_TYPE; the default of 0 makes a missing value
        // fail.
        assertEquals(1203, MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 0));

        // Child index 4 is the fifth tile of the tool grid.
        tile(home, R.id.rv_tool, 4).performClick(); // QR code
        assertEquals(QrGenerateIndexActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays the list out at exactly 1080x4000, so its tiles are attached, then returns the child at
     * that index. In an unscrolled list this matches the adapter position. It returns null if
     * fewer tiles are attached, and the click then throws.
     */
    private static View tile(FragmentActivity home, int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }
}
