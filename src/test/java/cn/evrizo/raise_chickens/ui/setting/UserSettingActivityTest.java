/*
 * Robolectric tests for the settings screen. openList builds and starts UserSettingActivity,
 * drains the main looper, and lays out its RecyclerView so that bound rows become children.
 * rowWithText and findText then search those rows for a label. One test calls the fragment's item
 * handler directly, one checks the row list, and one taps the logo and reads the next started
 * activity.
 */
package cn.evrizo.raise_chickens.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import hostapp.base.core.AppResources;

/** The user settings screen and its teenager-mode row, which the server's minor-user switch adds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserSettingActivityTest {

    /**
     * Returns the list and hands the activity back through out[0], so callers pass a one-element
     * array and read the activity from it afterwards.
     */
    private RecyclerView openList(UserSettingActivity[] out) {
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Drains work posted to the main thread during setup, so the fragment and its adapter have
        // filled in before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        out[0] = activity;
        RecyclerView list = activity.findViewById(AppResources.id.recyclerView);
        // A RecyclerView attaches no row views until it is measured and laid out. measure(0, 0)
        // passes unspecified specs, and the 1080x4000 layout then gives room for the rows to be
        // bound as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Checks only rows currently attached to the list, that is, those that fit in the 4000-pixel
     * layout. Returns the first row whose view tree holds a TextView with exactly this text, or
     * null if none does.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (findText(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean findText(View view, String text) {
        // contentEquals compares against the CharSequence from getText, so styled or spanned text
        // still matches when its characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search of every nested child, so a label wrapped in any number of layouts is
        // still found.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void teenagerItemOpensTeenagerModeStatus() {
        UserSettingActivity[] activity = new UserSettingActivity[1];
        openList(activity);
        // The fragment is fetched by its container id and cast, which throws ClassCastException if
        // another fragment type sits there.
        UserSettingFragmentV2 fragment = (UserSettingFragmentV2) activity[0].getSupportFragmentManager()
                .findFragmentById(vch.qfq.raise_chickens.R.id.fragment_user_setting);

        // Calls the handler with the item key directly rather than clicking a row, so this works
        // even though no server switch is set and the row is not shown.
        fragment.handleItemAction("teenagers_mode");

        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(TeenagersOpenStatusActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing "status" extra fail the check, which expects 0.
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void noTeenagerRowWithoutTheServersSwitch() {
        // No server switch is set in this test, so no row carries the teenager-mode label and the
        // search returns null.
        assertNull(rowWithText(openList(new UserSettingActivity[1]), "青少年模式"));
    }

    @Test
    public void sevenTapsOnTheLogoOpenTheDebugPage() {
        UserSettingActivity[] activity = new UserSettingActivity[1];
        openList(activity);
        View logo = activity[0].findViewById(AppResources.id.iv_logo);
        // Exactly seven clicks on the logo view; the check below expects the debug page after the
        // seventh.
        for (int i = 0; i < 7; i++) {
            logo.performClick();
        }
        // The start is read from the application's shadow, not the activity's.
        assertEquals(app.sdk.core.debug.TestInfoActivity.class.getName(),
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
