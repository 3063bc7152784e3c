/*
 * Shows a reference page for one tool under a title bar with a back button. launch passes the tool
 * number under the "type" extra, and onInit finishes when it is missing. Otherwise onInit binds
 * the views and listeners before calling init, which needs titleText and containerLayout to be
 * set. init then picks the fragment and the title from the number.
 */
package app.tools.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.sensor.ToolDetailFragment;
import app.identify.sensor.FocusMomentFragment;
import app.modules.identify.R;

import com.blankj.utilcode.util.FragmentUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class ToolDetailActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private FrameLayout containerLayout;
    private int toolType = -1;

    public static void launch(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ToolDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void init() {
        // Types 3 and 4 share ToolDetailFragment, which receives the number itself; only the title
        // string differs, with 4 taking the gradienter text and 3 the compass text.
        if (toolType == 3 || toolType == 4) {
            ToolDetailFragment fragment = ToolDetailFragment.newInstance(toolType);
            FragmentUtils.add(getSupportFragmentManager(), fragment, containerLayout.getId());
            if (toolType == 4) {
                titleText.setText(getString(R.string.pub_identify_gradienter_baike));
            } else {
                titleText.setText(getString(R.string.pub_identify_compass_knowledge));
            }
        } else if (toolType == 12) {
            titleText.setText(getString(R.string.pub_identify_focus_moment));
            FocusMomentFragment fragment = FocusMomentFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, containerLayout.getId());
        }
    }

    private void onBackClicked() {
        finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            toolType = getIntent().getIntExtra("type", -1);
        }
        // -1 is both the field default and the getIntExtra fallback, so a missing extra or intent
        // finishes the screen before any view is bound.
        if (toolType == -1) {
            finish();
            return;
        }
        bindViews();
        bindListeners();
        init();
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        containerLayout = findViewById(R.id.fl_container);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_tool_detail_info;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }
}
