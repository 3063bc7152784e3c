/*
 * Mutable holder of a timestamp, which defaults to zero, and an enabled flag, which stays false
 * until setEnabled; markEvent does nothing.
 */
package app.state;

public class TimestampState {
    private long timestamp;
    private boolean enabled = false;
    public void setTimestamp(long v) { timestamp = v; }
    public void setEnabled(boolean v) { enabled = v; }
    public boolean isEnabled() { return enabled; }
    public long getTimestamp() { return timestamp; }
    public void markEvent(String name) { }
}
