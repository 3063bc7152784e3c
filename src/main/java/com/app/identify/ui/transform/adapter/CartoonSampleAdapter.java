/*
 * Shows numbered sample images in a RecyclerView and reports taps on unselected samples to a
 * listener by position. An item's isSelect flag drives its look: a stroked background plus a
 * visible selection overlay, switched through a ConstraintSet cloned per holder. A full bind sets
 * image, label, selection look and click handler. A partial bind carrying the selection payload
 * string redraws only the selection look, so callers that flip isSelect flags can notify with that
 * payload instead of rebinding everything.
 */
package com.app.identify.ui.transform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;
import com.obmeren.app.bean.CartoonSampleItem;
import com.obnevia.main.ui.widget.RoundImageView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CartoonSampleAdapter extends RecyclerView.Adapter<CartoonSampleAdapter.SampleViewHolder> {

	/**
	 * Kept by reference, so later changes the caller makes to this list show up on the next count
	 * or bind.
	 */
	private List<CartoonSampleItem>  items;
	private Context                  context;
	private OnItemClickListener listener;

	public CartoonSampleAdapter(Context con, List<CartoonSampleItem> list, OnItemClickListener itemClickListener) {
		this.items = list;
		this.context = con;
		this.listener = itemClickListener;
	}

	/** 处理点击逻辑 */
	private void handleClick(CartoonSampleItem item, int position) {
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
	public SampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_cartoon_sample, parent,
						false);
		return new SampleViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull SampleViewHolder holder, int position) {
		final CartoonSampleItem item = items.get(position);

		holder.contentImage.setImageResource(item.getResId());
		if (item.isSelect()) {
			holder.rootLayout.setBackground(
					context.getResources().getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
			holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
		} else {
			holder.rootLayout.setBackground(null);
			holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
		}

		// Labels are 1-based: position 0 formats the string resource with 1, position 2 with 3.
		String text = String.format(context.getResources().getString(R.string.pub_identify_simple), (position + 1));
		if (!StringUtils.isEmpty(text)) {
			holder.textView.setText(text);
		} else {
			holder.textView.setText("");
		}

		// Pushes the overlay visibility chosen above onto the layout; without it the overlay keeps
		// its previous state.
		holder.constraintSet.applyTo(holder.rootLayout);

		QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
			handleClick(item, position);
		});
	}

	@Override
	public void onBindViewHolder(@NonNull SampleViewHolder holder, int position, @NonNull List<Object> payloads) {
		// An empty payload list means a full rebind, which the base class routes to the
		// two-argument onBindViewHolder.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads);
		} else {
			final CartoonSampleItem item = items.get(position);
			for (Object object : payloads) {
				if (object instanceof String) {
					String payload = (String) object;
					// Only this exact string triggers work; other strings and non-string payloads
					// leave the row untouched.
					if (payload.equals("更新选中状态")) {
						if (item.isSelect()) {
							holder.rootLayout.setBackground(context.getResources()
									.getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
							holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
						} else {
							holder.rootLayout.setBackground(null);
							holder.constraintSet.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
						}
						holder.constraintSet.applyTo(holder.rootLayout);
					}
				}
			}
		}
	}

	public interface OnItemClickListener {
		/**
		 * 点击某个item
		 */
		void onItemClick(int position);
	}

	public class SampleViewHolder extends RecyclerView.ViewHolder {
		public ConstraintLayout rootLayout;
		public RoundImageView   contentImage;
		public LinearLayout     selectedLayout;
		public TextView         textView;
		public ConstraintSet    constraintSet;

		public SampleViewHolder(@NonNull View itemView) {
			super(itemView);
			rootLayout = itemView.findViewById(R.id.cl_parent);
			contentImage = itemView.findViewById(R.id.iv_content);
			selectedLayout = itemView.findViewById(R.id.ll_selected);
			textView = itemView.findViewById(R.id.tv_content);
			// Cloned once per holder, so each holder keeps its own copy of the layout's
			// constraints across binds.
			constraintSet = new ConstraintSet();
			constraintSet.clone(rootLayout);
		}
	}
}
