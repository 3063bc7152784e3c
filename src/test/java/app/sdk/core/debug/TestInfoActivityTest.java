/*
 * Checks the debug info page's password gate for a wrong password and an empty one. After
 * confirming, the password field must stay visible and the info text empty. A fresh activity is
 * built on each loop turn so one attempt cannot affect the next.
 */
package app.sdk.core.debug;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import hostapp.base.core.AppResources;

/** The debug page shows nothing until the password matches; a wrong or empty one leaves the gate shut. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TestInfoActivityTest {

    @Test
    public void wrongOrEmptyPasswordKeepsTheInfoHidden() {
        for (String password : new String[]{"guess", ""}) {
            TestInfoActivity page = Robolectric.buildActivity(TestInfoActivity.class).setup().get();
            ((EditText) page.findViewById(AppResources.id.edit_pwd)).setText(password);
            page.findViewById(AppResources.id.btn_positive).performClick();

            assertEquals(View.VISIBLE, page.findViewById(AppResources.id.edit_pwd).getVisibility());
            // An empty tv_app_info means no app details were written.
            assertEquals("", ((android.widget.TextView) page.findViewById(AppResources.id.tv_app_info)).getText().toString());
        }
    }
}
