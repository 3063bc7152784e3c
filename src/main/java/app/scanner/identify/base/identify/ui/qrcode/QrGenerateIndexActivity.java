/*
 * Hosts CreateQrCodeFragment, built with newInstance(false), inside the fl_container frame, and
 * provides a back button that closes the screen. onInit looks up the views first, because both
 * bindListeners and init use them; init then adds the fragment to the container.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.fragment.CreateQrCodeFragment;
import app.scanner.identify.R;

import com.blankj.utilcode.util.FragmentUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class QrGenerateIndexActivity extends BaseActivity {




    private ImageView backButton;

    private FrameLayout fragmentContainer;

    private CreateQrCodeFragment generateFragment;


    private void init() {
        // The fragment is created only if the field is still null, so a repeated init reuses the
        // same instance.
        if (generateFragment == null){
            generateFragment = CreateQrCodeFragment.newInstance(false);
        }
        // The container id comes from the view found in initViews, so initViews must have run
        // first.
        FragmentUtils.add(getSupportFragmentManager(),generateFragment,fragmentContainer.getId());
    }

    private void onBackClick() {
        finish();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        fragmentContainer = findViewById(R.id.fl_container);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_generate_qr_code_index;
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }
}
