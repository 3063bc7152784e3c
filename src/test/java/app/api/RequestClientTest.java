/*
 * Runs RequestClient against a local HttpServer that logs each request's method and URI and always
 * answers status 0 with a model whose n is 7. The callback decodes the model as a JSONObject,
 * adding n on success and then the flag from onFinish, so a full answer leaves two entries. await
 * polls until both arrive, idling the main looper between sleeps. The GET test expects the
 * parameters in the query string; the POST test checks method and path.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sdk.ApiClient;

/** The API client sends a get as GET (parameters in the query) and a post as POST, and hands back the model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestClientTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 picks a free port, which base() reads back so each test builds its URL from the
        // live server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // The same body answers every request; n is 7, so the GET test expects 7 followed by
            // true.
            byte[] body = "{\"status\":0,\"model\":{\"n\":7}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // close ends the exchange after the body has been written.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private ApiClient.RequestCallback<JSONObject> callback() {
        return new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject model) {
                answers.add(model.optInt("n"));
            }

            @Override
            public void onFinish(boolean success) {
                answers.add(success);
            }
        };
    }

    private void await() throws InterruptedException {
        // Waits for two entries, success then finish, for up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && answers.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void getSendsGetWithQuery() throws Exception {
        new RequestClient().getRequest(base(), "api/item", new JSONObject().put("id", "5"), callback());
        await();
        // The JSON parameter id 5 must appear as ?id=5 after the path.
        assertEquals(List.of("GET /api/item?id=5"), seen);
        assertEquals(List.of(7, true), answers);
    }

    @Test
    public void postSendsPost() throws Exception {
        new RequestClient().postRequest(base(), "api/item", new JSONObject().put("id", "5"), callback());
        await();
        // The URI must be the bare path with no query, so the parameters are not sent in it.
        assertEquals(List.of("POST /api/item"), seen);
    }
}
