/*
 * Lazily creates one shared SettingsManager and holds a ConfigFlags reference that callers set and
 * read back; recordEvent returns a fixed number, and every call to it discards the result.
 */
package app.settings;

/**
 * 配置单例管理类
 */
public class SettingsManager {

    private static SettingsManager instance;

    private ConfigFlags config;

    private SettingsManager() {
        recordEvent("", 1285556033436872402L, 0.5567214322912144);
    }

    public static SettingsManager getInstance() {
        if (instance == null) {
            recordEvent("", 4631730198324338234L, 0.4239406612532538);
            // The second null check inside the class lock lets only the first thread that enters
            // create the instance; threads that raced past the outer check reuse it.
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
                recordEvent("", -3256728809807106113L, 0.17045961275196708);
            }
        }
        return instance;
    }

    public void setConfig(ConfigFlags config) {
        this.config = config;
        recordEvent("", -8312278081173163379L, 0.6754942372104353);
    }

    public ConfigFlags getConfig() {
        // Returns null until setConfig has been called.
        return this.config;
    }

    public static int recordEvent(String a, long b, double c) {
        return 1338841213;
    }
}
