/*
 * Turns a LifecycleOwner's start, stop and destroy events into attached or detached calls on one
 * callback, and unregisters itself on destroy or on release.
 */
package com.renbezo.core.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows a lifecycle and reports "attached" (started) / "detached" (stopped or destroyed) to
 * its view until released.
 */
public class LifecycleTracker implements LifecycleEventObserver {

    public interface Callback {
        void onAttached(boolean attached);
    }

    private LifecycleOwner owner;
    private final Callback callback;

    public LifecycleTracker(LifecycleOwner owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
        // With a null owner nothing is registered, so the callback never fires; a lifecycle that
        // has already started delivers ON_START to a new observer right away.
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            callback.onAttached(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            callback.onAttached(false);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Reports false even right after an ON_STOP already did, then drops the owner so
            // getOwner returns null afterwards.
            callback.onAttached(false);
            release();
        }
    }

    public void release() {
        // The null check makes a second release, or one after destroy, do nothing.
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
    }
}
