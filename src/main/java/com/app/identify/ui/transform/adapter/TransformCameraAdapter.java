/*
 * Lists face options as cover images with optional descriptions and reports taps on unselected
 * options to a listener by position. The selected option gets a stroked foreground drawn over its
 * layout. That drawable is loaded through a weakly held Context, so once the Context is gone a
 * selected row gets no new foreground. Description visibility goes through a ConstraintSet cloned
 * per holder. A partial bind with the state payload string refreshes only the foreground, leaving
 * cover, description and visibility as the last full bind set them.
 */
package com.app.identify.ui.transform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;
import com.obmeren.app.bean.FaceSelectItem;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import callback.OnItemClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformCameraAdapter extends RecyclerView.Adapter<TransformCameraAdapter.TransformCameraSelectViewHolder> {

	private List<FaceSelectItem> items;
	/**
	 * Weak, so the adapter by itself does not keep the Context alive.
	 */
	private WeakReference<Context> contextRef;
	private OnItemClickListener    listener;

	public TransformCameraAdapter(Context context) {
		contextRef = new WeakReference<>(context);
	}

	private void handleClick(FaceSelectItem item, int position) {
		// Re-tapping the current selection does nothing; the listener gets the position captured
		// at bind time.
		if (item.isSelect()) {
			return;
		}

		if (listener != null) {
			listener.onItemClick(position);
		}
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@NonNull
	@Override
	public TransformCameraSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.pub_identify_4_item_transform_face, parent, false);
		return new TransformCameraSelectViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull TransformCameraSelectViewHolder holder, int position) {
		final FaceSelectItem item = items.get(position);

		holder.getCoverView().setImageResource(item.getCoverResId());

		holder.getDescView().setText(item.getDesc());

		// A null or empty description hides the text but keeps its space, since an INVISIBLE view
		// still takes part in layout.
		if (StringUtils.isEmpty(item.getDesc())) {
			holder.getConstraintSet().setVisibility(holder.getDescView().getId(), View.INVISIBLE);
		} else {
			holder.getConstraintSet().setVisibility(holder.getDescView().getId(), View.VISIBLE);
		}

		if (item.isSelect()) {
			if (contextRef != null && contextRef.get() != null) {
				holder.getItemLayout()
						.setForeground(
								contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
			}
		} else {
			holder.getItemLayout().setForeground(null);
		}
		// Applies the visibility chosen above; the foreground is set directly on the view and does
		// not depend on this.
		holder.getConstraintSet().applyTo(holder.getItemLayout());

		QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
			handleClick(item, position);
		});
	}

	@Override
	public void onBindViewHolder(@NonNull TransformCameraSelectViewHolder holder, int position,
			@NonNull List<Object> payloads) {
		if (payloads.isEmpty()) {
			// No payload means a full rebind through the two-argument method.
			super.onBindViewHolder(holder, position, payloads);
		} else {
			for (Object object : payloads) {
				if (object instanceof String) {
					String str = (String) object;
					if ("更新状态".equals(str)) {
						// The item is only looked up when the payload matches, so unknown payloads
						// change nothing.
						final FaceSelectItem model = items.get(position);
						if (model.isSelect()) {
							if (contextRef != null && contextRef.get() != null) {
								holder.getItemLayout().setForeground(
										contextRef.get().getDrawable(
												R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
							}
						} else {
							holder.getItemLayout().setForeground(null);
						}
					}
				}
			}
		}
	}

	public void setItems(List<FaceSelectItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public class TransformCameraSelectViewHolder extends RecyclerView.ViewHolder {

		private ConstraintLayout itemLayout;
		private ImageView        coverView;
		private TextView         descView;
		private ConstraintSet    constraintSet;

		public TransformCameraSelectViewHolder(@NonNull View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.cl_item);
			coverView = itemView.findViewById(R.id.iv_cover);
			descView = itemView.findViewById(R.id.tv_desc);
			constraintSet = new ConstraintSet();
			// Snapshot of the item layout's constraints, taken once per holder and reused on every
			// bind.
			constraintSet.clone(itemLayout);
		}

		public TextView getDescView() {
			return descView;
		}

		public ConstraintLayout getItemLayout() {
			return itemLayout;
		}

		public ConstraintSet getConstraintSet() {
			return constraintSet;
		}

		public ImageView getCoverView() {
			return coverView;
		}
	}
}
