/*
 * Stand-in for the ad SDK's display-mode constant.
 */
package adtype;

public enum AdShowType {
    DEFAULT_TYPE
}
