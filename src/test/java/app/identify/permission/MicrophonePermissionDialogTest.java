/*
 * Shows MicrophonePermissionDialog in a bare activity and checks that its tip text matches
 * pub_identify_microphone_permission_tip. It then taps cancel and expects the callback to fire
 * exactly once, with false.
 */
package app.identify.permission;

import static org.junit.Assert.assertEquals;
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

import app.identify.core.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MicrophonePermissionDialogTest {

    @Test
    public void showsTheMicrophoneTipAndReportsCancelAsNotGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        MicrophonePermissionDialog dialog = new MicrophonePermissionDialog();
        // Collecting every callback value lets the test prove the callback ran exactly once, not
        // just that it ran.
        dialog.setCallback(results::add);
        dialog.show(activity.getSupportFragmentManager(), "microphonePermission");
        shadowOf(Looper.getMainLooper()).idle();

        // contentView is read directly from the dialog and is only used after show() and an idle,
        // once the dialog's view exists.
        TextView tip = dialog.contentView.findViewById(R.id.tv_permission_tip);
        assertEquals(activity.getString(R.string.pub_identify_microphone_permission_tip), tip.getText().toString());
        dialog.contentView.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // The boxed Boolean is compared with false, so a null result would also fail.
        assertEquals(false, results.get(0));
    }
}
