/*
 * Runs the savings-pot claim end to end against a local JDK HttpServer that answers the detail and
 * award requests with fixed JSON. The app finds that server through a meta-data entry set before
 * the activity starts. The test opens MoneyBoxActivity and keeps draining the main looper while it
 * polls for a started activity, clicking the claim panel part way through. It then builds the
 * reward popup from the captured intent and closes it through its own close path.
 */
package com.evrizo.lucky_group.moneybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import sdk.common.core.dialog.RewardResultActivity;
import vch.qfq.raise_chickens.R;

/** A granted savings-pot claim opens the shared module's reward popup; closing the popup closes the money box. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MoneyBoxActivityTest {

    private HttpServer server;

    @After
    public void stop() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Registers a handler that answers every request under this path with status 200 and the body
     * as UTF-8. The length comes from the bytes rather than the characters, so multibyte text is
     * counted correctly.
     */
    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void claimShowsRewardPopupAndClosingItClosesTheBox() throws Exception {
        // Port 0 asks the system for any free port, which is read back later with
        // getAddress().getPort(); a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/save-pot/detail", "{\"status\":0,\"model\":{\"isCanAward\":true,\"savingPot\":1200}}");
        answer("/save-pot/award", "{\"status\":0,\"model\":{\"result\":true,\"ext\":{\"coin\":\"50\"}}}");
        server.start();
        // Sets the meta-data before the activity is built, so the app reads the local base URL.
        // The trailing slash lets the request paths be appended directly.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("QFQ_DM_SERVER_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        MoneyBoxActivity box = Robolectric.buildActivity(MoneyBoxActivity.class).setup().get();
        Intent popup = null;
        // Replies come back on other threads, so the loop polls for up to 300 rounds of 10 ms,
        // draining the main looper in each. It stops at the first started activity.
        for (int i = 0; i < 300 && popup == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Clicks the claim panel once, after about 300 ms of polling, so the detail request
            // has had time to come back.
            if (i == 30) {
                box.findViewById(R.id.get_redpacket_pnl).performClick();
            }
            // getNextStartedActivity removes the intent it returns and gives null until an
            // activity has been started.
            popup = shadowOf(box).getNextStartedActivity();
        }
        assertEquals(RewardResultActivity.class.getName(), popup.getComponent().getClassName());

        // the popup's close (its content keys are hidden, so it is closed through its own close path)
        RewardResultActivity dialog = Robolectric.buildActivity(RewardResultActivity.class, popup).setup().get();
        RewardResultActivity.finishWithResultText(dialog, "");
        // Closing the popup must finish the money box too.
        assertTrue(box.isFinishing());
    }
}
