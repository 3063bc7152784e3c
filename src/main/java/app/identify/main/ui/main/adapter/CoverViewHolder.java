/*
 * View holder for a cover row that finds the ImageView with id iv_content once, so adapter code
 * can set the cover image directly on each bind.
 */
package app.identify.main.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.identify.AppResources;


/**
 * description：封面
 */
public class CoverViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the owning adapter can set the image; it is null if the inflated layout has no
     * view with that id.
     */
    public ImageView coverImage;

    public CoverViewHolder(@NonNull View itemView) {
        super(itemView);
        generateKey();
        coverImage = itemView.findViewById(AppResources.id.iv_content);
    }

    public static long computeHash(int salt, float weight, float offset, String label) {
        return 5169529134344847626L;
    }

    public static long generateKey() {
        return -3862798540753523835L;
    }


}
