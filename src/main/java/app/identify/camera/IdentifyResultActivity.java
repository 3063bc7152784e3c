/*
 * Shows a transformation result beside the original photo, or a bundled before/after sample pair,
 * and can save the result image to the photo album. Two static starters pack the intent extras,
 * and onInit reads them back before binding views, listeners and images. Holding the "original"
 * icon or label swaps the two image views through one shared ConstraintSet. A save goes from the
 * permission check, or the permission dialog's callback, to saveResultImage, which decodes or
 * downloads a bitmap and hands it to saveBitmapToAlbum. That method sets the saved flag, so later
 * presses only show a toast.
 */
package app.identify.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.identify.camera.AppResources;
import app.dialog2.BaseDialogActivity;
import app.permission.dialog.StoragePermissionDialog;
import ads.callback.AdEventListener;
import app.core.flags.BooleanCallback;
import app.camera.image.ImageDownloader;
import com.bumptech.glide.Glide;
import popup.config.AdDialog;
import app.sdk.ServiceManager;
import ai.vision.UsageCounter;
import ai.vision.VipStatusManager;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.github.chrisbanes.photoview.PhotoView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseDialogActivity {

    /**
     * Remote address of the generated image. Glide loads it for display, and it is downloaded
     * again when saving.
     */
    private String resultUrl;
    private String originalFilePath;
    private ImageView backView;
    private PhotoView originalImageView;
    private PhotoView resultImageView;
    private ImageView retakeIconView;
    private ImageView originalIconView;
    private TextView tvSave;
    private TextView originalTextView;
    private TextView retakeView;
    private ConstraintLayout parentLayout;
    /**
     * Clone of the parent layout's constraints, taken once in findViews. Only view visibilities
     * are changed on it before it is applied back.
     */
    private ConstraintSet constraintSet;
    /**
     * Created lazily on the first request and reused, so its callback is set only once.
     */
    private StoragePermissionDialog confirmDialog;
    /**
     * -1 means the extra was absent, and onInit then closes the screen.
     */
    private int typeId;
    private boolean isSample;
    /**
     * Chooses one of the sample pairs when typeId is 10; it is ignored for typeId 9.
     */
    private int cartoonSampleId;
    /**
     * Becomes true only after an album write succeeds, and makes repeated save presses only show a
     * toast.
     */
    private boolean saved = false;
    private int sampleResId = 0;
    private int cartoonSampleResId = 0;

    /**
     * Launches the real-result mode: isSample stays false, so init loads resultUrl and decodes
     * originalFilePath. A null context makes the call do nothing.
     */
    public static void startIdentifyResult(Context context, String resultUrl, String originalFilePath, int typeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("resultUrl", resultUrl);
        intent.putExtra("originalFilePath", originalFilePath);
        context.startActivity(intent);
    }

    /**
     * Launches sample mode, which uses bundled drawables. No URL or file path is passed.
     */
    public static void startSample(Context context, int typeId, int cartoonSampleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("isSample", true);
        intent.putExtra("cartoonSampleId", cartoonSampleId);
        context.startActivity(intent);
    }

    @Override
    public int getMainThemeColor() {
        return getColor(AppResources.color.pub_identify_ff151515);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_transform_result;
    }

    @Override
    public void onInit(@Nullable Bundle bundle) {
        if (getIntent() != null) {
            this.resultUrl = getIntent().getStringExtra("resultUrl");
            this.originalFilePath = getIntent().getStringExtra("originalFilePath");
            this.typeId = getIntent().getIntExtra("typeId", -1);
            this.cartoonSampleId = getIntent().getIntExtra("cartoonSampleId", -1);
            this.isSample = getIntent().getBooleanExtra("isSample", false);
        }
        // Leaving before findViews means no views are bound and no images are loaded when typeId
        // is missing.
        if (typeId == -1) {
            finish();
            return;
        }
        findViews();
        setClickListeners();
        init();
    }

    private void findViews() {
        backView = findViewById(AppResources.id.iv_back);
        originalImageView = findViewById(AppResources.id.iv_original);
        resultImageView = findViewById(AppResources.id.iv_result);
        retakeIconView = findViewById(AppResources.id.iv_re_take_pic);
        originalIconView = findViewById(AppResources.id.iv_original_icon);
        tvSave = findViewById(AppResources.id.tv_save);
        parentLayout = findViewById(AppResources.id.cl_parent);
        originalTextView = findViewById(AppResources.id.tv_original);
        retakeView = findViewById(AppResources.id.tv_retake);
        // Cloning after the layout is inflated captures the existing constraints, so applyTo later
        // keeps them and only changes visibility.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        // Zoom is turned off on both PhotoViews, so touches reach the layout and the images stay
        // unscaled.
        originalImageView.setZoomable(false);
        resultImageView.setZoomable(false);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        QfqFunctionUtil.setClickEvent(retakeIconView, this::onRetakeClick);
        QfqFunctionUtil.setClickEvent(tvSave, this::onSaveClick);
        // The icon and the label share one listener, so pressing either one shows the original.
        TouchUtils.setOnTouchListener(originalIconView, touchListener);
        TouchUtils.setOnTouchListener(originalTextView, touchListener);
    }

    /**
     * Fills both image views, either from drawables in sample mode or from the URL and file, then
     * may queue an ad dialog.
     */
    private void init() {
        if (isSample) {
            switch (typeId) {
                // typeId 10 maps cartoonSampleId 1 to 5 onto matching sample and cartoon
                // drawables, and any other id leaves both fields at their initial values. For
                // example, id 3 selects sample_3 and sample_cartoon_3.
                case 10:
                    switch (cartoonSampleId) {
                        case 1:
                            sampleResId = AppResources.drawable.pub_identify_4_sample_1;
                            cartoonSampleResId = AppResources.drawable.pub_identify_4_sample_cartoon_1;
                            break;
                        case 2:
                            sampleResId = AppResources.drawable.pub_identify_4_sample_2;
                            cartoonSampleResId = AppResources.drawable.pub_identify_4_sample_cartoon_2;
                            break;
                        case 3:
                            sampleResId = AppResources.drawable.pub_identify_4_sample_3;
                            cartoonSampleResId = AppResources.drawable.pub_identify_4_sample_cartoon_3;
                            break;
                        case 4:
                            sampleResId = AppResources.drawable.pub_identify_4_sample_4;
                            cartoonSampleResId = AppResources.drawable.pub_identify_4_sample_cartoon_4;
                            break;
                        case 5:
                            sampleResId = AppResources.drawable.pub_identify_4_sample_5;
                            cartoonSampleResId = AppResources.drawable.pub_identify_4_sample_cartoon_5;
                            break;
                    }
                    break;
                // typeId 9 always uses one fixed pair of age-result drawables, whatever
                // cartoonSampleId is.
                case 9:
                    this.sampleResId = AppResources.drawable.pub_identify_4_20_years_old_sample_result;
                    this.cartoonSampleResId = AppResources.drawable.pub_identify_4_60_years_old_sample_result;
                    break;
            }
            originalImageView.setImageResource(sampleResId);
            resultImageView.setImageResource(cartoonSampleResId);
        } else {
            // Glide loads the result asynchronously, while the original below is decoded
            // synchronously from the file path.
            Glide.with(this)
                    .load(resultUrl)
                    .into(resultImageView);
            if (!StringUtils.isEmpty(originalFilePath)) {
                Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
                // A file that cannot be decoded leaves the original view without an image and
                // raises no error.
                if (bitmap != null) {
                    originalImageView.setImageBitmap(bitmap);
                }
            }
        }
        // popup AD
        if (UsageCounter.getInstance().countUsage("special_effects_number_of_use", "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK")) {
            AdDialog dialog = new AdDialog(this);
            dialog.setScene("changeface_result_interaction");
            if (ServiceManager.getAdService() != null) {
                ServiceManager.getAdService().registerService(dialog, null);
            }
        }
    }

    // Pressing the "original" icon or label shows the original image in place of the result
    public TouchUtils.OnTouchUtilsListener touchListener = new TouchUtils.OnTouchUtilsListener() {


        // Returning true consumes the press, so the matching onStop arrives to restore the result
        // view.
        @Override
        public boolean onDown(View view, int x, int y, MotionEvent motionEvent) {
            constraintSet.setVisibility(originalImageView.getId(), View.VISIBLE);
            constraintSet.setVisibility(resultImageView.getId(), View.INVISIBLE);
            constraintSet.applyTo(parentLayout);
            return true;
        }

        // Movement while pressed changes nothing; the original stays shown until release.
        @Override
        public boolean onMove(View view, int x, int y, int rawX, int rawY, int left, int top, int state, MotionEvent motionEvent) {
            return false;
        }

        // Release or cancel puts the views back: result visible, original invisible.
        @Override
        public boolean onStop(View view, int x, int y, int rawX, int rawY, int distanceX, int distanceY, int ratio, MotionEvent motionEvent) {
            constraintSet.setVisibility(originalImageView.getId(), View.INVISIBLE);
            constraintSet.setVisibility(resultImageView.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
            return true;
        }
    };

    private void onBackClick() {
        finish();
    }

    private void onRetakeClick() {
        finish();
    }

    /**
     * Saves straight away when permission is already granted. Otherwise the dialog's positive
     * callback calls saveResultImage later.
     */
    private void onSaveClick() {
        if (hasStoragePermission()) {
            saveResultImage();
        } else {
            requestStoragePermission();
        }
    }

    private void saveResultImage() {
        if (saved) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_saved));
            return;
        }
        // Shows the base class's default dialog, which saveBitmapToAlbum dismisses after the save
        // attempt.
        showDefaultDialog();
        if (isSample) {
            // Sample mode decodes the cartoon drawable synchronously, so no download is needed.
            Bitmap bitmap = ImageUtils.getBitmap(cartoonSampleResId);
            saveBitmapToAlbum(bitmap);
            return;
        }
        if (!StringUtils.isEmpty(resultUrl)) {
            // The download runs on an IO thread, and ThreadUtils delivers onSuccess on the main
            // thread, where the toast and dialog calls run.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    saveBitmapToAlbum(bitmap);
                }

                @Override
                public Bitmap doInBackground() throws Throwable {
                    return ImageDownloader.downloadBitmap(resultUrl);
                }
            });
        }
    }

    /**
     * A non-null return from save2Album counts as success, and only then is saved set. A null
     * bitmap gives an "image missing" toast instead. The dialog is dismissed in every branch.
     */
    private void saveBitmapToAlbum(Bitmap bitmap) {
        if (bitmap != null) {
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                saved = true;
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show("已保存图片到相册");
            }
        } else {
            ToastUtils.showShort("图片不存在");
        }
        dismissDialog();
    }

    /**
     * VIP users get no ad. typeId 10 maps to the back scene and 9 to the result scene. Any other
     * typeId leaves the scene null, so no dialog is built.
     */
    private void showAdIfNeeded() {
        if (VipStatusManager.getInstance().isVipActive()) {
            return;
        }
        String scene = null;
        if (typeId == 10) {
            scene = "back_interaction";
        } else if (typeId == 9) {
            scene = "changeface_result_interaction";
        }
        if (ServiceManager.getAppInfo().isAdEnabled() && !StringUtils.isEmpty(scene)) {
            AdDialog dialog = new AdDialog(this);
            dialog.setScene(scene);
            ServiceManager.getAdService().registerService(dialog, AdEventListener.INSTANCE);
        }
    }

    private void requestStoragePermission() {
        if (confirmDialog == null) {
            confirmDialog = new StoragePermissionDialog();
            confirmDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        saveResultImage();
                    }
                }
            });
        }
        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // added, which avoids a second add of the same fragment.
        if (!getSupportFragmentManager().isDestroyed() && !confirmDialog.isAdded()) {
            confirmDialog.showWithClassTag(getSupportFragmentManager());
        }
    }

    /**
     * On API 33 and later, only READ_MEDIA_IMAGES is checked; older versions check the STORAGE
     * group. A null or empty group gives false, which sends the save through the permission
     * dialog.
     */
    private boolean hasStoragePermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions != null && permissions.length != 0) {
            return PermissionUtils.isGranted(permissions);
        }
        return false;
    }
}
