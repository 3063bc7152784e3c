package ad.bridge;

/**
 * 桥接标记接口。
 */
public interface BridgeMarker {
}
