/*
 * Drives a camera screen that turns a photo into an image-recognition result for one of four
 * categories: 3 fruit, 4 plant, 5 animal and 6 car. A bitmap comes from the camera callback or
 * from the album in onActivityResult and is loaded into the crop view by enterCropMode. Confirming
 * crops it into displayImageView, and startRecognize then saves it as a JPEG, compresses it,
 * checks the access token and calls recognizeImage. identifyType is shared by every step and is
 * set from intent extras and from the radio group. isRecognizing blocks a second run until a
 * callback clears it.
 */
package app.identify.result;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.util.AdListeners;
import popup.config.AdDialog;
import app.client.core.ui.text.WatchAdTipView;
import app.scan.identify.AppResources;
import app.dialog2.BaseDialogActivity;
import com.obmeren.app.bean.LanguageItem;
import com.obmeren.app.bean.result.BaseResult;
import com.obmeren.app.bean.result.CarResult;
import com.obmeren.app.bean.result.FruitResultBean;
import com.obmeren.app.bean.result.ListResult;
import com.obmeren.app.bean.result.PlantAndFruitResult;
import app.error.IdentifyException;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.capture.view.CameraPreviewView;
import com.ixletra.identify.widget.module.crop.CropView;
import app.common.ui.widget.image.crop.CropFrameView;
import callback.OcrCallback;
import callback.RewardAdHelper;
import app.core.flags.BooleanCallback;
import app.result.BasicListParser;
import app.result.ColorLocationParser;
import app.result.ResponseParser;
import app.result.ScoredListParser;
import app.popup.LanguagePopup;
import rename.RenameCallback;
import app.sdk.ServiceManager;
import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;
import ai.vision.AccessTokenManager;
import ai.vision.IdentifyManager;
import ai.vision.ImagePicker;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Builds on BaseDialogActivity, which calls onInit and getLayoutId and supplies the
 * showDefaultDialog and dismissDialog calls used around each recognition step.
 */
public class IdentifyCameraActivity extends BaseDialogActivity {

    private static final String TAG = IdentifyCameraActivity.class.getSimpleName();
    private final Handler handler = new Handler();

    private RadioGroup typeRadioGroup;
    private HorizontalScrollView horizontalScrollView;
    private ImageView backButton;
    private ConstraintLayout takePictureContainer;
    private CameraPreviewView cameraView;
    private ImageView lightButton;
    private ImageView takePhotoButton;
    private ImageView displayImageView;
    private CropView cropView;
    private ConstraintLayout cropContainer;
    private CropFrameView overlayView;
    private TextView guideStepText;
    private TextView languageText;
    private LinearLayout languageLayout;
    private ImageView arrowImage;
    /**
     * Cache file from FileCacheUtil, assigned in init; startRecognize writes the cropped bitmap
     * here as a JPEG before compression.
     */
    private File tempFile;

    /**
     * -1 means no type was passed, and onInit finishes the screen for -1 or 2; the values 3 to 6
     * match the fruit, plant, animal and car radio buttons.
     */
    private int identifyType = -1;
    /**
     * Position of the selected entry in languageItems, which is also that entry's type, because
     * initLanguageItems sets each type to its index; showCameraUi resets it to 0.
     */
    private int languageIndex = 0;
    private boolean languageExpanded;
    /**
     * The array order fixes each language's index, from 0 to 9, and entry 0 is the default
     * selection.
     */
    private String[] languageNames = {"CHN_ENG", "ENG", "POR", "FRE", "GER", "ITA", "SPA", "RUS", "JAP", "KOR"};
    private List<LanguageItem> languageItems;
    private LanguagePopup languagePopup;
    private boolean isFromDailyTool = false;
    /**
     * Category ids whose radio buttons are made visible; when the intent carries none,
     * showTypeOptions falls back to IdentifyManager.defaultTypeIds.
     */
    private int[] typeIds;

