/*
 * Robolectric test that a LifecycleFrameLayout tied to an activity's lifecycle reports attached,
 * then detached, once each while the activity is added to, then paused, stopped and destroyed. It
 * also checks that setDecodedText formats its arguments into the child view with the given id.
 */
package app.client.common.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LifecycleFrameLayoutTest {

    @Test
    public void reportsEachAttachChangeOnceAndFillsChildText() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        List<Boolean> changes = new ArrayList<>();
        // The anonymous subclass records every attach change, so duplicate reports would show up
        // as extra entries in the list.
        LifecycleFrameLayout layout = new LifecycleFrameLayout(activity) {
            @Override
            public void onAttachedChanged(boolean status) {
                changes.add(status);
            }
        };
        TextView child = new TextView(activity);
        child.setId(42);
        layout.addView(child);
        // The layout is tied to the lifecycle before it is put in the window, so the later pause,
        // stop and destroy are the events it follows.
        layout.attachLifecycle(activity);

        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(layout);
        // "%d eggs" with argument 3 must come out as "3 eggs" in the TextView with id 42.
        layout.setDecodedText(42, "%d eggs", 3);
        controller.pause().stop().destroy();

        assertEquals("3 eggs", child.getText().toString());
        // Exactly one true followed by exactly one false: nothing is reported twice over the whole
        // lifecycle.
        assertEquals(List.of(true, false), changes);
    }
}
