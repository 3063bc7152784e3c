/*
 * Drives the home-screen scan widget end to end under Robolectric. The first test shows the
 * add-widget tip while no widget exists and dismisses it through its add button. It then creates a
 * widget in the shadow AppWidgetManager, so the tip skips itself, and clicks the widget's measure
 * button to check the launch intent. The second test feeds the launcher's pin broadcast straight
 * into the widget's onReceive and reads the resulting toast. Both tests register the app's
 * services first.
 */
package app.scanner.core.ui.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ai.vision.WidgetTipHelper;
import app.api.ServiceRegistry;
import app.identify.dialog2.AppWidgetTipDialog;
import app.identify.result.DataTransferActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ScanAppWidgetTest {

    /** The app's preferences stay open across tests: a widget another test placed would count as added. */
    @Before
    public void noWidgetYet() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void tipIsOfferedUntilTheWidgetIsPlacedThenItsButtonsOpenTheTools() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the close-callback lambda flip a flag that the test reads
        // later, because lambdas can only capture effectively final locals.
        boolean[] closed = {false};

        WidgetTipHelper.getInstance().showTip(host, host.getSupportFragmentManager(), () -> closed[0] = true);
        // Idling the main looper lets the dialog's fragment transaction commit, so the tag lookup
        // below finds the tip.
        ShadowLooper.idleMainLooper();
        AppWidgetTipDialog tip = (AppWidgetTipDialog) host.getSupportFragmentManager().findFragmentByTag("appWidgetTip");
        // Showing the tip must not fire the callback; it fires only once the tip closes, as the
        // assertion after the click checks.
        assertFalse(closed[0]);
        // This launcher cannot pin widgets, so the add button tells the user to add it by hand.
        tip.contentView.findViewById(R.id.tv_operation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请前往窗口小工具添加", latestToast());
        assertTrue(closed[0]);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The shadow manager's new widget is what isWidgetAdded detects. The returned id is kept
        // to fetch the widget's RemoteViews as a real view further down.
        int widgetId = shadowOf(manager).createWidget(ScanAppWidget.class, R.layout.pub_identify_4_widget);
        assertTrue(ScanAppWidget.isWidgetAdded(app));
        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        closed[0] = false;
        WidgetTipHelper.getInstance().showTip(next, next.getSupportFragmentManager(), () -> closed[0] = true);
        // With a widget present, showTip adds no dialog under the tag and calls the close callback
        // at once.
        assertNull(next.getSupportFragmentManager().findFragmentByTag("appWidgetTip"));
        assertTrue(closed[0]);

        // getViewFor inflates the widget's RemoteViews, so ordinary findViewById and performClick
        // work on it; the measure group's first child is its label.
        ViewGroup measure = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.ll_measure);
        assertEquals(app.getString(R.string.pub_identify_measure), ((TextView) measure.getChildAt(0)).getText().toString());
        measure.performClick();
        // The click fires the widget's pending intent, and the shadow application records it as
        // the next started activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DataTransferActivity.class.getName(), opened.getComponent().getClassName());
        Bundle data = opened.getBundleExtra("dataBundle");
        // The measure button hands the transfer activity jumpType 1 inside the dataBundle extra
        // and tags the launch with source appWidget.
        assertEquals(1, data.getInt("jumpType"));
        assertEquals("appWidget", opened.getStringExtra("source"));
    }

    @Test
    public void launcherPinCallbackConfirmsTheWidgetWasAdded() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The action is the package name plus .PIN_WIDGET; calling onReceive directly delivers the
        // broadcast without a launcher.
        new ScanAppWidget().onReceive(app, new Intent(app.getPackageName() + ".PIN_WIDGET"));
        ShadowLooper.idleMainLooper();
        assertEquals("添加成功", latestToast());
    }

    /**
     * Reads the newest toast's text. ShadowToast gives it directly for plain text toasts; when
     * that is null, the toast uses a custom view and the text is read from its
     * android.R.id.message TextView.
     */
    private static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null) {
            Toast toast = ShadowToast.getLatestToast();
            text = ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }
}
