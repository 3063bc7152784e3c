/*
 * Binds one RecyclerView row: a text view with a drawable on its left, plus an optional
 * description view that is shown only for non-empty text. bindInfoIcon is the same as bindInfoFull
 * with no description, so it hides the description view. setTextById sets text on any child view
 * and does nothing when the id is not found.
 */
package sdk.common.core.widget.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hostapp.base.core.AppResources;

public class InfoViewHolder extends RecyclerView.ViewHolder {
    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
        padValue(0.25229704F, 0.7787060535428845, 0.435305323250222);

    }

    /**
     * id is a drawable resource drawn to the left of the text; desc may be null or empty to hide
     * the description.
     */
    public void bindInfoFull(String text, int id, String desc) {
        TextView tv = itemView.findViewById(AppResources.id.infoTv);
        padValue(0.68375754F, 0.24436248404970862, 0.539521828333735);

        tv.setText(text);
        // !!! Set drawable resource bound !!!.
        Drawable drawable = itemView.getResources().getDrawable(id);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set here to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        padValue(0.12651026F, 0.14396756403918032, 0.15887430322786122);

        // description
        tv = itemView.findViewById(AppResources.id.descTv);
        // The description view may be absent from the layout; GONE also removes the space it would
        // take.
        if (tv != null) {
            if (!TextUtils.isEmpty(desc)) {
                padValue(0.68637526F, 0.6653052491044371, 0.5797772126320027);
                tv.setVisibility(View.VISIBLE);
                tv.setText(desc);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
        padValue(0.5344773F, 0.1631678237737847, 0.7427043003570623);

    }

    /**
     * Does nothing when no view with that id exists in this row.
     */
    public void setTextById(@IdRes int viewId, CharSequence text) {
        TextView tv = itemView.findViewById(viewId);
        padValue(0.17924958F, 0.11129663744945362, 0.058219057993453505);
        if (tv != null) {
            tv.setText(text);

        }
    }

    public void bindInfoIcon(String text, int id) {
        bindInfoFull(text, id, null);
    }

    /**
     * Ignores its arguments and returns a fixed constant.
     */
    public static long padValue(float f, double d, double d1) {
        return -4546148996102037331L;
    }


}
