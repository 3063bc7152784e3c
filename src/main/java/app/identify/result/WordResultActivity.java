/*
 * Displays a text-recognition result: the captured photo in a collapsible header, with the
 * recognized lines in a WordResultFragment below. onInit takes the GeneralResult from
 * KeyValueStore under "IDENTIFY_WORD_DATA" and closes if it is absent, then binds views, sets
 * listeners and builds the text. Saving is a chain: a permission check or dialog, copying the
 * cached photo on an IO thread, building a Category, then inserting it on another IO thread. The
 * saving and saved flags, shared along this chain, stop overlapping and repeated saves.
 */
package app.identify.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.obmeren.app.bean.result.GeneralResult;
import app.identify.module.ui.widget.AppBarStateChangeListener;
import app.identify.dialog.IdentifySaveSuccessDialog;
import app.identify.dialog.IdentifySaveDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.fragment.WordResultFragment;
import app.module.identify.AppResources;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import app.data.entity.Category;


import ai.vision.HistoryManager;

import app.camera.image.FileCacheUtil;

import ai.vision.IdentifyManager;

import vch.qqf.common.utils.QfqFunctionUtil;

import app.core.flags.BooleanCallback;

import app.camera.image.KeyValueStore;

public class WordResultActivity extends BaseActivity {

    private WordResultFragment wordFragment;
    /**
     * Read from the "isFromWidget" extra and false when the extra or the intent is absent.
     */
    private boolean fromWidget;
    /**
     * Set only after a record is inserted; from then on onSaveClicked just shows the already-saved
     * toast.
     */
    private boolean saved = false;
    /**
     * True from onSaveClicked until the chain ends; the permission-refused, copy-failed and
     * insert-finished paths clear it so another attempt can start.
     */
    private boolean saving = false;
    // 文字识别结果数据
    private GeneralResult wordResult;
    // 定义控件
    private ImageView backButton, contentImage;
    private StoragePermissionDialog albumPermissionDialog;
    /**
     * The recognized lines joined with newlines; it stays null when the result has no words, which
     * copyWordText skips and prepareRecord stores as an empty remark.
     */
    private String wordText;
    private TextView copySaveText, continuePhotoText, screenStatusText;
    private ImageView scanStatusIcon;

    private FrameLayout fragmentContainer;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds the last fully expanded or collapsed header state, starting EXPANDED to match the
     * initial layout, so toggleAppBar knows which way to move.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    private AppBarLayout appBarLayout;
    /**
     * Written on the IO thread in saveImageToFile and read later in prepareRecord, so the record
     * points at the copy that was just made.
     */
    private String savedImagePath;

    private Timer timer;

