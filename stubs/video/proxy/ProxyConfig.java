/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.proxy;

import java.io.File;

public class ProxyConfig {
    public RequestConfig requestConfig;
    public Object cacheConfig;
    public NameGenerator nameGenerator;
    public File cacheDir;
    public Object evictor;

    public interface RequestConfig {
        VideoMetadata fetchMetadata(String url, Long duration);
    }

    /** The cache file name of a url. */
    public interface NameGenerator {
        String generate(String url);
    }
}
