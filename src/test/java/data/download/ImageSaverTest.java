/*
 * A small HTML page is served from a local HTTP server, and ImageSaver is asked to save that URL
 * to the album. Comparing the whole result list to a single "cancel" also shows that onSuccess
 * never ran.
 */
package data.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import callbacks.DownloadCallback;

/** Saving a web image to the album: a page that is no image ends as a cancel, with nothing saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageSaverTest {

    @Test
    public void notAnImageIsACancel() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p", exchange -> {
            byte[] body = "<html></html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<String> results = new ArrayList<>();
        try {
            ImageSaver.loadImageToAlbum(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/p", null, new DownloadCallback<String>() {
                        @Override
                        public void onSuccess(ArrayList<String> list) {
                            results.add(list.get(0));
                        }

                        @Override
                        public void onCancel() {
                            results.add("cancel");
                        }
                    });
            // The loop waits up to 100 rounds of 50 ms of real time, idling the main looper each
            // round so a callback posted there is delivered. It stops as soon as the first result
            // arrives.
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped in finally, so a failing wait does not leave its port open for
            // later tests.
            server.stop(0);
        }
        assertEquals(List.of("cancel"), results);
    }
}
