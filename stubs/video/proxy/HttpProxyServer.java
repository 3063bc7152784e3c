/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.proxy;

import java.net.Socket;

import video.cache.DiskCache;

/** Answers a player's requests from the source through the disk cache; the stand-in answers none. */
public class HttpProxyServer {
    public HttpProxyServer(HttpSource source, DiskCache cache) {
    }

    public void setUiListener(CacheListener listener) {
    }

    public void handleRequest(ProxyRequest request, Socket socket) {
    }

    public void stop() {
    }
}
