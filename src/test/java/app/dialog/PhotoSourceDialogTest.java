/*
 * Checks two dialogs on a FragmentActivity. The photo source dialog must report source 2 for the
 * album button and then close. The detection loading dialog must stay open after being shown until
 * the caller calls dismiss.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhotoSourceDialogTest {

    @Test
    public void albumReportsTypeTwoAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoSourceDialog dialog = new PhotoSourceDialog();
        List<Integer> types = new ArrayList<>();
        // The list records every reported source, so the check also proves the source was reported
        // exactly once.
        dialog.setSourceListener(types::add);
        dialog.showWithClassTag(activity.getSupportFragmentManager());

        dialog.contentView.findViewById(R.id.tv_album).performClick();
        // Idles the main looper so the posted dismissal finishes before the dialog's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), types);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void detectionLoaderShowsUntilTheCallerClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetectionLoadingDialog loading = new DetectionLoadingDialog();
        loading.showWithClassTag(activity.getSupportFragmentManager());
        // No looper idle comes before these checks: the content view and the open dialog exist as
        // soon as showWithClassTag returns.
        assertNotNull(loading.contentView);
        assertTrue(loading.dialog.isShowing());
        loading.dismiss();
        assertFalse(loading.dialog.isShowing());
    }
}
