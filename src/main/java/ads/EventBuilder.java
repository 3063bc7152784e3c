package ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content of a reward popup: an event name, its value or code, category, message and an extra;
 * the ad layer gets it as a JSON string (toString) and its popup type (getType).
 */
public class EventBuilder {
    private String name;
    private String value;
    private String extra;
    private int code;
    private String category;
    private String message;
    private boolean flag;
    private int type;

    public EventBuilder setEventName(String name) {
        this.name = name;
        return this;
    }

    public EventBuilder withName(String name) {
        return setEventName(name);
    }

    public EventBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public EventBuilder withValue(Object value) {
        this.value = String.valueOf(value);
        return this;
    }

    public EventBuilder withExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public EventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public EventBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /** Whether the popup offers a video to multiply the reward. */
    public EventBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** Finishes the popup; withVideo picks the video popup type (1) over the plain one (0). */
    public EventBuilder build(boolean withVideo) {
        this.type = withVideo ? 1 : 0;
        return this;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("value", value);
            json.put("extra", extra);
            json.put("code", code);
            json.put("category", category);
            json.put("message", message);
            json.put("flag", flag);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
