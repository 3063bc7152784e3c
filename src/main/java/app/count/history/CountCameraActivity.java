/*
 * Runs the object-counting camera screen: a live preview, a horizontal list of four count types
 * and a sample-image panel. A photo from the shutter, an image picked from the album or the
 * current sample image is saved to a file, and its path goes to CountCropActivity together with
 * the selected count type id and a sample flag. The selected type is stored in MMKV under
 * "COUNT_TYPE" and restored in init. The sample panel's offset and visibility are changed only
 * through one ConstraintSet cloned from the parent layout. That visibility follows a per-type MMKV
 * flag and a CloseEvent from EventBus. The camera is opened in onResume and released in onPause.
 */
package app.count.history;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import ai.vision.ImagePicker;
import ai.vision.ObjectCounter;
import app.camera.PreviewController;
import app.camera.image.FileCacheUtil;
import app.core.flags.BooleanCallback;
import app.identify.capture.view.CameraPreviewView;
import app.identify.dialog3.CountTypeDialog;
import app.permission.dialog.StoragePermissionDialog;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.toolkit.identify.AppResources;
import com.obmeren.app.bean.count.CountType;
import app.scan.identify.ui.count.widget.SampleCountView;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layoutmanager.SmoothLinearLayoutManager;
import app.core.identify.ui.identify.adapter.count.SelectCountTypeAdapter;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.CloseEvent;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 物体计数页
 */
public class CountCameraActivity extends BaseActivity {

    private static final String TAG = CountCameraActivity.class.getSimpleName();
    private View contentView;
    private CameraPreviewView cameraView; //相机预览控件
    private ImageView backButton; //返回键
    private ImageView flashButton; //闪光灯按钮
    private ImageView takeButton; //拍摄按钮
    private LinearLayout albumLayout; //相册按钮
    private LinearLayout historyLayout; //计数记录按钮
    private File photoFile;
    private long startTime = 0;

    private RecyclerView recyclerView;
    private SelectCountTypeAdapter countTypeAdapter;
    /**
     * countTypeIds, countTypeNameIds and countTypeResIds are parallel arrays read with the same
     * index, so all three must stay the same length and order; for example, index 2 gives id 1203,
     * the legumes name and the legumes sample drawable.
     */
    private int[] countTypeIds = {
            1201,
            1202,
            1203,
            1204
    };
    private int[] countTypeNameIds = {
            AppResources.string.pub_identify_count_rebar,
            AppResources.string.pub_identify_count_bamboo_stick,
            AppResources.string.pub_identify_count_legumes,
            AppResources.string.pub_identify_count_rice_dumplings
    };
    private int[] countTypeResIds = {
            AppResources.drawable.pub_identify_4_sample_rebar,
            AppResources.drawable.pub_identify_4_count_bamboo_stick_sample,
            AppResources.drawable.pub_identify_4_count_legumes_sample,
            AppResources.drawable.pub_identify_4_count_rice_dumpling_sample,
    };
    /**
     * Built in init and handed to the adapter; onCountSelected flips the inUse flags on these same
     * objects by position and then notifies the adapter.
     */
    private List<CountType> countTypeList;


    /**
     * Holds one of the countTypeIds values; it is sent to the crop screen and used as the key for
     * the sample name that controls panel visibility.
     */
    private int countTypeId; //当前测量的类型

    private StoragePermissionDialog albumPermissionDialog;//相册权限弹窗
    private CountTypeDialog countTypeDialog;
    private SmoothLinearLayoutManager layoutManager;
    /**
     * Stays -1 until init finds the stored type in the list; after that it is the position of the
     * single item whose inUse is true.
     */
    private int selectedIndex = -1;


    private ConstraintLayout parentLayout; //主布局
    /**
     * Every translation and visibility change to the sample view is written into this one set and
     * then applied, so each applyTo also reapplies the earlier changes kept in it.
     */
    private ConstraintSet constraintSet;
    private SampleCountView countSampleView; //样本view


