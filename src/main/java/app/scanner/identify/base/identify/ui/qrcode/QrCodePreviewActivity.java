/*
 * Shows the QR bitmap handed over through KeyValueStore under "qrCodeImg", together with the text
 * from the "content" extra, and saves both to the photo album as one JPEG. Saving captures the
 * whole contentLayout, so the file holds whatever that layout shows, not just the bare bitmap.
 * Below Android Q a save first goes through StoragePermissionDialog; from Q onward it writes
 * directly. Once a save succeeds, the saved flag makes later taps show only a "saved" toast. A
 * result for request code 3000 in onActivityResult checks the permission again and saves if it is
 * granted.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.permission.dialog.StoragePermissionDialog;
import app.scanner.identify.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import app.core.flags.BooleanCallback;


import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodePreviewActivity extends BaseActivity {


    private ImageView backButton;


    private TextView saveButton;

    private LinearLayout contentLayout;


    private String content;

    private TextView contentText;

    private ImageView qrImageView;

    private Bitmap qrBitmap;

    /**
     * 保存成功的页面无论点击多少次都是显示已保存
     */
    private boolean saved = false;




    /**
     * Created on the first request and reused afterwards, so its callback is registered once.
     */
    private StoragePermissionDialog permissionFragment;

    private void init() {
        if (qrBitmap != null) {
            qrImageView.setImageBitmap(qrBitmap);
        }
        // An empty or missing content string shows blank text.
        if (StringUtils.isEmpty(content)) {
            contentText.setText("");
        } else {
            contentText.setText(content);
        }
    }

    private void onSaveClick() {
        if (saved) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        checkStoragePermission();
    }


    /**
     * API levels below 29 go through the permission dialog; from 29 onward the album write happens
     * without asking.
     */
    private void checkStoragePermission() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermission();
        } else {
            saveToAlbum();
        }
    }

    private void requestPermission() {
        if (permissionFragment == null) {
            permissionFragment = new StoragePermissionDialog();
            permissionFragment.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    // A denied result does nothing, and the user can tap save again to retry.
                    if (result) {
                        onPermissionGranted(QrCodePreviewActivity.this);
                    }
                }
            });
        }
        // These guards stop the dialog from being shown on a destroyed fragment manager, or shown
        // twice while it is already added.
        if(!getSupportFragmentManager().isDestroyed() && !permissionFragment.isAdded()) {
            permissionFragment.showWithClassTag(getSupportFragmentManager());
        }
    }

    public static void onPermissionGranted(QrCodePreviewActivity context) {
        context.saveToAlbum();
    }

    /**
     * The saved image comes from the on-screen layout. An exception from save2Album leaves file
     * null and shows the failure toast, while a null capture returns without any toast.
     */
    private void saveToAlbum() {
        Bitmap resultBmp = ImageUtils.view2Bitmap(contentLayout);
        if (resultBmp != null) {
            File file = null;
            try {
                file = ImageUtils.save2Album(resultBmp, "scan", Bitmap.CompressFormat.JPEG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file != null) {
                // saved becomes true only after an album file is actually returned.
                saved = true;
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(R.string.pub_identify_save_success));
            } else {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(R.string.pub_identify_save_fail));
            }
        }
    }



    private void onBackClick() {
        finish();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        qrImageView = findViewById(R.id.iv_qr_code);
        contentText = findViewById(R.id.tv_content);
        saveButton = findViewById(R.id.tv_save);
        contentLayout = findViewById(R.id.ll_content);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(saveButton, () -> onSaveClick());
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // content stays null when the extra is absent, and init then shows blank text.
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }
        Object o = KeyValueStore.getInstance().get("qrCodeImg");
        // The entry is removed right after it is read, so the store does not keep holding the
        // bitmap. A value that is not a Bitmap leaves qrBitmap null, and init then leaves the
        // image view as the layout defines it.
        KeyValueStore.getInstance().remove("qrCodeImg");
        if(o instanceof Bitmap) {
            qrBitmap = (Bitmap) o;
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_qr_code_preview;
    }

    private boolean tempFlag;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 3000 are handled. The permission checked depends on the
        // running API level, and the save runs only when it is granted.
        if (requestCode == 3000) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES"))  {
                     saveToAlbum();
                 }
            } else {
                if (PermissionUtils.isGranted("STORAGE"))  {
                    saveToAlbum();
                }
            }

        }
    }

}
