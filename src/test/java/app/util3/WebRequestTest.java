/*
 * Checks that WebRequest.create sends a POST, that createSync sends a GET, and that a bad URL
 * produces no callback. A JDK HttpServer on a loopback port echoes each request's HTTP method
 * inside a JSON model, and RequestClient is registered as the ApiClient that sends the requests.
 * send() adds one parameter, sends, and polls the main looper until the callback has recorded the
 * method. The test compares the recorded methods in order.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.api.RequestClient;
import app.sdk.ApiClient;
import app.sdk.ServiceManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebRequestTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Each successful callback appends the method echoed by the server, so the list's order
     * follows the order of the sends.
     */
    private final List<String> methods = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply has status 0 and model.method set to the request's HTTP method, which is
            // what the callback reads.
            byte[] body = ("{\"status\":0,\"model\":{\"method\":\"" + exchange.getRequestMethod() + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is given up front so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL is built from the port the server was actually given.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // as the app's ServiceRegistry registers it at start
        ServiceManager.getInstance().registerService(ApiClient.class, new RequestClient());
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * The size before sending is the baseline, so the wait ends when exactly one new result has
     * been added.
     */
    private void send(WebRequest request) throws InterruptedException {
        int before = methods.size();
        request.addParam("id", 1).send(new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject model) {
                methods.add(model.optString("method"));
            }
        });
        // The loop waits up to 300 times 10 ms, about 3 seconds, idling the main looper each time
        // so callbacks posted to it can run.
        for (int i = 0; i < 300 && methods.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void createPostsCreateSyncGetsAndABadUrlSendsNothing() throws Exception {
        send(WebRequest.create(baseUrl, "vision/audit"));
        // The second send waits until the first result has arrived, so the methods are recorded in
        // sending order.
        send(WebRequest.createSync(baseUrl, "vision/record"));
        assertEquals(List.of("POST", "GET"), methods);

        // The wait runs out with no callback, so the list keeps its two entries.
        send(WebRequest.create("not a url", "x"));
        assertEquals(2, methods.size());
    }
}
