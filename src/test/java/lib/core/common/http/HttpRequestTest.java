package lib.core.common.http;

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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {
    /** The shape of the model the echo server answers with. */
    public static class Echo {
        public String method;
        public String params;
    }

    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers {status, msg, model:{method, params}}; path "fail" answers status 7.
        server.createContext("/", exchange -> {
            String params = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                params = body.toString("UTF-8");
            }
            JSONObject answer = new JSONObject();
            try {
                boolean fail = exchange.getRequestURI().getPath().endsWith("/fail");
                answer.put("status", fail ? 7 : 0).put("msg", fail ? "no coins" : "")
                        .put("model", new JSONObject().put("method", exchange.getRequestMethod())
                                .put("params", URLDecoder.decode(String.valueOf(params), "UTF-8")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs main-looper tasks until the handler has finished. */
    private static void await(boolean[] finished) throws InterruptedException {
        for (int i = 0; i < 500 && !finished[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getSendsParamsInQueryAndGivesTypedModel() throws Exception {
        Echo[] got = new Echo[1];
        boolean[] finished = new boolean[1];
        HttpRequest.get2(baseUrl, "game/chick/index").addParam("dv", 2).addParam("name", "a b&c")
                .execute(new HttpRequest.JsonCallback<Echo>(Echo.class) {
                    @Override
                    public void onSuccess(Echo model) {
                        got[0] = model;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        finished[0] = success;
                    }
                });
        await(finished);
        assertEquals("GET", got[0].method);
        assertEquals("dv=2&name=a b&c", got[0].params);
    }

    @Test
    public void postSendsParamsAsForm() throws Exception {
        JSONObject[] got = new JSONObject[1];
        boolean[] finished = new boolean[1];
        HttpRequest.post2(baseUrl, "save-pot/award").setParams(new JSONObject().put("coin", 100))
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        got[0] = model;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        finished[0] = success;
                    }
                });
        await(finished);
        assertEquals("POST", got[0].optString("method"));
        assertEquals("coin=100", got[0].optString("params"));
    }

    @Test
    public void nonZeroStatusReachesOnErrorWithServerCodeAndMessage() throws Exception {
        String[] error = new String[1];
        boolean[] finished = new boolean[1];
        HttpRequest.newPost().setBaseUrl(baseUrl).setPath("fail")
                .execute(new HttpRequest.JsonCallback<Object>(Object.class) {
                    @Override
                    public void onError(int code, String msg, String body) {
                        error[0] = code + ":" + msg;
                        finished[0] = true;
                    }
                });
        await(finished);
        assertEquals("7:no coins", error[0]);
    }
}
