package sdk.core.feature.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vch.qfq.raise_chickens.R;

/** One settings row: icon, title and an optional extra text on the right. */
public class SettingViewHolder extends RecyclerView.ViewHolder {

    public SettingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Shows the row's title, icon (0 hides it) and extra text (empty hides it). */
    public void bindInfoFull(CharSequence label, int iconRes, CharSequence extra) {
        setTextById(R.id.tv_title, label);
        ImageView icon = itemView.findViewById(R.id.iv_icon);
        if (icon != null) {
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            }
            icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        }
        setTextById(R.id.tv_extra, extra);
        View extraView = itemView.findViewById(R.id.tv_extra);
        if (extraView != null) {
            extraView.setVisibility(extra == null || extra.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** Sets the text of the row's TextView with this id; does nothing when the row has none. */
    public void setTextById(int id, CharSequence text) {
        View view = itemView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
