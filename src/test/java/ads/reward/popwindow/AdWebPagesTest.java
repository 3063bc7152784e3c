/*
 * Drives the announcement, web-page and ad-page activities with Robolectric, handing each one its
 * address the same way the app's launcher does. The tests check four things: what each page loads;
 * how the announcement handles back, other screens and its close button; that a web page keeps its
 * address and title across recreation; and that pages with nothing to show close at once.
 */
package ads.reward.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.build.StringDecoder;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebPagesTest {
    /**
     * Robolectric's WebView only records the last URL it was asked to load and never fetches it,
     * so any address works here.
     */
    private static final String URL = "http://127.0.0.1:1/notice";

    /** The intent AdSdkManager.requestLaunchActivity starts the announcement with (its keys are hidden). */
    private static Intent announcement(String url) {
        // Stores url as the single extra the pages read at start. A null url stores a null value
        // under that same key.
        return new Intent().putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), url);
    }

    @Test
    public void announcementBlocksBackComesBackOverNewScreensAndClosesWithItsButton() {
        AnnouncementActivity notice = Robolectric.buildActivity(AnnouncementActivity.class, announcement(URL))
                .setup().get();
        // The announcement must load exactly the URL it was started with.
        assertEquals(URL, shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Back is swallowed, and the announcement stays open.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());

        // Bringing up another activity should make the announcement start a new instance of
        // itself, as the next started intent shows.
        Robolectric.buildActivity(Activity.class).create();
        Intent again = shadowOf(notice).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), again.getComponent().getClassName());

        // The close button is the way out: its click finishes the activity.
        notice.findViewById(R.id.iv_close).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void announcementHandsOverToTheCopyItStartsOverANewScreen() {
        AnnouncementActivity notice = Robolectric.buildActivity(AnnouncementActivity.class, announcement(URL))
                .setup().get();

        Robolectric.buildActivity(Activity.class).create();

        assertEquals(AnnouncementActivity.class.getName(),
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        // After starting its copy over the new screen, the first instance finishes, so only one
        // announcement remains.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void webPageKeepsItsAddressAndStyleWhenRecreated() {
        // Here the extra is JSON carrying a toolbar title rather than a URL. The test checks that
        // the title shows and that the WebView was asked to load that same string.
        String page = "{\"toolbar\":{\"title\":\"Notice\"}}";
        ActivityController<WebPageActivity> controller =
                Robolectric.buildActivity(WebPageActivity.class, announcement(page)).setup();

        // recreate() builds a new instance, as after a configuration change. That instance must
        // read its address and title again and show the same page.
        WebPageActivity again = controller.recreate().get();

        assertEquals("Notice", ((TextView) again.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(page, shadowOf((WebView) again.findViewById(R.id.tbsWebview)).getLastLoadedUrl());
    }

    @Test
    public void pagesWithNothingToShowClose() {
        // With a null address, or with an ad code these pages have nothing to show for, each
        // activity finishes during setup.
        assertTrue(Robolectric.buildActivity(AnnouncementActivity.class, announcement(null)).setup().get().isFinishing());
        Intent adCode = announcement("home_page_ad");
        assertTrue(Robolectric.buildActivity(PageAdActivity.class, adCode).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PopAdActivity.class, adCode).setup().get().isFinishing());
    }
}
