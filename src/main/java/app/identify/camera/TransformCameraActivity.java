/*
 * Runs a camera screen that offers two face transforms, age change (type 9) and cartoon style
 * (type 10), picked with a radio group and a horizontal list of style covers. A photo comes either
 * from the live preview or from the gallery, and both paths meet in handleSelectedFile, which may
 * first show a feature dialog and then hands off to compressImage, which writes a smaller copy
 * under the cache "transform" folder. The copy is base64-encoded into a JSON body on an IO thread
 * and sent as a signed request. A result URL then opens the result screen along with the
 * compressed file's path. identifyType is shared state: the list contents, index checks, request
 * body and result screen all read its current value. onInit must run bindViews, setupCamera and
 * init in that order.
 */
package app.identify.camera;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.modules.identify.R;
import com.obmeren.app.bean.FaceSelectItem;
import com.obmeren.app.bean.TransformSelectState;
import app.client.main.bean.cloud.AgeInfo;
import lib.common.base.bean.sign.SignedRequest;
import app.client.main.bean.cloud.ResultBean;
import app.error.ApiException;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.module.identify.ui.widget.layoutmanager.SmoothLinearLayoutManager;
import com.app.identify.ui.transform.adapter.TransformCameraAdapter;

import app.dialog.RareIndexLoadingDialog;
import app.dialog.TransformSampleDialog;
import app.identify.dialog2.AdTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.capture.view.CameraPreviewView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import callback.CloseHandle;
import app.callback.ResultCallback;

import app.core.flags.BooleanCallback;


import app.camera.PreviewController;

import ai.vision.ApiRequester;
import ai.vision.ImagePicker;
import ai.vision.VipStatusManager;

import app.camera.image.ImageCompressor;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Screen that owns the camera preview and two selection states, one per transform type; the
 * adapter shows the list of whichever type identifyType currently names.
 */
public class TransformCameraActivity extends BaseActivity {

    private static final String TAG = TransformCameraActivity.class.getSimpleName();

    /**
     * radioGroup选择
     */
    private RadioGroup styleGroup;

    /**
     * 相机视图
     */
    private CameraPreviewView cameraView;

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 切换摄像头按钮
     */
    private ImageView switchCameraButton;

    /**
     * 拍摄按钮
     */
    private ImageView takePicButton;

    /**
     * 相册按钮
     */
    private ImageView albumButton;

    /**
     * 当前功能类型（9：年龄变换，10：卡通化）
     */
    private int identifyType;

    /**
     * 底部列表
     */
    private RecyclerView contentList;

    /**
     * 底部内容适配器
     */
    private TransformCameraAdapter adapter;

    /**
     * 加载进度条
     */
    private RareIndexLoadingDialog loadingDialog;

    /**
     * 权限提示弹窗
     */
    private StoragePermissionDialog permissionDialog;

    /**
     * 卡通化选择状态
     */
    private TransformSelectState cartoonList;

    /**
     * 年龄变换选择状态
     */
    private TransformSelectState ageList;

    /**
     * 引导示例弹窗
     */
    private TransformSampleDialog tipDialog;

    /**
     * 特效功能限制弹窗
     */
    private AdTipDialog specialEffectsDialog;

    /**
     * 布局管理器
     */
    private SmoothLinearLayoutManager layoutManager;

    /**
     * 待处理的文件
     */
    private File selectedFile;

    private boolean isUploading = false;

    /**
     * 卡通请求参数id
     */
    private int[] cartoonIds = new int[]{1, 4, 3, 2, 5};

    /**
     * 卡通位图资源id （页面展示的背景图片）
     */
    private int[] cartoonCovers = new int[]{R.drawable.pub_identify_4_sample_1, R.drawable.pub_identify_4_sample_4,
            R.drawable.pub_identify_4_sample_3, R.drawable.pub_identify_4_sample_2, R.drawable.pub_identify_4_sample_5,};

