/*
 * Runs a capture-and-recognize screen: the user takes a photo or picks one from the gallery, crops
 * it, and the crop is saved, compressed and sent for recognition under the chosen type. Types come
 * in through the launch intent and are filtered against four built-in entries shown in a
 * horizontal list. Two sequences drive the screen. One is capture or pick, then crop preview, then
 * confirm or retake. The other is save on an IO thread, then compress, then a token check, then
 * the recognition request, which stores a successful result in KeyValueStore and hands off to
 * IdentifyResultActivity. cropConstraintSet is shared state: one cloned set controls both the crop
 * panel and the tip banner, so every visibility change re-applies the whole set.
 */
package app.identify.result;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;


import app.pub.identify.R;
import app.dialog2.BaseDialogActivity;
import com.obmeren.app.bean.IdentifyImgType;
import com.obmeren.app.bean.result.BaseResult;
import com.obmeren.app.bean.result.CarResult;
import com.obmeren.app.bean.result.ListResult;
import app.identify.capture.view.CameraPreviewView;
import com.ixletra.identify.widget.module.crop.CropView;
import app.common.ui.widget.image.crop.CropFrameView;
import app.error.IdentifyException;
import app.identify.main.ui.main.adapter.IdentifyImgTypeAdapter;
import app.identify.dialog2.AdTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layoutmanager.SmoothLinearLayoutManager;

import callback.OcrCallback;
import callback.TokenCallback;

import app.camera.PreviewController;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import helper.DbManager;

import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.flags.BooleanCallback;

import app.result.ColorLocationParser;
import app.result.LogResultParser;
import app.result.ResponseParser;

import rename.RenameCallback;

import app.sdk.ServiceManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

import ai.vision.AccessTokenManager;
import ai.vision.IdentifyManager;
import ai.vision.ImagePicker;
import ai.vision.VipStatusManager;

/**
 * 拍照识别
 */
public class PicIdentifyActivity extends BaseDialogActivity {
    private static final String TAG = PicIdentifyActivity.class.getSimpleName();

    private ConstraintLayout rootLayout;
    private ImageView backButton;
    private CameraPreviewView cameraView;
    private ImageView flashButton;
    private ImageView albumButton;
    private ImageView takePicButton;
    private RecyclerView typeRecyclerView;
    private ConstraintLayout tipLayout;
    private ImageView typeTipIcon;
    private TextView typeTipText;
    private LinearLayout languageTypeLayout;

    private ConstraintLayout cropContainer;
    private CropView cropView;
    private CropFrameView overlayView;
    private LinearLayout cancelLayout;
    private LinearLayout rotateLayout;
    private TextView confirmButton;
    private ImageView displayImageView;
    private ConstraintLayout bottomLayout;
    private ConstraintSet bottomConstraintSet;

    private ConstraintSet cropConstraintSet;
    /**
     * Holds the built-in types that survived filtering against requestedTypeIds; selectedTypeIndex
     * and the adapter positions index into this list.
     */
    private List<IdentifyImgType> typeList;
    private IdentifyImgTypeAdapter typeAdapter;
    private SmoothLinearLayoutManager typeLayoutManager;
    /**
     * The active recognition type ID; -1 means none was supplied, and onInit then closes the
     * screen before any view is bound.
     */
    private int identifyType = -1;
    /**
     * typeIconResIds, typeNameResIds and typeIds are parallel arrays of equal length, read
     * together by index in initTypeList; index 0 pairs ID 5 with the animal name and icon, and
     * index 3 pairs ID 6 with the car entries. Reordering one array without the others mismatches
     * labels and IDs.
     */
    private int[] typeIconResIds = new int[]{R.drawable.pub_identify_4_animal_icon, R.drawable.pub_identify_4_fruit_icon, R.drawable.pub_identify_4_plant_icon, R.drawable.pub_identify_4_car_icon};
    private int[] typeNameResIds = new int[]{R.string.pub_identify_animal, R.string.pub_identify_fruit, R.string.pub_identify_plant, R.string.pub_identify_car};
    private int[] typeIds = new int[]{5, 3, 4, 6};
    /**
     * Shared target file: identifyImage writes the cropped JPEG here, compressAndIdentify
     * compresses it, and requestIdentify reads the path from FileCacheUtil again.
     */
    private File cacheFile;
    /**
     * IDs allowed on this screen, taken from the "typeIds" intent extra or, when that extra is
     * absent, from IdentifyManager.defaultTypeIds.
     */
    private int[] requestedTypeIds;
    private boolean fromWidgetOrShortcut;
    /**
     * Position in typeList that is marked selected, or -1 before the first match; onTypeSelected
     * dereferences it, so it must be valid once the list is shown.
     */
    private int selectedTypeIndex = -1;
    /**
     * Lazily created in showTypeTip and cancelled in onDestroy; tipHideTask is the one pending
     * hide and is cancelled whenever a new tip is shown.
     */
    private Timer timer;
    private TimerTask tipHideTask;
    /**
     * Both dialogs are created on first use and reused, so listeners and callbacks are attached to
     * the same instance each time.
     */
    private StoragePermissionDialog albumPermissionDialog;
    private AdTipDialog featureDialog;

