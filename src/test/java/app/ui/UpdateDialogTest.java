/*
 * Checks that a forced update hides the cancel button and that confirming it starts
 * DownloadService with the APK URL. The UpdateInfo is parsed from JSON with Gson, the dialog is
 * shown on a Robolectric Activity, and the service intent is read back from the activity's shadow.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import client.sdk.core.download.DownloadService;
import com.app.sdk.core.net.update.UpdateInfo;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateDialogTest {

    @Test
    public void forcedUpdateHidesCancelAndStartsTheDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "must":1 marks the update as forced, and "apk" is the URL the download intent has to
        // carry.
        UpdateInfo info = new Gson().fromJson(
                "{\"apk\":\"http://127.0.0.1/app.apk\",\"content\":\"修复问题\",\"must\":1}", UpdateInfo.class);
        UpdateDialog dialog = new UpdateDialog(activity, info);
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
        dialog.findViewById(R.id.positiveButton).performClick();

        // Robolectric records each startService call, and this returns the oldest one not yet
        // read.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // The name of the extra holding the URL is not assumed: any extra whose value equals the
        // APK URL counts.
        boolean hasUrl = false;
        for (String key : started.getExtras().keySet()) {
            hasUrl |= "http://127.0.0.1/app.apk".equals(started.getExtras().get(key));
        }
        assertTrue(hasUrl);
        // A forced update stays on screen.
        assertTrue(dialog.isShowing());
    }
}