    /**
     * 年龄变换请求参数（年龄值）
     */
    private int[] ageValues = new int[]{10, 20, 30, 40, 50, 60};

    /**
     * 年龄变换位图资源id （页面展示的背景图片）
     */
    private int[] ageCovers = new int[]{R.drawable.pub_identify_4_10_years_old_cover, R.drawable.pub_identify_4_20_years_old_cover,
            R.drawable.pub_identify_4_30_years_old_cover, R.drawable.pub_identify_4_40_years_old_cover, R.drawable.pub_identify_4_50_years_old_cover,
            R.drawable.pub_identify_4_60_years_old_cover};

    /**
     * 初始化内容列表和适配器
     */
    private void init() {
        //清空缓存图片
        clearTransformCache();
        // Horizontal list of style covers; 6 dp is converted to pixels for the edge spacing
        // decoration.
        layoutManager = new SmoothLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        contentList.setLayoutManager(layoutManager);
        int spacing = SizeUtils.dp2px(6f);
        contentList.addItemDecoration(new EdgeSpacingDecoration(spacing, 0, false));
        adapter = new TransformCameraAdapter(this);
        // Click handler that moves the single selected flag from the state's current position to
        // the clicked one and repaints both rows with a payload. Both indices go through
        // isValidIndex, which measures against the list of the current type. Example: the age list
        // is at 5 (60 years) and the user taps 2, so item 5 is deselected, item 2 (30 years) is
        // selected and currentPosition becomes 2.
        adapter.setListener(position -> {
            if (identifyType == 10) {
                if (cartoonList != null && cartoonList.getTransformFaceSelectItemBeanList() != null) {
                    //点击卡通化类型
                    int oldPosition = cartoonList.getCurrentPosition();
                    if (isValidIndex(oldPosition) && isValidIndex(position)) {
                        //处理之前选中的和当前选中的
                        FaceSelectItem oldBean = cartoonList.getTransformFaceSelectItemBeanList().get(oldPosition);
                        oldBean.setSelect(false);
                        adapter.notifyItemChanged(oldPosition, "更新状态");
                        FaceSelectItem newBean = cartoonList.getTransformFaceSelectItemBeanList().get(position);
                        newBean.setSelect(true);
                        adapter.notifyItemChanged(position, "更新状态");
                        cartoonList.setCurrentPosition(position);
                        // In cartoon mode a pick also opens the loading dialog in cartoon mode;
                        // its finish listener later starts the sample result screen with the
                        // picked id, so tapping index 1 passes id 4.
                        showProgressDialog(true, newBean.getId());
                    }
                }
            } else if (identifyType == 9) {
                //点击变年龄类型
                if (ageList != null && ageList.getTransformFaceSelectItemBeanList() != null) {
                    int oldPosition = ageList.getCurrentPosition();
                    if (isValidIndex(oldPosition) && isValidIndex(position)) {
                        //处理之前选中的和当前选中的
                        FaceSelectItem oldBean = ageList.getTransformFaceSelectItemBeanList().get(oldPosition);
                        oldBean.setSelect(false);
                        adapter.notifyItemChanged(oldPosition, "更新状态");
                        FaceSelectItem newBean = ageList.getTransformFaceSelectItemBeanList().get(position);
                        newBean.setSelect(true);
                        adapter.notifyItemChanged(position, "更新状态");
                        ageList.setCurrentPosition(position);
                    }
                }
            }
            // The scroll runs on every click, even when the index check failed or the type matched
            // neither branch.
            if (layoutManager != null && contentList != null) {
                layoutManager.smoothScrollToPosition(contentList, new RecyclerView.State(), position);
            }
        });
        // The adapter is attached while still empty; refreshContent at the end of init fills it.
        contentList.setAdapter(adapter);
        //初始化相机
        cameraView.setCameraType(Camera.CameraInfo.CAMERA_FACING_FRONT);
        //高亮选中按钮
        if (identifyType == 9) {
            // check() runs while both selection states are still null. If it fires the listener
            // set in setupCamera, refreshContent finds no state and scrolls to 0, which is why its
            // null checks are needed.
            styleGroup.check(R.id.rb_age);
        } else if (identifyType == 10) {
            styleGroup.check(R.id.rb_cartoon);
        }
        //有权限读取信息
        loadAlbumIfPermitted();
        //处理卡通化数据
        cartoonList = new TransformSelectState();
        // Cartoon ids and covers are parallel arrays read with the same index, so they must keep
        // the same length (five each); the first style starts selected, matching currentPosition
        // 0.
        cartoonList.setCurrentPosition(0);
        List<FaceSelectItem> cartoonResultList = new ArrayList<>();
        for (int i = 0; i < cartoonIds.length; i++) {
            FaceSelectItem da = new FaceSelectItem();
            da.setCoverResId(cartoonCovers[i]);
            da.setId(cartoonIds[i]);
            if (i == 0) {
                da.setSelect(true);
            }
            cartoonResultList.add(da);
        }
        cartoonList.setTransformFaceSelectItemBeanList(cartoonResultList);
        //处理年龄变换数据
        ageList = new TransformSelectState();
        List<FaceSelectItem> ageResultList = new ArrayList<>();
        for (int i = 0; i < ageValues.length; i++) {
            FaceSelectItem da = new FaceSelectItem();
            da.setCoverResId(ageCovers[i]);
            da.setId(ageValues[i]);
            // The description is the localized format string filled with the age, for example 40
            // for index 3.
            da.setDesc(String.format(getString(R.string.pub_identify_which_years_old_of_you), ageValues[i]));
            // The last age (60) starts selected, and the position set below is size minus one (5),
            // so the flag and the stored position agree.
            if (i == ageValues.length - 1) {
                da.setSelect(true);
            }
            ageResultList.add(da);
        }
        ageList.setCurrentPosition(ageResultList.size() - 1);
        ageList.setTransformFaceSelectItemBeanList(ageResultList);
        //刷新底部卡通化和变年龄内容
        refreshContent();
    }

