/* Stand-in for the vivo ad SDK's local video proxy cache, which no registry serves: nothing is fetched, proxied or cached. */
package video.cache;

import java.io.File;

/** The cache file of one video. */
public class DiskCache {
    public DiskCache(File file, Object evictor) {
    }
}
