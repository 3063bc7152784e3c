package callback;

import java.lang.reflect.Method;

import ads.util.AdListeners;

/**
 * Reward-video listener that hands the final result to its owner's onAdResult(boolean, String)
 * (the owner is often an anonymous class, so the method is looked up by name).
 */
public class AdCallback implements AdListeners.VideoListener {
    private final Object owner;

    public AdCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean success, String msg) {
        if (owner == null) {
            return;
        }
        try {
            Method m = owner.getClass().getMethod("onAdResult", boolean.class, String.class);
            m.setAccessible(true);
            m.invoke(owner, success, msg);
        } catch (ReflectiveOperationException e) {
            // the owner has no result handler
        }
    }
}
