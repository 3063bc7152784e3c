package event;

/** Event-bus message of the chicken screens: an action name and its payload. */
public class WithdrawEvent {
    public String action;
    public Object data;

    public WithdrawEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}
