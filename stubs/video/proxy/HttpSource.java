/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.proxy;

/** The remote video a proxy reads. */
public class HttpSource {
    public HttpSource(String url, ProxyConfig.RequestConfig requestConfig, Object cacheConfig) {
    }
}
