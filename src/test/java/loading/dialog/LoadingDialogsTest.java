/*
 * Shows the loading dialogs of loading.dialog on a bare FragmentActivity and checks two things:
 * the text given to a constructor ends up in the dialog's text view, and each dialog reacts to the
 * back key in its own way. Each check shows a dialog through showWithClassTag. It then reads the
 * dialog's views through contentView, or its window through the dialog field of
 * BaseDialogFragment2.
 */
package loading.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog2.BaseDialogFragment2;
import vch.qfq.raise_chickens.R;

/**
 * Configuring a plain Application means the app's own Application class is not created for these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingDialogsTest {

    /**
     * Each call builds a new activity, so the dialogs in one test method never share a fragment
     * manager.
     */
    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The dialog's key listener sees the back key first; an unconsumed back goes to onBackPressed. */
    private static void pressBack(BaseDialogFragment2 dialog) {
        dialog.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        if (!dialog.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
            dialog.dialog.onBackPressed();
        }
        // Dismissing can be posted to the main looper, so the looper is drained before the caller
        // reads isShowing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textDialogsShowTheirMessage() {
        LoadingTextDialog text = new LoadingTextDialog("测温中");
        text.showWithClassTag(activity().getSupportFragmentManager());
        // The looper is not idled here, so the message must already be in the view when
        // showWithClassTag returns.
        assertEquals("测温中", ((TextView) text.contentView.findViewById(R.id.tv_content)).getText().toString());

        DeprecatedLoadingDialog loading = new DeprecatedLoadingDialog("上传中");
        loading.showWithClassTag(activity().getSupportFragmentManager());
        assertEquals("上传中",
                ((TextView) loading.contentView.findViewById(R.id.tv_loading_content)).getText().toString());
    }

    @Test
    public void backClosesOnlyCancelableLoaders() {
        // With true the loader leaves back unconsumed, so onBackPressed runs and the dialog
        // closes. The check with false right after shows that the same back press leaves it open.
        DeprecatedLoadingDialog cancelable = new DeprecatedLoadingDialog(true);
        cancelable.showWithClassTag(activity().getSupportFragmentManager());
        pressBack(cancelable);
        assertFalse(cancelable.dialog.isShowing());

        DeprecatedLoadingDialog fixed = new DeprecatedLoadingDialog(false);
        fixed.showWithClassTag(activity().getSupportFragmentManager());
        pressBack(fixed);
        assertTrue(fixed.dialog.isShowing());

        // DetectLoadingDialog takes no flag, and the assertion below requires it to stay up after
        // back, like the loader built with false.
        DetectLoadingDialog detect = new DetectLoadingDialog();
        detect.showWithClassTag(activity().getSupportFragmentManager());
        pressBack(detect);
        assertTrue(detect.dialog.isShowing());
    }
}
