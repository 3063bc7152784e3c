/*
 * Walks the X-ray prank flow: the scan entry, part selection, the first-visit dialogs, the timed
 * scan and the result picture. Each screen is built from the intent the previous one started,
 * through the start helper, which also checks the target class. The scan step advances the main
 * looper's clock by four seconds so the delayed hand-off to the result screen can run.
 */
package app.scanner.identify.base.identify.feature.bodyscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mmkv.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.IdentifyManager;
import app.api.ServiceRegistry;
import identify.dialog.HandHelpDialog;
import identify.dialog.XRayDialog;
import vch.qfq.raise_chickens.R;

/** X-ray prank: pick a body part, read the help, "scan" it, and see that part's picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BodyScanTest {

    @Test
    public void scanningTheLeftHandShowsTheLeftHandPicture() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IdentifyManager.getInstance().openScanCode(home);
        SelectBodyPartActivity select = start(SelectBodyPartActivity.class, shadowOf(home).getNextStartedActivity());

        TextView leftHand = select.findViewById(R.id.tv_left_hand);
        assertEquals(select.getString(R.string.pub_identify_left_hand), leftHand.getText().toString());
        leftHand.performClick();
        BodyScanActivity scan = start(BodyScanActivity.class, shadowOf(select).getNextStartedActivity());
        // First visit: the X-ray intro, and once it is closed the hand-placing help for this part.
        XRayDialog intro = (XRayDialog) scan.getSupportFragmentManager().findFragmentByTag("xRayTip");
        // Clicking the intro's tv_know button closes it. After idling, the hand-help dialog for
        // the chosen part is expected under its own tag.
        intro.contentView.findViewById(R.id.tv_know).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scan.getSupportFragmentManager().findFragmentByTag("xRayHandHelpTip") instanceof HandHelpDialog);
        scan.findViewById(R.id.tv_start_scan).performClick();
        // Advances the looper clock four seconds so the scan's delayed work runs before the
        // started intent is read; the assertNotNull below depends on it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertNotNull(opened);
        // The chosen part travels as the string extra bodyPart, here LEFT_HAND, set by the
        // left-hand button.
        assertEquals("LEFT_HAND", opened.getStringExtra("bodyPart"));
        BodyScanResultActivity result = start(BodyScanResultActivity.class, opened);
        ImageView picture = result.findViewById(R.id.iv_result);
        // getCreatedFromResId reports which drawable resource filled the image, which ties the
        // picture to the scanned part.
        assertEquals(R.drawable.pub_identify_4_left_hand_result, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    /**
     * Checks that the intent targets the expected class, then builds that activity through create,
     * start and resume with the intent. It drains the main looper so posted setup work finishes
     * before the activity is returned.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
