/*
 * Robolectric tests that CornerFrameLayout turns its XML attributes into a GradientDrawable
 * background in its constructor alone. One radius with a solid colour gives a uniform rounded
 * corner. Four separate corner radii land in the drawable's radii array.
 */
package app.client.core.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CornerFrameLayoutTest {

    @Test
    public void xmlRadiusAndSolidColourBecomeTheRoundedBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set is built in code, so no layout file is inflated; only the attributes
        // listed here reach the constructor.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pubRadius, "8px")
                .addAttribute(R.attr.solidColor, "#FF112233")
                .build();

        CornerFrameLayout layout = new CornerFrameLayout(activity, attrs);

        assertTrue(layout.getBackground() instanceof GradientDrawable);
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        // 8px stays 8 because pixel units are not scaled by screen density.
        assertEquals(8f, background.getCornerRadius(), 0f);
        // The solid colour #FF112233 reads back as the colour state list's default colour.
        assertEquals(0xFF112233, background.getColor().getDefaultColor());
    }

    @Test
    public void cornerRadiiGoClockwiseFromTopLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pubTopLeftRadius, "1px")
                .addAttribute(R.attr.pubTopRightRadius, "2px")
                .addAttribute(R.attr.pubBottomLeftRadius, "3px")
                .addAttribute(R.attr.pubBottomRightRadius, "4px")
                .addAttribute(R.attr.solidColor, "#FF112233")
                .build();

        CornerFrameLayout layout = new CornerFrameLayout(activity, attrs);

        GradientDrawable background = (GradientDrawable) layout.getBackground();
        // GradientDrawable keeps an x,y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so bottom-right's 4 comes before bottom-left's 3.
        assertArrayEquals(new float[]{1, 1, 2, 2, 4, 4, 3, 3}, background.getCornerRadii(), 0f);
    }
}
