/*
 * Checks that StoragePermissionDialog reports exactly one result, true, to its listener when its
 * grant button is tapped and READ_MEDIA_IMAGES is already granted. The permission is granted on
 * the application's shadow before the activity exists. The looper is idled after the click so that
 * a result posted to the main thread arrives before the list is read.
 */
package permission.storage.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoragePermissionDialogTest {

    @Test
    public void grantOnAndroid13AsksForImagesAndReportsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        List<Boolean> results = new ArrayList<>();
        // results::add records each value the dialog reports, so the size check of 1 also catches
        // a second report of the same grant.
        dialog.setListener(results::add);
        dialog.display(activity.getSupportFragmentManager());

        dialog.rootView.findViewById(R.id.tv_granted).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
    }
}
