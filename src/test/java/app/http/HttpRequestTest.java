/*
 * Starts a local HTTP server on a free port that sends back each request's raw query string, then
 * checks that HttpRequests.getForm form-encodes its parameter map into that query in insertion
 * order. A fresh server is made before each test and stopped after it. The callback runs through
 * the main looper, so the test idles that looper while it polls for the answer.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {

    private HttpServer server;
    private String baseUrl;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl reads the chosen port back once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers with the query it was sent
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing query into the text "null", so a request sent with no
            // parameters still gets a readable answer.
            byte[] body = String.valueOf(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/q";
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once rather than waiting for open exchanges to finish.
        server.stop(0);
    }

    /** A GET's parameters reach the server whole, whatever their text holds. */
    @Test
    public void getSendsItsParametersEncoded() throws Exception {
        // LinkedHashMap keeps insertion order, so the expected query can list name before page.
        Map<String, String> params = new LinkedHashMap<>();
        // The value holds a space, '&' and '=', none of which may split it into extra parameters:
        // the space becomes '+', '&' becomes %26, '=' becomes %3D, and the non-ASCII characters
        // become their UTF-8 bytes as %XX escapes.
        params.put("name", "红 包&x=1");
        params.put("page", "2");
        List<String> answers = new ArrayList<>();
        HttpRequests.getForm(baseUrl, params, new AsyncLoader.StringLoader() {
            @Override
            public void onSuccess(String body) {
                answers.add(body.trim());
            }

            @Override
            public void onError(int errorCode, String msg) {
                answers.add("error " + errorCode);
            }
        });
        // Polls up to 300 times with a 10 ms sleep, about 3 s, idling the main looper each time so
        // the posted callback can run; an error also lands in answers, so a failure shows its code
        // in the assertion.
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("name=%E7%BA%A2+%E5%8C%85%26x%3D1&page=2"), answers);
    }
}