    /**
     * 刷新展示内容
     */
    private void refreshContent() {
        // position stays 0 when the state for the current type is null, as happens during init
        // before the lists exist.
        int position = 0;
        if (identifyType == 10) {
            if (cartoonList != null) {
                // Setting items swaps in the other type's list. Each state keeps its own
                // selection, so switching back restores the earlier pick and scroll target.
                adapter.setItems(cartoonList.getTransformFaceSelectItemBeanList());
                position = cartoonList.getCurrentPosition();
            }
        } else if (identifyType == 9) {
            if (ageList != null) {
                adapter.setItems(ageList.getTransformFaceSelectItemBeanList());
                position = ageList.getCurrentPosition();
            }
        }
        if (layoutManager != null && contentList != null) {
            layoutManager.smoothScrollToPosition(contentList, new RecyclerView.State(), position);
        }
    }

    /**
     * 处理拍摄后的照片
     *
     * @param file
     */
    private void handleSelectedFile(File file) {
        //2、获取特效状态
        if (ServiceManager.getAppInfo().isSpecialEffectsEnabled()) {
            //3、打开特殊功能几次提醒一次
            if (!VipStatusManager.getInstance().isVipActive()) {
                // For non-VIP users with effects enabled, the stored count is read with a default
                // of 0. When it is a multiple of three (0, 3, 6 and so on), it is written back as
                // 0 and the feature dialog is shown instead of compressing right away.
                int usageCount = MMKV.defaultMMKV().decodeInt("special_effects_number_of_use", 0);
                if (usageCount % 3 == 0) {
                    MMKV.defaultMMKV().encode("special_effects_number_of_use", 0);
                    if (specialEffectsDialog == null) {
                        specialEffectsDialog = new AdTipDialog();
                    }
                    // The listener is replaced on each call so that a reused dialog confirms with
                    // the current file, not one from an earlier capture.
                    specialEffectsDialog.setListener(new AdTipDialog.FeatureListener() {
                        @Override
                        public void onConfirm(int type) {
                            //4、开始压缩图片
                            compressImage(file);
                        }
                    });
                    // Skips showing on a destroyed fragment manager or when already added; the
                    // return below still skips compression even when the dialog was not shown.
                    if (!getSupportFragmentManager().isDestroyed() && !specialEffectsDialog.isAdded()) {
                        specialEffectsDialog.showForFeature(getSupportFragmentManager(), identifyType);
                    }
                    return;
                }
            }
        }
        //4、开始压缩图片
        compressImage(file);
    }

