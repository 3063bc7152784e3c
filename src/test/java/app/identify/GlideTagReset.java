package app.identify;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.util.ReflectionHelpers;

/**
 * The image loader remembers, for the whole test JVM, that a view request was made, and the app's
 * start-up (run by other tests) may set its view tag only before that. Tests that show pictures
 * forget the request afterwards, so the order of test classes does not matter.
 */
public final class GlideTagReset {
    private GlideTagReset() {
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }
}
