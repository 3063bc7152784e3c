/*
 * Robolectric tests for the feed ad views. setUp registers the app services and builds a plain
 * Activity to serve as the views' context. Each test routes listener callbacks into the shared
 * events list as strings, drains the main looper, then compares what was recorded. The tests cover
 * refusals in review mode, a no-fill error for views that ignore that mode, and a native view
 * built without a layout.
 */
package com.adsdk.widget.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.util.AdListeners;
import app.api.ServiceRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedAdViewTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test and
     * collects events from every listener that test sets.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Registers the services before any ad view is made, so the views can find the ad service
        // when they load.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Turns show and error callbacks into "show" and "error <code>" entries in events.
     */
    private AdListeners.SplashListener feedListener() {
        return new AdListeners.SplashListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("error " + errorCode);
            }
        };
    }

    @Test
    public void inReviewModeFeedViewsRequestNoAd() {
        // This FeedAdView has a listener and an ad code, but the expected list below holds only
        // native entries, so it must add nothing to events.
        FeedAdView feed = new FeedAdView(activity);
        feed.setListener(feedListener());
        feed.setAdCode("identify_history_feed");

        // a self-render template as the layouts give it (pub_native_ad_layout_id)
        NativeFeedAdView nativeFeed = new NativeFeedAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pub_native_ad_layout_id, "@layout/qfq_ad_native_all")
                .addAttribute(R.attr.pub_native_ad_auto_load, "false").build());
        nativeFeed.setListener(new AdListeners.InterstitialListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("native " + errorCode + " " + errorMsg);
            }

            @Override
            public <T> void onAdShow(T view) {
                events.add("native show");
            }
        });
        // Two loads in a row; the expected list holds two entries, which shows the second load was
        // refused again rather than dropped.
        nativeFeed.loadAd(356, 200);
        // the refusal frees the view for the next load
        nativeFeed.loadAd(356, 200);
        shadowOf(Looper.getMainLooper()).idle();

        // Expects exactly two refusals, both with code 404 and the same message, and no show.
        assertEquals("[native 404 审核状态, native 404 审核状态]", events.toString());
    }

    @Test
    public void feedViewsThatIgnoreReviewModeAskTheAdServiceAndHearNoFill() {
        // pub_ignore_app_open makes this view ask the ad service even in review mode. Auto-load is
        // off, yet setting the ad code below is expected to yield exactly one error once the
        // looper drains.
        FeedAdView feed = new FeedAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pub_ignore_app_open, "true")
                .addAttribute(R.attr.pub_auto_load, "false").build());
        feed.setListener(feedListener());
        feed.setAdCode("identify_history_feed");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error "));
        // On no fill the feed view adds no child views.
        assertEquals(0, feed.getChildCount());

        NativeFeedAdView nativeFeed = new NativeFeedAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pub_native_ad_layout_id, "@layout/qfq_ad_native_all")
                .addAttribute(R.attr.pub_native_ad_ignore_app_open, "true")
                .addAttribute(R.attr.pub_native_ad_hide_ad_on_error, "true")
                .addAttribute(R.attr.pub_native_ad_auto_load, "false").build());
        nativeFeed.setListener(new AdListeners.InterstitialListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("native error");
            }

            @Override
            public <T> void onAdShow(T view) {
                events.add("native show");
            }
        });
        nativeFeed.loadAd(356, 200);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the last entry, because events already holds the feed view's error from above.
        assertEquals("native error", events.get(events.size() - 1));
        // pub_native_ad_hide_ad_on_error is true, so the error is expected to leave the view GONE.
        assertEquals(android.view.View.GONE, nativeFeed.getVisibility());
    }

    @Test
    public void nativeFeedViewWithoutALayoutIsBuiltEmpty() {
        // The one-argument constructor passes no attributes, so no layout id is given and the view
        // inflates no children.
        NativeFeedAdView nativeFeed = new NativeFeedAdView(activity);
        assertEquals(0, nativeFeed.getChildCount());
    }
}
