package app.sdk.core.debug.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sdk.core.widget.jsonviewer.view.JsonItemView;

/** The debug page's JSON viewer: one row per value, nested values below their key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfoViewTest {

    @Test
    public void showsEachValueInItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfoView view = new InfoView(activity);
        activity.setContentView(view);
        view.setJsonData("{\"app\":{\"ver\":3},\"ok\":true,\"name\":\"hen\"}");
        view.measure(0, 0);
        view.layout(0, 0, 1080, 2000);

        assertEquals(4, view.getChildCount());
        assertEquals("3", ((JsonItemView) view.getChildAt(1)).getRightText().toString());
        assertEquals("\"hen\"", ((JsonItemView) view.getChildAt(3)).getRightText().toString());
    }
}