    private TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_identify_word_result;
    }

    @Override
    public int getMainThemeColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle bundle) {
        // 从 KeyValueStore 获取传递来的文字识别数据
        Object result = KeyValueStore.getInstance().get("IDENTIFY_WORD_DATA");
        // The instanceof test also fails on null, so a missing entry closes the screen before any
        // view or flag is touched.
        if (!(result instanceof GeneralResult)) {
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }
        // 内容延伸到状态栏下，并使用深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        wordResult = (GeneralResult) result;
        // 绑定控件
        initViews();
        // 设置监听
        setupListeners();
        // 初始化数据
        init();

    }


    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        contentImage = findViewById(AppResources.id.iv_content);
        copySaveText = findViewById(AppResources.id.tv_copy_save);
        continuePhotoText = findViewById(AppResources.id.tv_continue_photo);
        screenStatusText = findViewById(AppResources.id.tv_screen_status);
        scanStatusIcon = findViewById(AppResources.id.iv_scan_status);
        appBarLayout = findViewById(AppResources.id.app_bar_layout);
        collapsingToolbar = findViewById(AppResources.id.collapsing_toolbar_layout);
        fragmentContainer = findViewById(AppResources.id.fl_container);

        // The window draws under the status bar, so the back button is pushed down by the status
        // bar height plus 4 dp to stay below it.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams backButtonLayoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backButtonLayoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(4);
        backButton.setLayoutParams(backButtonLayoutParams);

        // 计算图片的高度
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // 图片高度按 132:376 的比例随屏幕宽度计算
        imageLayoutParams.height = (int) (ScreenUtils.getScreenWidth() * 132.0F / 376.0F);
        contentImage.setLayoutParams(imageLayoutParams);

        // 最小高度为状态栏高度
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
    }

    /**
     * Reopens the identify screen through IdentifyManager with the value 2, the same type this
     * class sends to the save page and stores in records, then closes this screen.
     */
    private void navigateBackAndFinish() {
        IdentifyManager.getInstance().openIdentify(WordResultActivity.this, 2);
        finish();
    }


    /**
     * 设置点击事件和滚动事件监听
     */
    private void setupListeners() {
        // 返回按钮点击事件
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClicked();
        });

        // 复制集保存点击事件
        QfqFunctionUtil.setClickEvent(copySaveText, () -> {
            onCopyClicked();
        });
        // 继续拍照点击事件
        QfqFunctionUtil.setClickEvent(continuePhotoText, () -> {
            onContinueClicked();
        });

        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> {
            toggleAppBar();
        });
        // Only the two settled states update the label, the icon and appBarState; intermediate
        // states are ignored, so the toggle always acts on the last fully reached position.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if ((state == State.EXPANDED) || (state == State.COLLAPSED)) {
                    appBarState = state;
                    if (appBarState==State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(AppResources.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(AppResources.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(AppResources.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(AppResources.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int offset) {
            }
        });
        // 设置点击预览图片
        QfqFunctionUtil.setClickEvent(contentImage, () -> {
            openPhotoPreview();
        });
    }

    /**
     * Opens the save-or-copy page with request code 100 and identify type 2; onActivityResult maps
     * its result code 102 to copying and 101 to saving.
     */
    private void openSaveOrCopyPage(int index) {
        Intent intent = new Intent(this, IdentifySaveDialog.class);
        intent.putExtra("SAVE_OR_COPY_KEY", index);
        intent.putExtra("IDENTIFY_TYPE", 2);
        startActivityForResult(intent, 100);
    }

    /**
     * 初始化页面的其他数据
     */
    private void init() {
        // 显示拍摄的图片
        File file = FileCacheUtil.getCacheFile(getApplicationContext());
        // If the cache file is missing or cannot be decoded the header image keeps its layout
        // default; I/O errors are only logged.
        if (file.exists()) {
            try (FileInputStream inputStream = new FileInputStream(file)) {
                Bitmap photoBitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                if (photoBitmap != null) {
                    contentImage.setImageBitmap(photoBitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each word is followed by a newline, the last one included: words "A" and "B" give
        // "A\nB\n".
        if (wordResult != null && wordResult.getWords_result() != null && wordResult.getWords_result().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (GeneralResult.WordSimple wordSimple : wordResult.getWords_result()) {
                builder.append(wordSimple.getWord() + "\n");
            }
            wordText = builder.toString();
        }
        // The fragment is created once per activity instance and receives wordText, which may be
        // null, before being added into the container.
        if (wordFragment == null) {
            wordFragment = WordResultFragment.newInstance(wordText);
        }
        FragmentUtils.add(getSupportFragmentManager(), wordFragment, fragmentContainer.getId());

    }

    /**
     * 返回按钮点击处理
     */
    private void onBackClicked() {
        navigateBackAndFinish();
    }

    /**
     * 复制集保存文字点击处理
     */
    private void onCopyClicked() {
      // The text reaches the clipboard before the save chain starts, so it is copied even when the
      // save is skipped or fails.
      copyWordText();
        onSaveClicked();
    }

    /**
     * 继续拍照点击处理
     */
    private void onContinueClicked() {
        navigateBackAndFinish();
    }


    private void openSettings() {
        Intent intent = new Intent(this, IdentifySaveSuccessDialog.class);
        startActivity(intent);
    }


    /**
     * 复制识别文字到剪贴板
     */
    private void copyWordText() {
        // 检查文字是否为 null 或者空
        if (!StringUtils.isEmpty(wordText)) {
            // 将文字复制到系统剪贴板
            ClipboardUtils.copyText(wordText);
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_copy_success));
        }
    }

    /**
     * 切换 AppBar 状态的方法
     */
    private void toggleAppBar() {
        // Collapsing or expanding fires the offset listener, which then updates appBarState, the
        // label and the icon.
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the save-or-copy page; request 3000 re-checks the same permission chosen
        // by SDK level, continuing the save only when granted and otherwise clearing saving.
        if (requestCode == 100) {
            if (resultCode == 102) {
                copyWordText();
            } else if (resultCode == 101) {
                onSaveClicked();
            }

        } else if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    saveImageToFile();
                } else {
                    saving = false;

                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
                    saveImageToFile();

                } else {
                    saving = false;
                }
            }
        }
    }

    /**
     * 保存按钮点击处理
     */
    private void onSaveClicked() {
        // 判断是否已经保存，避免重复保存
        if (saved) {
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_saved));
            return;
        }
        // A save already running returns silently, so a second tap does not start another copy and
        // insert.
        if (saving) {
            return;
        }
        // Set before any permission work so that taps arriving while the dialog or IO tasks run
        // are rejected by the check above.
        saving = true;
        requestStoragePermissionAndSave();
    }

    private void requestStoragePermissionAndSave() {
        String[] permissions = null;

        // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for the STORAGE group
        // from PermissionConstants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }

        // 仅当 permissions 不为 null 且长度大于 0 时请求权限
        if (permissions != null && permissions.length > 0) {
            // 检查权限是否已经授予
            if (!PermissionUtils.isGranted(permissions)) {
                // 显示权限请求对话框
                showAlbumPermissionDialog();
            } else {
                saveImageToFile();
            }
        }
    }

    /**
     * 显示相册权限请求对话框
     */
    private void showAlbumPermissionDialog() {
        // 如果权限请求对话框未创建，则进行初始化
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean isPermission) {
                    if (isPermission) {
                        saveImageToFile();
                    } else {
                        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                        saving = false;
                    }
                }
            });
        }

        // 显示对话框，如果 Activity 未销毁且对话框未添加
        if (!getSupportFragmentManager().isDestroyed() &&
                !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    /**
     * 保存图片到文件
     */
    private void saveImageToFile() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // Each save copies the cached photo to a new file under the app's external
                    // files directory in tmpImg, named by System.currentTimeMillis(); any
                    // exception, including a null directory, ends in a null result.
                    savedImagePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    FileUtils.copy(FileCacheUtil.getCacheFile(getApplicationContext()), new File(savedImagePath));
                    return savedImagePath;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // onSuccess receives the background result; a null or empty path is treated as
                // failure, which clears saving and shows the failure toast.
                if (!StringUtils.isEmpty(result)) {
                    prepareRecord();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * 准备保存记录
     */
    private void prepareRecord() {
        Category record = null;
        // A record is built only when wordResult is set, which onInit ensures; a null record makes
        // saveRecord report failure.
        if (wordResult != null) {
            // 名称为当前日期
            record = new Category();
            // The record is named by the current date in yyyy-MM-dd form, gets identify type 2,
            // and stores the text as its remark, with null text becoming an empty string.
            record.setName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
            // 保存的图片路径
            record.setIconPath(savedImagePath);
            record.setType(2);
            record.setRemark(wordText == null ? "" : wordText);
        }
        saveRecord(record);

    }


    /**
     * 保存记录到数据库
     */
    private void saveRecord(Category record) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // A missing record or history DAO counts as failure without throwing;
                    // insertOrReplace writes the record and any exception is logged and reported
                    // as failure.
                    if (record == null) return false;
                    if (HistoryManager.getInstance().getHistoryDao() == null) return false;
                    HistoryManager.getInstance().getHistoryDao().insertOrReplace(record);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean success) {
                // On success saved is set, which blocks any later save, and the success screen
                // opens; in both branches saving is cleared afterwards.
                if (success) {
                    saved = true;
                    openSettings();

                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                }
                saving = false;
            }
        });
    }

    private void openPhotoPreview() {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        // 跳转时传值
        intent.putExtra("filePath", FileCacheUtil.getCacheFile(this).getAbsolutePath());
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing this screen sets IdentifyManager's loadingState to true; the timer and its task
        // are then cancelled if set, with errors only logged.
        IdentifyManager.getInstance().loadingState.setValue(true);
        try {
            // 取消定时器
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // 取消定时器任务
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
