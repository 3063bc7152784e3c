/*
 * Shows a list of BannerItem entries in a dialog pinned to the screen bottom, with a window that
 * spans the full width and 68% of the screen height. After the base class inflates the layout, the
 * views are looked up and the close icon is bound to dismiss. A vertical RecyclerView is then
 * given a WeatherIndexAdapter and 15dp edge spacing. Callers open the dialog through
 * showWithItems.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.tcbchmsl9.drvcohjss9.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.BannerItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.main.ui.main.adapter.WeatherIndexAdapter;
import com.tools.app.AppResources;
import com.tools.app.base.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 天气生活指数页面
 */
public class WeatherIndexDialog extends BaseDialogFragment {
	
	private RecyclerView contentList;
	private WeatherIndexAdapter indexAdapter;
	private ImageView closeIcon;
	/**
	 * The last list passed to showWithItems.
	 */
	private List<BannerItem> items;
	
	/**
	 * 绑定关闭事件
	 */
	private void bindClose() {
		QfqFunctionUtil.setClickEvent(closeIcon, this::onCloseClicked);
	}
	
	/**
	 * 找控件
	 */
	private void findViews() {
		contentList = (RecyclerView) contentView.findViewById(AppResources.id.rv_content);
		closeIcon = (ImageView) contentView.findViewById(AppResources.id.iv_close);
	}
	
	/**
	 * 设置RecyclerView项目
	 */
	private void setupRecycler() {
		// 设置生活指数内容
		indexAdapter = new WeatherIndexAdapter();
		contentList.setAdapter(indexAdapter);
		
		contentList.setLayoutManager(new LinearLayoutManager(getContext()));
		// The spacing is converted from 15dp to pixels, so the gaps scale with screen density.
		contentList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15), 1, false));
	}
	
	public WeatherIndexDialog() {
	}
	
	private void onCloseClicked() {
		dismiss();
	}
	
	@Override
	public void onContentCreated() {
		findViews();
		bindClose();
		setupRecycler();
	}
	
	@Override
	public int getLayoutId() {
		return AppResources.layout.pub_identify_4_dialog_fragment_weather_index;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// This reads the base class's dialog field, which can be null; in that case the window
		// sizing is skipped.
		Dialog dialog = this.dialog;
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams params = window.getAttributes();
				
				// 设置底部显示
				params.gravity = Gravity.BOTTOM;
				
				//设置宽度
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				
				// 设置高度百分比
				int screenHeight = ScreenUtils.getScreenHeight();
				// Example: a 2400px-tall screen gives (int)(2400 * 0.68) = 1632px, because the
				// cast truncates the fraction.
				int height = (int) (screenHeight * 0.68f);
				params.height = height;
				
				// 设置背景透明
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				// The attributes must be written back; changing params alone has no effect on the
				// window.
				window.setAttributes(params);
			}
		}
	}
	
	/**
	 * Items reach the adapter only if onContentCreated has already created it; otherwise they are
	 * only kept in the field.
	 */
	public void showWithItems(FragmentManager fragmentManager, String tag, List<BannerItem> items) {
		super.show(fragmentManager, tag);
		this.items = items;
		if (indexAdapter != null) {
			indexAdapter.setItems(items);
		}
	}
}
