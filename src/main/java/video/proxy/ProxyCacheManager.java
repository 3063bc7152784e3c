/*
 * Serves one video URL through a shared HttpProxyServer backed by a DiskCache file. It counts
 * concurrent client requests, so the server is built for the first request and stopped when the
 * last one finishes. processRequest brackets each request with ensureProxy and releaseProxy; both
 * are synchronized on the manager, so creation, counting and teardown do not interleave with each
 * other. Cache progress from the server goes to a ListenerHandler that reposts it on the main
 * thread to every registered listener. shutdown clears the listeners and drops the server even
 * while requests are still running.
 */
package video.proxy;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vivo.mobilead.m.o;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import video.cache.DiskCache;

/**
 * 缓存管理 绑定每一个url -缓存的映射文件
 */
public final class ProxyCacheManager {

    /**
     * One listener handed to every new server. It shares the listeners list, so listeners
     * registered later still receive events.
     */
    private final CacheListener uiListener;
    /**
     * Number of processRequest calls currently between ensureProxy and releaseProxy.
     */
    private final AtomicInteger clientCount = new AtomicInteger(0);
    private final String url;
    private final ProxyConfig config;
    /**
     * Changed under the manager's lock in ensureProxy and releaseProxy, but read and cleared by
     * shutdown without that lock.
     */
    private volatile HttpProxyServer httpProxy;
    /**
     * Copy-on-write, so dispatch iterates over a snapshot, and registering or clearing listeners
     * during a dispatch does not throw ConcurrentModificationException.
     */
    private final List listeners = new CopyOnWriteArrayList();

    private HttpSource httpSource;


    public ProxyCacheManager(String videoUrl, ProxyConfig proxyConfig) {
        this.url = (String) CacheUtils.requireNonNull(videoUrl);
        this.config = (ProxyConfig) CacheUtils.requireNonNull(proxyConfig);
        this.uiListener = new ListenerHandler(videoUrl, this.listeners);
    }

    /**
     * Builds the source, the cache file (named by config.nameGenerator inside config.cacheDir) and
     * the server only when none exists, then counts one more client. Example: two overlapping
     * requests give a count of 2 and share one server.
     */
    private synchronized void ensureProxy() throws o {
        if (httpProxy == null) {
            httpSource = new HttpSource(url, config.requestConfig, config.cacheConfig);
            String fileName = config.nameGenerator.generate(url);
            File file = new File(config.cacheDir, fileName);
            DiskCache diskCache = new DiskCache(file, config.evictor);
            httpProxy = new HttpProxyServer(httpSource, diskCache);
            httpProxy.setUiListener(uiListener);
        }
        clientCount.incrementAndGet();
    }

    /**
     * Example: with a count of 2, the first release leaves 1 and keeps the server. The second
     * drops it to 0, stops the server and clears httpProxy, so the next request builds a fresh
     * one.
     */
    private synchronized void releaseProxy() {
        if (httpProxy == null) {
            return; // shutdown released the proxy and its count while this request ran
        }
        int defClientCount = clientCount.decrementAndGet();
        if (defClientCount <= 0) {
            httpProxy.stop();
            httpProxy = null;
        }
    }

    public void registerListener(CacheListener l) {
        // A listener already present, judged by equals, is not added again.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /**
     * Reads the duration synchronously from the given URL, builds metadata through requestConfig,
     * and hands it to listeners on the calling thread, because onInfoReady is not posted to the
     * main looper. Any failure is swallowed and nothing is reported; for example, a missing
     * duration makes Long.valueOf throw.
     */
    public void fetchMetadata(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            HashMap<String, String> headers = new HashMap<>();
            retriever.setDataSource(videoUrl);
            Long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            VideoMetadata metadata = config.requestConfig.fetchMetadata(videoUrl, duration);
            getClass().getSimpleName();
            String message = "获取配置成功 " + metadata;
            if (uiListener != null) {
                uiListener.onInfoReady(metadata);
            }
        } catch (Exception e) {
        } finally {
            try {
                // Runs in finally so the retriever's resources are freed on both success and
                // failure.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * If ensureProxy throws, no count was added and release is skipped. Errors from handleRequest
     * are caught and not rethrown, and the finally matches each successful ensureProxy with
     * exactly one release.
     */
    public void processRequest(ProxyRequest req, Socket socket) throws o, IOException {
        ensureProxy();
        try {
            httpProxy.handleRequest(req, socket);

        } catch (Exception e) {
            getClass().getSimpleName();
            String message = "processRequest ------- " + e.getMessage();
        } finally {
            releaseProxy();

        }
    }

    /**
     * Not synchronized. Resetting the count to zero means requests still running later find
     * httpProxy null in releaseProxy and leave the count alone.
     */
    public void shutdown() {
        listeners.clear();
        if (httpProxy != null) {
            httpProxy.setUiListener((CacheListener) null);
            httpProxy.stop();
            httpProxy = null;
        }
        clientCount.set(0);
    }

    public int getClientCount() {
        return clientCount.get();
    }

    /**
     * Tied to the main looper, so onCacheAvailable calls from any thread reach listeners on the
     * main thread through handleMessage. The url argument is dropped, and the handler's own url is
     * passed on instead.
     */
    public static final class ListenerHandler extends Handler implements CacheListener {
        private final String url;
        private final List listeners;

        public ListenerHandler(String url, List listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // The percentage travels in arg1 and the file in obj, which handleMessage unpacks.
            Message message = this.obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            this.sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message this handler receives is treated as a cache-progress event.
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                CacheListener cacheListener = (CacheListener) iterator.next();
                cacheListener.onCacheAvailable((File) msg.obj, this.url, msg.arg1);
            }
        }

        @Override
        public void onInfoReady(VideoMetadata m) {
            // Runs on the caller's thread, unlike onCacheAvailable.
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                CacheListener l = (CacheListener) iterator.next();
                l.onInfoReady(m);
            }
        }

    }
}
