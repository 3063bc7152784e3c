/*
 * Displays the text recognized from a photo and offers actions on it. onInit reads the intent
 * extras, binds views and listeners, then init decodes the image, builds the horizontal action bar
 * and fills the text from a GeneralResult held in KeyValueStore. A fresh recognition runs
 * checkAndRequestOcr, then the token check, then sendOcrRequest, whose callback passes a non-empty
 * result to showWords. resultText, saved and saving are shared by display, copy and save.
 * showWords resets saved, and saveResult, saveImageToFile, saveRecordWithImage and saveRecord run
 * in that order, with saving cleared when the copy fails or the background insert reports back.
 */
package app.identify.ocr.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.ocr.R;
import com.obmeren.app.bean.result.GeneralResult;
import app.dialog2.BaseDialogActivity;
import app.scan.core.ui.ocr.dialog.OcrExportDialog;
import app.error.IdentifyException;
import com.ixletra.identify.ui.ocr.adapter.ToolAdapter;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import ads.util.AdListeners;

import com.ixletra.identify.ui.ocr.adapter.OcrTools.ToolItem;

import app.sdk.ServiceManager;

import app.data.entity.Category;

import org.greenrobot.eventbus.EventBus;

import result.AdConfig3;

import event.CloseEvent;

import ai.vision.UsageCounter;
import ai.vision.IdentifyManager;
import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;

import callback.OcrCallback;
import callback.TokenCallback;

import app.camera.image.KeyValueStore;
import app.camera.image.FileCacheUtil;
import app.camera.image.Base64Helper;

import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Shows the text recognized from the image at picFilePath. The result comes from KeyValueStore
 * under "IDENTIFY_WORD_DATA" or from a new request. The user can copy it, toggle the proofread
 * view, export the picture (OcrExportDialog), save a history record or go back to the camera.
 */
public class OcrResultActivity extends BaseDialogActivity {

    private static final String TAG = OcrResultActivity.class.getSimpleName();

    // 图片路径
    private String picFilePath;
    /**
     * Read from the intent with a default of true; when false, bindViews hides the save button, so
     * the save chain cannot be started from the page.
     */
    private boolean showSaveFunction;

    private ImageView backButton;
    private TextView titleText;
    private ImageView originalImage;
    private LinearLayout contentLayout;
    private TextView proofreadTitle;
    private View divider;
    private TextView contentText;
    private RecyclerView contentList;

    // 保存按钮
    private TextView saveButton;
    private TextView exitButton;

    private ToolAdapter adapter;
    private List<ToolItem> resultItems;
    /**
     * Parallel arrays filled by initActionItems: index i of actionTypes, actionTextIds and
     * actionIconIds describes one ToolItem, so all three must keep the same length and order.
     */
    private int[] actionTextIds;
    private int[] actionIconIds;
    private int[] actionTypes;

    // 识别结果
    private String resultText;
    // 是否已经保存
    private boolean saved = false;
    // 是否正在保存
    private boolean saving = false;
    // 是否显示校对视图
    private boolean showingProofread = false;

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_result;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // 浅色状态栏，并让布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR
            // switches its icons to dark; that flag exists only from API 23, hence the version
            // check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // 获取传递的数据
        if (getIntent() != null) {
            picFilePath = getIntent().getStringExtra("picFilePath");
            // If there is no intent, picFilePath stays null and showSaveFunction stays false
            // rather than the default true, so the save button ends up hidden.
            showSaveFunction = getIntent().getBooleanExtra("showSaveFunction", true);
        }
        // bindViews must run first because bindClickListeners and init use the view fields it
        // assigns; it also reads showSaveFunction, so the extras are read before it.
        bindViews();
        bindClickListeners();
        init();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        originalImage = findViewById(R.id.iv_original);
        contentLayout = findViewById(R.id.ll_content);
        proofreadTitle = findViewById(R.id.tv_proofread_title);
        divider = findViewById(R.id.divider);
        contentText = findViewById(R.id.tv_content);
        contentList = findViewById(R.id.rv_content);
        saveButton = findViewById(R.id.tv_save);
        exitButton = findViewById(R.id.tv_exit);
        // 根据传入参数决定是否显示保存按钮
        saveButton.setVisibility(showSaveFunction ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // 返回按钮
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        // 保存按钮
        QfqFunctionUtil.setClickEvent(saveButton, this::saveResult);
        // 退出按钮
        QfqFunctionUtil.setClickEvent(exitButton, this::exitPage);
    }

