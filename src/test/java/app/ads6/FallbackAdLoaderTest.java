/*
 * Tests a FallbackAdLoader built with two ad codes, counting error and close answers through one
 * recording listener. The first test checks that setting the listener yields one answer and that a
 * later show on the same loader adds exactly one more. The second test shadows AdLoaderImpl so
 * that requestSplash returns null and never calls back. It expects a single answer after ten
 * seconds of looper time.
 */
package app.ads6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ad.config.AdCodeCache;
import adapter.AdLoaderImpl;
import adsdk.AdLoader;
import adsdk.InteractiveAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FallbackAdLoaderTest {

    @Test
    public void secondShowOnTheSameLoaderAnswersOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        InteractiveAd.InteractiveAdListener listener = answersInto(answers);
        FallbackAdLoader loader = new FallbackAdLoader(activity, "1001", "1002");

        loader.setListener(listener);
        // Setting the listener alone yields one answer once the queued work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());

        loader.show(listener, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
    }

    @Test
    @Config(shadows = FallbackAdLoaderTest.SilentSecondRequest.class, instrumentedPackages = "adapter")
    public void aRequestThatNeverAnswersIsGivenUpAtTheTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        FallbackAdLoader loader = new FallbackAdLoader(activity, "1001", "1002");

        loader.setListener(answersInto(answers));
        // idleFor moves the looper clock ten seconds; the shadowed request never answers, so the
        // single entry can only come from the loader giving up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(1, answers.size());
    }

    /** A listener that records each answer, an error or a close. */
    private static InteractiveAd.InteractiveAdListener answersInto(final List<String> answers) {
        // onAdShow, onClick and onSkippedVideo stay empty, so only the ends of a request are
        // counted.
        return new InteractiveAd.InteractiveAdListener() {
            @Override
            public void onAdShow(String ad) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onError(int code, String msg) {
                answers.add("error");
            }

            @Override
            public void onAdClose(AdCodeCache cache) {
                answers.add("close");
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    /** The second ad's network never answers its request. */
    @Implements(AdLoaderImpl.class)
    public static class SilentSecondRequest {
        @Implementation
        protected AdLoader requestSplash(String adCode, AdLoader.LoadCallback callback) {
            // Returning null without ever invoking the callback leaves the request pending.
            return null;
        }
    }
}
