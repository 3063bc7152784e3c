/*
 * Tests UserCenterFragment inside Robolectric activities with the MMKV shadow. Rows are fed
 * through UserSessionStore's items LiveData and read back after a manual measure and layout. With
 * the default switch the fragment hides money and tasks, and it opens the debug page after 15
 * taps. The last test turns StatsSwitch on through ShadowFullMode and points the task server at a
 * local HttpServer. It removes the fragment before the reply arrives, so a late task list must
 * leave the task panel empty.
 */
package app.reward.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import app.ads2.StatsSwitch;
import java.util.Arrays;
import app.checkin.UserSessionStore;
import app.checkin.TaskInfo;
import com.rewards.app.R;
import androidx.fragment.app.FragmentActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserCenterFragmentTest {

    @Test
    public void showsTheRowsPostedToTheSession() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment inflates its views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        UserCenterFragment fragment = UserCenterFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The store is shared, so the fragment picks the list up through its observer. The first
        // row has an empty value and the second row has one.
        UserSessionStore.getInstance().getItemsLiveData().setValue(Arrays.asList(
                new TaskInfo("", "意见反馈", 0, "feedback"),
                new TaskInfo("v1.0", "当前版本", 0, "version")));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) fragment.findViewById(R.id.recyclerView);
        // RecyclerView creates its rows only during layout, so it is measured 1080 wide and at
        // most 1920 tall and laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("意见反馈", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("v1.0", ((TextView) list.getChildAt(1).findViewById(R.id.moreTv)).getText().toString());
        // A row with a value shows that value and hides its arrow.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.moreIv).getVisibility());
    }


    /** With the feature switch off the user centre hides money and tasks and shows the app; 15 quick taps open the debug page. */
    @Test
    public void switchedOffUserCentreShowsOnlyTheApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        UserCenterFragment fragment = UserCenterFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertEquals(View.GONE, root.findViewById(R.id.moneyInfoPnl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.appNameTv).getVisibility());

        // Fifteen taps in a row, with no time passing between them.
        for (int i = 0; i < 15; i++) {
            root.findViewById(R.id.coin_iv).performClick();
        }
        assertEquals("app.sdk.core.debug.TestInfoActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The server's full (reward) mode, which shows the task entries. */
    @Implements(StatsSwitch.class)
    public static class ShadowFullMode {
        /**
         * Always reports the switch as on; the shadow applies only because the test also lists
         * app.ads2 as instrumented.
         */
        @Implementation
        public static boolean isEnabled() {
            return true;
        }
    }

    /** A task list that arrives after the user left the user centre is dropped instead of crashing. */
    @Test
    @Config(shadows = ShadowFullMode.class, instrumentedPackages = "app.ads2")
    public void taskListArrivingAfterLeavingIsDropped() throws Exception {
        // Counted down once the server has written its reply, so the test knows the request was
        // answered.
        CountDownLatch answered = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back for the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A status 0 reply whose model holds one task entry.
            byte[] bytes = "{\"status\":0,\"model\":{\"\":{\"\":[{\"action\":6,\"title\":\"t\"}]}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            answered.countDown();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // The empty bundle is installed as the app's metadata first. Filling it afterwards still
        // works because the same object is used.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Must be set before the fragment is created, since the fragment's request goes to this
        // address.
        metaData.putString("QFQ_DM_SERVER_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            UserCenterFragment fragment = UserCenterFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Removed at once, before the reply can arrive.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            answered.await(5, TimeUnit.SECONDS);
            // About 500 ms of short waits, idling the main looper each time, so a reply handed
            // back to it gets the chance to run.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, ((ViewGroup) fragment.findViewById(R.id.taskPnl)).getChildCount());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