    /**
     * 初始化
     */
    private void init() {
        titleText.setText(getString(R.string.pub_identify_word_identify));
        // 初始化RecyclerView
        initRecyclerView();
        // 初始化原图：只在路径有效且文件存在时解码位图
        if (!StringUtils.isEmpty(picFilePath) && FileUtils.isFileExists(picFilePath)) {
            Bitmap bitmap = ImageUtils.getBitmap(picFilePath);
            // A null bitmap leaves the image view as the layout defined it.
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }
        // 初始化结果操作项
        initActionItems();

        // 显示识别结果 - 使用 KeyValueStore 中的 GeneralResult
        Object wordData = KeyValueStore.getInstance().get("IDENTIFY_WORD_DATA");
        // If nothing is stored under the key or the value has another type, resultText stays null,
        // so copy does nothing and a save stores an empty remark.
        if (wordData instanceof GeneralResult) {
            showWords((GeneralResult) wordData);
        }

        // countUsage is called on every init with a counter key and a permanent-unlock key; only
        // when it returns true is an ad dialog registered, with no listener.
        boolean isFirstUnlock = UsageCounter.getInstance().countUsage(
                // 计数场景key：ocr_number_of_use
                "ocr_number_of_use",
                // 功能永久解锁标识
                "OCR_IS_FIRST_PERMANENT_UNLOCK"
        );
        if (isFirstUnlock) {
            // 首次永久解锁时展示广告
            // 广告位参数 - word_function_interaction
            AdDialog adDialog = new AdDialog(this);
            adDialog.setScene("word_function_interaction");
            ServiceManager.getAdService().registerService(adDialog, null);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Spacing of 10dp is converted to pixels for the screen density, e.g. 30px at density 3.
        contentList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(10), 0, false));
        // adapterListener is a field initializer, so it already exists when init reaches this
        // call.
        adapter = new ToolAdapter(adapterListener);
        contentList.setAdapter(adapter);
    }

    /**
     * 初始化结果操作项
     */
    private void initActionItems() {
        // 6：重新识别，7：复制，8：校对，5：导出
        actionTypes = new int[]{6, 7, 8, 5};
        // Text and icon entries follow the same order as actionTypes: re-identify, copy,
        // proofread, export.
        actionTextIds = new int[]{R.string.pub_identify_re_identify, R.string.pub_identify_copy, R.string.pub_identify_proofread, R.string.pub_identify_export};
        actionIconIds = new int[]{R.drawable.pub_identify_4_re_identify_icon, R.drawable.pub_identify_4_copy_icon, R.drawable.pub_identify_4_proofread_icon, R.drawable.pub_identify_4_export_icon};

        // The list is reused across calls, and clearing it keeps a repeated call from duplicating
        // the four items.
        if (resultItems == null) {
            resultItems = new ArrayList<>();
        }
        resultItems.clear();
        for (int i = 0; i < actionTypes.length; i++) {
            ToolItem item = new ToolItem();
            item.setType(actionTypes[i]);
            item.setText(getResources().getString(actionTextIds[i]));
            item.setIconRes(actionIconIds[i]);
            resultItems.add(item);
        }
        // adapter is created by initRecyclerView, which init calls before this method.
        if (adapter != null) {
            adapter.setTools(resultItems);
        }
    }

    /**
     * 显示识别结果，每个识别出的文字段落占一行
     */
    private void showWords(GeneralResult generalResult) {
        // A null or empty words list leaves resultText, the text view and saved untouched.
        if (generalResult.getWords_result() != null && generalResult.getWords_result().size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            for (GeneralResult.WordSimple result : generalResult.getWords_result()) {
                // Each word gets a trailing newline, so the words "A" and "B" give "A\nB\n".
                stringBuffer.append(result.getWord() + "\n");
            }
            // 新结果尚未保存，重置保存状态
            saved = false;
            resultText = stringBuffer.toString();
            contentText.setText(resultText);
        }
    }

    /**
     * 功能使用统计
     */
    private void reportFunctionUsage() {
        String label = IdentifyManager.getInstance().getFunctionLabel(OcrResultActivity.this, 2);
        // An empty label sends no statistics event.
        if (!StringUtils.isEmpty(label)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", label)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    /**
     * 显示广告
     */
    private void showAd() {
        // 广告位参数 - word_function_interaction
        AdDialog adDialog = new AdDialog(this, "word_function_interaction");
        // The listener calls checkAndRequestOcr each time onVisibilityChanged fires, whatever the
        // visible value.
        ServiceManager.getAdService().registerService(adDialog, new AdListeners.BannerListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // 广告回调后继续OCR识别请求
                checkAndRequestOcr();
            }
        });
    }

    /**
     * 检查 AccessToken，并触发 OCR 请求
     */
    private void checkAndRequestOcr() {
        // The loading dialog opened here is dismissed on token error, on a missing file and in
        // both OCR callbacks.
        showDefaultDialog();
        // With an expired token the request waits for the success callback of requestAccessToken;
        // otherwise it is sent at once.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, new TokenCallback() {
                @Override
                public void success() {
                    sendOcrRequest();
                }

                @Override
                public void error() {
                    dismissDialog();
                }
            });
        } else {
            sendOcrRequest();
        }
    }

    /**
     * 从文件路径发起 OCR 请求
     */
    private void sendOcrRequest() {
        // Checked before any reading or network work; a null path or missing file only closes the
        // dialog.
        if (picFilePath == null || !FileUtils.isFileExists(picFilePath)) {
            dismissDialog();
            return;
        }
        AdConfig3 requestParams = new AdConfig3();
        // 清除引导标记
        IdentifyManager.getInstance().clearGuideFlag(2);
        try {
            // 发起请求 - 将图片文件转成 base64
            byte[] bytes = FileCacheUtil.readBytes(picFilePath);
            String imageBase64 = Base64Helper.encode(bytes);
            // The Base64 text is URL-encoded because it is sent as a form field, where "+" would
            // otherwise be read as a space and "/" or "=" could be misparsed.
            String requestBody = "image=" + URLEncoder.encode(imageBase64, "UTF-8");

            // detect_direction=true is appended as a second form field after the image field.
            IdentifyManager.getInstance().requestOcr("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic",
                    requestBody + "&detect_direction=true",
                    requestParams, new OcrCallback<GeneralResult>() {
                        @Override
                        public void onSuccess(GeneralResult generalResult) {
                            dismissDialog();
                            // A null result only closes the dialog, with no message to the user.
                            if (generalResult != null) {
                                // The decision uses words_result_num, while showWords checks the
                                // words_result list itself.
                                if (generalResult.getWords_result_num() > 0) {
                                    // 识别成功：统计并展示识别结果
                                    reportFunctionUsage();
                                    showWords(generalResult);
                                } else {
                                    ToastUtils.showShort("未识别到任何文字");
                                }
                            }
                        }

                        @Override
                        public void onError(IdentifyException error) {
                            dismissDialog();
                            if (error != null) {
                                // The server's error code and message are shown as they are; a
                                // null error falls back to the generic failure string.
                                ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure while reading, encoding or starting the request lands here and is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * 返回按钮点击
     */
    private void onBackClicked() {
        finish();
    }

    /**
     * 保存按钮点击
     */
    private void saveResult() {
        // saved blocks a second record for the same result, and saving drops taps while a copy or
        // insert is still running.
        if (saved) {
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
        } else {
            if (saving) {
                return;
            }
            saving = true;
            saveImageToFile();
        }
    }

    /**
     * 保存图片
     */
    private void saveImageToFile() {
        // The image is copied into app-private storage under files/OCR, and the record points at
        // that copy rather than at picFilePath.
        String filePath = getFilesDir().getAbsolutePath() + "/OCR";
        FileUtils.createOrExistsDir(filePath);
        // The file name comes from the current time in milliseconds.
        File imageFile = new File(filePath, "ocr_" + System.currentTimeMillis() + ".jpg");
        boolean result = FileUtils.copy(picFilePath, imageFile.getAbsolutePath());
        if (result) {
            saveRecordWithImage(imageFile);
        } else {
            // A failed copy clears saving so the user can tap save again; no message is shown.
            saving = false;
        }
    }


    /**
     * 组装记录并保存
     */
    private void saveRecordWithImage(File imageFile) {
        Category category = new Category();
        // The category name is the save date in yyyy-MM-dd form, and iconPath points at the copied
        // image.
        category.setName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        category.setIconPath(imageFile.getAbsolutePath());
        category.setType(2);
        // A null resultText is stored as an empty remark.
        category.setRemark(resultText == null ? "" : resultText);
        saveRecord(category);
    }

    /**
     * 保存记录到数据库
     */
    private void saveRecord(Category category) {
        // doInBackground runs on an IO thread and its boolean return value is handed to onSuccess,
        // where saved and saving are updated.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    // saved is set only after a successful insert, and the REFRESH_RECORD_DATA
                    // CloseEvent lets subscribers reload their record lists.
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    // 添加记录之后，发送刷新记录数据的事件
                    EventBus.getDefault().post(new CloseEvent("REFRESH_RECORD_DATA", null));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                // saving is cleared on both outcomes so a failed insert can be retried.
                saving = false;
            }

            @Override
            public Boolean doInBackground() {
                try {
                    // A null category or a missing DAO reports failure instead of throwing.
                    if (category == null || HistoryManager.getInstance().getHistoryDao() == null) {
                        return false;
                    }

                    //增加记录
                    HistoryManager.getInstance().getHistoryDao().insertOrReplace(category);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception during the insert is treated the same as a failed save.
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * 退出按钮点击
     */
    private void exitPage() {
        // The camera screen is started first, then OCR_RESULT_PAGE_EXIT is posted and this page
        // finishes.
        Intent intent = new Intent(this, OcrCameraActivity.class);
        startActivity(intent);
        // 发送退出结果页的事件
        EventBus.getDefault().post(new CloseEvent("OCR_RESULT_PAGE_EXIT", null));
        finish();
    }

    /**
     * Dispatches on the type codes set in initActionItems; any other type is ignored.
     */
    private ToolAdapter.OnToolClickListener adapterListener = new ToolAdapter.OnToolClickListener() {
        @Override
        public void onToolSelected(int type) {
            if (type == 6) {
                // 重新识别：关闭当前页面
                finish();
            } else if (type == 7) {
                // 复制
                if (!StringUtils.isEmpty(resultText)) {
                    // Copy needs a non-empty resultText; otherwise the tap has no effect and shows
                    // nothing.
                    ClipboardUtils.copyText(resultText);
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
                }
            } else if (type == 8) {
                // 校对 - 切换图片预览与文字预览
                originalImage.setVisibility(showingProofread ? View.GONE : View.VISIBLE);
                proofreadTitle.setVisibility(showingProofread ? View.GONE : View.VISIBLE);
                divider.setVisibility(showingProofread ? View.GONE : View.VISIBLE);
                contentLayout.setBackgroundColor(showingProofread ? getColor(R.color.pub_identify_fff6f7fb) : getColor(R.color.pub_identify_ffffffff));

                // The views follow the old flag value: from false, the image, title and divider
                // become visible on the ffffffff background and the flag turns true; the next tap
                // hides them again and uses the fff6f7fb color.
                showingProofread = !showingProofread;
            } else if (type == 5) {
                // 导出 - 把原图导出为 PDF、DOC 或 TXT
                new OcrExportDialog().showWithImage(getSupportFragmentManager(), "ocrExport", null, true, picFilePath);
            }
        }
    };

}
