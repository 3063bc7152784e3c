/*
 * Checks PermissionTipActivity's once-per-key display, its tap-to-close rule, and the loading
 * dialog inherited from its base dialog activity. show() on a builder launches the page from a
 * host activity, and the captured intent is then replayed with an ActivityController. ShadowMMKV
 * backs the key store, so the once-only record can be read back through MMKV.defaultMMKV(). A
 * second show with the same key must start nothing. A page launched directly with clickCancelable
 * set must finish on a tap.
 */
package app.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.common.core.widget.permission.PermissionDialogView;
import loading.dialog.LoadingDialog;
import vch.qfq.raise_chickens.R;

/**
 * ShadowMMKV stands in for MMKV's storage; listing com.tencent.mmkv under instrumentedPackages
 * lets Robolectric apply the shadow to those classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class,
        instrumentedPackages = "com.tencent.mmkv")
public class PermissionTipActivityTest {

    /**
     * Every call gives the same title and message; the dismiss key decides which once-only record
     * is checked and written.
     */
    private static PermissionDialogView.Builder builder(Activity activity, String key) {
        return new PermissionDialogView.Builder(activity).setTitle("相机权限").setMessage("用于拍照识别")
                .setDismissKey(key);
    }

    @Test
    public void tipPageShowsTextOnceAndClosesOnTapOnlyWhenCancelable() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionTipActivity.show(builder(host, "tip_camera"));
        // show() launches through the host, so the page's intent is read from the host's shadow
        // and then replayed below.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);

        // The controller is kept so the page's lifecycle can be ended before the second show.
        ActivityController<PermissionTipActivity> controller =
                Robolectric.buildActivity(PermissionTipActivity.class, started).setup();
        PermissionTipActivity tip = controller.get();
        assertEquals("相机权限", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("用于拍照识别", ((TextView) tip.findViewById(R.id.tv_message)).getText().toString());
        // Showing the page stores true under the dismiss key, and the later show reads that
        // record.
        assertTrue(MMKV.defaultMMKV().decodeBool("tip_camera"));
        // the builder's default is not cancelable: a tap keeps the page
        tip.findViewById(android.R.id.content).performClick();
        assertFalse(tip.isFinishing());

        // base dialog activity: the loading dialog shows the tag as its text, then closes
        tip.showDialog("加载中");
        // The loading dialog is looked up by its class's simple name, the tag it is expected to be
        // added under.
        LoadingDialog loading = (LoadingDialog) tip.getSupportFragmentManager()
                .findFragmentByTag(LoadingDialog.class.getSimpleName());
        assertEquals("加载中", ((TextView) loading.rootView.findViewById(R.id.tv_loading_content)).getText().toString());
        tip.dismissDialog();
        assertFalse(loading.getDialog().isShowing());

        // The first page is paused, stopped and destroyed before the same key is shown again.
        controller.pause().stop().destroy();
        // shown once: the same key is skipped from now on
        PermissionTipActivity.show(builder(host, "tip_camera"));
        // No intent is recorded because the key already holds true.
        assertNull(shadowOf(host).getNextStartedActivity());

        // This intent is built directly with clickCancelable true, so the page opens without going
        // through show() and its key check.
        Intent cancelable = new Intent(host, PermissionTipActivity.class).putExtra("clickCancelable", true);
        PermissionTipActivity second = Robolectric.buildActivity(PermissionTipActivity.class, cancelable).setup().get();
        second.findViewById(android.R.id.content).performClick();
        assertTrue(second.isFinishing());
    }
}
