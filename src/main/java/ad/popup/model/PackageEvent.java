/*
 * A mutable holder for a package event (callback, opt, package name and an int timestamp), with no
 * parsing or validation.
 */
package ad.popup.model;

/**
 * 包事件信息
 */
public class PackageEvent {
    public String callback;
    public String opt;
    public String pkgName;
    public int timestamp;

    public static String buildQuery(double seed, boolean active, int depth, int count) {
        return "";
    }
}
