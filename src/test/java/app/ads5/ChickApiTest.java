/*
 * Runs ChickApi against a local JDK HttpServer bound to a free port on 127.0.0.1. Its address is
 * written into the app's QFQ_DM_GAME_API meta-data before each test. The handler logs method and
 * path and answers with whatever body answer holds at that moment. waitFor sleeps and idles the
 * main looper in turns until a result appears, so callbacks posted to the main thread get
 * delivered. One test covers a status-0 answer and then a refusal.
 */
package app.ads5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChickApiTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it
     * between requests.
     */
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes, not characters, which matters for the Chinese
            // message used later.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // the game server's address, as the manifest's meta-data gives it
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // A package with no meta-data has a null Bundle, so one is created before the key is put.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("QFQ_DM_GAME_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(List<?> results) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, then gives up; the asserts then fail on
        // an empty list.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void feedingPostsToTheGameServerAndHandsOnTheNewWeightOrTheServersRefusal() throws Exception {
        final List<String> results = new ArrayList<>();
        AdCallback<FeedResultBean> callback = new AdCallback<FeedResultBean>() {
            @Override
            public void success(FeedResultBean bean) {
                results.add("weight " + bean.getWeight() + " +" + bean.getAddweight());
            }

            @Override
            public void error(int code, String msg) {
                results.add("error " + code + " " + msg);
            }
        };

        answer = "{\"status\":0,\"msg\":\"ok\",\"model\":{\"addweight\":2.5,\"weight\":136.5}}";
        ChickApi.getInstance().requestFeedChick(callback);
        waitFor(results);
        // The feed call must go out as a POST to this exact path.
        assertEquals("[POST /game/chick/feed-chick/feed-chick]", requests.toString());
        assertEquals("[weight 136.5 +2.5]", results.toString());

        results.clear();
        answer = "{\"status\":1001,\"msg\":\"饲料不足\"}";
        ChickApi.getInstance().requestFeedChick(callback);
        waitFor(results);
        // The server's status 1001 reaches error as code -1, with its msg passed through
        // unchanged.
        assertEquals("[error -1 饲料不足]", results.toString());
    }
}
