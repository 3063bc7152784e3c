package app.identify.dialog5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.modules.identify.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPermissionDialogTest {

    @Test
    public void disagreeReportsADecline() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        CameraPermissionDialog dialog = new CameraPermissionDialog();
        dialog.setCallback(results::add);
        dialog.show(activity.getSupportFragmentManager(), "cameraPermission");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.contentView.findViewById(ResourceIds.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(false, results.get(0));
    }
}
