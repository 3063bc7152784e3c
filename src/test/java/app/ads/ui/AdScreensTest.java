/*
 * Exercises the ad pop-up screens through Robolectric. The captcha test runs CaptchaActivity
 * twice. First there is no captcha URL in the shared AdSdkManager config. Then the URL points at
 * an unreachable local port and the JavaScript bridge is driven by hand, with the finally block
 * clearing the config again. The teaser test builds the data objects directly and checks the shown
 * text, the hidden tip and the self-close after the idled delay. AdLauncher and AdDisplayActivity
 * are checked on empty input.
 */
package app.ads.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.config.AdConfigBean;
import ad.popup.model.AdDetails;
import ad.popup.model.AdDisplayInfo;
import adsdk.DialogHost;
import app.adinit.AdSdkManager;
import app.ads6.AdLauncher;
import app.build.StringDecoder;
import app.device2.JsonUtils;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdScreensTest {

    /**
     * Starts the captcha the way the app would, then builds the activity from the intent the host
     * recorded, because Robolectric does not launch started activities by itself; each callback is
     * stored as "success last", for example "true null".
     */
    private static CaptchaActivity startCaptcha(Activity host, List<String> results) {
        CaptchaActivity.start(host, (success, last) -> results.add(success + " " + last));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CaptchaActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawCaptchaPassesWithoutACaptchaPageAndFailsAfterThreeWrongAnswers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();

        // No captcha URL is set at this point, so the page is expected to pass at once: one "true
        // null" answer and a finishing activity.
        CaptchaActivity captcha = startCaptcha(host, results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true null]", results.toString());
        assertTrue(captcha.isFinishing());

        results.clear();
        // Port 1 on localhost is used so nothing answers; the test feeds results through the
        // bridge instead of a loaded page.
        AdConfigBean bean = JsonUtils.fromJson("{\"status\":0,\"model\":{\"captchaUrl\":\"http://127.0.0.1:1/captcha\"}}",
                AdConfigBean.class);
        AdSdkManager.setAdConfig(AdSdkManager.getInstance(), bean.getModel());
        try {
            captcha = startCaptcha(host, results);
            // The bridge is created directly on the activity, standing in for the calls a page's
            // script would make.
            CaptchaActivity.CaptchaJsBridge bridge = new CaptchaActivity.CaptchaJsBridge(captcha);
            bridge.onPageLoaded();
            // Two wrong answers produce nothing and the page stays open, so the limit is above
            // two.
            bridge.notifyCaptchaResult(false, null);
            bridge.notifyCaptchaResult(false, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(results.isEmpty());
            assertFalse(captcha.isFinishing());

            // The third wrong answer ends the captcha with a single "false null".
            bridge.notifyCaptchaResult(false, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[false null]", results.toString());
            assertTrue(captcha.isFinishing());
        } finally {
            // Clears the shared singleton's config even if an assertion above failed.
            AdSdkManager.setAdConfig(AdSdkManager.getInstance(), null);
        }
    }

    @Test
    public void coinAndGiftTeasersShowTheirOfferAndCloseThemselves() {
        AdDetails details = new AdDetails();
        details.adConfig = new AdDetails.AdDetailsConfig();
        // A time of 2 matches the two seconds idled below, after which the teaser must be
        // finishing.
        details.adConfig.time = 2;
        details.textInfo = new AdDetails.TextInfo();
        details.textInfo.preDesc = "+";
        details.textInfo.number = 300;
        details.textInfo.unit = "金币";
        details.accountInfo = new AdDetails.AccountInfo();
        details.accountInfo.accountDesc = "1200";
        // the key AdLauncher puts the teaser's data under
        Intent intent = new Intent().putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), details);

        PullDialogActivity teaser = Robolectric.buildActivity(PullDialogActivity.class, intent).setup().get();

        // The coin line joins preDesc, number and unit: "+", 300 and the unit give the expected
        // text.
        assertEquals("+300金币", ((TextView) teaser.findViewById(R.id.qfq_pull_dialog_coin_tv)).getText().toString());
        // Only the ending is checked, so any label in front of the 1200 total passes.
        assertTrue(((TextView) teaser.findViewById(R.id.qfq_pull_dialog_total_coin_tv)).getText().toString().endsWith("1200"));
        // ads are off: no "a video follows" tip
        assertEquals(View.INVISIBLE, teaser.findViewById(R.id.qfq_pull_dialog_video_tip_tv).getVisibility());
        // idleFor advances the looper clock, which lets the delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(teaser.isFinishing());

        AdDisplayInfo gift = new AdDisplayInfo();
        gift.adConfig = new AdDisplayInfo.AdDisplayConfig();
        gift.text1 = "神秘礼包";
        gift.text2 = "看完视频领取";
        GiftDialogActivity giftTeaser = Robolectric.buildActivity(GiftDialogActivity.class,
                new Intent().putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), gift)).setup().get();
        assertEquals("神秘礼包", ((TextView) giftTeaser.findViewById(R.id.qfq_pull_dialog_title_tv)).getText().toString());
        assertEquals(View.INVISIBLE, giftTeaser.findViewById(R.id.qfq_pull_dialog_tip_tv).getVisibility());
        // The gift's adConfig keeps its default fields; the test idles four seconds and expects
        // the screen closed by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(giftTeaser.isFinishing());
    }

    @Test
    public void teaserDataWithoutItsAdConfigEndsTheDialogWithAResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        DialogHost.DialogListener listener = new DialogHost.DialogListener() {
            @Override
            public void onDialogClose() {
                answers.add("close");
            }

            @Override
            public void onDialogResult(String message) {
                answers.add("result");
            }
        };

        // Types 1 and 2 are each sent an empty JSON object with no adConfig in it; each must
        // answer onDialogResult once and never onDialogClose.
        new AdLauncher().showDialog(host, 1, "{}", listener);
        new AdLauncher().showDialog(host, 2, "{}", listener);

        assertEquals("[result, result]", answers.toString());
    }

    @Test
    public void interactionAdHostClosesWhenThereIsNoAd() {
        // An empty intent carries no ad, so the activity must already be finishing after setup.
        AdDisplayActivity host = Robolectric.buildActivity(AdDisplayActivity.class, new Intent()).setup().get();
        assertTrue(host.isFinishing());
    }
}
