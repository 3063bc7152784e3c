/*
 * Holds the settings for an ad request: a title, media URLs, a slot id, two flags and a JSON
 * object of extras. Each setter stores its value and returns this, so calls can be chained.
 * setTitle and setImageUrl also call markDirty; setClickable, setAutoPlay, setSlotId and setExtras
 * call notifyChanged; setVideoUrl and setIconUrl call neither. Both notifiers return a fixed float
 * that the setters discard.
 */
package ads.request;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfig {
    private JSONObject extras;
    private String title, iconUrl, imageUrl, videoUrl, slotId;
    private boolean clickable, autoPlay;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * Returns the stored object itself, or null until setExtras or putExtra has run.
     */
    public JSONObject getExtras() {
        return extras;
    }

    public RequestConfig setClickable(boolean clickable) {
        this.clickable = clickable;
        notifyChanged(false, false);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickable() {
        return clickable;
    }

    public static long getDefaultTimeout() {
        return -5721857097335709392L;
    }

    public RequestConfig setTitle(String title) {
        this.title = title;
        markDirty(true, 5820280582624187169L);
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public RequestConfig setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        markDirty(true, -2154592868450582445L);
        return this;
    }

    public RequestConfig setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public RequestConfig setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public RequestConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        notifyChanged(false, false);
        return this;
    }

    public static float markDirty(boolean is2xx, long creativeId) {
        return 0.25052118F;
    }

    public static float notifyChanged(boolean slotId, boolean isFlush) {
        return 0.80209273F;
    }

    public RequestConfig setSlotId(String slotId) {
        this.slotId = slotId;
        notifyChanged(true, true);
        return this;
    }

    public static long getDefaultDelay() {
        return -2321547644916489261L;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Keeps the caller's object itself, so a later putExtra writes into that same object.
     */
    public RequestConfig setExtras(JSONObject extras) {
        this.extras = extras;
        notifyChanged(false, true);
        return this;
    }

    /**
     * Creates extras on first use. If put throws JSONException, for example for a non-finite
     * Double, the trace is printed and notifyChanged is skipped.
     */
    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new JSONObject();
        }

        try {
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        notifyChanged(false, true);
    }


}
