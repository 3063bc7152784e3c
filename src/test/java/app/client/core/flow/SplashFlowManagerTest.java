package app.client.core.flow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.ShadowMMKV;

import belleto.cmilnonh4.uebey1.checkin.RewardCountdownDialog;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SplashFlowManagerTest {

    /** A fresh launch flow, as at the app's start: other tests' reward screens leave its deadlines set. */
    @Before
    public void freshFlow() {
        ReflectionHelpers.setStaticField(SplashFlowManager.class, "instance",
                ReflectionHelpers.callConstructor(SplashFlowManager.class));
    }

    @Test
    public void mainPageRunsTheLaunchFlowWhichOpensTheCountdownReward() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's process-lifecycle provider, which the phone starts with the app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Utils.init(app);
        LaunchFlowServer.start(app, params -> "{enabled:true,valid:true,splash:true}");

        // Started but not yet resumed: in this build the flow's task keys are hidden strings, all
        // empty, so the feed step run on resume would take the place of the queued task.
        ActivityController<MyWebViewActivity> main = Robolectric.buildActivity(MyWebViewActivity.class).create().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        main.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SplashFlowManager.getInstance().release();
        SplashFlowManager.getInstance().setCurrentAd(null);
        ShadowMMKV.reset();

        assertTrue(started.contains(RewardCountdownDialog.class.getName()));
    }

    /** The app went to the background with nothing left to run; a config queued once it is back in front still runs its task. */
    @Test
    public void aConfigQueuedAfterTheAppWasInTheBackgroundRunsItsTask() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Utils.init(app);
        LaunchFlowServer.start(app, params -> "{enabled:true,valid:true,splash:true}");
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        SplashFlowManager flow = SplashFlowManager.getInstance();
        flow.startMain(page.get());
        flow.startFlow(page.get(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The countdown reward's chain ends for good, so nothing is left to run, and the app goes to the background.
        flow.onRewardFinished(true);
        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();

        // Back in front, a new config queues the countdown again.
        page.restart().resume();
        flow.startFlow(page.get(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        flow.release();
        flow.setCurrentAd(null);
        ShadowMMKV.reset();

        assertTrue(started.contains(RewardCountdownDialog.class.getName()));
    }
}
