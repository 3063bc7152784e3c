package app.host;

import ad.config.AdConfigBean;
import ad.config.AppConfig;
import app.adinit.AdSdkManager;

/**
 * The app settings (WeChat app id, templates...) of the ad SDK's start-up config.
 */
public class AdHost {
    private static final AdHost INSTANCE = new AdHost();

    public static AdHost getInstance() {
        return INSTANCE;
    }

    public AppConfig getAppConfig() {
        AdConfigBean.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        return model != null ? model.getTemplate() : null;
    }
}
