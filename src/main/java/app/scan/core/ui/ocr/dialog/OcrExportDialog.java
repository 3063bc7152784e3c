/*
 * Drives a bottom-sheet dialog that exports a recognised image as a PDF, DOCX or TXT document. The
 * caller passes either a bitmap or a file path through showWithImage before the dialog is shown.
 * The export button then runs a chain of steps: logged-in users pass a VIP or rewarded-video
 * unlock, storage permission is checked, and the bitmap is compressed into a file if needed. After
 * that, a request signature is fetched, the file is uploaded, the conversion is queried by token,
 * and the result is downloaded. A shared loading child dialog opens in startSave and is closed by
 * the callbacks that end the chain. The selected format is held as selectedIndex into formatList.
 */
package app.scan.core.ui.ocr.dialog;

import belleto.cmilnonh4.tcbchmsl9.bdmut1.aitkthygmn1.drvcohjss9.OcrExportSuccessDialog;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.core.AppResources;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.ConvertProgressResult;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.ConvertTokenResult;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FormatItem;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.SignResultBean;
import com.ixletra.identify.ui.ocr.adapter.ExportFormatAdapter;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.dialog2.VipExperienceDialog;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.util.AdListeners;

import app.camera.image.ImageCompressor;
import app.http.AsyncLoader;
import app.http.HttpRequests;
import app.http.MultipartClient;
import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import convert.ConvertCallback;

import ai.vision.ConvertApi;
import ai.vision.IdentifyManager;
import ai.vision.PermissionHelper;
import ai.vision.VipStatusManager;

import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Dialog fragment that owns the format picker and the whole asynchronous export pipeline; its
 * input fields must be set before it is shown.
 */
public class OcrExportDialog extends BaseDialogFragment2 {
    private static final String TAG = OcrExportDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView timeText;
    private RecyclerView contentList;
    private TextView exportText;

    /**
     * These three arrays are parallel: index i in each describes one format, so their lengths must
     * match. Ids 1, 2 and 3 are the values that convertFile and downloadFile branch on (PDF, DOCX,
     * TXT).
     */
    private int[] formatIds = { 1, 2, 3 };
    private int[] formatNameResIds = { AppResources.string.pub_identify_pdf_format, AppResources.string.pub_identify_doc_format,
            AppResources.string.pub_identify_txt_format };
    private int[] formatIconResIds = { AppResources.drawable.pub_identify_4_pdf_icon, AppResources.drawable.pub_identify_4_docx_icon,
            AppResources.drawable.pub_identify_4_txt_icon };
    private List<FormatItem> formatList;
    private ExportFormatAdapter formatAdapter;
    /**
     * Index into formatList of the item whose select flag is true; both the listener and the
     * export path read it.
     */
    private int selectedIndex = 0;

    private VipExperienceDialog confirmDialog;
    private OcrExportSuccessDialog successDialog;

