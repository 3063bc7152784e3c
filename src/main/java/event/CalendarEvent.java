package event;

/** A reminder the red-packet page asks to put in the calendar; times in milliseconds. */
public class CalendarEvent {
    public final String title;
    public final long startTime;
    public final long endTime;

    public CalendarEvent(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
