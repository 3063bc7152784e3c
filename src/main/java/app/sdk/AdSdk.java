package app.sdk;

/** The services the SDK side hands out; they come from ServiceManager. */
public class AdSdk {
    public static BrowserService getBrowserService() {
        return ServiceManager.getBrowserService();
    }
}
