/*
 * Robolectric test of the TitleToolbar on the settings screen: the title text and a white title
 * colour come from its XML, and the toolbar's back button finishes the activity.
 */
package app.common.core.widget.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
// the app's own Application: the settings list reads its app info
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TitleToolbarTest {

    @Test
    public void settingsTitleBarReadsItsXmlTitleAndGoesBack() {
        // setup runs the activity through create, start and resume, so the toolbar is inflated
        // from the settings layout.
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        TitleToolbar bar = activity.findViewById(R.id.view_toolbar);
        assertEquals("设置", bar.getTitleTv().getText().toString());
        // a literal white title colour is applied, not read as "absent"
        assertEquals(Color.WHITE, bar.getTitleTv().getCurrentTextColor());

        // The back button is found as an ImageButton child of the inner Toolbar; if there were
        // several, the loop would keep the last one.
        Toolbar toolbar = bar.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        }
        // The click reaches the navigation handler, which must finish the activity.
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
