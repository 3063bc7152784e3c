package app.adinit;

import android.app.Application;
import android.text.TextUtils;

import java.util.List;

import ad.config.AdConfigBean;

/**
 * Starts the second ad network (the channel picked besides AnyThink) from the server ad config:
 * the channel is ready when the config holds its platform with the app id the network runs under;
 * without a channel there is nothing to start.
 */
public class AdLoader2 {
    private final Application application;

    public interface InteractionAdListener {
        void onFailed(int errorCode, String message);

        void onSuccess();
    }

    public AdLoader2(Application application) {
        this.application = application;
    }

    public void loadAd(String userName, String channel, boolean collectionAllowed, InteractionAdListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            listener.onSuccess();
            return;
        }
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        List<AdConfigBean.PlatformBean> platforms = config == null ? null : config.getPlatform();
        if (platforms != null) {
            for (AdConfigBean.PlatformBean platform : platforms) {
                if (channel.equals(platform.getChannel()) && !TextUtils.isEmpty(platform.getId())) {
                    listener.onSuccess();
                    return;
                }
            }
        }
        listener.onFailed(-1, "no platform config for channel " + channel);
    }
}
