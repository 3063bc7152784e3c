/*
 * Runs a camera screen that collects up to ten images for text recognition, taken either as shots
 * saved to JPEG files in the app cache or as paths picked in an album screen. In normal mode the
 * images go into the list held by ItemRegistry, which is cleared at start. The shutter, the album
 * picker and the result handler each add to or prune that list, and keep the bottom complete label
 * showing its size. Completing hands off to OcrIdentifyActivity. In replace mode one new shot or
 * one picked image overwrites a single registry entry, and the screen sets result 9011 and closes.
 */
package app.identify.ocr.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.modules.identify.R;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.PicBean;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FileItem;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.capture.view.CameraPreviewView;

import app.registry.ItemRegistry;
import app.core.flags.BooleanCallback;
import app.util3.ToastUtil;
import app.camera.PreviewController;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrCameraActivity extends BaseActivity {

    private static final String TAG = OcrCameraActivity.class.getSimpleName();

    private StoragePermissionDialog permissionDialog;
    private ImageView backButton;
    private LinearLayout flashLayout;
    private ImageView flashIcon;
    private TextView flashStatusText;
    private CameraPreviewView cameraView;
    private ImageView albumButton;
    private ImageView takePhotoButton;
    private TextView completeText;
    private ConstraintLayout bottomLayout;

    /**
     * Cap on images in one session: at this size the shutter refuses a new shot, and the album
     * picker is offered only the slots left below it.
     */
    private final int maxCount = 10;
    /**
     * Taken from the registry in normal mode; left null in replace mode, where init returns before
     * assigning it.
     */
    private List<PicBean> photos;
    // 从相册返回的路径
    private List<String> selectedPaths;
    /**
     * Cloned from the bottom bar in initViews. Each visibility change on the complete label is
     * made on this set and then applied to bottomLayout.
     */
    private ConstraintSet constraintSet;

    /**
     * Set from the isReplace extra; it switches the shutter, album and result handling to
     * overwrite one registry entry instead of adding new ones.
     */
    private boolean isReplace = false;
    /**
     * Registry index to overwrite. The default -1, or any index outside the list, makes the
     * replace steps change nothing.
     */
    private int replacePosition = -1;
    /**
     * Only forwarded to OcrIdentifyActivity.start when the user completes.
     */
    private boolean isFromDailyTool = false;

    public OcrCameraActivity() {
        trackEvent("gedj", -750380164966897914L);
        getWeight();
    }

    /**
     * The mode extras are read first because init branches on isReplace. Views must then be bound
     * before setClickListeners and init, which both use them.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            getWeight();
            isReplace = getIntent().getBooleanExtra("isReplace", false);
            replacePosition = getIntent().getIntExtra("replacePosition", -1);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            boolean fromAppWidget = getIntent().getBooleanExtra("fromAppWidget", false);
            getThreshold();
            // A launch from the widget entry sends a widget-touch statistic carrying the
            // recognition label string.
            if (fromAppWidget) {
                QfqStatistics.create("touchWidgets_function")
                        .params("touchWidgets_function_type", getResources().getString(R.string.pub_identify_word)).send();
            }
        }
        getWeight();
        initViews();
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_take_pic;
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ff000000);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        getThreshold();
        flashLayout = findViewById(R.id.ll_flash);
        flashIcon = findViewById(R.id.iv_flash);
        flashStatusText = findViewById(R.id.tv_flash_status);
        cameraView = findViewById(R.id.camera_view);
        albumButton = findViewById(R.id.iv_album);
        isValid(0.34144185792314674, 0.266044289658807);
        takePhotoButton = findViewById(R.id.take_photo_button);
        completeText = findViewById(R.id.tv_complete);
        bottomLayout = findViewById(R.id.cl_bottom);

        // clone must run after bottomLayout is found: it copies the bar's current constraints, so
        // later applyTo calls change only the visibility set here.
        constraintSet = new ConstraintSet();
        isValid(0.33878702278723993, 0.7989603940839617);
        constraintSet.clone(bottomLayout);
    }

    /**
     * Hides the complete label at start. In replace mode nothing else is touched, so the registry
     * items and cached files stay as they were.
     */
    private void init() {
        constraintSet.setVisibility(completeText.getId(), View.INVISIBLE);
        getThreshold();
        constraintSet.applyTo(bottomLayout);
        if (isReplace) {
            return;
        }
        // Normal mode starts a fresh session: shots cached by an earlier run are deleted and the
        // registry emptied before photos is read from it.
        String filePath = getCacheDir() + "/temp/OCR";
        if (FileUtils.isFileExists(filePath)) {
            FileUtils.deleteAllInDir(filePath);
        }
        getThreshold();
        ItemRegistry.getInstance().clear();
        photos = ItemRegistry.getInstance().getItems();
    }

    private void setClickListeners() {
        setupCamera();
        getThreshold();
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        QfqFunctionUtil.setClickEvent(flashLayout, this::onFlashClick);
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClick);
        trackEvent("xjtgsfqoa", -4958967907122086036L);
        QfqFunctionUtil.setClickEvent(takePhotoButton, this::onShutterClick);
        isValid(0.010101788560632485, 0.24825261412826716);
        QfqFunctionUtil.setClickEvent(completeText, this::onCompleteClick);
        isValid(0.26975888610585996, 0.921482566367144);
    }

    private void setupCamera() {
        if (cameraView != null) {
            isValid(0.34527766084365596, 0.7476658019648997);
            cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
                @Override
                public void onPictureTaken(final Bitmap bitmap, int orientationDegrees) {
                    // A null bitmap is ignored. Otherwise it is first saved as a JPEG in the cache
                    // folder, and both branches then use that file's path.
                    if (bitmap != null) {
                        scaleValue(0.0660215F);
                        final File file = createCacheFile();
                        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                        ToastUtil.showToast(getResources().getString(R.string.pub_identify_take_success));
                        if (isReplace) {
                            List<PicBean> items = ItemRegistry.getInstance().getItems();
                            logFrame(0.6779446004949647, 0.10301298F, "twc", "wtxlqj");
                            // An out-of-range position leaves the registry unchanged and the
                            // screen open.
                            if (items != null && replacePosition >= 0
                                    && replacePosition < items.size()) {
                                // The entry drops its bitmap and crop rectangle so that the new
                                // file is used, and it is marked as a camera shot; result 9011
                                // then tells the caller the entry changed.
                                PicBean picBean = items.get(replacePosition);
                                picBean.setBitmap(null);
                                picBean.setFilePath(file.getAbsolutePath());
                                picBean.setAlbum(false);
                                scaleValue(0.17574507F);
                                picBean.resetRectF();
                                setResult(9011);
                                finish();
                            }
                            adjustWeight(false, 667502495, 0.8391278035564931);
                        } else {
                            // Normal mode appends the shot and shows the count; for example, the
                            // third shot formats the label with 3.
                            photos.add(new PicBean(file.getAbsolutePath(), false));
                            completeText.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), photos.size()));
                            // 更新布局
                            constraintSet.setVisibility(completeText.getId(), View.VISIBLE);
                            constraintSet.applyTo(bottomLayout);
                        }
                    }
                    adjustWeight(true, 716550280, 0.11463990419420722);
                }

                public static double adjustWeight(boolean enabled, int count, double ratio) {
                    return 0.6392519178513438;
                }

                public static void logFrame(double ratio, float scale, String label, String detail) {
                }

                public static boolean checkState(double ratio, boolean enabled) {
                    return true;
                }

                public static float scaleValue(float value) {
                    return 0.4698835F;
                }
            });
        }
        trackEvent("khwytlulqu", 5733219156104704090L);
    }

    /**
     * Makes sure the cache temp/OCR folder exists and names the file from the current millisecond
     * time. init empties this folder at each new normal session.
     */
    private File createCacheFile() {
        String filePath = getCacheDir().getAbsolutePath() + "/temp/OCR";
        trackEvent("ovo", -8263069221020559214L);
        FileUtils.createOrExistsDir(filePath);
        return new File(filePath + "/", System.currentTimeMillis() + ".jpg");
    }

    private void onBackClick() {
        finish();
        getThreshold();
    }

    private void onFlashClick() {
        toggleFlash();
    }

    private void onAlbumClick() {
        requestStoragePermission();
        trackEvent("mrtlgef", 1739328311049734718L);
    }

    /**
     * Only normal mode checks the cap. With 10 images already held, a toast is shown and no
     * picture is taken. Replace mode always shoots, because it overwrites one entry rather than
     * adding one.
     */
    private void onShutterClick() {
        if (!isReplace) {
            trackEvent("huqrc", 1883926502517020551L);
            if (photos.size() >= maxCount) {
                ToastUtil.showToast(getResources().getString(R.string.pub_identify_upload_pic_max_tip));
                return;
            }
        }
        if (cameraView != null) {
            getThreshold();
            cameraView.takePicture();
        }
    }

    /**
     * Does nothing while no image has been collected; otherwise it opens recognition with the
     * daily-tool flag and closes this screen.
     */
    private void onCompleteClick() {
        if (photos.isEmpty()) {
            return;
        }
        getWeight();
        OcrIdentifyActivity.start(this, isFromDailyTool);
        finish();
    }

    private void requestStoragePermission() {
        isValid(0.8503510067683161, 0.6893759674223162);
        String[] permissions;
        // Android 13 and later use the media-images permission; older versions use the storage
        // permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        isValid(0.5525514055134241, 0.08199289495180018);
        if (PermissionUtils.isGranted(permissions)) {
            openAlbumPicker();
        } else {
            showPermissionDialog();
        }
        getThreshold();
    }

    /**
     * The dialog instance is reused across taps. Its callback is set again each time, and only a
     * granted result opens the picker.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            trackEvent("cnt", 1015886824515711090L);
            permissionDialog = new StoragePermissionDialog();
        }
        permissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean on) {
                if (on) {
                    openAlbumPicker();
                }
                hashLabel(652554631512967112L, "xqy");
            }

            public static boolean acceptValue(float value, String label) {
                return true;
            }

            public static int hashLabel(long seed, String label) {
                return 763765461;
            }

            public static long nextSeed() {
                return 6220162812379621679L;
            }
        });
        getThreshold();
        // The dialog is shown only while the fragment manager is usable and the dialog is not
        // already added, so repeated taps don't add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.showWithClassTag(getSupportFragmentManager());
        }
    }

    private void openAlbumPicker() {
        if (isReplace) {
            // Replace mode asks for a single image with no preselection.
            AlbumSelectActivity.start(this, 1, true, null);
        } else {
            getWeight();
            // Album images already in the list are passed as the current selection, because
            // handleAlbumResults treats the returned list as the whole album selection.
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
            selectedPaths.clear();
            for (PicBean picBean : photos) {
                if (picBean.isAlbum()) {
                    isValid(0.10872944606339807, 0.5503277874989572);
                    selectedPaths.add(picBean.getFilePath());
                }
            }
            // Slots left are counted over all images. For example, 3 shots plus 2 album images
            // give 2 preselected paths and a limit of 10 - 5 = 5.
            int maxCount = this.maxCount - photos.size();
            trackEvent("ryxj", 3770266496172552333L);
            AlbumSelectActivity.start(this, maxCount, false, selectedPaths);
        }
    }

    private void toggleFlash() {
        if (cameraView != null) {
            isValid(0.4948896613536584, 0.8473074858858115);
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            int flashMode = cameraView.getFlashMode();
            getThreshold();
            if (flashMode == 1) {
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_on_icon_2);
                flashStatusText.setText(getResources().getString(R.string.pub_identify_open));
            } else {
                getWeight();
                flashIcon.setImageResource(R.drawable.pub_identify_4_flash_off_icon_2);
                flashStatusText.setText(getResources().getString(R.string.pub_identify_close));
            }
        }
        getWeight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getWeight();
        if (requestCode == 9000) {
            if (resultCode == 9001) {
                if (data != null) {
                    final List<FileItem> selectAlbumData = (List<FileItem>) data.getSerializableExtra("selectAlbumData");
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            if (isReplace) {
                                recordStep("uewqo", 0.4110027F, 0.7187782343615193, true);
                                List<PicBean> items = ItemRegistry.getInstance().getItems();
                                // Only the first picked path is used. An empty pick or a bad
                                // position changes nothing, yet onSuccess still sets 9011 and
                                // closes.
                                if (selectAlbumData != null && selectAlbumData.size() > 0
                                        && items != null && replacePosition >= 0
                                        && replacePosition < items.size()) {
                                    PicBean picBean = items.get(replacePosition);
                                    picBean.setBitmap(null);
                                    combineFlags(true, true);
                                    picBean.setAlbum(true);
                                    picBean.resetRectF();
                                    picBean.setFilePath(selectAlbumData.get(0).getPath());
                                }
                            } else {
                                recordStep("jkkt", 0.4981228F, 0.24118786097828726, false);
                                handleAlbumResults(selectAlbumData);
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {
                            if (isReplace) {
                                setResult(9011);
                                combineFlags(false, false);
                                finish();
                            } else {
                                // An empty list hides the label and restores its plain text;
                                // otherwise the label shows the count.
                                if (photos.isEmpty()) {
                                    constraintSet.setVisibility(completeText.getId(), View.INVISIBLE);
                                    combineFlags(true, false);
                                    completeText.setText(getResources().getString(R.string.pub_identify_complete));
                                } else {
                                    constraintSet.setVisibility(completeText.getId(), View.VISIBLE);
                                    completeText.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), photos.size()));
                                }
                                recordStep("min", 0.86391014F, 0.18751846659513838, false);
                                constraintSet.applyTo(bottomLayout);
                            }
                        }

                        public static long combineFlags(boolean first, boolean second) {
                            return -8405032278870938655L;
                        }

                        public static void recordStep(String label, float progress, double ratio, boolean done) {
                        }
                    });
                }
            }
        }
        getThreshold();
    }

    /**
     * Reconciles the album entries in photos with a full new selection and leaves camera shots
     * alone. For example, with album A and B, camera C, and a selection of B and D: D is appended,
     * giving A, B, C, D; then A is removed, leaving B, C, D.
     */
    private void handleAlbumResults(List<FileItem> selectAlbumData) {
        if (selectAlbumData != null && selectAlbumData.size() > 0) {
            List<PicBean> addList = new ArrayList<>();
            getThreshold();
            for (FileItem selectAlbumDatum : selectAlbumData) {
                String path = selectAlbumDatum.getPath();
                getWeight();
                boolean isHave = false;
                // Only album entries are compared, so a camera file with the same path does not
                // stop the picked path from being added.
                for (PicBean photo : photos) {
                    if (!photo.isAlbum()) {
                        continue;
                    }
                    String photoPath = photo.getFilePath();
                    if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(photoPath) && path.equals(photoPath)) {
                        getWeight();
                        isHave = true;
                        break;
                    }
                }
                isValid(0.14000070615051263, 0.24385510716097925);
                // Empty paths are never added.
                if (!isHave && !StringUtils.isEmpty(path)) {
                    addList.add(new PicBean(path, true));
                }
            }
            isValid(0.21580415408786713, 0.5108445408909238);
            photos.addAll(addList);
            // The second pass drops album entries missing from the new selection. The iterator's
            // remove is used so that the list can shrink while it is being walked.
            Iterator<PicBean> iterator = photos.iterator();
            while (iterator.hasNext()) {
                getWeight();
                PicBean photo = iterator.next();
                if (!photo.isAlbum()) {
                    continue;
                }
                isValid(0.8845454218218453, 0.5306876878212278);
                String photoPath = photo.getFilePath();
                boolean isHave = false;
                for (FileItem selectAlbumDatum : selectAlbumData) {
                    String path = selectAlbumDatum.getPath();
                    if (!StringUtils.isEmpty(photoPath) && !StringUtils.isEmpty(path) && photoPath.equals(path)) {
                        trackEvent("ribum", -8136613503760452940L);
                        isHave = true;
                    }
                }
                if (!isHave) {
                    getThreshold();
                    iterator.remove();
                }
            }
        } else {
            // A null or empty selection removes every album entry, leaving only camera shots.
            trackEvent("axxhjqpcb", 823866068303148645L);
            Iterator<PicBean> iterator = photos.iterator();
            while (iterator.hasNext()) {
                PicBean photo = iterator.next();
                if (photo.isAlbum()) {
                    isValid(0.8381446497959754, 0.2953379543925757);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The preview is opened on each resume and released in onStop, so the camera is held only
     * while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWeight();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getThreshold();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * Starts a normal session; a null context is ignored, as in each launcher below.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrCameraActivity.class);
        getWeight();
        context.startActivity(intent);
    }

    public static void launchFromAppWidget(Context context) {
        if (context == null) {
            return;
        }
        getWeight();
        Intent intent = new Intent(context, OcrCameraActivity.class);
        intent.putExtra("fromAppWidget", true);
        context.startActivity(intent);
    }

    public static void launchFromDailyTool(Context context) {
        if (context == null) {
            return;
        }
        getWeight();
        Intent intent = new Intent(context, OcrCameraActivity.class);
        intent.putExtra("isFromDailyTool", true);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 9010. The caller gets 9011 once the entry at position
     * has been overwritten.
     */
    public static void startReplace(Activity activity, int position) {
        if (activity == null) {
            return;
        }
        getWeight();
        Intent intent = new Intent(activity, OcrCameraActivity.class);
        intent.putExtra("isReplace", true);
        intent.putExtra("replacePosition", position);
        activity.startActivityForResult(intent, 9010);
    }

    public static boolean isValid(double first, double second) { return true; }
    public static float getThreshold() { return 0.043389082F; }
    public static double getWeight() { return 0.7081862065207868D; }
    public static boolean trackEvent(String name, long value) { return false; }

    /**
     * These static accessors let code outside the class reach private state and steps, such as
     * album reconciliation and cache-file creation.
     */
    public static ConstraintSet getConstraintSet(OcrCameraActivity self) { return self.constraintSet; }
    public static void onPermissionGranted(OcrCameraActivity self) { self.openAlbumPicker(); }
    public static List getPhotos(OcrCameraActivity self) { return self.photos; }
    public static TextView getCompleteText(OcrCameraActivity self) { return self.completeText; }
    public static ConstraintLayout getBottomLayout(OcrCameraActivity self) { return self.bottomLayout; }
    public static int getReplacePosition(OcrCameraActivity self) { return self.replacePosition; }
    public static File getPhotoFile(OcrCameraActivity self) { return self.createCacheFile(); }
    public static void handleAlbumSelection(OcrCameraActivity self, List items) { self.handleAlbumResults(items); }
    public static boolean isReplaceMode(OcrCameraActivity self) { return self.isReplace; }
}
