package app.data.model.pay.bean;

/** A pay channel from the server's channel list: the platform it serves and its channel id. */
public class Channel {
    private String platform;
    private String channel;

    public String getPlatform() {
        return platform;
    }

    public String getChannel() {
        return channel;
    }
}
