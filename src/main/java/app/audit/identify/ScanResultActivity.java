/*
 * Displays one recognition result: onInit reads the serialized bean from the launching intent,
 * binds the six views, wires the back button, then fills the views from the bean. init depends on
 * bindViews having run first, since it writes into the view fields. Each view is written, skipped
 * or defaulted field by field, so a bean with some fields empty still shows what it has. The back
 * button only closes the screen.
 */
package app.audit.identify;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.obmeren.app.bean.result.GeneralDataBean;
import com.obnevia.main.ui.widget.RoundImageView;
import app.scanner.identify.AppResources;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Shows one GeneralDataBean passed in the "resultData" extra; without it every view keeps its layout
 * default.
 */
public class ScanResultActivity extends BaseActivity {
    /**
     * Stays null when the intent is null or carries no "resultData" extra; init then leaves every
     * view as inflated.
     */
    private GeneralDataBean scanResult;
    private ImageView backView;
    private RoundImageView coverView;
    private TextView nameText;
    private TextView confidenceText;
    private TextView categoryText;
    private TextView descText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_audit_scan_result;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            scanResult = (GeneralDataBean) getIntent().getSerializableExtra("resultData");
        }
        // Views must be bound before setListeners and init run, otherwise the click wiring and
        // setText calls would hit null fields.
        bindViews();
        setListeners();
        init();
    }

    private void init() {
        if (scanResult != null) {
            // Prefer the encyclopedia image; fall back to the original scanned file
            if (scanResult.getBaike_info() == null || StringUtils.isEmpty(scanResult.getBaike_info().getImage_url())) {
                if (!StringUtils.isEmpty(scanResult.getOriginFilePath())) {
                    // Decoded synchronously from the local path; a null bitmap, such as from an
                    // unreadable file, keeps the layout's placeholder image.
                    Bitmap bitmap = ImageUtils.getBitmap(scanResult.getOriginFilePath());
                    if (bitmap != null) {
                        coverView.setImageBitmap(bitmap);
                    }
                }
            } else {
                // Glide.with(this) ties the request to this activity's lifecycle, so the load
                // stops if the screen is destroyed first.
                Glide.with(this).load(scanResult.getBaike_info().getImage_url()).into(coverView);
            }

            if (!StringUtils.isEmpty(scanResult.getKeyword())) {
                nameText.setText(scanResult.getKeyword());
            }

            // Rounds to two decimals half-up, e.g. a score of 0.876 becomes "0.88"; toPlainString
            // keeps the text out of scientific notation.
            String score = new BigDecimal(scanResult.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(score)) {
                confidenceText.setText(score);
            }

            if (!StringUtils.isEmpty(scanResult.getRoot())) {
                categoryText.setText(scanResult.getRoot());
            }

            // Unlike the other fields, the description never keeps its layout text: missing
            // encyclopedia info or an empty description shows the fixed "no description" string
            // resource instead.
            if (scanResult.getBaike_info() != null && !StringUtils.isEmpty(scanResult.getBaike_info().getDescription())) {
                descText.setText(scanResult.getBaike_info().getDescription());
            } else {
                descText.setText(getString(AppResources.string.pub_identify_no_description));
            }
        }
    }

    private void bindViews() {
        backView = findViewById(AppResources.id.iv_back);
        coverView = findViewById(AppResources.id.iv_cover);
        nameText = findViewById(AppResources.id.tv_name);
        confidenceText = findViewById(AppResources.id.tv_confidence_value);
        categoryText = findViewById(AppResources.id.tv_category_value);
        descText = findViewById(AppResources.id.tv_desc_value);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClicked);
    }

    private void onBackClicked() {
        finish();
    }
}
