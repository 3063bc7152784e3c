package adtype;

/**
 * Stand-in for the ad SDK's display-mode constant.
 */
public enum AdShowType {
    DEFAULT_TYPE
}
