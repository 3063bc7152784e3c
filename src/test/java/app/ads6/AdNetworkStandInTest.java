package app.ads6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import adsdk.SplashAd;
import video.RewardVideoCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdNetworkStandInTest {

    @Test
    public void rewardVideoCountsOnlyOnceThePlaceholderPlayedToItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestParams params = new AdRequestParams.Builder().adCode("chicken_getfoddernow_reward").build();
        RewardVideoAdapter2 video = new RewardVideoAdapter2(params, new AdInfo2("b100", "top_on", 0), activity);
        final List<String> events = new ArrayList<>();

        // as the web page's bridge plays a reward video (JsAdBridge)
        video.cancelRewardAd(new RewardVideoCallback() {
            @Override
            public void onAdShow(String ecpm) {
                events.add("show");
            }

            @Override
            public void onRewardSuccess(String adId) {
                events.add("reward");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Collections.singletonList("show"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("show", "reward"), events);
    }

    @Test
    public void splashWithoutAFillEndsSoTheAppGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdRequestParams params = new AdRequestParams.Builder().adCode("splash").adViewAcceptedSize(1080, 1920).build();
        SplashAdAdapter splash = new SplashAdAdapter(params, new AdInfo2("b200", "top_on", 0), null, activity);
        final List<String> events = new ArrayList<>();

        splash.showSplash(container, new SplashAd.SplashListener() {
            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onAdShow(String adType, String adEntity) {
                events.add("show");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("error");
            }

            @Override
            public void onSkip() {
                events.add("skip");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }
        }, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals("error", events.get(0));
    }
}
