/*
 * Shows a pager of captured photos with a row of edit tools and, in its normal mode, runs text
 * recognition on the page being viewed. The same screen also runs in a crop mode that this class
 * launches for a result. In that mode it crops each photo in the shared list to its frame and
 * returns the last viewed index. Recognition takes the current bitmap through a JPEG cache file, a
 * compressor, an optional access-token refresh and an OCR request, then opens the result screen.
 * The position field, updated by the pager callback, decides which photo every tool and the
 * recognition step act on.
 */
package app.identify.ocr.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import result.AdConfig3;
import ads.util.AdListeners;
import app.identify.ocr.R;
import app.dialog2.BaseDialogActivity;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.PicBean;
import com.obmeren.app.bean.result.GeneralResult;
import app.error.IdentifyException;
import com.ixletra.identify.ui.ocr.adapter.OcrPicAdapter;
import com.ixletra.identify.ui.ocr.adapter.ToolAdapter;
import app.identify.dialog2.AdTipDialog;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import callback.OcrCallback;
import callback.RewardAdHelper;
import event.CloseEvent;
import ai.vision.AccessTokenManager;
import ai.vision.IdentifyManager;
import ai.vision.VipStatusManager;
import app.registry.ItemRegistry;
import app.sdk.ServiceManager;
import com.ixletra.identify.ui.ocr.adapter.OcrTools.ToolItem;
import app.camera.image.Base64Helper;
import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrIdentifyActivity extends BaseDialogActivity {

    private ImageView backButton;
    private TextView titleText;
    private ImageView lastButton;
    private ImageView nextButton;
    private TextView countText;
    private ViewPager2 viewPager;
    private RecyclerView toolRecycler;
    private TextView operationText;

    /**
     * When true, the screen is the crop child: the crop tool is hidden, frames are reset on entry,
     * and the action button crops instead of recognising.
     */
    private boolean isCrop = false;
    /**
     * The three tool arrays are index-aligned: entry i of each describes the same tool, so they
     * must keep equal lengths and the same order.
     */
    private int[] toolTypes;
    private int[] toolNameRes;
    private int[] toolIconRes;
    /**
     * Index into photos of the page on screen; the pager callback, the crop result and the intent
     * extra all write it.
     */
    private int position;//当前位置

    private OcrPicAdapter pagerAdapter;
    private ToolAdapter thumbnailAdapter;
    private static final String TAG = OcrIdentifyActivity.class.getSimpleName();
    private List<PicBean> photos;
    private List<ToolItem> tools;
    /**
     * Created once and reused, so repeated taps show the same dialog instance instead of stacking
     * new ones.
     */
    private AdTipDialog loadingDialog;

    /**
     * Passed on to the result screen, which is told to hide its save function when this is true.
     */
    private boolean isFromDailyTool = false;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_identify;
    }
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置布局充满全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The guard avoids registering twice if onInit runs again on the same instance, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            isCrop = getIntent().getBooleanExtra("isCrop", false);
            position = getIntent().getIntExtra("position", 0);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
        }

        // Views must be bound before listeners are attached and before init fills the adapters, or
        // these calls would hit null fields.
        bindViews();
        bindListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9010/9011 only redraws the current page; the page count is unchanged, so a single item
        // refresh is enough.
        if (requestCode == 9010 && resultCode == 9011) {
            if (viewPager != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyItemChanged(position);
            }
        } else if (requestCode == 9020 && resultCode == 9021) {
            // Returning from the crop child: the list is read again as it now stands, because the
            // child may have deleted, rotated or cropped entries.
            if (photos != null) {
                // The child can delete every photo, leaving nothing to show, so this screen closes
                // too.
                if (photos.size() == 0) {
                    finish();
                    return;
                }
                if (viewPager != null && viewPager.getAdapter() != null) {//防止出现空指针
                    viewPager.getAdapter().notifyDataSetChanged();
                    if (data != null) {
                        // The child sends back the page it ended on; if no data arrives, the
                        // previous position is kept.
                        position = data.getIntExtra("currentPosition",0);
                    }
                    viewPager.setCurrentItem(position, false);
                    countText.setText((position + 1) + "/" + photos.size());
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CloseEvent event) {
        // Events with no action are ignored, so only the exact exit action closes this screen.
        if (event == null || StringUtils.isEmpty(event.action)) {
            return ;
        }
        if (event.action.equals("OCR_RESULT_PAGE_EXIT")) {
            finish();
        }
    }
    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.vp_content);
        lastButton = findViewById(R.id.iv_last);
        countText = findViewById(R.id.tv_count_number);
        nextButton = findViewById(R.id.iv_next);
        toolRecycler = findViewById(R.id.rv_tool);
        operationText = findViewById(R.id.tv_operation);
    }

    private void init() {
        photos = ItemRegistry.getInstance().getItems();
        // Crop mode drops any earlier frame on each photo so the crop view starts from a fresh
        // rectangle.
        if (isCrop && photos != null) {
            for (PicBean bean : photos) {
                bean.resetRectF();
            }
        }
        titleText.setText(getResources().getString(R.string.pub_identify_word_identify));
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(10), 0, false));
        // The adapter gets the click listener before initTools fills it, so tools are tappable as
        // soon as they appear.
        thumbnailAdapter = new ToolAdapter(toolClickListener);
        toolRecycler.setAdapter(thumbnailAdapter);
        initTools();
        // The adapter is told the mode so it can show crop frames only in the crop child.
        pagerAdapter = new OcrPicAdapter(isCrop);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(photos);
        // The counter always starts at the first page; in crop mode the jump below then fires
        // onPageSelected, which rewrites it.
        countText.setText("1/" + photos.size());
        operationText.setText(getString(isCrop ? R.string.pub_identify_sure : R.string.pub_identify_identify_word));

        // Only crop mode opens at the passed index; the normal mode always starts on page 0,
        // matching the position of 0 that start() sends.
        if (isCrop) {
            viewPager.setCurrentItem(position, false);
        }
    }




    private void bindListeners() {
        //返回监听
        QfqFunctionUtil.setClickEvent(backButton,this::onBackClick);
        //上一个监听
        QfqFunctionUtil.setClickEvent(lastButton,this::showPrevPage);
        //下一个监听
        QfqFunctionUtil.setClickEvent(nextButton,this::showNextPage);
        //文字识别
        QfqFunctionUtil.setClickEvent(operationText,this::onIdentifyClick);
        //PAGER监听
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                // Keeping position in step here is what lets the tools, recognition and the
                // returned result act on the page the user sees.
                position = pos;
                if (photos != null) {
                    countText.setText((pos + 1) + "/" + photos.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
    private void onBackClick() {
        // In crop mode the caller gets result 9021 even without cropping, so its pager still
        // refreshes after changes such as rotate or delete.
        if (isCrop) {
            returnResult();
        }
        finish();
    }

    private void onIdentifyClick() {
        if (isCrop) {
            cropPhotos();
        } else {
            // Without VIP and with ads enabled, a stored use count that is a multiple of 3 routes
            // through the ad tip dialog first. A missing key reads as 0, so the first use takes
            // that path. The count is written back as 0 before the dialog opens, and confirming
            // the dialog runs startIdentify.
            if (ServiceManager.getAppInfo().shouldShowAd() && !VipStatusManager.getInstance().isVipActive()
                    && MMKV.defaultMMKV().decodeInt("ocr_number_of_use",0) % 3 == 0) {
                MMKV.defaultMMKV().encode("ocr_number_of_use",0);
                showLoadingDialog();
            } else {
                startIdentify();
            }
        }
    }

    private void showNextPage() {
        // Bounds check: with 3 photos, position 2 is the last page and the tap does nothing.
        if (photos != null && position < photos.size() - 1) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }
    private void showPrevPage() {
        if (position > 0) {
            viewPager.setCurrentItem(position - 1, true);
        }
    }

    /**
     * The processing dialog opens first; every exit path of the pipeline is expected to close it
     * through dismissDialog.
     */
    private void startIdentify() {
        showDialog(getResources().getString(R.string.pub_identify_processing));
        compressAndUpload();
    }
    private void showLoadingDialog(){
        if (loadingDialog == null) {
            loadingDialog = new AdTipDialog();
        }
        // The listener is set again on each call, so a reused dialog always calls back into this
        // activity.
        loadingDialog.setListener(new AdTipDialog.FeatureListener() {
            @Override
            public void onConfirm(int type) {
                startIdentify();
            }
        });

        // Showing a fragment after the manager is destroyed, or adding one that is already added,
        // would throw, so both cases skip it.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.showForFeature(getSupportFragmentManager(), 2);
        }
    }


    // 工具类型：1替换 2裁剪 3旋转 4删除
    private void initTools() {
        // Crop mode leaves out type 2, since the user is already cropping; the tools keep their
        // types, so the click switch still matches.
        if (isCrop) {
            toolTypes = new int[]{
                    1,
                    3,
                    4,
            };

            toolNameRes = new int[]{
                    R.string.pub_identify_replace,
                    R.string.pub_identify_rotate,
                    R.string.pub_identify_delete,
            };
            toolIconRes = new int[]{
                    R.drawable.pub_identify_4_replace_icon,
                    R.drawable.pub_identify_4_rotate_icon,
                    R.drawable.pub_identify_4_delete_icon_4,
            };

        } else {
            toolTypes = new int[]{
                    1,
                    2,
                    3,
                    4,
            };

            toolNameRes = new int[]{
                    R.string.pub_identify_replace,
                    R.string.pub_identify_crop,
                    R.string.pub_identify_rotate,
                    R.string.pub_identify_delete,
            };
            toolIconRes = new int[]{
                    R.drawable.pub_identify_4_replace_icon,
                    R.drawable.pub_identify_4_crop_icon,
                    R.drawable.pub_identify_4_rotate_icon,
                    R.drawable.pub_identify_4_delete_icon_4,
            };

        }
        // The list is cleared and rebuilt, so calling this again replaces the tools instead of
        // appending duplicates.
        if (tools == null) {
            tools = new ArrayList<>();
        }
        tools.clear();
        for (int i = 0; i < toolTypes.length; i++) {
            ToolItem tool = new ToolItem();
            tool.setType(toolTypes[i]);
            tool.setName(getString(toolNameRes[i]));
            tool.setIconRes(toolIconRes[i]);
            tools.add(tool);
        }

        if (thumbnailAdapter != null) {
            thumbnailAdapter.setTools(tools);
        }
    }


    private boolean hasCurrentPhoto() {
        // True only when position points at an existing entry, so the get calls that follow cannot
        // go out of range.
        return photos != null && photos.size() > 0 && position >= 0 && position < photos.size();
    }

    private void compressAndUpload() {
        if (!hasCurrentPhoto()) {
            dismissDialog();
            return;
        }
        PicBean pic = photos.get(position);
        if (pic == null || pic.getBitmap() == null) {
            dismissDialog();
            return;
        }
        // 先把bitmap保存文件
        Bitmap bitmap = pic.getBitmap();
        // The current bitmap is written as JPEG to a fixed cache name, so each run overwrites the
        // previous file.
        File file = new File(getCacheDir(), "pic.jpg");
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
        // The compressor writes its output into this subfolder, created first so the write has a
        // directory to go to.
        String cacheDir = getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(cacheDir);
        ImageCompressor.compress(this, file, cacheDir, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File outputFile) {
                // Only a non-null compressed file moves on to upload; the error branch is what
                // closes the dialog on failure.
                if (outputFile != null) {
                   uploadImage(outputFile);
                }
            }

            @Override
            public void error(Throwable e) {
                dismissDialog();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        }, null);

    }


    private void uploadImage(File file) {
        // Token kind 1 is checked first; when it has expired it is requested again, and
        // recognition runs only on success.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, new RewardAdHelper() {
                @Override
                public void error() {
                    // A failed token request closes the processing dialog and shows no message.
                    dismissDialog();
                }

                @Override
                public void success() {
                    recognizeWords(file);
                }
            });
        } else {
            recognizeWords(file);
        }
    }

    private void recognizeWords(File file) {
        AdConfig3 adConfig = new AdConfig3();
        // Guide flag 2 is cleared before the request is built.
        IdentifyManager.getInstance().clearGuideFlag(2);
        String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
        try {
            // The request body is form-encoded: the file bytes are Base64 encoded, then
            // URL-encoded so characters such as + and / survive, and detect_direction asks the
            // service to handle rotated text.
            byte[] imgData = FileCacheUtil.readFileBytes(file.getAbsolutePath());
            String imgStr = Base64Helper.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;
            param += "&detect_direction=true";
            IdentifyManager.getInstance().requestOcr(
                    url
                    , param, adConfig, new OcrCallback<GeneralResult>() {
                        @Override
                        public void onSuccess(GeneralResult result) {
                            dismissDialog();
                            if (result != null) {
                                // A response with zero recognised words gets a toast instead of an
                                // empty result screen.
                                if (result.getWords_result_num() > 0) {
                                    reportUsage();
                                    // The result object goes through the key-value store under
                                    // this key, not the intent, and only the file path travels as
                                    // an extra.
                                    KeyValueStore.getInstance().put("IDENTIFY_WORD_DATA", result);
                                    Intent intent = new Intent(OcrIdentifyActivity.this, OcrResultActivity.class);
                                    intent.putExtra("showSaveFunction", !isFromDailyTool);
                                    intent.putExtra("picFilePath", file.getAbsolutePath());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_failed_to_identify_any_text));
                                }
                            }
                        }

                        @Override
                        public void onError(IdentifyException identifyException) {
                            dismissDialog();
                            if (identifyException != null) {
                                // When present, the service's own error code and message are shown
                                // to the user.
                                ToastUtils.showShort("errorCode:" + identifyException.getError_code() + ",errorMessage:" + identifyException.getError_msg());
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private ToolAdapter.OnToolClickListener toolClickListener = new ToolAdapter.OnToolClickListener() {
        @Override
        public void onToolSelected(int type) {
            // 1替换 2裁剪 3旋转 4删除
            switch (type) {
                case 1:
                    // Replacing opens the camera for the current index; what comes back is handled
                    // in onActivityResult.
                    OcrCameraActivity.startReplace(OcrIdentifyActivity.this, position);
                    break;
                case 2:
                    // Cropping opens a second instance of this screen in crop mode with request
                    // 9020, handled in onActivityResult.
                    OcrIdentifyActivity.launch(OcrIdentifyActivity.this, true, position, false);
                    break;
                case 3:
                    if (hasCurrentPhoto()) {
                        PicBean pic = photos.get(position);
                        Bitmap bitmap = pic.getBitmap();
                        if (bitmap == null) {
                            return;
                        }
                        // Rotates 90 degrees about the centre, which swaps width and height, so
                        // the old frame no longer fits and is reset below.
                        Bitmap rotate = ImageUtils.rotate(bitmap, 90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                        pic.setBitmap(rotate);
                        pic.resetRectF();
                        // The payload asks the adapter for a partial rebind of that page instead
                        // of a full one.
                        viewPager.getAdapter().notifyItemChanged(position, "更新图片");
                    }
                    break;
                case 4:
                    if (hasCurrentPhoto()) {
                        // The list entry is removed before the adapter is told, so the adapter's
                        // count already matches when it asks.
                        photos.remove(position);
                        viewPager.getAdapter().notifyItemRemoved(position);

                        // The counter uses whatever index the pager now reports; for example, if
                        // it reports 1 with 2 photos left, the text reads 2/2.
                        int count = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(count, true);

                        // When the reported index equals the new size, it is one past the end, so
                        // the counter is not rewritten here.
                        if (count != photos.size()) {
                            countText.setText((count + 1) + "/" + photos.size());
                        }

                        // The last photo was deleted: crop mode sends its result first so the
                        // caller can close as well.
                        if (photos.size() == 0) {
                            if (isCrop) {
                                returnResult();
                            }
                            finish();
                            return;
                        }
                    }
                    break;
            }
        }
    };
    private void cropPhotos() {
        // Cropping runs on an IO thread because it copies a full bitmap for every photo.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (photos == null || photos.size() <= 0) {
                    return null;
                }
                for (PicBean bean : photos) {
                    // Photos without both rectangles or a bitmap are left uncropped instead of
                    // failing the whole batch.
                    if (bean.getOriginalRectF() == null
                            || bean.getFrameRectF() == null
                            || bean.getBitmap() == null) {
                        continue;
                    }
                    // The frame is mapped from view coordinates, where originalRectF is the
                    // image's on-screen bounds, into bitmap pixels. Example: bitmap width 1000,
                    // original left 0 and width 500, frame left 100 gives left1 = 1000 * 100 / 500
                    // = 200.
                    float left1 = bean.getBitmap().getWidth() * (bean.getFrameRectF().left - bean.getOriginalRectF().left) / bean.getOriginalRectF().width();
                    float top1 = bean.getBitmap().getHeight() * (bean.getFrameRectF().top - bean.getOriginalRectF().top) / bean.getOriginalRectF().height();
                    float right1 = bean.getBitmap().getWidth() * (bean.getFrameRectF().right - bean.getOriginalRectF().left) / bean.getOriginalRectF().width();
                    float bottom1 = bean.getBitmap().getHeight() * (bean.getFrameRectF().bottom - bean.getOriginalRectF().top) / bean.getOriginalRectF().height();
                    android.graphics.RectF srcF = new android.graphics.RectF(left1, top1, right1, bottom1);

                    // The float edges are truncated to whole pixels, and the crop replaces the
                    // bitmap held by the shared bean.
                    Bitmap copy = Bitmap.createBitmap(bean.getBitmap(), (int) left1, (int) top1, (int) (srcF.width()), (int) (srcF.height()));
                    if (copy != null) {
                        bean.setBitmap(copy);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                // Runs after the loop finishes: the caller gets 9021 with the current index, then
                // this screen closes.
                returnResult();
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // On failure the error is only logged and the screen stays open.
                Log.e(TAG, "ThrowMessage--->" + t.getMessage());
            }
        });
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("currentPosition", position);
        // 9021 with currentPosition is the pair that the caller's 9020 branch in onActivityResult
        // reads.
        setResult(9021, intent);
    }
    private void reportUsage() {
        String label = IdentifyManager.getInstance().getFunctionLabel(this, 2);
        // The statistics event is sent only when the function label for type 2 is non-empty.
        if (!StringUtils.isEmpty(label)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", label).params("use_function_desc","showResult").send();
        }
    }
    /**
     * 广告对策
     * */
    private void showRewardAd() {
        IdentifyManager.getInstance().showFunctionAd(2, this, new AdListeners.VideoListener() {
            @Override
            public void onVideoShow(String adType) {
                // The resource string is Base64 decoded before it is shown as a toast.
                ToastUtils.showShort(Base64Utils.decodeStr(OcrIdentifyActivity.this.getResources().getString(R.string.pub_identify_watch_video_unlock_function_2)));
            }

            @Override
            public void onResponse(boolean fail, String msg) {
                // Runs whether or not the ad failed, so compression and upload still go ahead
                // after any ad outcome.
                OcrIdentifyActivity.this.showDialog(OcrIdentifyActivity.this.getResources().getString(R.string.pub_identify_processing));
                compressAndUpload();
            }
        });
    }
    /**
     * Opens the normal recognition mode at page 0 without waiting for a result.
     */
    public static void start(Activity activity, boolean isFromDailyTool) {
        launch(activity, false, 0,isFromDailyTool);
    }


    public static void launch(Activity activity, boolean isCrop, int position,boolean isFromDailyTool) {
        // A null activity returns quietly, since there is nothing to start the intent from.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OcrIdentifyActivity.class);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("position", position);
        intent.putExtra("isFromDailyTool",isFromDailyTool);
        // Only crop mode waits for a result, using 9020 to match the crop branch in
        // onActivityResult.
        if (isCrop) {
            activity.startActivityForResult(intent, 9020);
        } else {
            activity.startActivity(intent);
        }
    }
}
