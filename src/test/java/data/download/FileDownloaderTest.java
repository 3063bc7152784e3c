/*
 * The downloader is tested against a local HTTP server. One endpoint returns three bytes in full,
 * one announces 1000 bytes but sends three, and an unmapped path gets the server's 404. Each test
 * downloads one path and waits for the first callback. It then checks either the saved file's
 * bytes or that the result was a cancel.
 */
package data.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import callbacks.DownloadCallback;

/** The downloader stores what the server sends in the app's storage; a failed request is a cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileDownloaderTest {
    private HttpServer server;
    /**
     * JUnit builds a new test object for each test method, so this list starts empty every time
     * and index 0 is that test's first callback.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the operating system pick a free port; the download URL reads the port back
        // with getPort.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.bin", exchange -> {
            byte[] body = {7, 8, 9};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/cut.bin", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[]{7, 8, 9});
            exchange.close(); // drops the connection after 3 of the 1000 bytes announced
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private void download(String path) throws InterruptedException {
        new FileDownloader(RuntimeEnvironment.getApplication()).download(
                "http://127.0.0.1:" + server.getAddress().getPort() + path, "n", true, new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(ArrayList<String> list) {
                        results.add(list.get(0));
                    }

                    @Override
                    public void onCancel() {
                        results.add("cancel");
                    }
                });
        // The loop polls up to 100 times at 50 ms, about five seconds, and idles the main looper
        // each round so callbacks posted there run. If no callback arrives in that time,
        // results.get(0) in the test throws.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesTheBodyToAFile() throws Exception {
        download("/a.bin");
        // The first element of the success list is read as the path of the saved file.
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(results.get(0)).toPath()));
    }

    @Test
    public void aBodyCutShortIsACancel() throws Exception {
        download("/cut.bin");
        assertEquals("cancel", results.get(0));
    }

    @Test
    public void notFoundIsACancel() throws Exception {
        download("/missing");
        assertEquals("cancel", results.get(0));
    }
}
