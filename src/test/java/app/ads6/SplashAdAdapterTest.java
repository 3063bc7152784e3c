package app.ads6;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import adsdk.SplashAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdAdapterTest {

    @Test
    public void showingWithoutAContainerIsReportedAsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdAdapter adapter = new SplashAdAdapter(new AdRequestParams.Builder().adCode("splash").build(),
                new AdInfo2("ad-1", "channel", 0), null, activity);
        final List<Integer> errors = new ArrayList<>();

        adapter.showSplash(null, new SplashAd.SplashListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow(String adType, String adEntity) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                errors.add(errorCode);
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onTimeout() {
            }
        }, true);

        assertEquals(1, errors.size());
    }
}
