/*
 * Shows one image file full screen in a zoomable PhotoView, taking the file path from the
 * "filePath" intent extra. The screen closes at once when no path arrives. Otherwise onInit binds
 * the views, attaches the back handler and then decodes the file, so the views exist before init
 * uses them.
 */
package app.identify.result;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.module.identify.AppResources;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;


import vch.qqf.common.utils.QfqFunctionUtil;

public class PhotoPreviewActivity extends BaseActivity {
    private PhotoView photoView;
    private ImageView backButton;
    private String imagePath;

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_photo_view;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public boolean shouldApplyPadding() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle bundle) {
        if (getIntent() != null) {
            // 接收上一个页面传递的数据
            imagePath = getIntent().getStringExtra("filePath");
        }
        // Without a path there is nothing to decode, so the screen closes and the return keeps
        // bindViews and init from running against a finishing screen.
        if (StringUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        bindViews();
        setupListeners();
        init();
    }

    private void init() {
        // The file is decoded in full on the calling thread; a null bitmap or any exception leaves
        // the PhotoView empty, and the exception is only logged instead of ending the screen.
        try {
            Bitmap bitmap = ImageUtils.getBitmap( imagePath);
            if (bitmap != null) {
                photoView.setImageDrawable(ImageUtils.bitmap2Drawable(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked() {
        // The back button only closes this screen, returning to whichever screen opened the
        // preview.
        finish();
    }

    private void bindViews() {
        photoView = findViewById(AppResources.id.photo_view);
        backButton = findViewById(AppResources.id.iv_back);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClicked();
        });
    }
}
