package event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page's request to show or close an ad over it: the ad kind ("feed" or "banner"), the
 * page's place name, the position (x, y) and width (z) in pixels, and the size the shown ad ended
 * up with, which goes back to the page as JSON (toString).
 */
public class AdEvent {
    public boolean closed;
    public boolean hidden;
    /** "feed" or "banner". */
    public String type;
    /** The page's place name for the ad. */
    public String adType;
    public int x;
    public int y;
    public int z;
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("place", adType);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
