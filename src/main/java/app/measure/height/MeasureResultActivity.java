/*
 * Shows the outcome of a height measurement whose values arrive as string Intent extras: a main
 * height figure plus a two-column grid with distance, body height, and the look-up and look-down
 * angles. onInit reads the extras before it binds the views and calls init, because init reads
 * those fields. init sends a statistics event, may register an interstitial ad, fills the main
 * figure and builds the grid items. The error area opens MeasureErrorActivity; the back and
 * measure-again buttons each log an event and finish the screen.
 */
package app.measure.height;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import app.identify.main.ui.main.adapter.MeasureResultAdapter;
import app.measure.dialog.MeasureErrorDialog;
import app.identify.module.ResourceIds;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.sdk.ServiceManager;

import model.StringDecoder;


import ai.vision.UsageCounter;
import ai.vision.IdentifyManager;

import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量结果
 */

public class MeasureResultActivity extends BaseActivity {
	/**
	 * Each of these five values is read from an extra of the same name and is null when the extra
	 * is missing.
	 */
	private String measureHeight;  // 高度
	private String measureDistance;  // 水平距离
	private String bodyHeight;  // 身高
	private String lookUpAngle;  // 仰视角
	private String lookDownAngle;  // 俯视角

	private ImageView backIcon;

	private TextView valueText;

	private RecyclerView resultList;
	private LinearLayout errorLayout;
	private TextView againText;

	private MeasureErrorDialog errorDialog;

	/**
	 * Indexed in step with measureValues and resultIconResIds: slot 0 distance, 1 body height, 2
	 * look-up, 3 look-down; reordering one array means reordering all three.
	 */
	private int[] titleResIds = new int[]{
			ResourceIds.string.pub_identify_horizontal_distance,
			ResourceIds.string.pub_identify_body_height,
			ResourceIds.string.pub_identify_look_up,
			ResourceIds.string.pub_identify_look_down};

	private int[] backgroundResIds = new int[]{
			ResourceIds.drawable.pub_identify_4_radius_7dp_ff2e0d_tof84a30_bg, // 红
			ResourceIds.drawable.pub_identify_4_radius_7dp_ff8f0b_to_ffc21a_bg, // 橙色
			ResourceIds.drawable.pub_identify_4_radius_7dp_4084f8_to_74bafc_bg, // 蓝色
			ResourceIds.drawable.pub_identify_4_radius_7dp_fb3465_to_fd649e_bg, // 粉色
			ResourceIds.drawable.pub_identify_4_radius_7dp_4d6aff_to_84a3ff_bg // 紫色
	};

	private int[] iconResIds = new int[]{
			ResourceIds.drawable.pub_identify_4_measure_height_icon,
			ResourceIds.drawable.pub_identify_4_measure_distance_icon,
			ResourceIds.drawable.pub_identify_4_body_height_icon,
			ResourceIds.drawable.pub_identify_4_look_up_icon,
			ResourceIds.drawable.pub_identify_4_look_down_icon
	};

	private int[] resultIconResIds = new int[]{
			ResourceIds.drawable.pub_identify_4_measure_result_distance_icon,
			ResourceIds.drawable.pub_identify_4_measure_result_body_height_icon,
			ResourceIds.drawable.pub_identify_4_measure_result_look_up_icon,
			ResourceIds.drawable.pub_identify_4_measure_result_look_down_icon
	};

	private String[] measureValues;
	private List<StringDecoder> resultItems;

