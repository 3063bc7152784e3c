package imaging;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Image loading set-up of the app.
 */
public class ImageCache {

    /**
     * Makes the image loader keep its request on views under this tag id, which leaves the views'
     * own setTag free for the app.
     */
    @SuppressWarnings("deprecation")
    public static void clear(int tagId) {
        ViewTarget.setTagId(tagId);
    }
}
