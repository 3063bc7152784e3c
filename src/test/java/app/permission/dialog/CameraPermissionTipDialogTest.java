/*
 * Shows CameraPermissionTipDialog with a message in a bare FragmentActivity and checks the message
 * text. It then taps the close icon and expects a single false result and a hidden dialog.
 */
package app.permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPermissionTipDialogTest {

    @Test
    public void closingShowsTheMessageThenReportsDenial() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraPermissionTipDialog dialog = new CameraPermissionTipDialog("扫码需要相机");
        List<Boolean> results = new ArrayList<>();
        // Each callback value is appended, so the list also shows how many times the callback
        // fired.
        dialog.setCallback(results::add);
        dialog.showWithClassTag(activity.getSupportFragmentManager());

        TextView content = dialog.contentView.findViewById(R.id.tv_content);
        assertEquals("扫码需要相机", content.getText().toString());
        dialog.contentView.findViewById(R.id.iv_close).performClick();
        // Lets posted dismiss and callback work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Closing counts as a refusal, reported exactly once.
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertFalse(dialog.dialog.isShowing());
    }
}