    /**
     * Set true in startRecognize; each failure path and the recognition callbacks set it back to
     * false so that a later confirm can start a new run.
     */
    private boolean isRecognizing;
    private StoragePermissionDialog albumPermissionDialog;
    private WatchAdTipView watchAdTipView;
    private ConstraintLayout bottomLayout;
    /**
     * Cloned once from bottomLayout in bindViews, so updateWatchAdTip only changes the tip's
     * visibility in this set and applies it again.
     */
    private ConstraintSet bottomConstraintSet;
    /**
     * 是否从快捷方式或桌面小组件入口进入
     */
    private boolean fromExternalEntry;

    /**
     * 根据当前选中的识别类型，更新引导步骤文案
     */
    private void updateGuideText() {
        // Any type outside 2 to 6 leaves text null, so the guide view keeps whatever string it
        // already showed.
        String text = null;
        switch (identifyType) {
            case 2:
                text = getResources().getString(AppResources.string.pub_identify_guide_step_one_word);
                break;
            case 3:
                text = getResources().getString(AppResources.string.pub_identify_guide_step_one_fruit);
                break;
            case 4:
                text = getResources().getString(AppResources.string.pub_identify_guide_step_one_plant);
                break;
            case 5:
                text = getResources().getString(AppResources.string.pub_identify_guide_step_one_animal);
                break;
            case 6:
                text = getResources().getString(AppResources.string.pub_identify_guide_step_one_car);
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(text)) {
            guideStepText.setText(text);
        }
    }

    /**
     * 进入拍摄模式，显示相机视图
     */
    private void showCameraUi() {
        // Returns to shooting mode by showing the camera area and type list, hiding the crop area
        // and restoring the default language choice.
        updateFlashIcon();
        backButton.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);

