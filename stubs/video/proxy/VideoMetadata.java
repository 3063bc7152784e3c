/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.proxy;

/** Facts about a video (its length) as the proxy reports them. */
public class VideoMetadata {
}
