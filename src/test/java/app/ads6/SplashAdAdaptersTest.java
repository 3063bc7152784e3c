/*
 * Checks two splash adapters on the missing-container path, each with a listener that only records
 * error codes. SplashAdAdapter.showSplash with a null container must report one error.
 * SplashAdAdapter2.deliver is handed a stub CSJSplashAd whose view exists, but no container was
 * ever given. It must report exactly one SPLASH_CONTAINER_INVISIBLE.
 */
package app.ads6;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.SplashAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdAdaptersTest {

    @Test
    public void showingWithoutAContainerIsReportedAsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdAdapter adapter = new SplashAdAdapter(new AdRequestParams.Builder().adCode("splash").build(),
                new AdInfo2("ad-1", "channel", 0), null, activity);
        final List<Integer> errors = new ArrayList<>();

        // The container argument is null; the trailing true is passed as it stands.
        adapter.showSplash(null, errorsInto(errors), true);

        assertEquals(1, errors.size());
    }

    @Test
    public void anAdDeliveredWithoutAContainerIsReportedAsAnError() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdAdapter2 adapter = new SplashAdAdapter2(new AdRequestParams.Builder().adCode("splash").build(),
                new AdInfo2("ad-1", "channel", 0), activity);
        ValueHolder<CSJSplashAd> result = new ValueHolder<>();
        // A stub ad: its view is a plain View on the activity, the mediation manager is null, and
        // the listener setter drops what it gets, so only the adapter's own checks decide the
        // outcome.
        result.setValue(new CSJSplashAd() {
            @Override
            public MediationSplashManager getMediationManager() {
                return null;
            }

            @Override
            public View getSplashView() {
                return new View(activity);
            }

            @Override
            public void setSplashAdListener(SplashAdListener listener) {
            }
        });
        final List<Integer> errors = new ArrayList<>();

        // The listener is the second argument here, and this adapter was never given a container.
        adapter.deliver(result, errorsInto(errors));

        assertEquals(1, errors.size());
        assertEquals(AdErrorCode.SPLASH_CONTAINER_INVISIBLE.getErrorCode(), (int) errors.get(0));
    }

    /** A splash listener that only records the error codes it is given. */
    private static SplashAd.SplashListener errorsInto(final List<Integer> errors) {
        // Every callback other than onError is empty, so the list length counts errors only.
        return new SplashAd.SplashListener() {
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
        };
    }
}
