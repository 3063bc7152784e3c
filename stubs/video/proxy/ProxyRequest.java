/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.proxy;

/** One request a player sent to the proxy. */
public class ProxyRequest {
}
