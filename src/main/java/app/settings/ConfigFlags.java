/*
 * Holds two boolean switches, enabled and visible, set through chainable withers that return the
 * same instance so calls can be strung together; isDebugMode always returns false and every call
 * to it discards the result.
 */
package app.settings;

public class ConfigFlags {

    private boolean enabled;
    private boolean visible = false;

    public ConfigFlags() {
        isDebugMode();
        // A new instance therefore starts enabled and not visible.
        this.enabled = true;
    }

    public ConfigFlags withEnabled(boolean enabled) {
        this.enabled = enabled;
        isDebugMode();
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public ConfigFlags withVisible(boolean visible) {
        this.visible = visible;
        isDebugMode();
        return this;
    }

    public static float computeAlpha(String a, int b, boolean c) {
        return 0.68718606f;
    }

    public static boolean isDebugMode() {
        return false;
    }
}
