/*
 * Checks that ProxyCacheManager is left with no clients when it is shut down while a request is
 * still being handled. The shadow replaces HttpProxyServer.handleRequest with a call to shutdown
 * on the manager under test. processRequest therefore meets a shutdown partway through, and
 * getClientCount must read zero afterwards. The video.proxy package is instrumented so that the
 * shadow can take effect.
 */
package video.proxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ProxyCacheManagerTest.ShadowHttpProxyServer.class,
        instrumentedPackages = "video.proxy")
public class ProxyCacheManagerTest {

    @Test
    public void aRequestThatEndsAfterShutdownLeavesNoClients() throws Exception {
        ProxyConfig config = new ProxyConfig();
        config.nameGenerator = url -> "video";
        ProxyCacheManager manager = new ProxyCacheManager("http://localhost/video.mp4", config);
        // The static field is how the shadow reaches the manager. It must be set before
        // processRequest, because request handling calls shutdown through it.
        ShadowHttpProxyServer.duringRequest = manager;

        manager.processRequest(new ProxyRequest(), null);

        assertEquals(0, manager.getClientCount());
    }

    /** The proxy's manager is shut down while a request is being answered. */
    @Implements(HttpProxyServer.class)
    public static class ShadowHttpProxyServer {
        /**
         * Static because Robolectric creates shadow instances itself, so the test cannot pass the
         * manager in any other way.
         */
        static ProxyCacheManager duringRequest;

        @Implementation
        protected void handleRequest(ProxyRequest request, Socket socket) {
            duringRequest.shutdown();
        }
    }
}
