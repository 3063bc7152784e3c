/*
 * Shows TransformSampleDialog through showForType and checks two cases. For type 3 the Lottie view
 * must have no composition and must not be animating. For type 10, pressing try must run the close
 * handle once and close the dialog.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransformSampleDialogTest {

    @Test
    public void typeWithoutSampleLoadsNoAnimation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransformSampleDialog dialog = new TransformSampleDialog();
        // Type 3 is the case expected to have no sample animation.
        dialog.showForType(activity.getSupportFragmentManager(), 3);
        shadowOf(Looper.getMainLooper()).idle();

        LottieAnimationView lottie = dialog.contentView.findViewById(R.id.lottie_view);
        assertNull(lottie.getComposition());
        assertFalse(lottie.isAnimating());
    }

    @Test
    public void tryRunsTheCloseHandleAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransformSampleDialog dialog = new TransformSampleDialog();
        int[] closed = {0};
        // The one-element array lets the lambda count how many times it is called.
        dialog.setCloseHandle(() -> closed[0]++);
        dialog.showForType(activity.getSupportFragmentManager(), 10);

        dialog.contentView.findViewById(R.id.tv_try).performClick();
        // Idles the main looper so the dismissal posted by the click is complete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertFalse(dialog.dialog.isShowing());
    }
}