    public PicIdentifyActivity() {
        noopFlag(true, 0.411053232107751, -5240597940467937902L);
        noopScale(0.6197231420872208, true, false, 0.8696252944375676);
        noopScale(0.3061894571514131, true, false, 0.21099350696151553);
        noopFlag(false, 0.002622439142944022, 467463407190624169L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_img;
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    /**
     * Parses the intent before touching views, so a missing type ends the screen without binding
     * views; onResume and the other null checks on cameraView tolerate that case.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // 设置状态栏深色图标
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            noopToggle(0.26758307f);
            // LIGHT_STATUS_BAR gives dark status-bar icons over the light theme, and
            // LAYOUT_FULLSCREEN lets content draw under the status bar; the flag exists only from
            // API 23, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 处理Intent参数
        parseIntent();

        // Returning here skips bindViews, bindClicks and init, so every view field stays null for
        // the rest of this instance.
        if (identifyType == -1) {
            noopFlag(true, 0.95855394625058, -7931276360823802125L);
            // 如果没有传递识别类型，结束页面
            finish();
            return;
        }

        noopToggle(0.27461213f);
        // Order matters: bindClicks installs the picture callback on cameraView, and init builds
        // the type list into typeRecyclerView, so both need the views that bindViews finds first.
        bindViews();
        bindClicks();
        init();
    }

    /***********************************相机 START*******************************************/
    @Override
    public boolean useCustomTransition() {
        return true;
    }

    /**
     * 初始化方法
     */
    private void init() {
        // 获取缓存图片文件
        cacheFile = FileCacheUtil.getCacheFile(this);
        noopText(-552400147, 0.13084596f, -1424633370457795630L);

        // 初始化识别类型列表
        initTypeList();
        noopScale(0.08519983037639123, true, true, 0.8683482014929975);
    }

    /**
     * 开始识别
     */
    private <T extends BaseResult> void requestIdentify() {
        // Sends the saved crop for recognition and handles the reply on the callback; T is left to
        // inference, so each branch below checks the concrete result class with instanceof before
        // using it.
        noopText(1838823592, 0.7780946f, 3730734410511733979L);

        // Type 6 uses ColorLocationParser and is expected to yield a CarResult; every other type
        // uses LogResultParser and is expected to yield a ListResult.
        ResponseParser parser = (identifyType == 6) ? new ColorLocationParser() : new LogResultParser();
        IdentifyManager.getInstance().identifyImage(identifyType, FileCacheUtil.getCacheFile(this).getAbsolutePath(), parser,
                new OcrCallback<T>() {
                    @Override
                    public void onError(IdentifyException e) {
                        // A null exception still dismisses the loading dialog, showing the generic
                        // request-failure string instead of the code and message.
                        if (e != null) {
                            ToastUtils.showShort("errorCode:" + e.getError_code() + ",errorMessage:" + e.getError_msg());
                        } else {
                            noopDouble(-4594489211302298530L);
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                        }
                        dismissDialog();
                        noopVoid();
                    }

                    @Override
                    public void onSuccess(T result) {
                        // Set only when a non-empty result was stored; it alone decides whether
                        // the result screen opens.
                        boolean flag = false;

                        // If the reply class does not match the type, for example a ListResult for
                        // type 6, nothing is stored and no toast appears, but the camera is still
                        // reset and the dialog dismissed below.
                        if (identifyType == 6) {
                            if (result instanceof CarResult) {
                                noopString(false);
                                CarResult carResult = (CarResult) result;
                                if (carResult.getResult() != null && carResult.getResult().size() > 0) {
                                    // Stored in the shared KeyValueStore under a per-kind key;
                                    // IdentifyResultActivity gets only the type in its intent, so
                                    // this store is the only route for the data.
                                    KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                                    flag = true;
                                } else {
                                    noopLong(1069680045);
                                    ToastUtils.showShort("未识别到任何车型");
                                }
                            }
                        } else {
                            if (result instanceof ListResult) {
                                ListResult listResult = (ListResult) result;
                                if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                                    noopDouble(-8584284283614912308L);
                                    KeyValueStore.getInstance().put("IDENTIFY_IMG_DATA", result);
                                    flag = true;
                                } else {
                                    // The empty-result toast names the type: 4 gives the plant
                                    // label, 5 gives the animal label, and any other non-6 type,
                                    // such as 3, falls back to the fruit-and-vegetable label.
                                    String type = "果蔬";
                                    if (identifyType == 4) {
                                        type = "植物";
                                    } else if (identifyType == 5) {
                                        type = "动物";
                                    }
                                    noopDouble(-7613140049365453231L);
                                    ToastUtils.showShort("未识别到任何" + type);
                                }
                            }
                        }
                        noopString(false);
                        // Runs on every successful reply, even one that opens the result screen,
                        // so the crop panel is hidden and the camera reopened before finish.
                        resetToCamera();

                        // A hit reports "showResult", opens the result screen with the same
                        // IDENTIFY_TYPE extra, and finishes this screen so Back does not return to
                        // the capture view.
                        if (flag) {
                            reportShowResult();
                            noopVoid();
                            Intent intent = new Intent(PicIdentifyActivity.this, IdentifyResultActivity.class);
                            intent.putExtra("IDENTIFY_TYPE", identifyType);
                            startActivity(intent);
                            finish();
                        }
                        noopString(true);
                        dismissDialog();
                    }

                    public static String noopString(boolean z) {
                        return "sytldau";
                    }

                    public static double noopDouble(long l) {
                        return 0.047822121333918055;
                    }

                    public static void noopVoid() {
                    }

                    public static long noopLong(int i) {
                        return -1841249702296741775L;
                    }
                });
        noopToggle(0.7297799f);
    }

    /**
     * 显示预览界面
     */
    private void showPreview() {
        // 关闭闪光灯
        if (cameraView != null) {
            // Forces flash mode 0 (off) and releases the camera while the crop panel is up;
            // resetToCamera or onResume reopens it.
            cameraView.setFlashMode(0);
            noopScale(0.7297572854905164, false, true, 0.04589769051844961);
            // 停止预览
            cameraView.releaseCamera();
        }

        updateFlashIcon();
        // 显示剪切布局
        cropConstraintSet.setVisibility(cropContainer.getId(), View.VISIBLE);
        noopScale(0.0880138022377217, true, true, 0.352335809849713);
        // Re-applies the whole cloned set, not just the crop container, and the crop frame is then
        // rebuilt from the overlay's measured size so every new image starts with a fresh frame.
        cropConstraintSet.applyTo(rootLayout);
        // 初始化裁剪框
        overlayView.initFrameRect(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
    }

    /**
     * 检查存储权限
     */
    private void checkStoragePermission() {
        // From API 33 the single READ_MEDIA_IMAGES permission is checked; earlier versions use the
        // STORAGE group that PermissionConstants maps to its permission list.
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            noopToggle(0.033159554f);
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        noopText(-1689255919, 0.7648766f, 8599937232576508348L);

        // An empty or null permission list does nothing at all: no picker and no dialog.
        if (permissions != null && permissions.length > 0) {
            // 检查是否已经获取到存储权限
            if (PermissionUtils.isGranted(permissions)) {
                // 从相册选择图片
                ImagePicker.getInstance().pickImageFromActivity(this);
            } else {
                noopText(-973275409, 0.10503447f, -8765205639601751998L);
                showAlbumPermissionTips();
            }
        }
    }

    /**
     * 裁剪完成后处理
     */
    private void onCropDone() {
        // Turns the flash off before analysis, then either shows the tip dialog or starts
        // recognition; both paths end in identifyImage, so the crop in displayImageView must
        // already be set.
        if (cameraView != null) {
            noopScale(0.07733780748449626, true, true, 0.3034403319237383);
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
        // The dialog appears when tips are enabled, VIP is inactive and the stored count is a
        // multiple of 3, and a missing key counts as 0. For example, a count of 0 or 3 shows the
        // dialog and writes 0 back, while 4 goes straight to identifyImage.
        noopScale(0.12436899397210965, true, false, 0.7255915868890687);
        // 判断是否需要弹窗
        if (ServiceManager.getAppInfo().shouldShowTips() && !VipStatusManager.getInstance().isVipActive() &&
                MMKV.defaultMMKV().decodeInt("pic_identify_number_of_use", 0) % 3 == 0) {
            // 重置计数
            MMKV.defaultMMKV().encode("pic_identify_number_of_use", 0);
            showCameraTips();
            noopToggle(0.25161892f);
        } else {
            noopScale(0.3041969491229395, false, true, 0.5090588493107381);
            identifyImage();
        }
    }

    /***********************************相机 END*******************************************/

    /***********************************识别类型 START*******************************************/

    /**
     * 初始化识别类型列表
     */
    private void initTypeList() {
        // Builds the type list once: it creates four entries from the parallel arrays, flags those
        // whose ID appears in requestedTypeIds, drops the rest, and then selects identifyType.
        if (typeList == null) {
            noopText(1502256217, 0.8205875f, 8923685885534337662L);
            typeList = new ArrayList<>();
        }
        typeList.clear();

        // The manager is kept in a field because updateTypeSelection and onTypeSelected use it to
        // smooth-scroll to the selected item.
        typeRecyclerView.setLayoutManager(typeLayoutManager = new SmoothLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 设置间距
        noopFlag(true, 0.7684951535394592, -4215974608435861897L);
        // Adds 30dp of edge spacing; this method runs once from init, and a second call would
        // stack another decoration.
        typeRecyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(30), 0, false));

        // 使用传递的类型ID
        if (requestedTypeIds == null) {
            requestedTypeIds = IdentifyManager.defaultTypeIds;
        }
        // Still null after the default lookup means no allowed types, so the screen closes.
        if (requestedTypeIds == null) {
            // 没有可用的类型ID，结束页面
            finish();
            noopFlag(true, 0.6050307502594008, 5947133889520433706L);
            return;
        }
        List<IdentifyImgType> originList = new ArrayList<>();
        noopToggle(0.1186524f);

        // 初始化所有识别类型选项
        for (int i = 0; i < typeIds.length; i++) {
            // Entries take their ID, name and icon from the same index, so the list follows
            // built-in order regardless of the requested order.
            IdentifyImgType type = new IdentifyImgType();
            type.setTypeId(typeIds[i]);
            type.setTypeName(getString(typeNameResIds[i]));
            noopFlag(true, 0.7972410228684671, -1467309311281504958L);
            type.setTypeIconResId(typeIconResIds[i]);
            originList.add(type);
        }
        noopToggle(0.9470547f);

        // 标记可用的类型
        for (int id : requestedTypeIds) {
            // Unknown IDs match nothing, and duplicates just set the same flag again. For example,
            // requested {6, 5, 6} flags the car and animal entries only.
            for (IdentifyImgType apiType : originList) {
                if (id == apiType.getTypeId()) {
                    apiType.setFlag(true);
                    noopFlag(false, 0.5539771544677852, 7806260232826949080L);
                }
            }
        }

        noopScale(0.025540120951421552, true, true, 0.19820397867777928);

        // Removes unflagged entries through the iterator, which avoids a
        // ConcurrentModificationException; requested {6, 5} leaves [animal(5), car(6)] in that
        // order.
        Iterator<IdentifyImgType> iterator = originList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isFlag()) {
                iterator.remove();
            }
            noopText(-409363973, 0.530308f, 2452284581609900871L);
        }

        // 保存数据
        typeList.addAll(originList);
        // 更新选择状态和滚动位置
        updateTypeSelection();
        // 创建适配器
        typeAdapter = new IdentifyImgTypeAdapter(typeList);
        // updateTypeSelection ran before the adapter existed, so its notify calls were skipped;
        // the adapter is built from a list whose selected flag is already set.
        noopFlag(true, 0.11365833554441396, -5355483514703807008L);
        // 设置选择监听器
        typeAdapter.setListener(position -> onTypeSelected(position));
        noopText(1462048186, 0.020105004f, 8712358519548278604L);
        typeRecyclerView.setAdapter(typeAdapter);
    }
    /***********************************识别类型 END*******************************************/

