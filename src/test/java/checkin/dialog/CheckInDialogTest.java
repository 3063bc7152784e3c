/*
 * Runs the check-in dialog under Robolectric against a loopback HttpServer that answers every
 * path. A path ending in checkin-list gets a list where entries 0 and 1 are checked in and today's
 * index 2 is not, and any other path is counted as a check-in and gets a success result. The
 * server's address reaches the app through the application meta-data before
 * ServiceRegistry.registerAll runs. The test waits for the operation button to show the VIP label,
 * taps it, runs the looper, and checks that the counter stayed at 0 and the label is unchanged.
 * The server field is shared with the After hook, which stops it.
 */
package checkin.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.ServiceRegistry;
import com.obnevia.core.AppResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CheckInDialogTest {
    /**
     * Null when a test fails before creating the server, which is why stop() checks it.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /**
     * On day 3 (the one-year VIP day) the dialog offers "sign in for VIP"; the check-in goes through a
     * reward video, and while none fills nothing is checked in.
     */
    @Test
    public void dayThreeOffersVipOnlyThroughTheRewardVideo() throws Exception {
        // Counts requests to any path other than checkin-list. It is atomic because the handler
        // runs on the server's threads while the test reads it on the main thread.
        AtomicInteger checkins = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below through
        // getAddress().getPort(); a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = "{\"status\":0,\"model\":{\"result\":true}}";
            if (exchange.getRequestURI().getPath().endsWith("checkin-list")) {
                // todayindex 2 with the third entry unchecked makes today the third day, the VIP
                // day this test is about.
                body = "{\"status\":0,\"model\":{\"todayindex\":2,\"checkinList\":[{\"ischeckin\":true},{\"ischeckin\":true},{\"ischeckin\":false}]}}";
            } else {
                checkins.incrementAndGet();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length so the client reads one complete
            // body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Utils.init(RuntimeEnvironment.getApplication());
        android.content.pm.ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        // The package info's metaData can be null under Robolectric, so a Bundle is made before
        // the server key is put.
        if (info.metaData == null) {
            info.metaData = new android.os.Bundle();
        }
        // the app server's address, as the manifest's meta-data gives it
        info.metaData.putString("QFQ_DM_SERVER_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Runs after the meta-data is set, so the registry is built with the loopback address.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        CheckInDialog dialog = new CheckInDialog();
        dialog.show(host.getSupportFragmentManager(), "checkIn");
        TextView operation = null;
        // The list response comes from the server thread, so the loop sleeps 20 ms and drains the
        // main looper up to 100 times (about 2 s of wall time). It re-reads the button each round
        // and stops once the button shows the VIP label.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            operation = dialog.getDialog().findViewById(AppResources.id.tv_operation);
            if ("签到领会员".contentEquals(operation.getText())) {
                break;
            }
        }
        // Asserted again after the loop, so a label that never appeared fails the test here
        // instead of passing silently.
        assertEquals("签到领会员", operation.getText().toString());

        operation.performClick();
        // Twenty rounds, each idling the main looper for one second of its clock, give the click's
        // delayed steps time to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Zero means no request except checkin-list reached the server: with no reward video
        // filled, nothing was checked in.
        assertEquals(0, checkins.get());
        assertEquals("签到领会员", operation.getText().toString());
    }
}
