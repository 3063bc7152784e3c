/*
 * Exercises three permission dialogs that report a Boolean through setCallback: the camera
 * settings dialog with the camera granted, the certification dialog refused, and the storage
 * dialog answered from the settings page. Permission state is set by granting on the Robolectric
 * application before the dialog is shown. Results coming back from settings are fed in through
 * onActivityResult.
 */
package app.permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Gravity;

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
public class PermissionRequestDialogsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private final List<Boolean> results = new ArrayList<>();

    private FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void topCameraDialogReportsAGrantedCamera() {
        // Granted before the dialog opens, so allowing reports true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPermissionSettingsDialog dialog = new CameraPermissionSettingsDialog();
        dialog.setCallback(results::add);
        dialog.showWithClassTag(activity().getSupportFragmentManager());
        // The dialog window is placed at the top of the screen.
        assertEquals(Gravity.TOP, dialog.dialog.getWindow().getAttributes().gravity);

        dialog.contentView.findViewById(R.id.tv_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
        assertFalse(dialog.dialog.isShowing());
        // after a permanent denial the settings page answers under 30001; the camera group is re-read
        dialog.onActivityResult(30001, 0, null);
        // The re-read finds the camera still granted and appends a second true.
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void disagreeingWithCertificationReportsNo() {
        CertificationPermissionDialog dialog = new CertificationPermissionDialog();
        dialog.setCallback(results::add);
        dialog.showWithClassTag(activity().getSupportFragmentManager());
        dialog.contentView.findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was granted and the user disagreed, so a single false is reported.
        assertEquals(List.of(false), results);
    }

    @Test
    public void storageResultFromSettingsReadsTheImagesPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        dialog.setCallback(results::add);
        dialog.showWithClassTag(activity().getSupportFragmentManager());
        // the code PermissionHelper hands back after a permanent denial
        dialog.onActivityResult(3000, 0, null);
        // An unrelated request code must add nothing: after both calls the list holds one true,
        // read from the granted images permission.
        dialog.onActivityResult(1, 0, null);
        assertEquals(List.of(true), results);
    }
}
