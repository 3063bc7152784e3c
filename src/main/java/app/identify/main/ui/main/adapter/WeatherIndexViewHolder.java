/*
 * Holds the title, description and icon views of one weather index row, looked up once by id when
 * the row is created; the fields are public so the adapter reads them directly.
 */
package app.identify.main.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.main.R;


public class WeatherIndexViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView descView;
    public ImageView iconView;

    public WeatherIndexViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        iconView = itemView.findViewById(R.id.iv_icon);
    }
}
