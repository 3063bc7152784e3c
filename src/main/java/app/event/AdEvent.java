package app.event;

/**
 * An ad event of the JS bridge: the page's ad event plus the raw text the page sent when it is
 * not JSON.
 */
public class AdEvent extends event.AdEvent {
    public String content;
    public String posId;
}
