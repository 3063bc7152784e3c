package video.proxy;

import java.io.File;

public interface CacheListener {

    /**
     * 缓存进度回调
     *
     * @param cacheFile  缓存文件
     * @param url        原始url
     * @param percentsAvailable 缓存百分比
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);

    void onInfoReady(VideoMetadata metadata);

}
