/*
 * Drives JsAdBridge against Page, a minimal WebPage host, and in one test against BrowserActivity.
 * Each test calls one bridge method, then idles or advances the main looper so posted work runs.
 * It then checks the host's recorded ad callbacks, the next started activity, views added to or
 * removed from the content frame, or the refresh spinner.
 */
package ui.webjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Executors;

import ads.reward.popwindow.BrowserActivity;
import app.build.StringDecoder;

import app.client.base.module.web.page.WebPage;
import lib.sdk.core.view.progress.widget.StatusProgressView;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsAdBridgeTest {

    /**
     * Page only wraps a WebView in a SwipeRefreshLayout, records onAdSuccess and onAdFailed in
     * events, and ignores updateConfig.
     */
    public static class Page extends FragmentActivity implements WebPage {
        SwipeRefreshLayout refresh;
        WebView webView;
        /**
         * Each ad callback appends one string, so comparing with a one-item list checks both which
         * callback ran and that it ran only once.
         */
        final java.util.List<String> events = new java.util.ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            refresh = new SwipeRefreshLayout(this);
            webView = new WebView(this);
            refresh.addView(webView);
            setContentView(refresh);
        }

        @Override
        public WebView getWebView() {
            return webView;
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return refresh;
        }

        @Override
        public Activity getActivity() {
            return this;
        }

        @Override
        public void updateConfig(String config) {
        }

        @Override
        public void onAdSuccess(String adType, String showId) {
            // adType is concatenated as given, so a null type is recorded as "success null", which
            // is what the first test expects.
            events.add("success " + adType);
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }
    }

    @Test
    public void withAdsOffARewardVideoCountsAsWatchedAndAnInteractionAdOpensItsHost() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        JsAdBridge bridge = new JsAdBridge(page);

        // no verified server ad config: ads are off, the page's reward goes ahead without a video
        bridge.showVideoAdWithType(4, "chicken_getfoddernow_reward", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // With ads off the reward path must report success once, with a null ad type, and must not
        // report a failure.
        assertEquals(java.util.Collections.singletonList("success null"), page.events);

        // No idle runs before the check, so openInteractionDialog has to start AdDisplayActivity
        // within the call.
        bridge.openInteractionDialog("home_interaction", 3, null);
        assertEquals(app.ads.ui.AdDisplayActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoAdWithNoAdForItsCodeTellsThePageItFailed() {
        // ReflectionHelpers finds getAdByCode by its name and its two String parameters at run
        // time, so renaming it or changing its parameters breaks this test only when it runs.
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // type 5 is reached only with a signed ad config switching ads on; the video branch is run directly
        ReflectionHelpers.callInstanceMethod(new JsAdBridge(page), "getAdByCode",
                ReflectionHelpers.ClassParameter.from(String.class, "no_such_code"),
                ReflectionHelpers.ClassParameter.from(String.class, "{}"));
        // No looper idle runs after the call, so the failure must reach the page before
        // getAdByCode returns.
        assertEquals(java.util.Collections.singletonList("failed"), page.events);
    }

    @Test
    public void successToastShowsTickThenGoesAway() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // With type 2 and empty text, the bridge must add a view with id progress to the content
        // frame once the looper has run.
        new JsAdBridge(page).showToastWithType(2, "");
        shadowOf(Looper.getMainLooper()).idle();
        StatusProgressView progress = content.findViewById(R.id.progress);
        assertNotNull(progress);

        // After 300 ms the view must show LoadSuccess. After a further 1500 ms, 1800 ms in all, it
        // must be gone from the content frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(StatusProgressView.Status.LoadSuccess, progress.getStatus());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(content.findViewById(R.id.progress));
    }

    @Test
    public void stopPullToRefreshStopsTheWebPagesSpinner() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // The spinner is switched on first, so the check below shows that the bridge turned it off
        // and not that it was never on.
        page.refresh.setRefreshing(true);
        new JsAdBridge(page).stopPullToRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.refresh.isRefreshing());
    }

    @Test
    public void stopPullToRefreshFromTheBridgeThreadStopsTheBrowsersSpinner() throws Exception {
        // The extra's name comes from StringDecoder and its value is an empty JSON object, which
        // is enough for BrowserActivity to finish setup.
        Intent page = new Intent().putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), "{}");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        browser.getSwipeRefreshLayout().setRefreshing(true);
        // The bridge method runs on another thread. get() blocks until it ends and rethrows any
        // failure as an ExecutionException. The idle that follows then runs anything it posted to
        // the main looper.
        Executors.newSingleThreadExecutor().submit(new JsAdBridge(browser)::stopPullToRefresh).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(browser.getSwipeRefreshLayout().isRefreshing());
    }

    @Test
    public void showLoadingCoversThePageUntilHidden() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        JsAdBridge bridge = new JsAdBridge(page);
        // With a null second argument, showLoading must add a view with id tip after the looper
        // runs, and hideLoading must remove it again.
        bridge.showLoading("正在加载", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.findViewById(R.id.tip));

        bridge.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.findViewById(R.id.tip));
    }

    @Test
    public void statusBarHeightWithoutNotchIsTheStatusBar() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // getIdentifier returns 0 when the framework has no such dimen, so this check stops the
        // comparison from using a missing resource.
        int id = page.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertTrue(id > 0);
        // With no notch, the bridge must return exactly the framework's status_bar_height in
        // pixels.
        assertEquals(page.getResources().getDimensionPixelSize(id), new JsAdBridge(page).getStatusBarHeight());
    }
}
