/*
 * Drives TransformCameraActivity under Robolectric on a 360x640dp screen with a shadowed MMKV
 * store. It covers the first-run guide and the style lists, the album-photo path through a local
 * recognition server for two identify types, and the error path when the server cannot be reached.
 * Each test registers the app's services itself. The VisionServer rule clears the server setting
 * after each test, and the @After step resets Glide's view-tag flag so later tests can start the
 * app.
 */
package app.identify.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.ApiRequester;
import app.api.ServiceRegistry;
import app.callback.ResultCallback;
import app.client.main.bean.cloud.ResultBean;
import app.dialog.TransformSampleDialog;
import app.error.ApiException;
import app.identify.GlideTagReset;
import app.identify.VisionServer;
import lib.common.base.bean.sign.SignedRequest;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv", qualifiers = "w360dp-h640dp")
public class TransformCameraActivityTest {

    /**
     * The rule only acts after each test, clearing the setting and stopping the server; a test
     * that needs the server calls start() itself.
     */
    @Rule
    public final VisionServer server = new VisionServer();

    @After
    public void forgetImageRequests() throws Exception {
        GlideTagReset.reset();
    }

    @Test
    public void firstOpeningAndAStyleTapShowTheirCartoonSamplesAndTheAgeTabListsTheAges() {
        // Clears stored MMKV values so that this counts as a first opening and the sample guide
        // dialog appears.
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // launch only starts an activity from host; the captured intent then builds the real
        // activity, carrying whatever extras launch put on it.
        TransformCameraActivity.launch(host, 10);
        Intent intent = shadowOf(host).getNextStartedActivity();
        TransformCameraActivity activity = Robolectric.buildActivity(TransformCameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TransformSampleDialog guide = (TransformSampleDialog) activity.getSupportFragmentManager().findFragmentByTag("TransformSampleDialog");
        // Tapping the guide's try button leads, after the 3 s idle, to a started activity that
        // carries cartoonSampleId 1.
        guide.contentView.findViewById(R.id.tv_try).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("cartoonSampleId", -1));
        RecyclerView styles = activity.findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = styles.getAdapter();
        // The cartoon tab is checked on opening, and its list holds 5 styles.
        assertEquals(5, adapter.getItemCount());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_cartoon)).isChecked());

        // The list has no laid-out children here, so a holder for position 2 is created and bound
        // by hand; clicking it opens the sample for the third style, whose id is 3.
        RecyclerView.ViewHolder third = adapter.createViewHolder(styles, adapter.getItemViewType(2));
        adapter.bindViewHolder(third, 2);
        third.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent sample = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyResultActivity.class.getName(), sample.getComponent().getClassName());
        assertTrue(sample.getBooleanExtra("isSample", false));
        assertEquals(3, sample.getIntExtra("cartoonSampleId", -1));
        // Building the result activity with the sample intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(IdentifyResultActivity.class, sample).setup();

        ((RadioButton) activity.findViewById(R.id.rb_age)).setChecked(true);
        // Checking the age radio button swaps the same adapter's data to 6 entries.
        assertEquals(6, adapter.getItemCount());
        // A second opening with the same intent finds the guide already recorded as shown, so no
        // guide dialog is added.
        assertNull(Robolectric.buildActivity(TransformCameraActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag("TransformSampleDialog"));
        // With IDENTIFY_TYPE 2 the activity must already be finishing once setup returns.
        assertTrue(Robolectric.buildActivity(TransformCameraActivity.class,
                new Intent(app, TransformCameraActivity.class).putExtra("IDENTIFY_TYPE", 2)).setup().get().isFinishing());
    }

    /** Cartoon (10) and age change (9): the photo is signed by the app server's stand-in and the face effect's picture opens. */
    @Test
    public void cartoonAndAgeChangeOfAnAlbumPhotoOpenTheirResultPicture() throws Exception {
        // Points the vision.server setting at the local server for this test's requests.
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        File photo = new File(app.getCacheDir(), "face.png");
        // A 200x150 gray PNG written to the cache directory serves as the album photo; its 4:3
        // shape is checked again on the result page.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Runs the same flow for type 10 and then type 9.
        for (int type : new int[] {10, 9}) {
            TransformCameraActivity activity = Robolectric.buildActivity(TransformCameraActivity.class,
                    new Intent(app, TransformCameraActivity.class).putExtra("IDENTIFY_TYPE", type)).setup().get();
            // Request code 4000 with a file Uri feeds the photo to the activity as if the album
            // picker had returned it.
            activity.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent result = null;
            // Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper so the
            // server's answer can start the result activity.
            for (int i = 0; i < 200 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                result = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            // typeId carries the identify type through to the result page.
            assertEquals(type, result.getIntExtra("typeId", -1));
            ImageView picture = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get().findViewById(R.id.iv_result);
            // The picture loads asynchronously, so the same 10 s poll waits for a drawable to
            // appear.
            for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertNotNull(picture.getDrawable());
            View screen = picture.getRootView().findViewById(R.id.cl_parent);
            // Save and Retake lie on the 360x640dp screen
            assertTrue(screen.findViewById(R.id.tv_save).getBottom() <= screen.getHeight() && screen.findViewById(R.id.tv_retake).getBottom() <= screen.getHeight());
            // the sent photo's 200x150 shape (a picture that does not decode would show as a square)
            assertEquals(4 * picture.getDrawable().getIntrinsicHeight(), 3 * picture.getDrawable().getIntrinsicWidth());
        }
    }

    /** The face effect's call to a server that does not answer reaches the caller's error callback (the page closes its loading dialog there). */
    @Test
    public void aFaceEffectCallTheServerNeverAnswersReportsAnError() throws Exception {
        // Set directly rather than through the rule's start(), yet the rule's after() still clears
        // it.
        System.setProperty("vision.server", "http://127.0.0.1:1"); // nothing listens there
        ApiException[] error = new ApiException[1];
        // Calls the requester directly with an empty signed request and a "{}" body; only the
        // error path is checked.
        ApiRequester.getInstance().requestAsync(new SignedRequest(), "{}", new ResultBeanParser(), new ResultCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
            }

            @Override
            public void onError(ApiException e) {
                error[0] = e;
            }
        });
        // Waits up to about 10 s for onError, idling the main looper in case the callback is
        // posted there.
        for (int i = 0; i < 200 && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(error[0]);
    }
}
