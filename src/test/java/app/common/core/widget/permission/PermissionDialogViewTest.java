/*
 * Robolectric test of PermissionDialogView shown as an overlay in the activity's content view. It
 * checks that a second show while one is up adds nothing, that a tap on a cancelable overlay
 * removes it, that a key dismissed that way is not shown again, and that the static dismiss
 * removes a keyless overlay.
 */
package app.common.core.widget.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class,
        instrumentedPackages = "com.tencent.mmkv")
public class PermissionDialogViewTest {

    /**
     * Each call gives a new builder with the same title and message; only the dismiss key varies.
     */
    private static PermissionDialogView.Builder builder(FragmentActivity activity, String key) {
        return new PermissionDialogView.Builder(activity).setTitle("相机权限").setMessage("用于拍照识别")
                .setDismissKey(key);
    }

    @Test
    public void overlayViewIsAddedOnceAndDismissed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = host.findViewById(android.R.id.content);
        int before = content.getChildCount();
        PermissionDialogView.show(builder(host, "tip_view").setCancelable(true));
        // The keyless show while the first overlay is still up must not add a second view.
        PermissionDialogView.show(builder(host, null));
        assertEquals(before + 1, content.getChildCount());
        // The only new child sits at index before, the first slot after the content's original
        // children.
        PermissionDialogView view = (PermissionDialogView) content.getChildAt(before);
        assertEquals("相机权限", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());

        // This overlay was built cancelable, so tapping it removes it from the content view.
        view.performClick();
        assertEquals(before, content.getChildCount());
        // The same key "tip_view", shown again after being dismissed by a tap, adds no view.
        PermissionDialogView.show(builder(host, "tip_view"));
        assertEquals(before, content.getChildCount());

        PermissionDialogView.show(builder(host, null));
        // The removal from dismiss is asserted only after the main looper has idled.
        PermissionDialogView.dismiss(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, content.getChildCount());
    }
}
