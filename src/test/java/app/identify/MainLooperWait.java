package app.identify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper while work on other threads (recognition answers, database writes) comes back. */
public final class MainLooperWait {
    private MainLooperWait() {
    }

    /** Until done holds, 5 s at the most. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pauses the Choreographer: the chicken home's red packet floats without end, and unpaused frames would
     * keep the looper from ever going idle. Frames then run only as runFrames moves the clock.
     */
    public static void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock in 16 ms frames, so animations run while the Choreographer is paused. */
    public static void runFrames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Until the activity starts another one, 10 s at the most; the intent it started, or null. */
    public static Intent awaitStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
