package vch.qqf.common.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QfqFunctionUtilTest {

    @Test
    public void quickRepeatedClicksRunTheActionOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        QfqFunctionUtil.setClickEvent(view, () -> runs[0]++);

        view.performClick();
        view.performClick();
        assertEquals(1, runs[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(900));
        view.performClick();
        assertEquals(2, runs[0]);
    }
}
