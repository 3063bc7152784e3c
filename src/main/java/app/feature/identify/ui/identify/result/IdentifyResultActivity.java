/*
 * Shows the result of an identify run. It reads the stored result object that matches the
 * requested type, makes one horizontal ViewPager2 page per entry with a dot indicator, and shows
 * the captured photo from the file cache above a collapsible app bar. Saving is a chain of steps:
 * a click checks the media permission, copies the cached photo into app storage on an IO thread,
 * then writes one history row and one child row per result through HistoryManager, again off the
 * main thread. The saving and saved flags are shared across that chain, so repeat clicks are
 * ignored or answered with a toast.
 */
package app.feature.identify.ui.identify.result;

import android.Manifest;
import app.identify.result.PhotoPreviewActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.feature.identify.R;
import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.CarResult;
import com.obmeren.app.bean.result.FruitResultBean;
import com.obmeren.app.bean.result.PlantAndFruitResult;
import app.identify.module.ui.widget.AppBarStateChangeListener;
import com.obnevia.main.ui.widget.IndicatorView;
import app.identify.main.ui.main.adapter.FragmentListAdapter;
import app.identify.dialog.IdentifySaveSuccessDialog;
import app.identify.dialog.IdentifySaveDialog;
import app.identify.dialog2.KnownTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.fragment.CommonResultFragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import ai.vision.HistoryManager;
import ai.vision.IdentifyManager;

import app.camera.image.FileCacheUtil;
import app.camera.image.KeyValueStore;

import app.data.entity.Category;
import app.data.entity.RecordEntity;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Needs the "IDENTIFY_TYPE" extra and the matching result already held in KeyValueStore under the
 * key that init reads. A missing type closes the screen at once, and a type other than 3 to 6
 * shows no pages.
 */
public class IdentifyResultActivity extends BaseActivity {

    private ImageView backView;
    private ImageView contentImageView;
    private TextView copySaveView;
    private TextView continuePhotoView;
    private TextView screenStatusView;
    private ImageView scanStatusView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private ViewPager2 viewPager;
    private IndicatorView indicatorView;

    //类型 3水果 4植物 5动物
    private int identifyType = -1;
    //保存图片的路径
    private String savedPath;
    // 切换到全屏，切换到半屏幕
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    // 是否在保存
    private boolean saving = false;
    // 是否保存成功
    private boolean saved = false;
    /**
     * Created lazily on the first save attempt that lacks permission and then reused, so its
     * result callback is registered only once.
     */
    private StoragePermissionDialog permissionDialog;
    /**
     * Read from the "isShowSaveFunction" extra before bindViews runs, where false hides the save
     * button with GONE. Defaults to true.
     */
    private boolean showSaveFunction = true;
    /**
     * Stays null when init finds no stored result of the right class, and showSlideTipIfNeeded
     * then returns early.
     */
    private FragmentListAdapter adapter;
    //是否从小部件打开
    private boolean fromWidget;
    //提示用户可以左右滑动的dialog
    private KnownTipDialog slideTipDialog;

    /**
     * init sets only the field that matches identifyType. saveRecord reads that same field again,
     * so the pages and the saved history come from one object.
     */
    private FruitResultBean fruitResult;
    private PlantAndFruitResult plantResult;
    private PlantAndFruitResult animalResult;
    private CarResult carResult;

