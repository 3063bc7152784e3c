/*
 * Runs the two dialog activities that wait on a reward ad, with no ad filling. IdentifySaveDialog
 * must still finish with a result code for its mode, and IdentifyTipDialog must still start
 * PicIdentifyActivity with its type and type ids. Each test registers services itself, and the
 * Glide tag flag is reset after each one.
 */
package app.identify.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.result.PicIdentifyActivity;
import vch.qfq.raise_chickens.R;

/** The copy/save and feature-tip dialogs go on after their reward ad, which fills nothing here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RewardGateDialogsTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Builds the dialog for a mode with identify type 4, taps the save row and idles 1 s so the ad
     * attempt can end and the dialog go on; the dialog is returned for checks.
     */
    private static IdentifySaveDialog saveDialog(Application app, int mode) {
        IdentifySaveDialog dialog = Robolectric.buildActivity(IdentifySaveDialog.class,
                new Intent(app, IdentifySaveDialog.class).putExtra("SAVE_OR_COPY_KEY", mode).putExtra("IDENTIFY_TYPE", 4)).setup().get();
        dialog.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    @Test
    public void copyOrSaveAnswersItsModeAfterTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        IdentifySaveDialog copy = saveDialog(app, 1);
        // Mode 1 is the copy mode: it shows the copy tip text and finishes with result code 102,
        // while mode 2 finishes with 101.
        assertEquals(app.getString(R.string.pub_identify_copy_tip_content), ((TextView) copy.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(copy.isFinishing());
        assertEquals(102, shadowOf(copy).getResultCode());
        IdentifySaveDialog save = saveDialog(app, 2);
        assertEquals(101, shadowOf(save).getResultCode());
    }

    @Test
    public void featureTipOpensPhotoIdentifyForItsTypeAfterTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // IDENTIFY_TYPE 5 selects the animal tip text; the typeIds array must pass through
        // unchanged.
        IdentifyTipDialog tip = Robolectric.buildActivity(IdentifyTipDialog.class, new Intent(app, IdentifyTipDialog.class)
                .putExtra("IDENTIFY_TYPE", 5).putExtra("typeIds", new int[]{4, 5})).setup().get();
        assertEquals(app.getString(R.string.pub_identify_animal_tip), ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.findViewById(R.id.ll_operation).performClick();
        // One second of idle lets the ad step give up and the dialog continue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The started intent carries the same type and the same typeIds array, and the tip
        // finishes itself.
        Intent identify = shadowOf(tip).getNextStartedActivity();
        assertEquals(PicIdentifyActivity.class.getName(), identify.getComponent().getClassName());
        assertEquals(5, identify.getIntExtra("IDENTIFY_TYPE", -1));
        assertArrayEquals(new int[]{4, 5}, identify.getIntArrayExtra("typeIds"));
        assertTrue(tip.isFinishing());
    }
}
