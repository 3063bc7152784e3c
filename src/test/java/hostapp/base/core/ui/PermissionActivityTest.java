/*
 * Robolectric tests for PermissionActivity, whose rows come from a static list set before launch.
 * One test lays out a single row, taps it and checks the action of the started intent. The other
 * launches with no list and expects the blank layout to be visible.
 */
package hostapp.base.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import hostapp.base.core.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import quaravio.bbj3.xhmg7.bflllb0.TextInfo;

/** The permission list: each row opens the app's system settings page; no list shows the blank state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PermissionActivityTest {

    @After
    public void clear() {
        // The list is static, so it is cleared after each test; that way it cannot reach the next
        // test, whatever order they run in.
        PermissionActivity.setItems(null);
    }

    @Test
    public void rowOpensAppDetailsSettings() {
        PermissionActivity.setItems(Arrays.asList(new TextInfo("相机", "拍照识别")));
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // An explicit measure and layout make the RecyclerView create its rows, so getChildAt(0)
        // exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        list.getChildAt(0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void noListShowsBlank() {
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_blank).getVisibility());
    }
}