    /**
     * Bitmap input, used only when isFileInput is false; compressAndConvert turns it into a file
     * and then switches the dialog to file mode.
     */
    private Bitmap bitmap;
    private String filePath;
    /**
     * Chooses the branch in startSave. It is set to true after a successful compression, so a
     * later startSave (for example after a permission grant) reuses the compressed file instead of
     * compressing again.
     */
    private boolean isFileInput;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_ocr_export;
    }

    @Override
    public void onContentCreated() {
        // findViews must run first because bindClicks and loadFormats dereference the view fields
        // it fills.
        findViews();
        bindClicks();
        loadFormats();
    }

    private void findViews() {
        timeText = contentView.findViewById(AppResources.id.tv_time);
        contentList = contentView.findViewById(AppResources.id.rv_content);
        exportText = contentView.findViewById(AppResources.id.tv_export);
        closeButton = contentView.findViewById(AppResources.id.iv_close);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::dismissDialog);
        QfqFunctionUtil.setClickEvent(exportText, this::onExportClick);
    }

    private void loadFormats() {
        // The header text is a string resource followed by today's date in year-month-day form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = TimeUtils.getNowString(format);
        timeText.setText(getResources().getString(AppResources.string.pub_identify_word_identify) + currentTime);

        // The list is reused and cleared so that rebuilding the content view does not append the
        // three formats a second time.
        if (formatList == null) {
            formatList = new ArrayList<>();
        }
        formatList.clear();
        for (int i = 0; i < formatIds.length; i++) {
            FormatItem item = new FormatItem();
            item.setId(formatIds[i]);
            // Only id 1 starts selected. It sits at index 0, which matches the initial
            // selectedIndex of 0.
            if (formatIds[i] == 1) {
                item.setSelect(true);
            }
            item.setFormatName(getString(formatNameResIds[i]));
            item.setIconResId(formatIconResIds[i]);
            formatList.add(item);
        }

        contentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        contentList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(40), 0, false));
        formatAdapter = new ExportFormatAdapter(formatListener);
        contentList.setAdapter(formatAdapter);

        formatAdapter.setFormats(formatList);
    }

    /**
     * Moves the selection: it clears the old item's flag, updates selectedIndex, and sets the new
     * item's flag. Both rows are refreshed with a payload so the adapter can rebind only their
     * state. Clicking the current row clears and then sets the same item, leaving it selected. Any
     * exception, such as an out-of-range index, is printed and leaves the selection as it was.
     */
    private ExportFormatAdapter.OnFormatClickListener formatListener = new ExportFormatAdapter.OnFormatClickListener() {
        @Override
        public void onFormatSelected(FormatItem item, int position) {
            try {
                formatList.get(selectedIndex).setSelect(false);
                formatAdapter.notifyItemChanged(selectedIndex, "更新状态");

                selectedIndex = position;

                formatList.get(selectedIndex).setSelect(true);
                formatAdapter.notifyItemChanged(selectedIndex, "更新状态");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void onExportClick() {
        // The statistics event is sent only for a valid index with a non-empty name; the export
        // continues either way.
        if (formatList != null && selectedIndex >= 0 && selectedIndex < formatList.size()) {
            FormatItem item = formatList.get(selectedIndex);

            if (item != null && !StringUtils.isEmpty(item.getFormatName())) {
                QfqStatistics.create("export_function").params("filetype", item.getFormatName()).params("operate", "export").send();// 导出文件类型
            }
        }

        // Only logged-in users go through the VIP check; everyone else goes straight to the
        // permission step.
        if (ServiceManager.getAppInfo().isLogin()) {
            VipStatusManager.getInstance().requireVip(this::onUnlockChecked);
        } else {
            checkPermission();
        }
    }

    /**
     * Receives the requireVip result: unlocked continues the export, otherwise the user is offered
     * the unlock dialog.
     */
    private void onUnlockChecked(boolean unlocked) {
        if (unlocked) {
            checkPermission();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * The dialog instance is reused, but its listener is replaced on every call. onRetry plays a
     * rewarded video, onResult(true) continues the export, and close shows an interstitial ad.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new VipExperienceDialog();
        }
        confirmDialog.setListener(new VipExperienceDialog.Listener() {
            @Override
            public void onRetry() {
                watchVideoUnlock();
            }

            @Override
            public void onResult(boolean result) {
                if (result) {
                    checkPermission();
                }
            }

            @Override
            public void close() {
                showCancelDialog();
            }
        });

        // Showing is skipped when this fragment is detached, its child manager is destroyed, or
        // the dialog is already added; this prevents a double add or a crash on a stale manager.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !confirmDialog.isAdded()) {
            confirmDialog.showDialog(getChildFragmentManager(), 2);
        }
    }

    /**
     * The loading dialog covers the ad load. onResponse continues to checkPermission whatever its
     * boolean is, while onVideoShow only hides the loader and shows a toast whose text is decoded
     * from a string resource by Base64Utils.
     */
    private void watchVideoUnlock() {
        showChildDefaultDialog();
        IdentifyManager.getInstance().showFunctionAd(99, getActivity(), new AdListeners.VideoListener() {
            @Override
            public void onResponse(boolean b, String s) {
                dismissChildDialog();
                checkPermission();
            }

            @Override
            public void onVideoShow(String s) {
                dismissChildDialog();
                ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_watch_video_unlock_function_2)));
            }
        });

    }

    private void checkPermission() {
        // From Android Q onward no WRITE_EXTERNAL_STORAGE check is made. Correspondingly,
        // downloadFile builds a public Downloads path only below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startSave();
        } else if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startSave();
        } else {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        // The rationale flag is read before the request is made, so onDenied sees the state from
        // before the system prompt.
        boolean showRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                startSave();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // When no rationale was due and the permission is denied forever, PermissionHelper
                // is started with request code 3000, and onActivityResult handles its return.
                if (!showRequestPermission) {
                    if (deniedForever.size() > 0) {
                        PermissionHelper.getInstance().requestPermissionFromFragment(OcrExportDialog.this, 3000);
                    }
                }
            }
        }).request();
    }

    private void startSave() {
        // The loader shown here stays up across all the asynchronous callbacks until one of them
        // dismisses it.
        showChildDefaultDialog();
        if (isFileInput) {
            convertFile(FileUtils.getFileByPath(filePath));
        } else {
            compressAndConvert(bitmap);
        }
    }

    private void compressAndConvert(Bitmap source) {
        // A null bitmap ends the export quietly after hiding the loader.
        if (source == null) {
            dismissChildDialog();
            return;
        }

        // The bitmap is written as JPEG to a fixed cache file, which each export overwrites, and
        // this file is then compressed into the luban_cache folder.
        File bitmapCache = new File(getContext().getCacheDir(), "pic.jpg");
        ImageUtils.save(source, bitmapCache, Bitmap.CompressFormat.JPEG);

        String compressFolder = getContext().getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(compressFolder);

        ImageCompressor.compress(getContext(), bitmapCache, compressFolder, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    // Switching to file mode here means that later calls reuse the compressed
                    // output.
                    isFileInput = true;
                    filePath = file.getAbsolutePath();
                    convertFile(file);
                }
            }

            @Override
            public void error(Throwable error) {
                dismissChildDialog();
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    /**
     * Runs the signature request for the selected format. On success it hands over to upload, then
     * startConvert, then downloadFile.
     */
    private void convertFile(File inputFile) {
        if (FileUtils.isFileExists(inputFile)) {
            // The format is read from the current selection at call time, not from when the export
            // was clicked.
            int formatId = formatList.get(selectedIndex).getId();

            String url = null;
            String uri = null;
            HashMap<String, String> postExtras = new HashMap<>();

            // 图片转文档（PDF）
            if (formatId == 1) {
                // PDF sends type img with the imageocr flag to one host, while DOCX and TXT send
                // their type to the other host; all three sign the same path.
                postExtras.put("type", "img");
                postExtras.put("imageocr", "1");
                url = "https://pdf.convert.example/v1/convert_post";
                uri = "/v1/convert_post";
            }

            // 图片转文档（DOCX、TXT）
            if (formatId == 2 || formatId == 3) {
                if (formatId == 2) {
                    postExtras.put("type", "docx");// 转DOCX格式
                } else {
                    postExtras.put("type", "txt");// 转txt格式
                }
                uri = "/v1/convert_post";
                url = "https://doc.convert.example/v1/convert_post";
            }

            // The url is still empty only if formatId is outside 1 to 3.
            if (StringUtils.isEmpty(url)) {
                return;
            }

            // This copy exists because url is reassigned above, so it cannot be captured by the
            // anonymous callback.
            String finalUrl = url;
            // The signature is requested for a multipart POST whose content type carries the
            // boundary from MultipartClient.
            String contentType = "multipart/form-data; BOUNDARY=" + MultipartClient.getBoundary();
            ConvertApi.getInstance().sendSignedRequest(contentType, "YOUR_APP_ID",  uri, "POST", new ApiClient.RequestCallback<SignResultBean>() {
                @Override
                public Class<SignResultBean> getClazz() {
                    return SignResultBean.class;
                }

                @Override
                public void onSuccess(SignResultBean result) {
                    // A missing or empty sign counts as failure, and the upload is not attempted.
                    if (result != null && !StringUtils.isEmpty(result.getSign())) {
                        upload(formatId, finalUrl, inputFile, postExtras, result.getSign());
                    } else {
                        dismissChildDialog();
                        ToastUtils.showShort("转换失败请稍后重试");
                    }
                }

                @Override
                public void onError(String msg) {
                    dismissChildDialog();
                    ToastUtils.showShort("转换失败请稍后重试");
                }
            });
        } else {
            dismissChildDialog();
        }
    }

    private void upload(int formatId, String url, File file, HashMap<String, String> postExtras, String sign) {
        // Uploads the file with the form fields and signature. A non-empty token from the server
        // is required to start the conversion query.
        ConvertApi.getInstance().uploadFile(url, file, postExtras, sign, new ConvertCallback<ConvertTokenResult.TokenBean>() {
            @Override
            public void onSuccess(ConvertTokenResult.TokenBean data) {
                if (data != null && !StringUtils.isEmpty(data.getToken())) {
                    startConvert(data.getToken(), formatId);
                } else {
                    dismissChildDialog();
                    ToastUtils.showShort("转换失败请稍后重试");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                dismissChildDialog();
                ToastUtils.showShort("code:" + errorCode + ",转换失败请稍后重试");
            }

        });
    }

    private void startConvert(String token, final int formatId) {
        if (StringUtils.isEmpty(token)) {
            return;
        }

        // The token and the value 1000 are passed to ConvertApi.query, whose callback delivers
        // either the finished conversion data or an error.
        ConvertApi.getInstance().query(token, 1000, new ConvertCallback<ConvertProgressResult.ConvertProgressBean>() {
            @Override
            public void onSuccess(ConvertProgressResult.ConvertProgressBean data) {
                // The fragment may have been detached while waiting; getResources on a detached
                // fragment throws, so the callback returns early.
                if (!isAdded()) {
                    return;
                }
                if (data != null) {
                    showChildDialog(getResources().getString(AppResources.string.pub_identify_saving_file));

                    String downloadUrl = "";
                    // A PDF result comes from pdfurl; DOCX and TXT results come from fileUrl.
                    if (formatId == 1) {
                        downloadUrl = data.getPdfurl();
                    } else {
                        downloadUrl = data.getFileUrl();
                    }
                    downloadFile(downloadUrl, formatId);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                dismissChildDialog();
                // For error code -2 the server message is shown only when it is non-empty;
                // otherwise the loader simply closes.
                if (errorCode == -2) {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.showShort("转换失败:" + message);
                    }
                } else {
                    ToastUtils.showShort("code:" + errorCode + ",转换失败请稍后重试");
                }
            }

        });
    }

    private void downloadFile(String downloadUrl, int formatId) {
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_download_url_no_exist));
            dismissChildDialog();
            return;
        }

        // 存至公共download目录
        String outputPath = null;
        // Below Q the file goes to the public Downloads folder in a subfolder named after the
        // package, created if missing. From Q onward outputPath stays null and is passed to
        // DownloadTask as null.
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion < android.os.Build.VERSION_CODES.Q) {
            outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getContext().getPackageName();
            if (!FileUtils.isFileExists(outputPath)) {
                FileUtils.createOrExistsDir(outputPath);
            }
        }

        String format = null;
        // The extension follows the same id mapping as formatIds: 1 gives .pdf, 2 gives .docx, and
        // 3 gives .txt.
        if (formatId == 1) {
            format = ".pdf";
        } else if (formatId == 2) {// docx
            format = ".docx";
        } else if (formatId == 3) {// txt
            format = ".txt";
        }
        if (StringUtils.isEmpty(format)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_file_suffix_not_exist));
            dismissChildDialog();
            return;
        }

        // The name is the current time down to the second plus the extension, so two exports in
        // the same second produce the same name.
        String outputFileName = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")) + format;
        HttpRequests.getSimple(downloadUrl, new AsyncLoader.DownloadTask(getContext(), outputPath, outputFileName) {
            @Override
            public void onProgress(float percentage, long speed) {
                super.onProgress(percentage, speed);
            }

            @Override
            public void onSuccess(String cachedFilePath) {
                dismissChildDialog();
                // An empty path from the download task is treated as a failed download.
                if (StringUtils.isEmpty(cachedFilePath)) {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_download_fail));
                } else {
                    showExportSuccess(cachedFilePath);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissChildDialog();
                ToastUtils.showShort("code:" + errorCode + ",errorMessage:" + errorMessage);
            }
        });
    }

    private void showExportSuccess(String outputFile) {
        // The success dialog is created once and reused, with the same attach guards as the unlock
        // dialog.
        if (successDialog == null) {
            successDialog = new OcrExportSuccessDialog();
        }

        if (isAdded() && !getChildFragmentManager().isDestroyed() && !successDialog.isAdded()) {
            successDialog.showWithPath(getChildFragmentManager(), "exportSuccess", outputFile);
        }
    }

    // 取路径中最后一个“/”之后的文件名
    private String getFileName(String path) {
        // Returns the text after the last slash: "/a/b/c.pdf" gives "c.pdf" and "/a/" gives "". A
        // string with no slash, or an empty or null one, gives null.
        if (!StringUtils.isEmpty(path)) {
            int lastIndexOf = path.lastIndexOf("/");
            if (lastIndexOf != -1) {
                lastIndexOf++;
                return path.substring(lastIndexOf, path.length());
            }
        }
        return null;
    }

    private void dismissDialog() {
        dismiss();
    }

    private void showCancelDialog() {
        // The interstitial is shown only when an ad service is registered, using the
        // wordcancel_interaction placement.
        if (ServiceManager.getAdService() != null) {
            AdDialog dialog = new AdDialog(getActivity(), "wordcancel_interaction");
            ServiceManager.getAdService().showAd(dialog, new AdListeners.BannerListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {

                }
            });
        }
    }

    /**
     * This is the entry point callers use instead of show: it stores the inputs before the content
     * view exists and resets selectedIndex to 0 so it matches the default selection that
     * loadFormats builds.
     */
    public void showWithImage(FragmentManager fm, final String tag, Bitmap bitmap, boolean isFileInput, String filePath) {
        this.bitmap = bitmap;
        this.isFileInput = isFileInput;
        this.filePath = filePath;
        selectedIndex = 0;

        super.show(fm, tag);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is styled in onStart because the dialog window exists by then. It is anchored
        // to the bottom, made full width and content height, and given a transparent background so
        // the layout's own background shows.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 matches the request code given to PermissionHelper. The grant is checked again
        // because the user may return from the settings screen without granting it.
        if (requestCode == 3000) {
           if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
               startSave();
           }
        }
    }
}
