/*
 * Checks the result screen for a car recognition: three results are placed in the key-value store
 * under the car data key before the screen is built with type 6. The test then checks that the
 * first result becomes the headline name and the other two fill the lookalike list. Tapping the
 * picture opens the image result dialog. Tapping re-identify starts the camera screen with the
 * same type and finishes this one.
 */
package app.identify.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.CarResult;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.camera.image.KeyValueStore;
import app.identify.GlideTagReset;
import app.identify.dialog2.IdentifyImageResultDialog;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyResultActivityTest {

    /**
     * Runs after every test so image requests tagged during one test do not carry into the next.
     */
    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Builds one result with only a name and a baike image URL, which is all this screen reads in
     * the test; an empty URL is passed for results that have no picture.
     */
    private static IdentifyResult car(String name, String imageUrl) {
        IdentifyResult result = new IdentifyResult();
        result.setName(name);
        IdentifyResult.BaikeInfoBean baike = new IdentifyResult.BaikeInfoBean();
        baike.setImage_url(imageUrl);
        result.setBaike_info(baike);
        return result;
    }

    @Test
    public void carResultShowsTheTopCarItsLookalikesAndPictureAndReidentifyGoesBackToTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Services must be registered against the test application before any screen is built, or
        // the activity has nothing to look them up from.
        ServiceRegistry.registerAll(app);
        CarResult cars = new CarResult();
        // The order matters: the first entry is expected as the top result, so its name is
        // asserted below and the remaining two make up the lookalike count.
        cars.setResult(Arrays.asList(car("Sample Sedan", "file:///sdcard/sedan.jpg"), car("Sample Coupe", ""), car("Sample Van", "")));
        // The data goes into the store under the key the screen reads for type 6, before the
        // activity is created, so it is present when the screen first binds.
        KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", cars);
        IdentifyResultActivity activity = Robolectric.buildActivity(IdentifyResultActivity.class,
                new Intent(app, IdentifyResultActivity.class).putExtra("IDENTIFY_TYPE", 6)).setup().get();
        // Idling the main looper runs any posted binding work, so the name and the list are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Sample Sedan", ((TextView) activity.findViewById(R.id.tv_result_name)).getText().toString());
        // Three results give two lookalikes: the top one is left out of the similar list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_similar)).getAdapter().getItemCount());
        activity.findViewById(R.id.iv_result).performClick();
        // The clock is moved on a full second so that work posted with a delay after the click
        // also runs before the dialog is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("identifyImgResult") instanceof IdentifyImageResultDialog);

        // Re-identify both starts the camera screen and finishes this one, so the next started
        // intent and the finishing flag are checked together.
        activity.findViewById(R.id.tv_re_identify).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicIdentifyActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(6, camera.getIntExtra("IDENTIFY_TYPE", -1));
        assertTrue(activity.isFinishing());
    }
}