        if (languagePopup != null) {
            languagePopup.dismiss();
        }
        // The old entry is unflagged before languageIndex is overwritten; without this step two
        // items would be marked selected. languageItems must already exist, which init ensures.
        languageItems.get(languageIndex).setSelect(false);
        languageText.setText(getResources().getString(AppResources.string.pub_identify_default_language));
        languageIndex = 0;
        languageItems.get(0).setSelect(true);
    }

    /**
     * 初始化、装配控件
     */
    private void bindViews() {
        // Must run before any method that touches these fields; onInit calls it right after the
        // type check.
        typeRadioGroup = findViewById(AppResources.id.rg_parent);
        horizontalScrollView = findViewById(AppResources.id.horizontal_scroll_view);
        backButton = findViewById(AppResources.id.iv_back);
        takePictureContainer = findViewById(AppResources.id.take_picture_container);
        cameraView = findViewById(AppResources.id.camera_view);
        // The capture callback reads cropView and takePictureContainer only when a picture
        // arrives, so it does not matter that cropView is assigned further down.
        setupCameraCallback();

        // Light toggle
        lightButton = findViewById(AppResources.id.light_button);
        lightButton.setOnClickListener(flashClickListener);

        // Take photo / album
        takePhotoButton = findViewById(AppResources.id.take_photo_button);
        findViewById(AppResources.id.album_button).setOnClickListener(albumClickListener);
        takePhotoButton.setOnClickListener(takePhotoClickListener);

        // Crop screen
        displayImageView = findViewById(AppResources.id.display_image_view);
        findViewById(AppResources.id.ll_rotate).setOnClickListener(rotateClickListener);
        cropView = findViewById(AppResources.id.crop_view);
        cropContainer = findViewById(AppResources.id.crop_container);
        overlayView = findViewById(AppResources.id.overlay_view);
        // Confirm and cancel are looked up inside the crop container, because those ids belong to
        // the crop screen's layout.
        cropContainer.findViewById(AppResources.id.tv_confirm).setOnClickListener(confirmClickListener);
        cropContainer.findViewById(AppResources.id.ll_cancel).setOnClickListener(retakeClickListener);
        languageText = cropContainer.findViewById(AppResources.id.tv_language_type);
        arrowImage = cropContainer.findViewById(AppResources.id.iv_arrow);

        languageLayout = cropContainer.findViewById(AppResources.id.ll_language_type);
        languageLayout.setOnClickListener(languageClickListener);

        // Guide text
        guideStepText = takePictureContainer.findViewById(AppResources.id.tv_guide_step_one);

        watchAdTipView = findViewById(AppResources.id.tv_watch_ad_tip);
        bottomLayout = findViewById(AppResources.id.cl_bottom);
        bottomConstraintSet = new ConstraintSet();
        // clone copies the layout's current constraints, so visibility changes made later keep
        // every other constraint as it is.
        bottomConstraintSet.clone(bottomLayout);
        updateWatchAdTip();
    }

    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On API 33 and above only READ_MEDIA_IMAGES is needed; older versions use the STORAGE
            // permission group.
            String[] storagePermissions;
            if (Build.VERSION.SDK_INT >= 33) {
                storagePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                storagePermissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }
            // A null or empty permission list makes the tap do nothing.
            if (storagePermissions == null || storagePermissions.length <= 0) {
                return;
            }
            // Without the permission the explanation dialog is shown instead of the picker; its
            // callback opens the picker when it reports true.
            if (!PermissionUtils.isGranted(storagePermissions)) {
                showAlbumPermissionDialog();
                return;
            }
            ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
        }
    };

    private View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any mode other than 0 is switched to 0, so taps alternate between 0 and 1. For
            // example, mode 1 becomes 0 and the icon turns to the off image.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            updateFlashIcon();
        }
    };

    private View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag is flipped first; the popup's dismiss callback sets it back to false, so
            // the next tap opens the popup again after the popup closes itself.
            languageExpanded = !languageExpanded;
            if (languageExpanded) {
                // The popup and its listener are created once and reused on later taps.
                if (languagePopup == null) {
                    languagePopup = new LanguagePopup(getApplicationContext());
                    languagePopup.setListener(new LanguagePopup.SelectListener() {
                        @Override
                        public void onSelect(LanguageItem languageItem) {
                            if (languageItem != null) {
                                // The chosen item's type becomes the new index. This works only
                                // because each type equals the item's position in languageItems.
                                languageItems.get(languageIndex).setSelect(false);
                                languageIndex = languageItem.getType();
                                languageItems.get(languageIndex).setSelect(true);
                                languageText.setText(languageItem.getCNName());
                            }
                        }

                        @Override
                        public void dismiss() {
                            languageExpanded = false;
                        }
                    });
                }
                // The popup is anchored to the language row and sized to its measured width.
                languagePopup.show(languageLayout, languageItems, languageLayout.getMeasuredWidth());
            } else {
                if (languagePopup != null) {
                    languagePopup.dismiss();
                }
            }
        }
    };

    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The event is logged before capture; the bitmap arrives later through the callback
            // registered in setupCameraCallback.
            trackPhotograph();
            cameraView.takePicture();
        }
    };

    private View.OnClickListener retakeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retake event is sent only when the function label for the current type is
            // non-empty.
            String pointName = IdentifyManager.getInstance().getFunctionLabel(IdentifyCameraActivity.this, identifyType);
            if (!StringUtils.isEmpty(pointName)) {
                QfqStatistics.create("scan_use_function").params("use_function_category", pointName).params("use_function_desc", "chongPai").send();
            }
            // The crop view's bitmap is cleared before showing the camera again.
            cropView.setBitmap(null);
            showCameraUi();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String pointName = IdentifyManager.getInstance().getFunctionLabel(IdentifyCameraActivity.this, identifyType);
            if (!StringUtils.isEmpty(pointName)) {
                QfqStatistics.create("scan_use_function").params("use_function_category", pointName).params("use_function_desc", "complete").send();
            }
            // Crops with the overlay's frame rectangle. The result must be set on displayImageView
            // before recognition starts, because startRecognize reads the bitmap back from that
            // view's drawable.
            Rect frameRect = overlayView.getFrameRect();
            Bitmap croppedBitmap = cropView.cropBitmap(frameRect);
            displayImageView.setImageBitmap(croppedBitmap);
            resetCropAndRecognize();
        }
    };
    /**
     * Clears the displayed image and returns to shooting mode with the language reset.
     */
    private View.OnClickListener clearImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displayImageView.setImageBitmap(null);
            showCameraUi();
        }
    };

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap rotates the crop image by another 90 degrees.
            cropView.rotate(90);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On SDK 26 and 27 the method returns after super.onCreate, so the activity is still
        // created and only the portrait lock is skipped.
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 8.0、8.1 上不固定竖屏
        if (sdkInt > 25 && sdkInt < 28) {
            return;
        }
        ScreenUtils.setPortrait(this);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Extras are read first so that identifyType is known; the screen finishes for -1 or 2
        // before any view is bound.
        readIntentExtras();

        if (identifyType==-1 ||identifyType==2) {
            finish();
            return;
        }

        bindViews();

        showTypeOptions();
        // The radio is checked before setupTypeListener registers its listener, so this first
        // check does not fire the listener; init then calls loadGuideVisibility itself.
        checkTypeRadio();
        setupTypeListener();
        // Creates languageItems, which showCameraUi needs, so showCameraUi must not run before
        // this.
        init();
    }


    /**
     * 初始化数据
     */
    private void init() {
        initLanguageItems();
        tempFile = FileCacheUtil.getCacheFile(this);
        loadGuideVisibility();
    }

    private void initLanguageItems() {
        // The list is reused and cleared, so calling this again rebuilds ten entries rather than
        // adding duplicates.
        if (languageItems == null) {
            languageItems = new ArrayList<>();
        }
        languageItems.clear();
        for (int i = 0; i < languageNames.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            // Only entry 0 starts selected, which matches languageIndex starting at 0.
            if (i == 0) {
                languageItem.setSelect(true);
            }
            languageItem.setValue(languageNames[i]);
            languageItem.setType(i);
            languageItems.add(languageItem);
        }
    }

    /**
     * 显示识别类型列表，并根据外部传来的 typeIds 过滤
     */
    private void showTypeOptions() {
        // Radios are only ever made visible here; an id missing from typeIds keeps the visibility
        // set in the layout. For example, typeIds {4, 5} shows the plant and animal radios, and
        // ids other than 3 to 6 are skipped.
        if (typeIds == null) {
            typeIds = IdentifyManager.defaultTypeIds;
        }
        for (int id : typeIds) {
            // 其它数字均无对应控件，忽略
            if (id == 3) {
                typeRadioGroup.findViewById(AppResources.id.rb_fruit).setVisibility(View.VISIBLE);
            } else if (id == 4) {
                typeRadioGroup.findViewById(AppResources.id.rb_plant).setVisibility(View.VISIBLE);
            } else if (id == 5) {
                typeRadioGroup.findViewById(AppResources.id.rb_animal).setVisibility(View.VISIBLE);
            } else if (id == 6) {
                typeRadioGroup.findViewById(AppResources.id.rb_car).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 根据传入的类型，选中对应的 RadioButton
     */
    private void checkTypeRadio() {
        // For -1 or any unmatched type, the group's current selection stays as it is.
        switch (identifyType) {
            case 3:
                typeRadioGroup.check(AppResources.id.rb_fruit);
                break;
            case 4:
                typeRadioGroup.check(AppResources.id.rb_plant);
                break;
            case 5:
                typeRadioGroup.check(AppResources.id.rb_animal);
                break;
            case 6:
                typeRadioGroup.check(AppResources.id.rb_car);
                break;
            default:
                break;
        }
        // 滚动到选中项
        postScrollToChecked();
    }

    /**
     * 滚动 HorizontalScrollView 到选中项
     */
    private void scrollToCheckedType() {
        // With nothing checked the id is -1 (View.NO_ID), findViewById returns null and no scroll
        // happens.
        int checkId = typeRadioGroup.getCheckedRadioButtonId();
        View selectView = findViewById(checkId);
        if (selectView != null) {
            int radioButtonLeft = (int) selectView.getX();
            int radioButtonTotalWidth = radioButtonLeft + selectView.getWidth();
            // Scrolls to the button's left edge unless the whole button fits on screen. With a
            // screen width of 720, a button at x=600 with width 200 ends at 800 and scrolls to
            // 600, while one at x=300 ends at 500 and scrolls back to 0.
            int needMove = radioButtonLeft;
            // 选中项完全在屏幕内时滚回最左侧
            if (radioButtonTotalWidth < ScreenUtils.getScreenWidth()) {
                needMove = 0;
            }
            if (horizontalScrollView != null) {
                horizontalScrollView.smoothScrollTo(needMove, (int) horizontalScrollView.getY());
            }
        }
    }

    /**
     * 在布局完成后再滚动，避免未正确测量
     */
    private void postScrollToChecked() {
        // The method reference is queued on the radio group's message queue, so it runs only after
        // the current layout pass.
        typeRadioGroup.post(this::scrollToCheckedType);
    }

    /**
     * Turns the flash off and hides every area, including the crop container, leaving no mode
     * visible.
     */
    private void resetCameraUi() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 进入裁剪模式
     */
    private void enterCropMode() {
        // Turns the flash off and refreshes the icon before switching to the crop screen.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        // The frame is initialised from the overlay's measured size and redrawn, so each new image
        // starts with a fresh frame.
        overlayView.initFrameRect(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
        // The language row is shown only when identifyType is 2 and hidden for every other type.
        if (identifyType == 2) {
            if (languageLayout != null) {
                languageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (languageLayout != null) {
                languageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 确认裁剪后关闭闪光灯并开始识别
     */
    private void resetCropAndRecognize() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        // startRecognize continues the pipeline once the flash is off.
        startRecognize();
    }

    /**
     * 根据广告开关显示或隐藏看广告提示
     */
    private void updateWatchAdTip() {
        // When the app info is missing or watching ads is disabled, the tip is hidden; either way
        // the set is applied to bottomLayout.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isWatchAdEnabled()) {
            bottomConstraintSet.setVisibility(watchAdTipView.getId(), View.VISIBLE);
        } else {
            bottomConstraintSet.setVisibility(watchAdTipView.getId(), View.GONE);
        }
        bottomConstraintSet.applyTo(bottomLayout);
    }

    /**
     * 更新闪光灯图标
     */
    private void updateFlashIcon() {
        int mode = cameraView.getFlashMode();
        // Mode 1 shows the lit icon; every other mode shows the off icon.
        if (mode == 1) {
            lightButton.setImageResource(AppResources.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(AppResources.drawable.pub_identify_4_light_off);
        }
    }

    /**
     * 当识别开始时调用，执行图片保存、压缩与识别。
     */
    private void startRecognize() {
        // The dialog is shown before the guard check, and a call made while a run is in progress
        // returns without starting another.
        showDefaultDialog();
        if (isRecognizing) {
            return;
        }
        isRecognizing = true;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // The bitmap is taken from displayImageView's drawable, which the confirm handler
                // set, and written to tempFile as a JPEG on an IO thread.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                return ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean success) {
                // A null or false save result ends the run: the flag is cleared, the dialog
                // dismissed and a failure toast shown.
                if(success != null && success) {
                    compressPicture();
                }else {
                    isRecognizing = false;
                    dismissDialog();
                    ToastUtils.showShort("识别失败");
                }
            }
        });
    }

    private void checkAccessToken() {
        // If the token for id 2 has expired, a new one is requested and recognition continues only
        // on success; on error the dialog is dismissed and the flag cleared.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, new RewardAdHelper() {

                @Override
                public void success() {
                    recognizeImage();
                }

                @Override
                public void error() {
                    dismissDialog();
                    isRecognizing = false;
                }
            });
        } else {
            recognizeImage();
        }
    }

    private void compressPicture() {
        // Compresses tempFile into the app's files directory; the rename callback gives the output
        // the name pic.jpg. A non-null result file moves on to the token check, and a compression
        // error ends the run with a toast.
        ImageCompressor.compress(this, tempFile,
                getFilesDir().getAbsolutePath(),
                new ImageCompressor.CompressCallback() {
                    @Override
                    public void onSuccess(File resultFile) {
                        if (resultFile != null) {
                            checkAccessToken();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        isRecognizing = false;
                        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
                        dismissDialog();
                    }
                }, new RenameCallback() {
                    @Override
                    public String rename(String originalFilepath) {
                        // 自行定义文件名
                        return "pic.jpg";
                    }
                });
    }

    /**
     * 调用 AI 接口识别图片
     */
    private <T extends BaseResult> void recognizeImage() {
        // Chooses the response parser from identifyType: a scored list for fruit, a basic list for
        // plant and animal, and a colour-and-location parser for car.
        ResponseParser parser = null;
        switch (identifyType) {
            case 3://水果识别
                parser = new ScoredListParser();
                break;
            case 4://植物识别
            case 5://动物识别
                parser = new BasicListParser();
                break;
            case 6://车型识别
                parser = new ColorLocationParser();
                break;
        }

        // Any other type has no parser, so the run ends here with a toast, the flag cleared and
        // the dialog dismissed.
        if (parser == null) {
            ToastUtils.showShort("未知识别类型");
            isRecognizing = false;
            dismissDialog();
            return;
        }

        // The image path comes from FileCacheUtil.getCacheFile, the same helper that supplied
        // tempFile in init.
        IdentifyManager.getInstance().identifyImage(identifyType, FileCacheUtil.getCacheFile(this).getAbsolutePath(), parser, new OcrCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // The flag is cleared at once. A result counts only if it has the class expected
                // for the type and holds at least one entry; otherwise a "nothing recognised"
                // toast is shown.
                isRecognizing = false;
                boolean success = false;
                if (identifyType == 3) {
                    if (result instanceof FruitResultBean) {//水果识别结果
                        FruitResultBean fruitResultBean = (FruitResultBean) result;
                        // For example, a FruitResultBean with a result_num of 0 shows a toast and
                        // is not stored, so the result screen is not opened.
                        if (fruitResultBean.getResult_num() <= 0) {
                            ToastUtils.showShort("未识别到任何果蔬");
                        } else {
                            KeyValueStore.getInstance().put("IDENTIFY_FRUIT_DATA", fruitResultBean);
                            success = true;
                        }
                    }
                } else if ((identifyType == 4 || identifyType == 5) && result instanceof ListResult) {//动、植物识别结果
                    ListResult listResult = (ListResult) result;
                    // The result screen reads plant and animal results as PlantAndFruitResult.
                    PlantAndFruitResult plantAnimalResult = new PlantAndFruitResult();
                    plantAnimalResult.setResult(listResult.getResult());
                    if (plantAnimalResult.getResult() == null || plantAnimalResult.getResult().size() <= 0) {
                        // Picks the plant or animal wording for the empty-result toast.
                        String type = (identifyType == 4) ? "植物" : "动物";
                        ToastUtils.showShort("未识别到任何" + type);
                    } else {
                        // Plant and animal results share one bean class and are kept apart only by
                        // their store keys.
                        if (identifyType == 4) {
                            KeyValueStore.getInstance().put("IDENTIFY_PLANT_DATA", plantAnimalResult);
                        } else if (identifyType == 5) {
                            KeyValueStore.getInstance().put("IDENTIFY_ANIMAL_DATA", plantAnimalResult);
                        }
                        success = true;
                    }
                } else if (identifyType == 6) {
                    if (result instanceof CarResult) {
                        CarResult carResult = (CarResult) result;
                        if (carResult.getResult() == null || carResult.getResult().size() <= 0) {
                            ToastUtils.showShort("未识别到任何车型");
                        } else {
                            KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                            success = true;
                        }
                    }
                }

                // On success the result activity gets the type, and isShowSaveFunction is the
                // inverse of isFromDailyTool, so an entry from the daily tool passes false.
                if (success) {
                    trackShowResult();
                    Intent intent = new Intent(IdentifyCameraActivity.this, app.feature.identify.ui.identify.result.IdentifyResultActivity.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    intent.putExtra("isShowSaveFunction", !isFromDailyTool);
                    startActivity(intent);
                }
                // Whether or not anything was recognised, the dialog closes and the screen returns
                // to camera mode.
                dismissDialog();
                showCameraUi();
            }

            @Override
            public void onError(IdentifyException e) {
                isRecognizing = false;
                if (e != null) {
                    ToastUtils.showShort("errorCode:" + e.getError_code() + ",errorMessage:" + e.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                }
                dismissDialog();
            }
        });
    }

    /**
     * Without an ad service recognition starts at once; otherwise a dialog is shown while the ad
     * for the view_results_interaction scene loads.
     */
    private void showResultAd() {
        if (ServiceManager.getAdService() == null) {
            startRecognize();
            return;
        }

        AdDialog adView = new AdDialog(this);
        adView.setScene("view_results_interaction");
        showDefaultDialog();

        ServiceManager.getAdService().showAd(adView, new AdListeners.BannerListener() {
            @Override
            public void onAdShow() {
                dismissDialog();
            }

            // Recognition starts on any visibility change, visible or not, and isRecognizing stops
            // repeat calls from starting a second run.
            @Override
            public void onVisibilityChanged(boolean visible) {
                startRecognize();
            }
        });
    }

    /**
     * 监听 RadioButton 选择
     */
    private void setupTypeListener() {
        // Maps the checked radio id to identifyType; an unmatched id leaves the type unchanged.
        // The scroll, guide text and ad tip are then refreshed for the type.
        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == AppResources.id.rb_fruit) {
                identifyType = 3;
            } else if (checkedId == AppResources.id.rb_plant) {
                identifyType = 4;
            } else if (checkedId == AppResources.id.rb_animal) {
                identifyType = 5;
            } else if (checkedId == AppResources.id.rb_car) {
                identifyType = 6;
            }
            postScrollToChecked();
            loadGuideVisibility();
            // 类型切换后，重新根据广告开关刷新提示
            updateWatchAdTip();
        });
        // The back button is wired here, not in bindViews, and leads to onBackClicked.
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
    }

    /**
     * 根据勾选状态决定是否展示引导文案
     */
    private void loadGuideVisibility() {
        // With an empty key the guide stays hidden; otherwise the stored flag decides, and it
        // defaults to true when nothing has been written for that key.
        String guideKey = IdentifyManager.getInstance().getGuideKey(identifyType);
        boolean manualShow = false;
        if (!StringUtils.isEmpty(guideKey)) {
            manualShow = MMKV.defaultMMKV().decodeBool(guideKey, true);
        }

        if (manualShow) {
            guideStepText.setVisibility(View.VISIBLE);
            updateGuideText();
        } else {
            guideStepText.setVisibility(View.INVISIBLE);
        }
    }


    private void onBackClicked() {
        // Logs the back event when the label is non-empty, then closes the screen.
        String pointName = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(pointName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", pointName).params("use_function_desc", "clickback").send();
        }
        finish();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set first so that readIntentExtras reads its extras; the UI is then
        // reset to camera mode for the new type.
        setIntent(intent);
        readIntentExtras();
        showCameraUi();
        checkTypeRadio();
        updateWatchAdTip(); //每次展示都校验一次，广告开关
        loadGuideVisibility();
        // Clearing the intent afterwards means later getIntent() calls return null, so
        // readIntentExtras would keep the current values.
        setIntent(null);
    }

    /**
     * 从 Intent 中读取入口类型
     */
    private void readIntentExtras() {
        // Without an IDENTIFY_TYPE extra the type becomes -1, and a missing typeIds array becomes
        // null, which showTypeOptions replaces with the defaults.
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            typeIds = getIntent().getIntArrayExtra("typeIds");


            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                switch (source) {
                    // Both shortcut and widget sources set fromExternalEntry; nothing here sets it
                    // back to false.
                    case "shortcut":
                        fromExternalEntry = true;
                        break;
                    case "appWidget":
                        fromExternalEntry = true;
                        // A widget launch takes its type from dataBundle instead, defaulting to
                        // -1, which makes onInit finish the screen.
                        Bundle bundle = getIntent().getBundleExtra("dataBundle");
                        if (bundle != null) {
                            identifyType = bundle.getInt("IDENTIFY_TYPE",-1);
                            String statisticsType = null;
                            // The widget event is sent only for plant or animal, because the other
                            // types leave statisticsType null.
                            switch (identifyType){
                                case 4:
                                    statisticsType = getResources().getString(AppResources.string.pub_identify_plant);
                                    break;
                                case 5:
                                    statisticsType = getResources().getString(AppResources.string.pub_identify_animal);
                                    break;
                            }
                            if (!StringUtils.isEmpty(statisticsType)) {
                                QfqStatistics.create("touchWidgets_function")
                                        .params("touchWidgets_function_type", statisticsType)
                                        .send();
                            }
                        }
                        break;
                }
            }
        }
    }

    private void setupCameraCallback() {
        if (cameraView != null) {
            // Each capture hides the shooting area, loads the bitmap into the crop view and
            // switches to crop mode.
            cameraView.setTakePictureCallBack((bitmap, orientation) -> {
                takePictureContainer.setVisibility(View.INVISIBLE);
                cropView.setBitmap(bitmap);
                enterCropMode();
            });
        }
    }

    /**
     * Logs the photograph event for the current type's label.
     */
    private void trackPhotograph() {
        String pointName = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(pointName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", pointName).params("use_function_desc", "photograph").send();
        }
    }

    /**
     * Logs the showResult event just before the result screen is started.
     */
    private void trackShowResult() {
        String pointName =  IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(pointName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", pointName).params("use_function_desc", "showResult").send();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen by the base class.
        return AppResources.layout.pub_identify_4_activity_identify_camera;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    /**
     * 显示相册权限说明弹窗，授权后打开相册
     */
    private void showAlbumPermissionDialog() {
        // The dialog and its callback are created once and reused on later taps.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean b) {
                    if (b) {
                        ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
                    }
                }
            });
        }
        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added, which avoids adding the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }


    /**
     * 相册选图与权限设置返回的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4000 with RESULT_OK resolves the returned Uri to a file path, decodes it
        // and opens crop mode, the same as after a capture.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                String imagePath = getPathFromUri(imageUri);
                Bitmap bitmap = ImageUtils.getBitmap(imagePath);
                cropView.setBitmap(bitmap);
                enterCropMode();
            }
        } else if (requestCode == 3000) {
            // Request code 3000 checks the permission again for the running SDK and opens the
            // picker only if it is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePicker.getInstance().pickImageFromActivity(this);
                }
            } else if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                ImagePicker.getInstance().pickImageFromActivity(this);
            }
        } else if (requestCode == 3000) {
            if (resultCode == 3001) {
                startRecognize();
            }
        } else if (requestCode == 30001) {
            // Request code 30001 reopens the camera only when the camera permission is granted.
            if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                if (cameraView != null) {
                    cameraView.openCamera();
                }
            }
        }
    }

    /**
     * Queries the content resolver for the Uri. If the query throws or returns no cursor, the
     * Uri's own path is used.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            ContentResolver resolver = getContentResolver();
            cursor = resolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                // The DATA column of the first row gives the path. If that column is absent,
                // getColumnIndex returns -1 and getString throws; the exception is caught, so the
                // path stays null. The finally block closes the cursor in every case.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(index);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * 相机权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 800 reopens the camera when the first result is granted; an empty or denied
        // result shows a toast.
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，重新初始化相机
                if (cameraView != null) {
                    cameraView.openCamera();
                }
            } else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera is opened on every start and released in onPause, so returning from the
        // result screen opens it again.
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }

    }

    @Override
    public void onDestroy() {
        // The manager's loadingState is set to TRUE before the base class tears the activity down.
        IdentifyManager.getInstance().loadingState.setValue(Boolean.TRUE);
        super.onDestroy();
    }

}