	private void init() {
		// Sent each time init runs, before any check on the data.
		QfqStatistics.create("measure_function").params("measure_function","result").send();

		//插屏广告
		if (UsageCounter.getInstance().countUsage("measure_number_of_use", "MEASURE_IS_FIRST_PERMANENT_UNLOCK")) {
			AdDialog adDialog = new AdDialog(this);
			adDialog.setTag("ranging_result_interaction");
			ServiceManager.getAdService().registerService(adDialog, null);
		}

		//测量高度
		if (StringUtils.isEmpty(measureHeight)) {
			valueText.setText("0");  //测量失败
		} else {
			valueText.setText(measureHeight);
		}

		if (measureValues == null) {
			// Four fixed slots, whose order must match titleResIds and resultIconResIds.
			measureValues = new String[4];
		}

		measureValues[0] = measureDistance;  // 水平距离
		measureValues[1] = bodyHeight;  // 身高
		measureValues[2] = lookUpAngle;  // 仰视角
		measureValues[3] = lookDownAngle;  // 俯视角

		if (resultItems == null) {
			resultItems = new ArrayList<>();
		}
		resultItems.clear();
		// The loop bound is measureValues.length, which is 4, so both parallel arrays need at
		// least four entries or the loop throws ArrayIndexOutOfBoundsException; null values are
		// passed to setContent unchanged.
		for (int i = 0; i < measureValues.length; i++) {
			StringDecoder mri = new StringDecoder();
			mri.setContent(measureValues[i]);
			mri.setDesc(getResources().getString(titleResIds[i]));
			mri.setIconResId(resultIconResIds[i]);
			resultItems.add(mri);
		}

		// Two columns lay out the four items as a 2x2 grid; the decoration below passes a span
		// count of 2 to match, with 12dp spacing.
		resultList.setLayoutManager(new GridLayoutManager(this, 2));
		MeasureResultAdapter adapter = new MeasureResultAdapter(resultItems, this);
		resultList.setAdapter(adapter);
		GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false);
		resultList.addItemDecoration(spacingDecoration);
	}

	//跳转失败原因页面
	private void openErrorPage() {
		Intent intent=new Intent(MeasureResultActivity.this,MeasureErrorActivity.class);
		startActivity(intent);
	}

	//重新测量
	private void reMeasure() {

		// The event is sent only when function label 7 resolves to a non-empty string, while
		// finish runs in every case and returns to the measuring screen.
		String tag = IdentifyManager.getInstance().getFunctionLabel(this, 7);
		if (!StringUtils.isEmpty(tag)) {
			QfqStatistics.create("scan_use_function")
					.params("use_function_category", tag)
					.params("measure_desc","measAgain")
					.send();
		}

		finish();
	}

	//返回
	private void onBackClick() {

		// Same as reMeasure except for the measure_desc value, so the two exits can be told apart
		// in the statistics.
		String tag = IdentifyManager.getInstance().getFunctionLabel(this, 7);
		if (!StringUtils.isEmpty(tag)) {
			QfqStatistics.create("scan_use_function")
					.params("use_function_category", tag)
					.params("measure_desc","clickback4")
					.send();
		}

		finish();
	}

	/**
	 * bind views
	 */
	private void bindViews() {
		backIcon = findViewById(ResourceIds.id.iv_back);
		errorLayout = findViewById(ResourceIds.id.ll_error);
		resultList = findViewById(ResourceIds.id.rv_result);
		againText  = findViewById(ResourceIds.id.tv_again);
		valueText = findViewById(ResourceIds.id.tv_value);
	}

	/**
	 * Binding listener
	 */
	private void bindListeners() {
		QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
		// The whole error layout is the tap target, not just its text.
		QfqFunctionUtil.setClickEvent(errorLayout, this::openErrorPage);
		QfqFunctionUtil.setClickEvent(againText, this::reMeasure);
	}

	/**
	 * 展示插屏广告
	 */
	private void showInteraction() {
		// Unlike init, this path checks that the ad service exists and does not consult the usage
		// counter.
		if (ServiceManager.getAdService() != null) {
			AdDialog adDialog = new AdDialog(MeasureResultActivity.this);
			adDialog.setTag("ranging_result_interaction");
			ServiceManager.getAdService().registerService(adDialog, null);
		}
	}

	@Override
	public void onInit(@Nullable Bundle savedInstanceState) {
		// 设置状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//布局延伸至状态栏 状态栏文字/图标为深色
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		//获取信息
		if (getIntent() != null) {
			measureHeight = getIntent().getStringExtra("measureHeight");
			measureDistance = getIntent().getStringExtra("measureDistance");
			bodyHeight = getIntent().getStringExtra("bodyHeight");
			lookUpAngle = getIntent().getStringExtra("lookUpAngle");
			lookDownAngle = getIntent().getStringExtra("lookDownAngle");

		}
		bindViews();
		bindListeners();
		init();
	}

	@Override
	public int getMainThemeColor() {
		return getResources().getColor(ResourceIds.color.pub_identify_fff5f8fa);
	}


	@Override
	public int getLayoutId() {
		return ResourceIds.layout.pub_identify_4_activity_measure_result;
	}
}
