package imaging;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Image loading set-up of the app.
 */
public class ImageCache {

    /**
     * Makes the image loader keep its request on views under this tag id, which leaves the views'
     * own setTag free for the app. Glide takes the tag id only before its first request; when
     * the app starts again in a process where images were already loaded, the id it holds stays.
     */
    @SuppressWarnings("deprecation")
    public static void clear(int tagId) {
        try {
            ViewTarget.setTagId(tagId);
        } catch (IllegalArgumentException alreadyInUse) {
            // set on the first start of this process
        }
    }
}
