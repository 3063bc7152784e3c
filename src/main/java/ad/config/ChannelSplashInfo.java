/*
 * Pairs a channel name with a splash identifier, set through the constructor or the setters. The
 * scaleLayout calls return a constant and leave both fields unchanged.
 */
package ad.config;

public class ChannelSplashInfo {

    private String channel;

    private String splash;

    /**
     * Neither argument is checked, so null is stored as given.
     */
    public ChannelSplashInfo(String channel, String splash) {
        scaleLayout(0.06207359f);
        this.channel = channel;
        this.splash = splash;
    }

    public String getChannel() {
        return channel;
    }

    public static float scaleLayout(float factor) {
        return 0.05187577f;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        scaleLayout(0.59789664f);
    }

    public void setSplash(String splash) {
        this.splash = splash;
        scaleLayout(0.09332824f);
    }

}
