/*
 * Shows the outcome of an image identification for identify types 4 and 5. onInit binds the views,
 * then the click handlers, then fills the views, because init writes into views that must already
 * be found. The launch intent supplies the photo path and type, and the result list comes from a
 * shared key-value store under a fixed key. Each shown result, including an empty one, is stored
 * as a history row, and an event is posted so the history screen refreshes. One button posts a
 * go-to-home event before finishing, and the other only finishes.
 */
package app.module.identify.base.identify.audit.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.module.identify.R;
import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.ListResult;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;


import org.greenrobot.eventbus.EventBus;

import app.data.entity.UserSetting;

import event.CloseEvent;

import ai.vision.HistoryManager;

import com.bumptech.glide.Glide;

import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditResultActivity extends BaseActivity {

    private ImageView originalImage;
    private ImageView indexView;
    private ImageView refreshView;
    private ImageView baikeImage;
    private TextView nameView;
    private TextView similarityValue;
    private TextView baikeContent;
    private TextView noResultView;
    private String originalFilePath;
    /**
     * Stays -1 when the intent has no IDENTIFY_TYPE extra, which makes init close the page.
     */
    private int identifyType = -1;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Views must be bound before listeners are attached and before init sets text and images
        // on them.
        bindViews();
        bindListeners();
        init();
    }

    private void init() {
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // only identify types 4 and 5 are shown on this page
        if (identifyType != 4 && identifyType != 5) {
            // Returning here skips loading the image and saving a history record.
            finish();
            return;
        }
        // A missing path or an unreadable file leaves the original image view as the layout set
        // it.
        if (!StringUtils.isEmpty(originalFilePath)) {
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
            if (null != bitmap) {
                originalImage.setImageBitmap(bitmap);
            }
        }
        // Only a ListResult value is used; any other value, or none, leaves the views at their
        // layout defaults and saves no record.
        Object savedData = KeyValueStore.getInstance().get("AUDIT_IDENTIFY_IMG_DATA");
        IdentifyResult identifyResult = null;
        if (savedData instanceof ListResult) {
            ListResult listResult = (ListResult) savedData;
            if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                // Only the first entry is shown.
                identifyResult = listResult.getResult().get(0);
                // Score is a fraction, so 0.8765 becomes 87.65 and shows "87.65%"; the "0.##"
                // pattern drops trailing zeros, so 0.5 shows "50%".
                noResultView.setVisibility(View.INVISIBLE);
                if (!StringUtils.isEmpty(identifyResult.getName())) {
                    nameView.setText(identifyResult.getName());
                }
                DecimalFormat df = new DecimalFormat("0.##");
                String scoreString = df.format(identifyResult.getScore() * 100.0);
                similarityValue.setText(scoreString + "%");
                if (null != identifyResult.getBaike_info()) {
                    IdentifyResult.BaikeInfoBean baikeInfoBean = identifyResult.getBaike_info();
                    if (!StringUtils.isEmpty(baikeInfoBean.getDescription())) {
                        baikeContent.setText(baikeInfoBean.getDescription());
                    }
                    if (!StringUtils.isEmpty(baikeInfoBean.getImage_url())) {
                        Glide.with(this).load(baikeInfoBean.getImage_url())
                                .into(baikeImage);
                    }
                }
            } else {
                // An empty or null list switches every field to the placeholder state, and
                // identifyResult stays null.
                baikeContent.setText("");
                noResultView.setVisibility(View.VISIBLE);
                baikeImage.setImageResource(R.drawable.pub_identify_4_defalut_img);
                nameView.setText(getString(R.string.pub_identify_unknown));
                similarityValue.setText(getString(R.string.pub_identify_empty_similarity_content));
            }
            // Runs for both the filled and the empty list; a null result still records the path,
            // type and time.
            saveRecord(identifyResult);
        }
    }

    /**
     * UserSetting rows double as history entries: sortOrder holds the identify type, key the photo
     * path, value the name and ratio the score.
     */
    private void saveRecord(IdentifyResult obj) {
        UserSetting recordItem = new UserSetting();
        recordItem.setSortOrder(identifyType);
        recordItem.setKey(originalFilePath);
        recordItem.setUpdateTime(TimeUtils.getNowMills());
        if (null != obj) {
            recordItem.setValue(obj.getName());
            recordItem.setRatio(obj.getScore());
        }
        try {
            // A null DAO skips the insert, but the refresh event below is still posted.
            if (null != HistoryManager.getInstance().getIdentifyRecordDao()) {
                HistoryManager.getInstance().getIdentifyRecordDao().insert(recordItem);
            }
            //发出调整界面的定点刷新
            EventBus.getDefault().post(new CloseEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null));
        } catch (Exception e) {
            // A failure in the insert or the post is logged here and not rethrown, so the page
            // stays open.
            Log.e("TAG", "e.getMessage---->" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 启动页面
     *
     * @param context
     */
    public static void start(Context context, String originalFilePath, int identifyType) {
        // A null context returns without starting anything.
        if (null == context) return;
        Intent intent = new Intent(context, AuditResultActivity.class);
        // These extra keys must match the ones read in init, or the page finishes at once.
        intent.putExtra("originalFilePath", originalFilePath);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        context.startActivity(intent);
    }

    private void goToIndex() {
        //通知首页
        EventBus.getDefault().post(new CloseEvent("IDENTIFY_AUDIT_TO_INDEX", null));
        finish();
    }

    private void bindViews() {
        originalImage = findViewById(R.id.iv_original);
        indexView = findViewById(R.id.iv_index);
        refreshView = findViewById(R.id.iv_refresh);
        baikeImage = findViewById(R.id.iv_baike_img);
        nameView = findViewById(R.id.tv_name);
        similarityValue = findViewById(R.id.tv_similarity_value);
        baikeContent = findViewById(R.id.tv_baike_content);
        noResultView = findViewById(R.id.tv_no_result);
    }

    private void bindListeners() {
        // The home button posts IDENTIFY_AUDIT_TO_INDEX for other screens to handle, then
        // finishes.
        QfqFunctionUtil.setClickEvent(indexView, () -> goToIndex());
        QfqFunctionUtil.setClickEvent(refreshView, () -> closePage());
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_audit_result;
    }
}
