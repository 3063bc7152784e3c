/*
 * Drives the object count pages end to end in Robolectric, building each next page by hand from
 * the intent the previous page started and checking that the intent names the expected class. The
 * first test follows the built-in sample through save, history, detail and delete. The second
 * draws black dots on a white image, feeds it back as an album pick with the VisionServer rule
 * started, and expects the count to match the dots. The third points the vision server property at
 * a closed port and expects the crop page to start its next page flagged as an error.
 */
package app.count.history;

import static app.identify.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.HistoryManager;
import ai.vision.IdentifyManager;
import app.api.ServiceRegistry;
import app.identify.VisionServer;
import vch.qfq.raise_chickens.R;

/** Count camera → sample photo → crop → count (sample answer) → result with boxes → saved → history → detail → delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CountFlowTest {
    /**
     * A JUnit rule; only the album test calls start on it.
     */
    @Rule
    public final VisionServer server = new VisionServer();

    @Test
    public void sampleRebarIsCountedSavedAndShownInTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        HistoryManager.getInstance().initDatabase(app);
        // Both count tables are emptied, so the later checks for 24 location rows and one history
        // group see only this test's data.
        HistoryManager.getInstance().getCountObjectHistoryDao().deleteAll();
        HistoryManager.getInstance().getCountObjectLocationDao().deleteAll();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // openNextPage starts the count camera from a plain activity; the started intent is then
        // built into the real page.
        IdentifyManager.getInstance().openNextPage(home);
        CountCameraActivity camera = start(CountCameraActivity.class, shadowOf(home).getNextStartedActivity());
        camera.findViewById(R.id.count_sample_view).performClick();
        CountCropActivity crop = start(CountCropActivity.class, shadowOf(camera).getNextStartedActivity());

        crop.findViewById(R.id.tv_start_count).performClick();
        // Advances three seconds of main-looper time, then keeps waiting until the crop page has
        // started its next page.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        CountResultActivity result = start(CountResultActivity.class, shadowOf(crop).getNextStartedActivity());
        // The built-in sample is expected to count 24.
        assertEquals("24", ((TextView) result.findViewById(R.id.tv_count_number)).getText().toString());
        assertEquals(View.GONE, camera.findViewById(R.id.count_sample_view).getVisibility()); // the sample is offered once

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        result.findViewById(R.id.ll_save).performClick();
        // Saving writes one location row per counted object, so the wait ends at 24 rows.
        waitFor(() -> HistoryManager.getInstance().getCountObjectLocationDao().count() == 24);

        CountHistoryActivity history = start(CountHistoryActivity.class, new Intent(app, CountHistoryActivity.class));
        // The history list fills only after its load finishes, so the test waits for its single
        // group.
        waitFor(() -> ((RecyclerView) history.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 1);
        RecyclerView groups = history.findViewById(R.id.rv_content);
        // RecyclerView creates item views only during layout, so the list is measured and laid out
        // at 720 by 1280 before its first row is read.
        groups.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 720, 1280);
        // The first group row holds its own list of covers, and findRecycler searches that row for
        // it.
        RecyclerView covers = findRecycler(groups.getChildAt(0));
        assertNotNull(covers);
        covers.getChildAt(0).performClick();
        CountHistoryDetailActivity detail = start(CountHistoryDetailActivity.class, shadowOf(history).getNextStartedActivity());
        assertEquals("24", ((TextView) detail.findViewById(R.id.tv_total_count)).getText().toString());

        // Deleting from the detail page must finish that page and also leave both the history list
        // and the grouped history empty.
        detail.findViewById(R.id.ll_delete).performClick();
        waitFor(detail::isFinishing);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertEquals(0, HistoryManager.getInstance().getGroupedCountHistory().size());

        // Back on the camera, bamboo sticks still offer their own sample.
        RecyclerView types = camera.findViewById(R.id.rv_content);
        // The type strip is laid out 2000 pixels wide so that the item at adapter position 1 is
        // attached as a child.
        types.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 2000, 200);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Child index and adapter position can differ, so each attached child is checked by its
        // adapter position and only position 1 is clicked.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (types.getChildAdapterPosition(types.getChildAt(i)) == 1) {
                types.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // After position 1 is chosen, the stored COUNT_TYPE value must be 1202, and the sample
        // view shows again.
        assertEquals(1202, com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 0));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.count_sample_view).getVisibility());
    }

    @Test
    public void albumPhotosAreCountedByTheServerOneResultPerObject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The count requests for album photos go to this server; the two totals below must equal
        // the number of dots drawn.
        server.start();
        com.app.main.login.LoginManager.getInstance().initialize(app, new app.config.SdkConfig()); // as the app's start does
        // Seeds a stored access token in MMKV before the camera opens.
        MMKV.defaultMMKV().encode("COUNT_OBJECT_TOKEN_KEY", "{\"access_token\":\"t\",\"expires_in\":7200,\"expiresTime\":-1}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IdentifyManager.getInstance().openNextPage(home);
        CountCameraActivity camera = start(CountCameraActivity.class, shadowOf(home).getNextStartedActivity());
        // The same camera page is used twice, and each album pick starts a fresh crop page and
        // result page.
        assertEquals("3", countFromAlbum(app, camera, 3));
        assertEquals("14", countFromAlbum(app, camera, 14));
    }

    @Test
    public void aCountTheServerNeverAnswersOpensTheRecountResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        System.setProperty("vision.server", "http://127.0.0.1:1"); // nothing listens there
        com.app.main.login.LoginManager.getInstance().initialize(app, new app.config.SdkConfig());
        MMKV.defaultMMKV().encode("COUNT_OBJECT_TOKEN_KEY", "{\"access_token\":\"t\",\"expires_in\":7200,\"expiresTime\":-1}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IdentifyManager.getInstance().openNextPage(home);
        CountCameraActivity camera = start(CountCameraActivity.class, shadowOf(home).getNextStartedActivity());
        // A plain black 600 by 400 image; its content does not matter here, since no server
        // answers.
        File photo = new File(app.getCacheDir(), "plain.png");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        camera.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CountCropActivity crop = start(CountCropActivity.class, shadowOf(camera).getNextStartedActivity());
        crop.findViewById(R.id.tv_start_count).performClick();
        // The failed request still moves the crop page on, and the intent it starts must carry
        // isError set to true.
        waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent result = shadowOf(crop).getNextStartedActivity();
        assertNotNull(result);
        assertTrue(result.getBooleanExtra("isError", false));
    }

    /** Picks a photo of dots from the album on the count camera, counts it and reads the result screen's total. */
    private static String countFromAlbum(Application app, CountCameraActivity camera, int dots) throws Exception {
        // Dots are 60 pixels across, five to a row, placed 100 pixels apart across and 110 pixels
        // down. For 14 dots, dot 13 sits in column 3 and row 2 at (360, 280), and the bottom row
        // ends at y 340, inside the 400-pixel height.
        BufferedImage picture = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 400);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < dots; i++) {
            g.fillOval(60 + (i % 5) * 100, 60 + (i / 5) * 110, 60, 60);
        }
        File photo = new File(app.getCacheDir(), "dots" + dots + ".png");
        ImageIO.write(picture, "png", photo);
        // Hands the file back through onActivityResult with request code 4000 and RESULT_OK, the
        // way an album pick arrives.
        camera.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CountCropActivity crop = start(CountCropActivity.class, shadowOf(camera).getNextStartedActivity());
        crop.findViewById(R.id.tv_start_count).performClick();
        waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        CountResultActivity result = start(CountResultActivity.class, shadowOf(crop).getNextStartedActivity());
        return ((TextView) result.findViewById(R.id.tv_count_number)).getText().toString();
    }

    /**
     * Checks that the intent names the expected page before building it, then idles the main
     * looper so work posted during setup has run.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under the view, or null if
     * there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