    public boolean flag = false;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_common_result_2;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The type is read first. With the default of -1 the screen finishes before any view is
        // bound or any listener attached.
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            showSaveFunction = getIntent().getBooleanExtra("isShowSaveFunction", true);
        }

        if (identifyType == -1) {
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }

        // Lays the content under the status bar with dark status icons, which is why bindViews
        // moves the back button down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Order matters here: views must exist before listeners are attached, and init must build
        // the adapter before showSlideTipIfNeeded counts its pages.
        bindViews();
        setupListeners();
        init();
        showSlideTipIfNeeded();
    }

    private void init() {
        copySaveView.setText(getResources().getString(R.string.pub_identify_save));
        // Types map to store keys: 3 reads fruit data, 4 plant data, 5 animal data and 6 car data.
        // Only type 6 passes a color string to the pages. If the stored object is absent or of
        // another class, no pages are built.
        if (identifyType == 3) {
            Object object = KeyValueStore.getInstance().get("IDENTIFY_FRUIT_DATA");
            if (object instanceof FruitResultBean) {
                fruitResult = (FruitResultBean) object;
                bindResults(null, fruitResult.getResult());
            }
        } else if (identifyType == 4) {
            Object object = KeyValueStore.getInstance().get("IDENTIFY_PLANT_DATA");
            if (object instanceof PlantAndFruitResult) {
                plantResult = (PlantAndFruitResult) object;
                bindResults(null, plantResult.getResult());
            }
        } else if (identifyType == 5) {
            Object object = KeyValueStore.getInstance().get("IDENTIFY_ANIMAL_DATA");
            if (object instanceof PlantAndFruitResult) {
                animalResult = (PlantAndFruitResult) object;
                bindResults(null, animalResult.getResult());
            }
        } else if (identifyType == 6) {
            Object object = KeyValueStore.getInstance().get("IDENTIFY_CAR_DATA");
            if (object instanceof CarResult) {
                carResult = (CarResult) object;
                bindResults(carResult.getColor_result(), carResult.getResult());
            }
        }
        //显示拍摄的图片
        File file = FileCacheUtil.getCacheFile(getApplicationContext());
        // Decodes the whole cached capture into one bitmap. If decoding fails, BitmapFactory
        // returns null and the image view shows nothing. A missing file leaves the view untouched.
        if (file.exists()) {
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);
                BufferedInputStream inputStream = new BufferedInputStream(fileInputStream);
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                // Closing the buffered wrapper also closes the FileInputStream beneath it.
                CloseUtils.closeIO(inputStream);
                contentImageView.setImageBitmap(bmp);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupListeners() {
        // Back and "continue" both reopen identify for the same type and close this screen.
        QfqFunctionUtil.setClickEvent(backView, () -> {
            reopenIdentify();
        });
        QfqFunctionUtil.setClickEvent(copySaveView, () -> {
            onCopySaveClick();
        });
        QfqFunctionUtil.setClickEvent(continuePhotoView, () -> {
            reopenIdentify();
        });
        QfqFunctionUtil.setClickEvent(scanStatusView, () -> {
            toggleAppBar();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate states are ignored, so appBarState always holds the last fully
                // expanded or fully collapsed state. The label and icon switch between the
                // full-screen and half-screen resources to match that state.
                String message = "state--->" + state;
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                String message = "position--->" + position;
                // The indicator reads current when it draws, so it must be invalidated after
                // the change.
                indicatorView.current = position;
                indicatorView.invalidate();
            }
        });
        // Tapping the photo opens a preview of the same cached file that saving copies.
        QfqFunctionUtil.setClickEvent(contentImageView, () -> {
            openImagePreview();
        });
    }

    private void reopenIdentify() {
        IdentifyManager.getInstance().openIdentify(IdentifyResultActivity.this, identifyType);
        finish();
    }

    /**
     * Acts on the last settled state, so a tap during a drag follows where the bar last came to
     * rest.
     */
    private void toggleAppBar() {
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void onCopySaveClick() {
        onSaveClick();
    }

    /**
     * Guards the save chain. Once saved is true, only a toast appears. While saving is true,
     * further clicks do nothing. saving is set before the permission check and is cleared when
     * permission is denied or when copying or recording fails.
     */
    private void onSaveClick() {
        if (saved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        if (saving) {
            return;
        }
        saving = true;
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        String[] permissions;
        // 适配android 13， 添加读取媒体权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //33
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        // If access is already granted, the image is copied at once; otherwise the dialog's
        // callback decides.
        if (!PermissionUtils.isGranted(permissions)) {
            showPermissionDialog();
        } else {
            copyImage();
        }
    }

    /**
     * A denied result clears saving so the button works again. The check before show keeps the
     * dialog from being shown after the fragment manager is destroyed, or from being added twice.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
            permissionDialog.setCallback(result -> {
                if (result) { // 获得了授权
                    copyImage();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            });
        }
        if (getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
    }


    /**
     * Builds the target path as the app's external files dir plus "/tmpImg/" plus the current time
     * in milliseconds plus ".jpg". The path is also stored in savedPath because saveRecord uses it
     * as the icon path. Any failure, including a copy that returns false or an exception thrown
     * while building the path, yields null.
     */
    private void copyImage() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    savedPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    if (!FileUtils.copy(FileCacheUtil.getCacheFile(getApplicationContext()), new File(savedPath))) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return savedPath;
            }

            @Override
            public void onSuccess(String result) {
                // Runs back on the main thread. A non-empty path moves on to saveRecord; a null
                // path shows the failure toast and clears saving.
                if (!StringUtils.isEmpty(result)) {
                    saveRecord();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    saving = false;
                }
            }
        });
    }


    /**
     * Runs only when there is more than one page to swipe. The MMKV flag is written right after
     * the dialog is shown, so once it is stored the tip never appears again.
     */
    private void showSlideTipIfNeeded() {
        if (adapter == null || adapter.getItemCount() <= 1) {
            return;
        }
        if (!MMKV.defaultMMKV().decodeBool("showSlideTip", false)) {
            if (slideTipDialog == null) {
                slideTipDialog = new KnownTipDialog();
            }
            if (getSupportFragmentManager().isDestroyed() || slideTipDialog.isAdded()) {
                return;
            }
            slideTipDialog.show(getSupportFragmentManager(), "slideTips");
            MMKV.defaultMMKV().encode("showSlideTip", true);
        }
    }

    /**
     * Makes a fresh adapter on each call and adds one CommonResultFragment per result, each with
     * the same type and color, then sets the indicator to the page count. For example, three
     * results give a total of 3, pages 0 to 2, starting on 0. A null list gives zero pages.
     */
    private void bindResults(String color, List<IdentifyResult> results) {
        adapter = new FragmentListAdapter(this);
        viewPager.setAdapter(adapter);
        if (results != null) {
            for (IdentifyResult result : results) {
                adapter.addFragment(CommonResultFragment.newInstance(identifyType, result, color));
            }
        }
        indicatorView.total = adapter.getItemCount();
        indicatorView.updateVisibility();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setCurrentItem(0);
    }

    /**
     * The Category is the master row: its type is identifyType, its name is the current day
     * formatted as yyyy-MM-dd, and its icon is the copied photo path. The result list is passed
     * only when it is non-empty, and for cars the color string goes along as code. With no results
     * the category is inserted alone.
     */
    private void saveRecord() {
        Category category = new Category();
        category.setType(identifyType);
        category.setName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")); //当前时间
        category.setIconPath(savedPath);
        String code = null;
        List<IdentifyResult> identifyResultList = null;
        if (identifyType == 3) {
            if (fruitResult != null) {
                if (fruitResult.getResult() != null && fruitResult.getResult().size() > 0) {
                    identifyResultList = fruitResult.getResult();
                }
            }
        } else if (identifyType == 4) {
            if (plantResult != null && plantResult.getResult() != null && plantResult.getResult().size() > 0) {
                identifyResultList = plantResult.getResult();
            }
        } else if (identifyType == 5) {
            if (animalResult != null && animalResult.getResult() != null && animalResult.getResult().size() > 0) {
                identifyResultList = animalResult.getResult();
            }
        } else if (identifyType == 6) {
            if (carResult != null) {
                if (carResult.getResult() != null && carResult.getResult().size() > 0) {
                    identifyResultList = carResult.getResult();
                    code = carResult.getColor_result();
                }
            }
        }
        insertRecords(category, identifyResultList, code);
    }

    /**
     * Returns -1 when the category or the history DAO is missing. Otherwise it returns the id from
     * insertOrReplace, which each child row stores through setCreatedTime to link it to the master
     * row. Exceptions are printed, and the id reached so far is returned.
     */
    private void insertRecords(Category category, List<IdentifyResult> identifyResultList, String code) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() {
                long identifyId = -1;
                try {
                    if (category == null || HistoryManager.getInstance().getHistoryDao() == null) {
                        return identifyId;
                    }
                    //保存记录, 返回主表id
                    identifyId = HistoryManager.getInstance().getHistoryDao().insertOrReplace(category);

                    if (identifyResultList != null && identifyResultList.size() > 0) {
                        for (IdentifyResult identifyResult : identifyResultList) {
                            //填充子表
                            RecordEntity recordEntity = new RecordEntity();
                            recordEntity.setCreatedTime(identifyId);
                            // Field mapping: code goes to label, name to type, year to content,
                            // score to price, baike url to url, image url to name, and description
                            // to code. Empty strings are skipped, so the entity keeps its default
                            // values for them.
                            if (!StringUtils.isEmpty(code)) {
                                recordEntity.setLabel(code);
                            }
                            if (!StringUtils.isEmpty(identifyResult.getName())) {
                                recordEntity.setType(identifyResult.getName());
                            }
                            if (!StringUtils.isEmpty(identifyResult.getYear())) {
                                recordEntity.setContent(identifyResult.getYear());
                            }
                            recordEntity.setPrice(identifyResult.getScore());

                            if (identifyResult.getBaike_info() != null) {
                                if (!StringUtils.isEmpty(identifyResult.getBaike_info().getBaike_url())) {
                                    recordEntity.setUrl(identifyResult.getBaike_info().getBaike_url());
                                }
                                if (!StringUtils.isEmpty(identifyResult.getBaike_info().getImage_url())) {
                                    recordEntity.setName(identifyResult.getBaike_info().getImage_url());
                                }
                                if (!StringUtils.isEmpty(identifyResult.getBaike_info().getDescription())) {
                                    recordEntity.setCode(identifyResult.getBaike_info().getDescription());
                                }
                            }
                            HistoryManager.getInstance().getSecondaryDao().insertOrReplace(recordEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    return identifyId;
                }
            }

            @Override
            public void onSuccess(Long result) {
                // An id of zero or below counts as failure. A positive id marks the screen as
                // saved, so later clicks only show the "saved" toast, and the success screen
                // opens.
                if (result == null || result <= 0) {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                } else {
                    saving = false;
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    openSaveSuccess();
                }

            }
        });
    }


    private void openSaveSuccess() {
        // IdentifySaveSuccessDialog is started as an Activity through an explicit Intent.
        Intent intent = new Intent(this, IdentifySaveSuccessDialog.class);
        startActivity(intent);
    }

    private void openImagePreview() {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        // The preview receives the absolute path of the cached capture under the "filePath" extra.
        intent.putExtra("filePath", FileCacheUtil.getCacheFile(this).getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Starts the save dialog with request code 100 and passes the operator under
     * "SAVE_OR_COPY_KEY" along with the type. onActivityResult treats result code 101 from it as a
     * request to save.
     */
    private void openSaveDialog(int operator) {
        Intent intent = new Intent(this, IdentifySaveDialog.class);
        intent.putExtra("SAVE_OR_COPY_KEY", operator);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        startActivityForResult(intent, 100);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 101 starts the normal save chain. Request 3000 checks the
        // permission again for this API level, then either copies the image or clears saving.
        if (requestCode == 100) {
            if (resultCode == 101) { //保存
                onSaveClick();
            }
        } else if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    copyImage();
                } else {
                    saving = false;
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    copyImage();
                } else {
                    saving = false;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets IdentifyManager's loadingState to true each time this screen is destroyed.
        IdentifyManager.getInstance().loadingState.setValue(true);
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        contentImageView = findViewById(R.id.iv_content);
        copySaveView = findViewById(R.id.tv_copy_save);
        continuePhotoView = findViewById(R.id.tv_continue_photo);
        screenStatusView = findViewById(R.id.tv_screen_status);
        scanStatusView = findViewById(R.id.iv_scan_status);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentImageView.getLayoutParams();
        // The photo height follows the screen width at a ratio of 132 to 376. For example, a 1080
        // px wide screen gives 1080 × 132 / 376 ≈ 379.1, which is truncated to 379 px.
        contentParams.height = (int) (ScreenUtils.getScreenWidth() * 132f / 376);
        contentImageView.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams backViewParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        // Places the back button below the status bar that the full-screen layout draws over. For
        // example, a 63 px status bar plus 14 dp at density 3 (42 px) gives a 105 px top margin.
        backViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backView.setLayoutParams(backViewParams);

        // Keeps a strip the height of the status bar when the toolbar collapses, so collapsed
        // content does not slide under the status icons.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());

        copySaveView.setVisibility(showSaveFunction ? View.VISIBLE : View.GONE);
    }

}
