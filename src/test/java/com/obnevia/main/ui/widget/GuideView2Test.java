/*
 * A Robolectric test with native graphics drives a guide overlay to its second step and renders it
 * into a bitmap. It then samples two pixels: one just below the highlighted view must carry the
 * expected dimming colour, and one at the view's centre must be fully transparent.
 */
package com.obnevia.main.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class GuideView2Test {

    @Test
    public void stepTwoDimsTheScreenButForAHoleOverTheHighlightedView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(host);
        View highlighted = new View(host);
        // The highlighted view is 100 by 40 pixels and sits 300 pixels down, so the hole and the
        // dimmed band below it fall on distinct, known rows.
        FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(100, 40);
        place.topMargin = 300;
        screen.addView(highlighted, place);
        host.setContentView(screen);
        GuideView2 guide = new GuideView2(host);
        // The same view goes to all three setters, so whichever view the current step aims at, the
        // hole lands over it.
        guide.setStepTwoView(highlighted);
        guide.setOtherStepView(highlighted);
        guide.setAimView(highlighted);
        guide.show(screen);
        guide.advanceStep();
        // Idling the main looper for 100 ms lets any work posted by show and advanceStep run
        // before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Rect hole = new Rect();
        highlighted.getGlobalVisibleRect(hole);
        Bitmap frame = Bitmap.createBitmap(guide.getWidth(), guide.getHeight(), Bitmap.Config.ARGB_8888);
        guide.draw(new Canvas(frame));
        // The sample is 20 pixels under the hole's bottom edge. If the hole spans rows 300 to 340,
        // the sample is at row 360, outside the hole but still inside the overlay.
        assertEquals(0x80000000, frame.getPixel(hole.centerX(), hole.bottom + 20));
        assertEquals(Color.TRANSPARENT, frame.getPixel(hole.centerX(), hole.centerY()));
    }
}
