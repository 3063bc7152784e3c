/*
 * Shows ClearHistoryDialog on a FragmentActivity and checks two paths. Pressing sure must call the
 * clear listener once and close the dialog. A child loading dialog, looked up in the child
 * fragment manager by LoadingDialog's simple class name, must show the given text and close when
 * dismissed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import loading.dialog.LoadingDialog;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClearHistoryDialogTest {

    @Test
    public void sureClearsThenCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        // A one-element array lets the lambda bump the count, since a lambda cannot assign a local
        // variable.
        int[] cleared = {0};
        dialog.setClearListener(() -> cleared[0]++);
        dialog.showWithClassTag(activity.getSupportFragmentManager());

        assertTrue(dialog.dialog.isShowing());
        dialog.contentView.findViewById(R.id.tv_sure).performClick();
        // Runs the work the click posted to the main looper, so the dismissal is complete before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cleared[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void childLoadingDialogShowsItsTagAsText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        dialog.showWithClassTag(activity.getSupportFragmentManager());

        // The string passed here is the exact text the loading dialog's label must show.
        dialog.showChildDialog("清理中");
        LoadingDialog loading = (LoadingDialog) dialog.getChildFragmentManager()
                .findFragmentByTag(LoadingDialog.class.getSimpleName());
        assertNotNull(loading);
        TextView text = loading.rootView.findViewById(R.id.tv_loading_content);
        assertEquals("清理中", text.getText().toString());

        dialog.dismissChildDialog();
        // No looper idle comes before this check, so dismissChildDialog must take effect at once.
        assertFalse(loading.getDialog().isShowing());
    }
}