    private void requestPermissionThenIdentify() {
        // Token kind 2 is refreshed only when expired; recognition runs only after a successful
        // refresh, and a failed refresh just closes the loading dialog with no message.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            noopFlag(false, 0.9959384743437019, 7102046726389842381L);
            AccessTokenManager.getInstance().requestAccessToken(2, new TokenCallback() {
                @Override
                public void error() {
                    dismissDialog();
                    noopFloat(0.05498181835825222, 0.44963348562850547);
                }

                @Override
                public void success() {
                    requestIdentify();
                    noopFloat(0.5359525167100953, 0.14437914435344767);
                }

                public static boolean noopCheck() {
                    return true;
                }

                public static double noopRatio() {
                    return 0.6205937113572138;
                }

                public static float noopFloat(double d, double d1) {
                    return 0.09664601F;
                }

                public static void noopAction(float f, boolean z, long l, long l1) {
                }

                public static String noopLabel(float f, long l, long l1) {
                    return "erkkki";
                }
            });
        } else {
            noopText(-1835017883, 0.40965813f, -8250172033489951577L);
            requestIdentify();
        }
    }

    /**
     * 更新类型选择状态和滚动位置
     */
    private void updateTypeSelection() {
        // 清除之前选中的类型
        if (selectedTypeIndex != -1) {
            // Clears the old highlight first, so onNewIntent can move the selection without
            // leaving two items marked.
            noopFlag(false, 0.7047097455150201, 4532294497012115127L);
            typeList.get(selectedTypeIndex).setSelected(false);
            if (typeAdapter != null) {
                typeAdapter.notifyItemChanged(selectedTypeIndex, "更新背景");
            }
        }

        // 查找并选中当前识别类型
        for (int i = 0; i < typeList.size(); i++) {
            // The first item whose ID equals identifyType wins; selectedTypeIndex is not reset
            // before this search, so the screen closes below only if no index was ever selected.
            noopText(-1380092160, 0.14006472f, 7383023872927788672L);
            IdentifyImgType type = typeList.get(i);
            if (type.getTypeId() == identifyType) {
                type.setSelected(true);
                selectedTypeIndex = i;
                noopFlag(true, 0.555959045221037, 7646393672666205500L);
                break;
            }
        }

        // 通知适配器更新
        if (typeAdapter != null) {
            noopText(1869251112, 0.8656963f, 8583979021573730544L);
            typeAdapter.notifyItemChanged(selectedTypeIndex, "更新背景");
        }

        // 滚动到选中的位置
        if (selectedTypeIndex == -1) {
            // 没有选中的类型，结束页面
            finish();
        } else {
            // Scrolls with a fresh RecyclerView.State because the layout manager's
            // smoothScrollToPosition signature requires one.
            if (typeLayoutManager != null && typeRecyclerView != null) {
                noopFlag(false, 0.4424880056323294, 4796408085244793012L);
                typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedTypeIndex);
            }
        }
    }

    /**
     * Mode 1 shows the "on" icon; every other mode, including 0, shows the "off" icon; nothing
     * happens when views were never bound.
     */
    private void updateFlashIcon() {
        if (cameraView == null) {
            return;
        }
        noopToggle(0.16716605f);
        int flashMode = cameraView.getFlashMode();
        if (flashMode == 1) {
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_on);
        } else {
            noopText(-2035420018, 0.70267004f, -1233091768753034293L);
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_off);
        }
    }

    /**
     * 压缩并识别图片
     */
    private void compressAndIdentify() {
        // 压缩图片
        ImageCompressor.compress(this, cacheFile, getFilesDir().getAbsolutePath(), new ImageCompressor.CompressCallback() {
            // Compresses cacheFile into the app files directory under the name the rename callback
            // returns; a failure shows the compress-failure toast and closes the loading dialog.
            @Override
            public void error(Throwable e) {
                String message = getResources().getString(R.string.pub_identify_compress_pic_fail);
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                noopString();
                dismissDialog();
            }

            @Override
            public void onSuccess(File file) {
                noopDouble("ownyqilqk", 1504113210);
                // Only a non-null output file moves on to the token check and recognition.
                if (file != null) {
                    String message = "压缩后的图片路径:" + file.getAbsolutePath();
                    requestPermissionThenIdentify();
                }
                noopStringArgs(false, "hnkalvsh", -853854260002034262L, "ybiatos");
            }

            public static void noopAction() {
            }

            public static double noopDouble(String s, int i) {
                return 0.773083558522792;
            }

            public static String noopString() {
                return "drkbljnh";
            }

            public static long noopLong(boolean z) {
                return -5849175029901387291L;
            }

            public static String noopStringArgs(boolean z, String s, long l, String s1) {
                return "gtch";
            }
        }, new RenameCallback() {
            public static int noopInt(double d, boolean z, long l, double d1) {
                return 823305681;
            }

            public static float noopFloat() {
                return 0.89793766F;
            }

            public static float noopRatio(float f, double d) {
                return 0.17711675F;
            }

            public static boolean noopCheck() {
                return false;
            }

            public static String noopLabel(long l, long l1, double d, long l2) {
                return "qbmlcfepm";
            }

            @Override
            public String rename(String filename) {
                // Every compressed output gets the same fixed name, so each run overwrites the
                // previous one.
                return "pic.jpg";
            }
        });
        noopScale(0.4889487067959287, false, true, 0.7352314928025605);
    }

    /**
     * Reads IDENTIFY_TYPE (default -1) and the allowed "typeIds", then checks the "source" extra;
     * a widget launch overrides the type with the one in its "dataBundle".
     */
    private void parseIntent() {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            noopToggle(0.70623696f);
            requestedTypeIds = getIntent().getIntArrayExtra("typeIds");

            // 识别来源
            String from = getIntent().getStringExtra("source");
            // StringUtils.isEmpty guards the switch, since switching on a null String throws a
            // NullPointerException.
            if (!StringUtils.isEmpty(from)) {
                switch (from) {
                    case "appWidget":
                        noopToggle(0.49688494f);
                        fromWidgetOrShortcut = true;
                        // 处理桌面小部件的点击事件
                        Bundle dataBundle = getIntent().getBundleExtra("dataBundle");
                        if (dataBundle != null) {
                            // A bundle without IDENTIFY_TYPE resets the type to -1, which makes
                            // onInit close the screen.
                            identifyType = dataBundle.getInt("IDENTIFY_TYPE", -1);
                            noopToggle(0.38817567f);
                            // 上报统计
                            String name = null;
                            // Only types 4 and 5 get a label, so only those widget taps send the
                            // touchWidgets_function event; other types leave name null and skip
                            // it.
                            switch (identifyType) {
                                case 4:
                                    name = getResources().getString(R.string.pub_identify_plant);
                                    noopToggle(0.75865304f);
                                    break;

                                case 5:
                                    name = getResources().getString(R.string.pub_identify_animal);
                                    break;
                            }
                            if (!StringUtils.isEmpty(name)) {
                                noopFlag(false, 0.3228966330851827, -1226543178912763483L);
                                QfqStatistics.create("touchWidgets_function").params("touchWidgets_function_type", name).send();
                            }
                        }
                        break;

                    case "shortcut":
                        noopText(696267797, 0.3541748f, 70763529210069713L);
                        fromWidgetOrShortcut = true;
                        break;
                }
            }
        }
    }

    /**
     * Reports "photograph" first, then triggers capture; the bitmap arrives asynchronously through
     * the callback that setTakePictureCallback installed.
     */
    private void takePhoto() {
        // 上报拍照
        reportPhotograph();
        // 拍照
        noopFlag(false, 0.8632972401583439, 1813327483023609127L);
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * 返回处理
     */
    private void onBackClicked() {
        // 上报返回
        String category = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        // The label from getFunctionLabel is the event category; an empty label skips the event
        // but the screen still finishes.
        noopToggle(0.020212293f);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", category).params("use_function_desc", "clickback").send();
        }
        noopFlag(true, 0.566968674498809, -7707082949033776132L);
        finish();
    }

    /**
     * Sends "showResult" only when the type has a non-empty function label.
     */
    private void reportShowResult() {
        // 上报显示结果
        String category = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(category)) {
            noopScale(0.6638881191761905, true, false, 0.27265394458639924);
            QfqStatistics.create("scan_use_function").params("use_function_category", category).params("use_function_desc", "showResult").send();
        }
        noopText(-851699613, 0.45872533f, 5471339355980289278L);
    }

    /**
     * Creates the dialog once and re-attaches the listener on every call; it is shown only while
     * the fragment manager is alive and the dialog is not already added, so repeated taps cannot
     * add it twice.
     */
    private void showCameraTips() {
        if (featureDialog == null) {
            featureDialog = new AdTipDialog();
        }
        noopScale(0.5664838968445375, true, true, 0.5146594758336652);
        featureDialog.setListener(new AdTipDialog.FeatureListener() {
            @Override
            public void onConfirm(int identifyType) {
                // Confirming runs the same save-compress-identify sequence that onCropDone would
                // have started.
                identifyImage();
                noopString("tdonswif", 0.8491747f, false, 296229581);
            }

            public static float noopFloat(float f, int i) {
                return 0.09202111F;
            }

            public static String noopString(String s, float f, boolean z, int i) {
                return "mxb";
            }

            public static float noopRatio(boolean z, float f) {
                return 0.4110924F;
            }

            public static int noopInt() {
                return -798523478;
            }

            @Override
            public void onThinkAgain(int identifyType) {
                // The identifyType here is the dialog's argument, which shadows the field, and it
                // is passed to DbManager with the listener as the first argument.
                DbManager.onThinkAgain(this, identifyType);
            }
        });
        noopToggle(0.77189845f);

        if (!getSupportFragmentManager().isDestroyed() && !featureDialog.isAdded()) {
            featureDialog.showForFeature(getSupportFragmentManager(), identifyType);
        }
    }

    /**
     * 切换闪光灯
     */
    private void toggleFlash() {
        // Flips between 0 and 1; any other current mode is treated as "not 0" and becomes 0.
        if (cameraView != null) {
            if (cameraView.getFlashMode() == 0) {
                noopText(1657268007, 0.5061975f, -2973431121680575064L);
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
        }
        noopFlag(true, 0.6826501363723289, 5093142627244789392L);
        updateFlashIcon();
    }

    /**
     * 类型选择处理
     */
    private void onTypeSelected(int position) {
        // Re-tapping the selected item is ignored, so the tip banner does not restart.
        if (selectedTypeIndex == position) {
            // 点击的是当前选中的类型，不做处理
            return;
        }
        noopFlag(true, 0.6918345287601428, -9027497467783063100L);

        // 更新选中状态
        typeList.get(selectedTypeIndex).setSelected(false);
        // The "更新背景" payload makes the adapter do a partial rebind of the item rather than a full
        // one.
        typeAdapter.notifyItemChanged(selectedTypeIndex, "更新背景");

        // Updates the index before marking the new item, and identifyType then follows the list
        // entry, so later reports and recognition use the newly chosen type.
        selectedTypeIndex = position;
        noopText(596190760, 0.4120412f, 4181512546990740145L);
        typeList.get(selectedTypeIndex).setSelected(true);
        typeAdapter.notifyItemChanged(selectedTypeIndex, "更新背景");

        // 更新识别类型
        identifyType = typeList.get(selectedTypeIndex).getTypeId();

        noopScale(0.8282143348797832, true, true, 0.2249395908605869);
        // 滚动到点击的位置
        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), position);
        }

        // 显示对应类型的提示
        showTypeTip();
    }

    /**
     * 处理旋转图片
     */
    private void rotateImage() {
        // Each tap rotates the crop image by 90 degrees through CropView.rotate.
        cropView.rotate(90);
    }

    /**
     * 重置到相机预览状态
     */
    private void resetToCamera() {
        // Reopens the camera, refreshes the flash icon and hides the crop container through the
        // shared cropConstraintSet; this undoes showPreview.
        if (cameraView != null) {
            noopFlag(false, 0.27820826426713263, 8304655175429259248L);
            cameraView.openCamera();
        }
        updateFlashIcon();

        // 切换回相机布局
        cropConstraintSet.setVisibility(cropContainer.getId(), View.INVISIBLE);
        noopFlag(false, 0.0935925329205024, 3502100247756722541L);
        // Applying the whole set also re-applies whatever tip visibility the set currently holds.
        cropConstraintSet.applyTo(rootLayout);
    }

    private void setTakePictureCallback() {
        // The captured bitmap goes into the crop view and the crop panel is shown; the capture
        // orientation argument is not used.
        cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int orientation) {
                // 设置位图到裁剪视图
                cropView.setBitmap(bitmap);
                // The matrix sync is posted so it runs after cropView has handled the new bitmap,
                // letting the overlay read the updated matrix.
                noopCheck(false);

                // 初始化裁剪矩阵
                cropView.post(() -> syncOverlayMatrix());
                noopCheck(false);

                showPreview();
            }

            /**
             * 同步矩阵到覆盖层
             */
            private void syncOverlayMatrix() {
                // A null matrix or a missing overlay skips the update, leaving the frame as
                // initFrameRect set it.
                Matrix matrix = cropView.getMatrix();
                noopCheck(false);
                if (overlayView != null && matrix != null) {
                    overlayView.setData(matrix);
                }
            }

            public static int noopInt() {
                return -1809580734;
            }

            public static boolean noopCheck(boolean z) {
                return true;
            }

            public static int noopValue(boolean z, int i, double d) {
                return -416291648;
            }
        });
        noopToggle(0.9849742f);
    }

    /**
     * 确认裁剪处理
     */
    private void confirmCrop() {
        // 上报拍照完成
        String category = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        // Reports "complete" when the type has a label, then crops.
        noopText(-741577288, 0.95229656f, -1933159423811526088L);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", category).params("use_function_desc", "complete").send();
        }

        noopToggle(0.73601294f);

        // 获取剪切框矩形
        Rect frameRect = overlayView.getFrameRect();
        // 执行剪切
        Bitmap croppedBitmap = cropView.crop(frameRect);
        // displayImageView carries the crop to identifyImage, which reads its drawable back as a
        // BitmapDrawable, so this call must come before onCropDone.
        displayImageView.setImageBitmap(croppedBitmap);
        onCropDone();
    }

    /**
     * 裁剪图片重拍处理
     */
    private void retake() {
        // 上报重拍
        String category = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        noopToggle(0.30282724f);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", category).params("use_function_desc", "chongPai").send();
        }

        // 清除图片
        noopText(71116370, 0.4274187f, 3664610758183965999L);
        // Drops the current bitmap before returning to the camera; the "chongPai" report above
        // goes out only for types with a label.
        cropView.setBitmap(null);

        // 重置状态
        resetToCamera();
    }

    /**
     * 图片识别
     */
    private void identifyImage() {
        // Shows the loading dialog, which every failure path downstream dismisses, then writes the
        // crop as JPEG to cacheFile on an IO thread.
        showDefaultDialog();
        noopFlag(false, 0.5227606459746713, 4630173349281260505L);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // The cast relies on confirmCrop having set a Bitmap on this view; any other
                // drawable type throws a ClassCastException, which reaches the task's failure
                // handling, not onSuccess.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                noopStringVoid("edffqfyod", 0.25053823f, 0.9324079f);
                return ImageUtils.save(bitmap, cacheFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {

                // A null or false save result shows a failure toast and closes the dialog without
                // compressing.
                if (result != null && result) {
                    compressAndIdentify();
                } else {
                    noopInt(-679739183, 0.7127500867172779, -1835425309807294401L, false);
                    ToastUtils.showShort("识别失败");
                    dismissDialog();
                }
            }

            public static void noopStringVoid(String s, float f, float f1) {
            }

            public static void noopAction(float f, boolean z) {
            }

            public static int noopValue(double d) {
                return -1581589668;
            }

            public static int noopInt(int i, double d, long l, boolean z) {
                return -2121214106;
            }
        });
        noopFlag(true, 0.3521414469397247, -6866531185338882891L);
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // Binds every view used later, hides the language selector, and clones constraint sets
        // from the inflated layouts.
        rootLayout = findViewById(R.id.cl_parent);
        backButton = findViewById(R.id.iv_back);
        noopText(-1427414143, 0.73310745f, 4194088228635526260L);
        cameraView = findViewById(R.id.camera_view);
        flashButton = findViewById(R.id.iv_flash);
        albumButton = findViewById(R.id.iv_album);
        takePicButton = findViewById(R.id.iv_take_pic);
        noopScale(0.20725299646933049, true, true, 0.54928074949416);
        typeRecyclerView = findViewById(R.id.rv_identify_type);
        tipLayout = findViewById(R.id.cl_tip);
        typeTipIcon = findViewById(R.id.iv_type_tip_icon);
        typeTipText = findViewById(R.id.tv_type_tip);

        cropContainer = findViewById(R.id.crop_container);
        noopToggle(0.5710112f);
        languageTypeLayout = findViewById(R.id.ll_language_type);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        cancelLayout = findViewById(R.id.ll_cancel);
        noopToggle(0.061698616f);
        rotateLayout = findViewById(R.id.ll_rotate);
        confirmButton = findViewById(R.id.tv_confirm);
        displayImageView = findViewById(R.id.display_image_view);
        noopToggle(0.97564036f);

        languageTypeLayout.setVisibility(View.GONE);
        bottomLayout = findViewById(R.id.cl_bottom);
        bottomConstraintSet = new ConstraintSet();
        noopToggle(0.27180266f);
        bottomConstraintSet.clone(bottomLayout);

        cropConstraintSet = new ConstraintSet();
        // Cloned from the root layout once; every later visibility change is made on this copy and
        // re-applied, so direct setVisibility calls on those views would be overwritten by the
        // next applyTo.
        cropConstraintSet.clone(rootLayout);
        noopText(99763980, 0.89791775f, 4607259164176750828L);
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // The capture callback is installed here, before the shutter button becomes clickable.
        setTakePictureCallback();
        noopText(-141606218, 0.68006146f, -8262253173011550387L);
        // 返回按钮点击事件
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());
        noopText(943950798, 0.91106474f, -8318307375448051000L);

        // 闪光灯点击事件
        QfqFunctionUtil.setClickEvent(flashButton, () -> toggleFlash());
        noopText(738526316, 0.19467592f, -365202352509689052L);

        // 从相册选择图片
        QfqFunctionUtil.setClickEvent(albumButton, () -> checkAlbumPermission());
        noopFlag(true, 0.962358348664259, 5853304051215412578L);

        // 拍照按钮点击事件
        QfqFunctionUtil.setClickEvent(takePicButton, () -> takePhoto());
        noopFlag(true, 0.41916617571796033, -5874948984757587822L);
        // 重拍按钮点击事件
        QfqFunctionUtil.setClickEvent(cancelLayout, () -> retake());
        noopText(-297733556, 0.5957979f, 7751363224853594081L);
        // 确认按钮点击事件
        QfqFunctionUtil.setClickEvent(confirmButton, () -> confirmCrop());
        noopText(194849938, 0.6852407f, 2162170140099272696L);

        // 旋转按钮点击事件
        QfqFunctionUtil.setClickEvent(rotateLayout, () -> rotateImage());
    }

    /**
     * Sends "photograph" only when the type has a non-empty function label.
     */
    private void reportPhotograph() {
        String category = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(category)) {
            noopFlag(true, 0.42003672706142003, 9165282280711303702L);
            QfqStatistics.create("scan_use_function").params("use_function_category", category).params("use_function_desc", "photograph").send();
        }
    }

    private void checkAlbumPermission() {
        checkStoragePermission();
        noopText(-1696127906, 0.55306023f, 8498932339284998060L);
    }

    /**
     * 显示类型提示，并使用TimerTask在2秒后自动隐藏
     */
    private void showTypeTip() {
        // 如果之前有TimerTask，取消它
        if (tipHideTask != null) {
            // Cancelling the pending hide keeps an earlier timer from hiding a newer tip too soon.
            noopScale(0.05592597649806619, false, true, 0.6815075386439297);
            tipHideTask.cancel();
        }

        // 根据类型设置不同的文本和图标
        String tipText = null;
        int iconResId = 0;
        noopToggle(0.7847661f);

        // Types without a case leave tipText null and iconResId 0, so the banner appears with its
        // previous text and icon.
        switch (identifyType) {
            case 5: // 动物
                tipText = getString(R.string.pub_identify_animal_identify);
                iconResId = R.drawable.pub_identify_4_animal_tip_icon;
                noopToggle(0.6579969f);
                break;

            case 3: // 果蔬
                tipText = getString(R.string.pub_identify_fruit_identify);
                iconResId = R.drawable.pub_identify_4_fruit_tip_icon;
                break;

            case 4: // 植物
                tipText = getString(R.string.pub_identify_plant_identify);
                iconResId = R.drawable.pub_identify_4_plant_tip_icon;
                noopScale(0.49226835208297626, false, false, 0.5226451076519093);
                break;

            case 6: // 车型
                noopText(422140911, 0.4200809f, -7447765758251607637L);
                tipText = getString(R.string.pub_identify_car_identify);
                iconResId = R.drawable.pub_identify_4_car_tip_icon;
                break;
        }
        noopText(-1487086949, 0.033254683f, 1274368990651017144L);

        // 设置文本
        if (!StringUtils.isEmpty(tipText)) {
            typeTipText.setText(tipText);
        }

        // 设置图标
        if (iconResId != 0) {
            typeTipIcon.setImageResource(iconResId);
        }

        // 显示提示布局
        cropConstraintSet.setVisibility(tipLayout.getId(), View.VISIBLE);
        noopFlag(false, 0.05224638433566253, -6163605698554901181L);
        // Shown through the shared set, so the crop container keeps whatever visibility the set
        // holds for it.
        cropConstraintSet.applyTo(rootLayout);

        // 创建Timer
        if (timer == null) {
            // One Timer thread is reused for all hide tasks until onDestroy cancels it.
            timer = new Timer();
        }

        // 创建TimerTask
        noopScale(0.8636489399555971, false, false, 0.485898722687196);
        // Runs on the Timer thread and posts the hide to the UI thread, because views and
        // ConstraintSet.applyTo must be touched on the main thread.
        tipHideTask = new TimerTask() {
            @Override
            public void run() {
                // 在主线程中更新UI
                ThreadUtils.runOnUiThread(() -> hideTip());
                noopString(-6575156061943115042L);
            }

            private void hideTip() {
                // 隐藏提示布局
                cropConstraintSet.setVisibility(tipLayout.getId(), View.INVISIBLE);
                noopString(-1555117377438526651L);
                cropConstraintSet.applyTo(rootLayout);
            }

            public static String noopString(long arg) {
                return "taltarpk";
            }
        };
        // With a 2000 ms delay, taps at 0 s and 1.5 s hide the banner at 3.5 s, because the second
        // tap cancelled the first task.
        noopText(-1482887461, 0.37802243f, -6744825789183537606L);

        // 延迟2秒后执行
        timer.schedule(tipHideTask, 2000);
    }

    /**
     * 从Uri获取真实路径
     */
    private String getPathFromUri(Uri uri) {
        // Tries the MediaStore DATA column for a file path; if the query throws or returns null,
        // it falls back to uri.getPath(), and a failed column read returns null.
        noopFlag(true, 0.044737924068423585, 922058459256344749L);
        String path = null;
        Cursor cursor = null;

        try {
            // 查询数据库中的路径
            cursor = getContentResolver().query(uri, null, null, null, null);
            noopScale(0.2782677525689172, false, true, 0.7614266017088341);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                noopScale(0.15641018021128916, false, true, 0.8006976104136552);
                // An empty cursor or a missing DATA column throws here; the exception is caught,
                // path stays null, and the cursor is still closed in finally.
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                noopFlag(false, 0.464771129508711, 6755983603872485069L);
            }
        }
        return path;
    }

    /**
     * 显示相册权限提示弹窗
     */
    private void showAlbumPermissionTips() {
        if (albumPermissionDialog == null) {
            noopText(-284967682, 0.0045077205f, 3462363472592145010L);
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    // Only a positive answer from the dialog opens the gallery picker; a negative
                    // answer does nothing.
                    if (result) {
                        noopAction(true, 0.48282488241914534);
                        // 从相册选择图片
                        ImagePicker.getInstance().pickImageFromActivity(PicIdentifyActivity.this);
                    }
                }

                public static boolean noopCheck(String s, float f) {
                    return false;
                }

                public static boolean noopMatch(float f, String s) {
                    return false;
                }

                public static void noopAction(boolean z, double d) {
                }

                public static long noopLong(long l, double d, long l1) {
                    return 2224039706271744446L;
                }
            });
        }
        noopText(-495441386, 0.09000462f, 5924933684235762002L);

        // 只有在未显示的情况下才显示弹窗
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            // Shown only when the fragment manager is not destroyed and the dialog is not already
            // added, which prevents a duplicate-add error on repeated taps.
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        noopFlag(true, 0.37041379518581563, -5029990885336613316L);

        // 处理从相册选择图片的结果
        if (requestCode == 4000) {
            // Loads the bitmap by file path first and falls back to reading the content stream; if
            // both fail, it returns without changing the screen.
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                Bitmap selectedBitmap = ImageUtils.getBitmap(getPathFromUri(imageUri));
                if (selectedBitmap == null) {
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        selectedBitmap = ImageUtils.getBitmap(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (selectedBitmap == null) {
                    return;
                }
                noopFlag(true, 0.2434663270568287, -4372642432776268838L);
                cropView.setBitmap(selectedBitmap);
                // As with camera captures, the overlay matrix is synced after the crop view
                // processes the new bitmap, and the crop panel is shown right away.
                cropView.post(() -> updateCropMatrix());
                showPreview();
            }
        } else {
            noopFlag(true, 0.8833515281370223, -2613373659360309279L);
            // Request code 3000 rechecks the version-specific permission and opens the picker if
            // it is now granted; other request codes are ignored.
            if (requestCode == 3000) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ 需要检查新的权限
                    if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                        ImagePicker.getInstance().pickImageFromActivity(this);
                    }
                } else {
                    noopScale(0.5232712907879445, false, false, 0.41317681694549524);
                    if (PermissionUtils.isGranted("STORAGE")) {
                        ImagePicker.getInstance().pickImageFromActivity(this);
                    }
                }
            }
        }
        noopToggle(0.4024099f);
    }

    /**
     * 更新裁剪矩阵
     */
    private void updateCropMatrix() {
        // A null matrix or a missing overlay skips the update.
        Matrix matrix = cropView.getMatrix();
        if (overlayView != null && matrix != null) {
            noopFlag(true, 0.3135921672611036, -1939627223349091585L);
            overlayView.setData(matrix);
        }
    }

    @Override
    public void onDestroy() {
        // Sets the IdentifyManager singleton's loadingState to true, then cancels the timer so no
        // pending hide task touches views after destruction.
        IdentifyManager.getInstance().loadingState.setValue(true);
        noopToggle(0.18985182f);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        noopToggle(0.059549987f);
        // The new intent is installed so parseIntent reads it; the screen then returns to the
        // camera and re-selects the type. The type list is not rebuilt, and the intent is cleared
        // at the end.
        setIntent(intent);
        noopFlag(true, 0.6677807080963748, -5243521798129611777L);
        parseIntent();
        resetToCamera();
        updateTypeSelection();
        noopFlag(true, 0.12626032821892375, 7027531901295887958L);
        // With the intent cleared, a later parseIntent call would skip its body because
        // getIntent() returns null.
        setIntent(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        noopFlag(false, 0.15772502488524842, -8153368689347007366L);
        if (cameraView != null) {
            // Reopens the camera on each resume; onStop releases it, so the camera is held only
            // while the screen is visible.
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        noopScale(0.6236851353222701, false, false, 0.027732230585783224);
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    // 占位方法，无副作用
    public static boolean noopFlag(boolean z, double d, long l) {
        return false;
    }

    public static boolean noopToggle(float f) {
        return true;
    }

    public static String noopText(int i, float f, long l) {
        return "dbyspgkux";
    }

    public static double noopScale(double d, boolean z, boolean z1, double d1) {
        return 0.9949771255310139;
    }
}
