package event;

/**
 * Event posted on the bus to close or refresh a screen. action names what should happen, for
 * example "FINISH_COUNT_CROP_ACTIVITY"; data is an optional payload.
 */
public class CloseEvent {
    public final String action;
    public final Object data;

    public CloseEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}
