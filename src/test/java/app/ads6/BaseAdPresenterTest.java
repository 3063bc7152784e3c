/*
 * Builds a BaseAdPresenter for a feed ad and swaps its reportBuilder for one that collects method
 * names into a list. reportSimple is then called with a null method name, and exactly one entry
 * must be recorded instead of an exception.
 */
package app.ads6;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ad.config.AdEventBuilder;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdPresenterTest {

    @Test
    public void anActionWithoutAMethodNameIsReportedInsteadOfCrashing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdPresenter presenter = new BaseAdPresenter(new AdRequestParams.Builder().adCode("feed").build(),
                new AdInfo2("ad-1", "channel", 0), activity, false);
        List<String> reportedMethods = new ArrayList<>();
        presenter.reportBuilder = AdEventBuilder.create().methodList(reportedMethods);

        // The third argument, the method name, is null, and the last is an empty string.
        presenter.reportSimple(presenter.reportBuilder, "FeedAd", null, "");

        assertEquals(1, reportedMethods.size());
    }
}
