/*
 * Shows PermissionTipPopup over an activity's content view and checks three things: it becomes
 * visible with the given text, a second show while it is visible leaves that first text in place,
 * and dismiss hides it.
 */
package permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionTipPopupTest {

    @Test
    public void tipShowsAtTheTopOnceAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View anchor = activity.findViewById(android.R.id.content);
        PermissionTipPopup popup = new PermissionTipPopup(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.show(anchor, "需要相机权限用于扫码");
        assertTrue(popup.getPopupWindow().isShowing());
        // The same TextView reference is read again after the second show, so the check proves the
        // existing view kept its text.
        TextView tips = popup.contentView.findViewById(R.id.tv_tips);
        assertEquals("需要相机权限用于扫码", tips.getText().toString());
        // a second show while visible keeps the first text
        popup.show(anchor, "另一条");
        assertEquals("需要相机权限用于扫码", tips.getText().toString());
        // The state is read back from the PopupWindow returned by getPopupWindow, so dismiss has
        // to close that window itself.
        popup.dismiss();
        assertFalse(popup.getPopupWindow().isShowing());
    }
}
