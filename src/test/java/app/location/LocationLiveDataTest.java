/*
 * Runs a local HTTP server that answers /save-pot/detail with JSON and points the app at it
 * through the application meta-data entry QFQ_DM_SERVER_API. LocationLiveData.fetchSavePotDetail
 * is then called twice. A status 0 answer must reach an observer as a RewardState, and a non-zero
 * status must neither notify observers again nor replace the kept value. The request completes off
 * the main thread, so the test waits by sleeping and draining the main looper.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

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
import java.util.ArrayList;
import java.util.List;

import app.reward.RewardState;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationLiveDataTest {

    /**
     * Created inside the test and stopped after it; binding to port 0 lets the system pick a free
     * port.
     */
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void savePotDetailReachesTheObserverAndAFailureKeepsIt() throws Exception {
        // Held in a one-element array so the handler lambda reads the current answer and the test
        // can change it after the server has started.
        String[] answer = {"{\"status\":0,\"model\":{\"isCanAward\":true,\"savingPot\":1200}}"};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/save-pot/detail", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 body, which differs from the
            // character count once non-ASCII text appears.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // the game server's address, as the manifest meta-data gives it
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("QFQ_DM_SERVER_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        FragmentActivity moneyBox = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<RewardState> seen = new ArrayList<>();
        LocationLiveData.getInstance().observe(moneyBox, seen::add);
        LocationLiveData.getInstance().fetchSavePotDetail();
        // Waits at most about three seconds, 300 rounds of 10 ms, and drains the main looper each
        // round so a posted value gets delivered.
        for (int i = 0; i < 300 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).isCanAward);
        assertEquals(1200, seen.get(0).savingPot);

        // A failing status with a message. After a fixed 300 ms wait the observer must still hold
        // only the first value, and getLocation must still report 1200.
        answer[0] = "{\"status\":7,\"msg\":\"busy\"}";
        LocationLiveData.getInstance().fetchSavePotDetail();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals(1200, LocationLiveData.getInstance().getLocation().savingPot);
    }
}
