/*
 * Checks that ArrowPopup shows its bubble only over a view laid out somewhere other than the
 * origin corner. A FrameLayout set as the content of a Robolectric FragmentActivity holds three
 * fixed 300x100 views, and the frame is measured and laid out by hand at 1080x1920. The same popup
 * is then shown over each view in turn, with hide() called between two of the shows.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArrowPopupTest {

    @Test
    public void bubbleShowsOnlyOverAPlacedTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View cornerTab = new View(activity);
        View tab = new View(activity);
        View firstTab = new View(activity);
        // firstTab shares tab's top of 1500 but keeps a left of 0, so only one of its coordinates
        // is zero.
        FrameLayout.LayoutParams firstParams = new FrameLayout.LayoutParams(300, 100);
        firstParams.topMargin = 1500;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 100);
        params.leftMargin = 400;
        params.topMargin = 1500;
        // cornerTab has no margins, so after layout it sits at (0,0), the position the popup is
        // expected to refuse.
        root.addView(cornerTab, new FrameLayout.LayoutParams(300, 100));
        root.addView(tab, params);
        root.addView(firstTab, firstParams);
        activity.setContentView(root);
        // Measuring and laying out the frame gives each child its real coordinates; without it
        // every child would still report its zero default position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        ArrowPopup popup = new ArrowPopup(activity, true).setTipText("领红包");
        // a tab at the screen's corner has no place yet: nothing is shown
        popup.showAbove(cornerTab);
        assertFalse(popup.isShowing());
        popup.showAbove(tab);
        assertTrue(popup.isShowing());
        // The popup is hidden before the next show, so the check on firstTab starts from a closed
        // popup.
        popup.hide();
        assertFalse(popup.isShowing());
        // the first tab, flush with the left edge, is placed too
        popup.showAbove(firstTab);
        assertTrue(popup.isShowing());
    }
}
