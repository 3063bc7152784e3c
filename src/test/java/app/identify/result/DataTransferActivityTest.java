package app.identify.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DataTransferActivityTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void widgetTapGoesToTheLauncherWithTheWidgetsDataAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Bundle data = new Bundle();
        data.putInt("jumpType", 2);
        data.putInt("IDENTIFY_TYPE", 4);
        Intent tap = new Intent(app, DataTransferActivity.class).putExtra("source", "appWidget").putExtra("dataBundle", data);
        DataTransferActivity trampoline = Robolectric.buildActivity(DataTransferActivity.class, tap).setup().get();

        Intent launch = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName(),
                launch.getComponent().getClassName());
        assertEquals("appWidget", launch.getStringExtra("source"));
        assertEquals(4, launch.getBundleExtra("dataBundle").getInt("IDENTIFY_TYPE"));
        assertTrue(trampoline.isFinishing());
    }
}
