/*
 * Checks that PopupWrapper dims its activity window and that onDismiss undoes it. Alpha goes to
 * 0.4 with FLAG_DIM_BEHIND set, then back to 1.0 with the flag cleared.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupWrapperTest {

    @Test
    public void dismissingAPopupLiftsTheDimFromThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWrapper popup = new PopupWrapper(activity, 300, R.layout.pub_identify_4_popup_count_result_tip);

        popup.dimBackground();
        WindowManager.LayoutParams dimmed = activity.getWindow().getAttributes();
        // Float values are compared within 0.001.
        assertEquals(0.4f, dimmed.alpha, 0.001f);
        assertTrue((dimmed.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);

        popup.onDismiss();
        WindowManager.LayoutParams restored = activity.getWindow().getAttributes();
        assertEquals(1.0f, restored.alpha, 0.001f);
        // Masking with the flag gives 0 only when that bit is cleared, whatever other flags the
        // window keeps.
        assertEquals(0, restored.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
