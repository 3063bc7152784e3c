package base.core.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.link.UrlLinkBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {
    @Test
    public void webPageLoadsTheUrlFromItsIntent() {
        Intent intent = new UrlLinkBuilder().setUrl("https://example.test/account/chickenwithdraw")
                .toIntent(RuntimeEnvironment.getApplication(), BaseActivity.class);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertEquals("https://example.test/account/chickenwithdraw",
                shadowOf(activity.getWebView()).getLastLoadedUrl());
    }
}
