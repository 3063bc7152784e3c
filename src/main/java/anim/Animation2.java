package anim;

import android.os.SystemClock;

import org.xmlpull.v1.XmlPullParser;

/**
 * A keyframed animation read from XML and driven by a TickScheduler: each tick updates it with
 * the time since start, repeating over its duration.
 */
public abstract class Animation2 {

    private long startTime = -1;

    /** Applies the animation at the given time (ms) into it. */
    public abstract void update(long time);

    /** Reads the animation's keyframes; true when its closing tag was reached. */
    public abstract boolean parse(XmlPullParser parser);

    public abstract long getDuration();

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        startTime = -1;
    }

    public void tick() {
        if (startTime < 0) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        long duration = getDuration();
        update(duration > 0 ? elapsed % (duration + 1) : 0);
    }
}
