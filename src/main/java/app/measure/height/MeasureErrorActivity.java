/*
 * Shows why a height measurement can fail, as a vertical list of four reasons, each with a picture
 * and a title in which a key phrase may be drawn in a highlight color. onInit binds the views
 * first, then the back button, then init, because init uses contentList and errorAdapter right
 * away. init builds the entries, fills the adapter, and routes picture taps from the adapter to
 * one reused picture dialog.
 */
package app.measure.height;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.module.bean.state.ErrorInfo;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import com.app.identify.ui.identify.adapter.measure.MeasureErrorAdapter;
import app.measure.dialog.MeasureErrorPicDialog;
import app.identify.module.ResourceIds;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 失败原因
 */

public class MeasureErrorActivity extends BaseActivity {
	private ImageView backIcon;
	private RecyclerView contentList;

	/**
	 * Created on first use and cleared in init, so a second init call rebuilds the list instead of
	 * adding four more entries.
	 */
	private List<ErrorInfo> errorItems;
	private MeasureErrorAdapter errorAdapter;
	/**
	 * Created on the first tap and reused for later taps.
	 */
	private MeasureErrorPicDialog errorDialog;

	/**
	 * Data initialization
	 */
	private void init() {
		if (errorItems == null) {
			errorItems = new ArrayList<>();
		}
		errorItems.clear();

		contentList.setLayoutManager(new LinearLayoutManager(this));
		// Gives 15dp spacing between list items; the other two arguments pass straight to the
		// decoration.
		EdgeSpacingDecoration decoration = new EdgeSpacingDecoration(SizeUtils.dp2px(15), 1, false);
		contentList.addItemDecoration(decoration);

		errorAdapter = new MeasureErrorAdapter();
		errorAdapter.setListener(new MeasureErrorAdapter.ErrorClickListener() {
			@Override
			public void onPicSelected(int position) {
				// NO_POSITION means the tapped row is no longer tied to an adapter position, so
				// there is nothing to open.
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				showErrorPic(MeasureErrorActivity.this, position);
			}
		});
		contentList.setAdapter(errorAdapter);

		// i runs from 1 to 4, one switch case per value, so the list always ends with exactly four
		// entries in this order; entry 4 passes a null target, so its title stays plain text.
		for (int i = 1;i < 5;i++){
			ErrorInfo error = new ErrorInfo();
			switch (i){
				case 1:
					error.setPicResId(ResourceIds.drawable.pub_identify_4_measure_error1);
					error.setErrorTitle(buildErrorTitle(ResourceIds.string.pub_identify_error1, "身高"));
					break;
				case 2:
					error.setPicResId(ResourceIds.drawable.pub_identify_4_measure_error2);
					error.setErrorTitle(buildErrorTitle(ResourceIds.string.pub_identify_error2, "测量物位置"));
					break;
				case 3:
					error.setPicResId(ResourceIds.drawable.pub_identify_4_measure_error3);
					error.setErrorTitle(buildErrorTitle(ResourceIds.string.pub_identify_error3, "站直"));
					break;
				case 4:
					error.setPicResId(ResourceIds.drawable.pub_identify_4_measure_error4);
					error.setErrorTitle(buildErrorTitle(ResourceIds.string.pub_identify_error4, null));
					break;
			}
			errorItems.add(error);
		}

		errorAdapter.setErrors(errorItems);
	}

	/**
	 * bind views
	 */
	private void bindViews() {
		backIcon = findViewById(ResourceIds.id.iv_back);
		contentList = findViewById(ResourceIds.id.rv_content);
	}

	/**
	 * Returns null when the string resource is empty, the plain message when there is no target,
	 * and otherwise the message with the target colored; a message that does not contain the
	 * target also comes back plain.
	 */
	private CharSequence buildErrorTitle(int stringResId, String targetValue) {
		String message = getResources().getString(stringResId);
		if (StringUtils.isEmpty(message)) {
			return null;
		}
		if (StringUtils.isEmpty(targetValue)) {
			return message;
		}
		// lastIndexOf colors only the last match; if the target occurs twice, the first occurrence
		// stays uncolored.
		int index = message.lastIndexOf(targetValue);
		if (index != -1) {
			SpannableString spannable = new SpannableString(message);
			// The span runs from index to index plus the target length, for example 3 to 5 for a
			// two-character target at index 3; exclusive ends keep text inserted at either edge
			// uncolored.
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceIds.color.pub_identify_fffc2912)), index, index + targetValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return spannable;
		}
		return message;
	}


	/**
	 * Binding listener
	 */
	private void bindListeners() {
		QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
	}

	// 返回
	private void onBackClick() {
		finish();
	}

	public static void showErrorPic(MeasureErrorActivity activity, int resId) {
		activity.showErrorPicFragment(resId);
	}

	private void showErrorPicFragment(int resId) {
		if (errorDialog == null) {
			errorDialog =new MeasureErrorPicDialog();
		}
		// Skips showing once the fragment manager is destroyed, or while this same dialog instance
		// is already added, so one dialog is never shown twice.
		if (getSupportFragmentManager().isDestroyed() || errorDialog.isAdded()) {
			return;
		}
		errorDialog.showWithImage(getSupportFragmentManager(), "measureErrorPic", resId);
	}

	@Override
	public void onInit(@Nullable Bundle savedInstanceState) {
		bindViews();
		bindListeners();
		init();
	}

	@Override
	public int getMainThemeColor() {
		return getResources().getColor(ResourceIds.color.pub_identify_ff4389ff);
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.layout.pub_identify_4_activity_measure_error_desc;
	}
}