    /**
     * 压缩图片
     *
     * @param file
     */
    private void compressImage(File file) {
        // A null file arrives when a gallery URI could not be turned into a file; returning before
        // the dialog avoids leaving a loading dialog up.
        if (file == null) {
            return;
        }
        // Same cache folder that capture writes to and that clearTransformCache empties when init
        // runs.
        String absolutePath = getCacheDir().getAbsolutePath() + "/transform";
        FileUtils.createOrExistsDir(absolutePath);
        // The loading dialog stays up through compression, encoding and both network calls; each
        // failure branch along that chain dismisses it.
        showLoadingDialog();

        ImageCompressor.compress(this, file, absolutePath, new ImageCompressor.CompressCallback() {

            @Override
            public void onSuccess(File compressedFile) {
                if (compressedFile != null) {
                    //5、确定上传图片地址
                    selectedFile = compressedFile;
                    // Branches on identifyType at completion time, so a mode switch during
                    // compression sends the picture to the newly chosen transform.
                    if (identifyType == 9) {
                        //图片转base64
                        uploadForAgeChange(compressedFile);
                    } else if (identifyType == 10) {
                        //图片转base64
                        uploadCartoonImage(compressedFile);
                    }
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void error(Throwable ex) {
                ToastUtils.showShort("图片压缩失败");
                dismissLoadingDialog();
            }
        }, null);
    }

    /**
     * 年龄变换
     *
     * @param file
     */
    private void uploadForAgeChange(File file) {
        // The file is read and encoded on an IO thread; onSuccess runs back on the main thread and
        // starts the network call.
        if (file == null || ageList == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                byte[] bytes = FileIOUtils.readFile2BytesByChannel(file);
                // Base64.DEFAULT inserts line breaks into the output, and the string goes into the
                // JSON as it is.
                byte[] encode2 = Base64.encode(bytes, Base64.DEFAULT);
                String s = new String(encode2);
                //年龄
                long age = 20;
                //转换后要求返回的图片类型
                String rspImageType = "url";
                // isValidIndex checks against the list of whatever identifyType holds when this
                // background code runs.
                if (isValidIndex(ageList.getCurrentPosition())) {
                    FaceSelectItem bean = ageList.getTransformFaceSelectItemBeanList().get(ageList
                            .getCurrentPosition());
                    age = bean.getId();
                }
                AgeInfo an = new AgeInfo();
                an.setAge(age);
                AgeInfo[] ageInfos = new AgeInfo[]{an};
                // The body takes the form {"Image": base64, "AgeInfos": [{"Age": n}],
                // "RspImgType": "url"}, with exactly one AgeInfo entry per request.
                JSONObject valuesObj = new JSONObject();
                try {
                    valuesObj.put("Image", s);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < ageInfos.length; i++) {
                        JSONObject age2 = new JSONObject();
                        age2.put("Age", ageInfos[i].getAge());
                        jsonArray.put(age2);
                    }
                    valuesObj.put("AgeInfos", jsonArray);
                    valuesObj.put("RspImgType", rspImageType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return valuesObj.toString();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                //获取处理结果
                requestAgeChange(result);
            }
        });
    }

    /**
     * 请求网络：年龄变换
     *
     * @param base64Str
     */
    private void requestAgeChange(String base64Str) {
        // Signing takes the current time string. The parameter named base64Str holds the full JSON
        // body built by uploadForAgeChange, not bare base64, and the literal arguments name the
        // service, region, action and version passed to buildSignedRequest.
        String timestamp = TimeUtils.getNowString();
        ApiRequester.getInstance().buildSignedRequest("ft", "ft.tencentcloudapi.com", "ap-guangzhou",
                "ChangeAgePic", "2020-03-04", timestamp, base64Str, new ApiClient.RequestCallback<SignedRequest>() {
                    @Override
                    public Class<SignedRequest> getClazz() {
                        return SignedRequest.class;
                    }

                    @Override
                    public void onSuccess(SignedRequest bean) {
                        // Only a non-null signed request moves on, and the same JSON body is
                        // passed along with it to queryAgeResult.
                        if (bean != null) {
                            String result = "result--->" + bean;
                            queryAgeResult(bean, base64Str);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Dismisses first, then shows a toast only when a message exists.
                        dismissLoadingDialog();
                        if (!StringUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                });
    }

    /**
     * 上传图片给卡通化处理
     *
     * @param file
     */
    private void uploadCartoonImage(File file) {
        // Same pipeline as age change, but the body carries only the image and the "url" response
        // type, with no style id.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                if (file != null) {
                    byte[] encode = Base64.encode(FileIOUtils.readFile2BytesByChannel(file), Base64.DEFAULT);
                    String imageBase64Str = new String(encode);
                    JSONObject obj = new JSONObject();
                    obj.put("Image", imageBase64Str);
                    obj.put("RspImgType", "url");
                    return obj.toString();
                }
                // Returning null here reaches onSuccess as empty, which dismisses the dialog.
                return null;
            }

            @Override
            public void onSuccess(String imageBase64Str) {
                if (!StringUtils.isEmpty(imageBase64Str)) {

                    //网络请求
                    String timestamp = TimeUtils.getNowString();
                    // Same signing call as requestAgeChange except for the action name.
                    ApiRequester.getInstance().buildSignedRequest("ft", "ft.tencentcloudapi.com",
                            "ap-guangzhou", "FaceCartoonPic", "2020-03-04", timestamp, imageBase64Str,
                            new ApiClient.RequestCallback<SignedRequest>() {
                                @Override
                                public Class<SignedRequest> getClazz() {
                                    return SignedRequest.class;
                                }

                                @Override
                                public void onSuccess(SignedRequest bean) {
                                    if (bean != null) {
                                        queryCartoonResult(bean, imageBase64Str);
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    dismissLoadingDialog();
                                    if (!StringUtils.isEmpty(errorMsg)) {
                                        ToastUtils.showShort(errorMsg);
                                    }
                                }
                            });
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 请求年龄变换结果
     *
     * @param bean
     * @param base64Str
     */
    private void queryAgeResult(SignedRequest bean, String base64Str) {
        // Clears the isUploading flag, then sends the signed request and JSON body through
        // requestAsync, whose ResultBeanParser-backed callback yields a ResultBean.
        isUploading = false;
        ResultBeanParser reporter = new ResultBeanParser();

        ApiRequester.getInstance().requestAsync(bean, base64Str, reporter, new ResultCallback<ResultBean>() {
            @Override
            public void onError(ApiException errorMsg) {
                dismissLoadingDialog();
                if (errorMsg != null) {
                    String msg = "code:" + errorMsg.getCode() + ",message:" + errorMsg.getMessage();
                    ToastUtils.showShort("code:" + errorMsg.getCode() + ",message:" + errorMsg.getMessage());
                }
            }

            @Override
            public void onSuccess(ResultBean bean) {
                dismissLoadingDialog();
                // The dialog is dismissed before the check, so a success without a result URL
                // closes the dialog and opens no screen.
                if (bean != null && !StringUtils.isEmpty(bean.getResultUrl())) {
                    openResult(bean.getResultUrl());
                }
            }
        });
    }

    /**
     * 请求卡通化结果
     *
     * @param bean
     * @param base64Str
     */
    private void queryCartoonResult(SignedRequest bean, String base64Str) {
        isUploading = false;
        ResultBeanParser reporter = new ResultBeanParser();

        ApiRequester.getInstance().requestAsync(bean, base64Str, reporter, new ResultCallback<ResultBean>() {
            @Override
            public void onError(ApiException errorMsg) {
                // Unlike the age path, the toast comes before the dismiss here; the visible
                // outcome is the same.
                if (errorMsg != null) {
                    ToastUtils.showShort("code:" + errorMsg.getCode() + ",message:" + errorMsg.getMessage());
                }
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ResultBean bean) {
                dismissLoadingDialog();
                if (bean != null && !StringUtils.isEmpty(bean.getResultUrl())) {
                    openResult(bean.getResultUrl());
                }
            }
        });
    }

    /**
     * 清空该页面产生的文件
     */
    private void clearTransformCache() {
        // Deletes the contents of cache/transform, including earlier captures and compressed
        // outputs; capture and compression recreate the folder with createOrExistsDir when they
        // need it.
        String absolutePath = getCacheDir().getAbsolutePath() + "/transform";
        FileUtils.deleteAllInDir(absolutePath);
    }

    /**
     * 检查下标
     *
     * @param position
     * @return
     */
    private boolean isValidIndex(int position) {
        // Bounds come from the list of the current identifyType, 0..4 for cartoon and 0..5 for
        // age. Any other type, or a missing list, gives false.
        if (identifyType == 10) {
            return cartoonList != null && cartoonList.getTransformFaceSelectItemBeanList() != null && position >= 0 && position < cartoonList
                    .getTransformFaceSelectItemBeanList().size();
        } else if (identifyType == 9) {
            return ageList != null && ageList.getTransformFaceSelectItemBeanList() != null && position >= 0 && position < ageList
                    .getTransformFaceSelectItemBeanList().size();
        }
        return false;
    }

    /**
     * 展示加载进度栏
     */
    private void showLoadingDialog() {
        // Plain loading dialog: not in cartoon mode, with -1 as the resource id handed on at
        // finish.
        showProgressDialog(false, -1);
    }

    /**
     * One shared dialog instance. Each call replaces its finish listener, so the sample screen
     * gets the resource id from the latest caller, together with identifyType as it stands when
     * the dialog finishes.
     */
    private void showProgressDialog(boolean cartoon, int resourceId) {
        if (loadingDialog == null) {
            loadingDialog = new RareIndexLoadingDialog();
        }
        loadingDialog.setFinishListener(new RareIndexLoadingDialog.FinishListener() {
            @Override
            public void onFinish() {
                IdentifyResultActivity.startSample(TransformCameraActivity.this, identifyType, resourceId);
            }
        });
        // While the dialog is already showing, a second call only swaps the listener.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), cartoon);
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is not attached.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 示例引导未展示过时展示
     */
    private void showSampleIfNeeded() {
        // One persistent flag per transform type.
        String key;
        if (identifyType == 9) {
            key = "CHANGE_AGE_SAMPLE_IS_SHOW";
        } else if (identifyType == 10) {
            key = "AI_CARTOON_SAMPLE_IS_SHOW";
        } else {
            key = null;
        }
        boolean isShown;
        if (!StringUtils.isEmpty(key)) {
            isShown = MMKV.defaultMMKV().decodeBool(key, false);
        } else {
            // Any other type counts as already shown, so no sample appears and no key is written.
            isShown = true;
        }
        if (!isShown) {
            // The flag is stored before showing, so the sample appears at most once per type while
            // the stored value lasts.
            MMKV.defaultMMKV().encode(key, true);
            showTipDialog();
        }
    }

    /**
     * 展示示例引导
     */
    private void showTipDialog() {
        // The dialog and its close handler are created once; the handler reads identifyType when
        // the dialog closes. Closing opens the cartoon-mode progress dialog with id 1 for cartoon
        // or -1 otherwise, and that dialog's finish then starts the sample result screen.
        if (tipDialog == null) {
            tipDialog = new TransformSampleDialog();
            tipDialog.setCloseHandle(new CloseHandle() {
                @Override
                public void close() {
                    int resourceId = -1;
                    if (identifyType == 10) {
                        resourceId = 1;
                    }
                    showProgressDialog(true, resourceId);
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showForType(getSupportFragmentManager(), identifyType);
        }
    }

    /**
     * 检测权限
     */
    private boolean hasStoragePermission() {
        String[] permissions;
        // From API 33 on, gallery image reads need the per-media image permission instead of the
        // broad storage group.
        if (Build.VERSION.SDK_INT >= 33) { // Android 13及以上
            // Android 13 使用细分媒体权限
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else { // Android 12及以下
            // 使用传统存储权限
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        // A null or empty permission set counts as not granted, so callers take the dialog path.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * 加载相册图片
     */
    private void loadAlbumIfPermitted() {
        // Loads the thumbnail only when access is already granted; no request is made here.
        if (hasStoragePermission()) {
            loadLatestAlbumImage();
        }
    }

    /**
     * 图片选择和加载方法
     */
    private void pickImage() {
        // 检查权限
        if (hasStoragePermission()) {
            // The picked image comes back through onActivityResult.
            ImagePicker.getInstance().pickImageFromActivity(TransformCameraActivity.this);
        } else {
            // 请求权限
            showPermissionDialog();
        }
    }

    /**
     * 加载权限弹窗
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
            // The callback is attached only when the dialog is first made. On confirm it opens the
            // picker and refreshes the thumbnail.
            permissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean confirm) {
                    if (confirm) {
                        ImagePicker.getInstance().pickImageFromActivity(TransformCameraActivity.this);
                        //加载相册最新图片
                        loadLatestAlbumImage();
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.show(getSupportFragmentManager(), "storagePermission");
        }
    }

    /**
     * 获取相册中最新图片并设置到albumImageView
     */
    private void loadLatestAlbumImage() {
        // Looks up the newest gallery image path off the main thread and shows that image as the
        // album button's icon.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // 空引用校验
                ContentResolver resolver = getContentResolver();
                if (resolver == null) {
                    return null; // 防御空指针
                }
                String imagePath = null;
                Cursor cursor = null;
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images
                        .Media.RELATIVE_PATH};
                // API 26 and later pass the limit and sort through Bundle query args; older
                // versions append "limit 1" to the sort order string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Images.Media.DATE_ADDED});
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
                } else {
                    String sortOrder = MediaStore.Images.Media.DATE_ADDED + " desc limit 1";

                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
                }
                if (cursor != null) {
                    // Only the first row is read, and the loop keeps the DATA column's value while
                    // ignoring the other columns.
                    if (cursor.moveToNext()) {
                        for (String name : cursor.getColumnNames()) {
                            String data = cursor.getString(cursor.getColumnIndex(name));
                            if (name.equals(MediaStore.Images.Media.DATA)) {
                                imagePath = data;
                            }
                        }
                    }
                    // Once a cursor was returned, it is closed whether or not a row existed.
                    cursor.close();
                }
                return imagePath;
            }

            @Override
            public void onSuccess(String path) {
                // onSuccess runs on the main thread, so views can be touched; an empty path or an
                // undecodable file leaves the default icon.
                if (!TextUtils.isEmpty(path)) {
                    final Bitmap bitmap = ImageUtils.getBitmap(path);
                    if (bitmap != null) {
                        // 在主线程更新UI
                        albumButton.setPadding(0, 0, 0, 0);
                        albumButton.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * 初始化相机
     */
    private void setupCamera() {
        // Every capture is saved to the same pic.jpeg, overwriting the previous one; nothing
        // continues when the bitmap is null or saving fails.
        cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int degree) {
                String absolutePath = getCacheDir().getAbsolutePath() + "/transform";
                FileUtils.createOrExistsDir(absolutePath);
                File file = new File(absolutePath, "pic.jpeg");
                if (bitmap != null && ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                    handleSelectedFile(file);
                }
            }
        });
        //返回按钮
        QfqFunctionUtil.setClickEvent(backButton, this::closePage);
        //切换摄像头按钮
        QfqFunctionUtil.setClickEvent(switchCameraButton, this::onSwitchCameraClick);
        //相册按钮
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClick);
        //拍摄按钮
        QfqFunctionUtil.setClickEvent(takePicButton, this::onShutterClick);
        //相机预览区域
        QfqFunctionUtil.setClickEvent(cameraView, this::onTakePicClick);
        //radioGroup选择事件
        styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other id leaves identifyType unchanged, but the content is still refreshed.
                if (checkedId == R.id.rb_cartoon) {
                    //卡通化
                    identifyType = 10;
                } else if (checkedId == R.id.rb_age) {
                    //年龄变换
                    identifyType = 9;
                }
                //刷新内容
                refreshContent();
            }
        });
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        this.finish();
    }

    /**
     * 点击快门
     */
    private void onShutterClick() {
        throttleTakePic();
    }

    /**
     * 点击预览区域
     */
    private void onTakePicClick() {
        throttleTakePic();
    }

    /**
     * 防抖拍照
     */
    private void throttleTakePic() {
        // Shutter and preview taps both use the "take_pic" key, so they share one 800 ms window.
        QfqFunctionUtil.throttle("take_pic", this::takePicture, 800L);
    }

    /**
     * 拍照
     */
    private void takePicture() {
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * 点击相册
     */
    private void onAlbumClick() {
        pickImage();
    }

    /**
     * 切换摄像头
     */
    private void onSwitchCameraClick() {
        if (cameraView != null) {
            cameraView.switchCamera();
        }
    }

    /**
     * The camera is opened on every resume and released on stop, so it is reacquired after
     * returning from the gallery picker or another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * 图片选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with RESULT_OK is handled; cancels and other codes are ignored.
        if (requestCode == 4000 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                // uri2File can yield null, which compressImage ignores.
                File file = UriUtils.uri2File(imageUri);
                handleSelectedFile(file);
            }
        }
    }

    /**
     * 打开结果
     *
     * @param resultUrl
     */
    private void openResult(String resultUrl) {
        // With no stored file, a null path is passed to the result screen.
        File file = selectedFile;
        String path = file != null ? file.getAbsolutePath() : null;
        IdentifyResultActivity.startIdentifyResult(this, resultUrl, path, identifyType);
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_transform_camera;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra gives -1, which fails the type check below.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // 仅支持卡通化(10)和年龄变换(9)
        if (identifyType != 10 && identifyType != 9) {
            // Finishes and returns so no views, camera or lists are set up for an unsupported
            // type.
            finish();
            return;
        }
        // Order matters: views are bound before listeners, the radio listener exists before init
        // calls check, and the lists are built before the sample dialog can lead to the progress
        // dialog.
        bindViews();
        setupCamera();
        init();
        showSampleIfNeeded();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        contentList = findViewById(R.id.rv_content);
        switchCameraButton = findViewById(R.id.iv_switch_camera);
        takePicButton = findViewById(R.id.iv_take_pic);
        albumButton = findViewById(R.id.iv_album);
        backButton = findViewById(R.id.iv_back);
        styleGroup = findViewById(R.id.rg_group);
    }

    /**
     * Callers pass 9 or 10; any other value makes the screen close as soon as it initializes.
     */
    public static void launch(Context context, int identifyType) {
        Intent intent = new Intent(context, TransformCameraActivity.class);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        context.startActivity(intent);
    }
}
