/*
 * Binds age options into a RecyclerView, each showing a logo, an age label and a description, and
 * forwards a tap on a row to a listener with that row's AgeItem. Items and listener are set after
 * construction. setItems replaces the list and redraws every row. Click handlers read the listener
 * field at tap time, so rows bound before setListener still reach the current listener.
 */
package com.app.identify.ui.transform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;
import com.obmeren.app.bean.AgeItem;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 年龄选择适配器
 */
public class SelectAgeAdapter extends RecyclerView.Adapter<SelectAgeAdapter.SelectAgeViewHolder> {

	/**
	 * Null until setItems is called; getItemCount then reports 0, so no row is bound.
	 */
	private List<AgeItem>    items;
	private OnAgeSelectListener listener;

	/** 处理点击事件 */
	private void onAgeClicked(AgeItem item) {
		if (listener != null) {
			listener.onAgeSelected(item);
		}
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@NonNull
	@Override
	public SelectAgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.pub_identify_4_item_select_age, parent, false);
		return new SelectAgeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull SelectAgeViewHolder holder, int position) {
		final AgeItem item = items.get(position);
		if (item != null) {
			if (!StringUtils.isEmpty(item.getLogo())) {
				// The logo string is used as a drawable resource name looked up at runtime; when
				// it is empty, this bind does not touch the image view.
				int res = ResourceUtils.getDrawableIdByName(item.getLogo());

				holder.getLogoView().setImageResource(res);
			}

			// An age of 18 renders as "18岁".
			holder.getAgeView().setText(item.getAge() + "岁");

			// Empty content clears the view's text.
			if (!StringUtils.isEmpty(item.getContent())) {
				holder.getContentView().setText(item.getContent());
			} else {
				holder.getContentView().setText("");
			}

			// Only non-null items get a click handler; a null item binds nothing.
			QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
				onAgeClicked(item);
			});
		}
	}

	public void setListener(OnAgeSelectListener listener) {
		this.listener = listener;
	}

	public void setItems(List<AgeItem> items) {
		this.items = items;
		// Redraws all rows, since any position in the new list may hold a different item.
		notifyDataSetChanged();
	}

	public interface OnAgeSelectListener {
		/** 可以处理点击事件 */
		void onAgeSelected(AgeItem item);
	}


	public class SelectAgeViewHolder extends RecyclerView.ViewHolder {

		private AppCompatTextView  contentView;
		private AppCompatTextView  ageView;
		private AppCompatImageView logoView;

		public SelectAgeViewHolder(@NonNull View itemView) {
			super(itemView);
			logoView = itemView.findViewById(R.id.iv_logo);
			ageView = itemView.findViewById(R.id.tv_age);
			contentView = itemView.findViewById(R.id.tv_content);
		}

		public AppCompatTextView getAgeView() {
			return ageView;
		}

		public AppCompatTextView getContentView() {
			return contentView;
		}

		public AppCompatImageView getLogoView() {
			return logoView;
		}
	}
}
