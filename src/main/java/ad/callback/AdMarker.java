package ad.callback;

/**
 * 广告标记接口。
 */
public interface AdMarker {
}