    @Override
    public boolean shouldApplyPadding() {
        return true;
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }


    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {

        // Light status bar icons need API 23 (M) or higher, so older devices skip the flag change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // findViews must run first because initListeners and init use the views and the
        // ConstraintSet it creates.
        findViews();
        initListeners();
        init();

    }


    private void findViews() {
        contentView = findViewById(android.R.id.content);
        parentLayout = findViewById(AppResources.id.cl_parent);
        cameraView = findViewById(AppResources.id.camera_view);
        backButton = findViewById(AppResources.id.iv_back);
        flashButton = findViewById(AppResources.id.iv_flash);
        takeButton = findViewById(AppResources.id.iv_take_btn);

        countSampleView = findViewById(AppResources.id.count_sample_view);

        albumLayout = findViewById(AppResources.id.ll_album);
        historyLayout = findViewById(AppResources.id.ll_history);
        recyclerView = findViewById(AppResources.id.rv_content);

        constraintSet = new ConstraintSet();
        // The clone captures the layout's constraints as they are now; later changes start from
        // this snapshot.
        constraintSet.clone(parentLayout);
    }

    private void init() {
        photoFile = FileCacheUtil.getCacheFile(this);
        layoutManager = new SmoothLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(8), 0, false));
        countTypeAdapter = new SelectCountTypeAdapter(this);
        countTypeAdapter.setOnCountSelectListener(new SelectCountTypeAdapter.CountSelectListener() {
            @Override
            public void onCountSelected(int position) {
                // Tapping the item that is already selected does nothing, and the list does not
                // scroll.
                if (selectedIndex == position) {
                    //之前选中的和现在选中的一样，直接退出
                    return;
                }
                if (countTypeAdapter != null) {
                    // The old item is cleared and rebound with a payload so that only its selected
                    // state redraws, before the new index is taken.
                    countTypeList.get(selectedIndex).setInUse(false);
                    countTypeAdapter.notifyItemChanged(selectedIndex, "更新选中状态");

                    //设置选中
                    selectedIndex = position;
                    CountType countType = countTypeList.get(selectedIndex);
                    countType.setInUse(true);
                    countTypeAdapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    countTypeId = countType.getCountTypeId();
                    // Storing the id means the next init opens with this type already selected.
                    MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeId);

                    updateSampleImage(countType.getResId());
                }
                if (layoutManager != null && recyclerView != null) {
                    // Scrolls the list so the tapped item comes into view.
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                }
            }
        });
        recyclerView.setAdapter(countTypeAdapter);

        // If no type has been stored yet, the id defaults to 1201, the first entry.
        countTypeId = MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 1201);


        int firstItemResId = 0;

        if (countTypeList == null) {
            countTypeList = new ArrayList<>();
        }
        countTypeList.clear();
        for(int i = 0;i<countTypeIds.length;i++) {
            CountType countType = new CountType();
            countType.setCountTypeId(countTypeIds[i]);
            countType.setName(getResources().getString(countTypeNameIds[i]));
            countType.setResId(countTypeResIds[i]);
            // Only the entry matching the stored id is marked; for a stored 1203 this sets
            // selectedIndex to 2 and takes the legumes sample image.
            boolean inUse = countTypeId == countTypeIds[i];
            if (inUse) {
                firstItemResId = countTypeResIds[i];
                selectedIndex = i;
            }
            countType.setInUse(inUse);
            countTypeList.add(countType);
        }


        // If the stored id matches none of the four, the first entry is marked in use and its id
        // is written under "COUNT_TYPE".
        if (selectedIndex == -1) {
            selectedIndex = 0;
            firstItemResId = countTypeResIds[0];
            countTypeList.get(selectedIndex).setInUse(true);
            MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeIds[0]);
        }

        countTypeAdapter.setItems(countTypeList);

        if (layoutManager != null && recyclerView != null) {
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), selectedIndex);
        }
        // The sample panel starts with the image of the selected type, or with the first type's
        // image when the fallback above ran.
        updateSampleImage(firstItemResId);
    }

    private void initListeners() {

        setCameraCallback();

        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClick();
        });
        QfqFunctionUtil.setClickEvent(flashButton, () -> {
            onFlashClick();
        });
        QfqFunctionUtil.setClickEvent(takeButton, () -> {
            //拍照埋点
            onTakeClick();
        });
        // A tap on the preview only animates the sample panel out of the way.
        QfqFunctionUtil.setClickEvent(cameraView, () -> {
            //隐藏样本
            onSampleTap();
        });
        QfqFunctionUtil.setClickEvent(albumLayout, () -> {
            openAlbum();
        });
        QfqFunctionUtil.setClickEvent(historyLayout, () -> {
            openHistory();
        });

        countSampleView.setListener(new SampleCountView.OnSampleActionListener() {
            @Override
            public void onSampleClick() {
                // playAnimation is the same call hideSampleView makes, so a tap on the sample both
                // animates the panel and opens the sample in the crop screen.
                countSampleView.playAnimation();
                // A resource id of 0 means no sample image has been set, so nothing opens.
                if (countSampleView.getResId() != 0) {
                    //进入裁剪页
                    Bitmap bitmap = ImageUtils.getBitmap(countSampleView.getResId());
                    if (bitmap != null) {
                        // The timestamp in the file name gives each saved sample its own file
                        // under countTmpImg in app storage.
                        String path = getFilesDir().getAbsolutePath() + "/countTmpImg/" + System.currentTimeMillis() + "_sample.jpg";
                        // The crop screen opens only if the JPEG was written, and it is flagged as
                        // a sample.
                        if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                            startCountActivity(path, countTypeId, true);
                        }
                    }
                }
            }

            @Override
            public void onAnimationEnd() {
                // After the animation, the view's offset is stored in the ConstraintSet so later
                // applyTo calls keep the panel where the animation left it.
                constraintSet.setTranslationX(countSampleView.getId(), countSampleView.getDiff());
                constraintSet.applyTo(parentLayout);
            }

            @Override
            public void close() {
                if (constraintSet != null) {
                    // Closing hides the panel through the shared set, so later applies keep it
                    // hidden until updateSampleVisibility or updateSampleImage shows it again.
                    constraintSet.setVisibility(countSampleView.getId(), View.GONE);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });
    }

    private void onSampleTap() {
        hideSampleView();
    }

    private void onTakeClick() {
        QfqStatistics
                .create("scanCount_function")
                .params("scanCount_function_desc", "paiZhao")
                .send();
        startTime = System.currentTimeMillis();
        String message = "startTime--->" + startTime;
        //拍照。
        hideSampleView();
        // The result comes back through the callback set in setCameraCallback, not as a return
        // value.
        cameraView.takePicture();
    }

    private void onFlashClick() {
        toggleFlash();

        hideSampleView();
    }

    private void onBackClick() {
        finish();
    }

    private void openHistory() {
        QfqStatistics
                .create("scanCount_function")
                .params("scanCount_function_desc", "historyBtn")
                .send();
        hideSampleView();
        startActivity(new Intent(this, CountHistoryActivity.class));
    }

    private void hideSampleView() {
        if (countSampleView != null) {
            countSampleView.playAnimation();
        }
    }

    private void openAlbum() {
        hideSampleView();
        String[] permissions;
        // On API 33 (TIRAMISU) and higher, image reading uses READ_MEDIA_IMAGES; older versions
        // request the storage permission group.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        // A null or empty permission array means neither the picker nor the tips dialog opens.
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                //权限都授予
                //相册授权
                ImagePicker.getInstance().pickImageFromActivity(this);
            } else {
                showAlbumPermissionTips();
            }
        }
    }


    private void setCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    //拍照得到图片了，进入裁剪页
                    if (bitmap != null) {
                        // The bitmap overwrites the cache file, and that same file's path is
                        // passed to the crop screen.
                        ImageUtils.save(bitmap, FileCacheUtil.getCacheFile(CountCameraActivity.this), Bitmap.CompressFormat.JPEG);
                        startCountActivity(FileCacheUtil.getCacheFile(CountCameraActivity.this).getAbsolutePath(), countTypeId, false);
                    }
                }
            });
        }
    }

    private void showAlbumPermissionTips() {
        // The dialog and its callback are created once and reused on later calls.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean enableFlag) {
                    if (enableFlag) {
                        //相册授权
                        ImagePicker.getInstance().pickImageFromActivity(CountCameraActivity.this);
                    }
                }
            });
        }
        // Showing is skipped when the fragment manager is already destroyed or the dialog is
        // already added, so it never attaches twice.
        if (getSupportFragmentManager().isDestroyed() || albumPermissionDialog.isAdded()) {
            return;
        }
        albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000, the album pick, is handled here; other results only reach the
        // superclass.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    String path = uri.getPath();
                    // If the returned Uri cannot be turned into a File, the screen stays as it is.
                    File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
                    if (file != null) {
                        startCountActivity(file.getAbsolutePath(), countTypeId, false);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        if (event != null) {
            // Only the "CLOSE_COUNT_SAMPLE_VIEW" action is handled; it rereads the stored flag for
            // the current type and shows or hides the panel.
            if (!StringUtils.isEmpty(event.action) && event.action.equals("CLOSE_COUNT_SAMPLE_VIEW")) {
                updateSampleVisibility();
            }
        }
    }

    /**
     * 暂停处理
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            // The camera is held only while the screen is in the foreground and is opened again in
            // onResume.
            cameraView.releaseCamera();
        }
    }

    /**
     * 恢复时处理
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    //拍照、相册或样本得到图片后，进入裁剪页面
    private void startCountActivity(String filePath, int countTypeId, boolean isSample) {
        // The crop screen reads the extras "filePath", "isSample" and "countTypeId".
        Intent intent = new Intent(this, CountCropActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("isSample", isSample);
        intent.putExtra("countTypeId", countTypeId);
        startActivity(intent);
    }

    private void updateSampleImage(int resId) {
        countSampleView.setSampleImg(resId);
        // The panel is reset and its stored offset set back to 0, so a new sample always starts
        // unmoved before visibility is decided.
        countSampleView.reset();
        constraintSet.setTranslationX(countSampleView.getId(), 0);
        constraintSet.applyTo(parentLayout);
        updateSampleVisibility();
    }


    /**
     * 根据缓存决定是否显示样本view，默认显示
     */
    private void updateSampleVisibility() {
        // The sample name for the current type is the MMKV key of its show-panel flag; an empty
        // name leaves visibility unchanged.
        String tipName = ObjectCounter.getInstance().getSampleName(countTypeId);
        if (StringUtils.isEmpty(tipName)) {
            //属于不正常情况，直接什么也不干。。
            return;
        }
        // With no stored value the flag reads true, so the panel is shown by default.
        boolean countTips = MMKV.defaultMMKV().decodeBool(tipName, true);
        // Any exception while applying the constraints is caught and printed, so visibility stays
        // as it was.
        try {
            if (countTips) {
                constraintSet.setVisibility(countSampleView.getId(), View.VISIBLE);
            } else {
                constraintSet.setVisibility(countSampleView.getId(), View.GONE);
            }
            constraintSet.applyTo(parentLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换闪光灯
     */
    private void toggleFlash() {
        if (cameraView != null) {
            // Mode 0 becomes 1 and any other value becomes 0; the icon is then chosen from the
            // mode read back from the camera view.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            if (cameraView.getFlashMode() == 1) {
                flashButton.setImageResource(AppResources.drawable.pub_identify_4_flash_on_icon_2);
            } else {
                flashButton.setImageResource(AppResources.drawable.pub_identify_4_flash_off_icon_2);
            }
        }
    }
}
