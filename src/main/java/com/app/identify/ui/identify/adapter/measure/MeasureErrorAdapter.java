/*
 * Lists measurement errors, one title per row, with a caption that reacts to clicks. A click
 * passes that error's picture resource id to the ErrorClickListener set through setListener. The
 * list and the listener are set separately; with no listener, clicks are ignored.
 */
package com.app.identify.ui.identify.adapter.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.state.ErrorInfo;
import com.app.identify.R;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorAdapter extends RecyclerView.Adapter<MeasureErrorAdapter.MeasureErrorViewHolder> {

    private List<ErrorInfo> errors;
    private ErrorClickListener listener;

    public class MeasureErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView caption;

        public MeasureErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            caption = itemView.findViewById(R.id.tv_caption);
        }
    }

    /**
     * The null check lets clicks arrive before setListener is called, or with no listener at all.
     */
    private void onErrorClicked(ErrorInfo errorInfo) {
        if (listener != null) {
            listener.onPicSelected(errorInfo.getPicResId());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setErrors is called.
        return errors == null ? 0 : errors.size();
    }

    public void setListener(ErrorClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MeasureErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_error, parent, false);
        return new MeasureErrorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureErrorViewHolder holder, int position) {
        ErrorInfo errorInfo = errors.get(position);
        // A null entry is skipped entirely, so a recycled row keeps the title and click handler of
        // the error it showed before.
        if (errorInfo != null) {
            holder.title.setText(errorInfo.getErrorTitle());
            // The lambda captures the entry bound at this moment, so a click reports that entry's
            // picture id.
            QfqFunctionUtil.setClickEvent(holder.caption, () -> onErrorClicked(errorInfo));
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setErrors(List<ErrorInfo> errors) {
        this.errors = errors;
        notifyDataSetChanged();
    }

    public interface ErrorClickListener {

        /**
         * Receives the picture resource id of the clicked error.
         */
        void onPicSelected(int resId);
    }
}
