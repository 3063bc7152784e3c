package host;

/**
 * Frame settings shared by the animations of one view.
 */
public class BrushHost {

    /** While true the TickScheduler stops ticking. */
    public volatile boolean paused;
    /** Milliseconds between ticks. */
    public int frameDelay = 16;
}
