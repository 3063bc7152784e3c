/*
 * Shows one saved history record: a cover image inside a collapsing app bar above a swipeable
 * pager of result pages with a dot indicator. The record arrives through KeyValueStore under
 * "HISTORY_DETAIL_DATA", not through the intent, and without a Category there the activity closes
 * at once. onInit must call bindViews, setListeners and init in that order, since the listeners
 * and the page filling use the views and adapter that bindViews creates. appBarState is shared:
 * the offset listener writes it and toggleAppBar reads it. Deleting saves a changed record on an
 * IO thread, then posts EventBus events and closes.
 */
package app.identify.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.module.R;
import com.obmeren.app.bean.IdentifyResult;
import app.identify.module.ui.widget.AppBarStateChangeListener;
import com.obnevia.main.ui.widget.IndicatorView;
import app.identify.main.ui.main.adapter.FragmentListAdapter;
import app.identify.fragment.CommonResultFragment;
import app.identify.fragment.WordResultFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import model.DeleteMessageEvent;

import app.data.entity.Category;
import app.data.entity.RecordEntity;

import com.bumptech.glide.Glide;


import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import ai.vision.HistoryManager;

import event.CloseEvent;

import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryDetailActivity extends BaseActivity {
    private TextView deleteText;                // 删除按钮
    private ImageView backButton;               // 返回按钮
    private ImageView coverImage;               // 封面图片
    private AppBarLayout appBarLayout;          // 顶部AppBar
    private CollapsingToolbarLayout collapsingToolbar;  // 可折叠的标题栏
    /**
     * Label beside scanStatusIcon; its text and the icon are switched together by the app bar
     * listener.
     */
    private TextView screenStatusText;
    private ImageView scanStatusIcon;
    private ViewPager2 viewPager;               // ViewPager容器
    private IndicatorView indicatorView;        // 自定义的指示点控件
    private FragmentListAdapter pageAdapter;    // Fragment适配器
    /**
     * The record being shown; once onInit passes its null check, it is non-null for the rest of
     * the activity's life.
     */
    private Category historyData;
    /**
     * Only EXPANDED or COLLAPSED is ever assigned; it starts as EXPANDED, so a tap before any
     * state callback asks the bar to collapse.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // 版本号大于6.0才生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏字体为黑色，内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 从KeyValueStore获取要展示的数据
        Object dataObj = KeyValueStore.getInstance().get("HISTORY_DETAIL_DATA");
        // The instanceof test also rejects a missing key, since null is never an instance, which
        // leaves historyData null and closes the screen below.
        if (dataObj instanceof Category) {
            historyData = (Category) dataObj;
        }
        if (historyData == null) {
            finish();
            return;
        }

        // Order matters: setListeners and init use the views and the adapter created in bindViews.
        bindViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history_deatail_2;
    }

    @Override
    public int getMainThemeColor() {
        return Color.TRANSPARENT;
    }

    private void bindViews() {
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        backButton = (ImageView) findViewById(R.id.iv_back);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        screenStatusText = (TextView) findViewById(R.id.tv_screen_status);
        scanStatusIcon = (ImageView) findViewById(R.id.iv_scan_status);
        viewPager = (ViewPager2) findViewById(R.id.vp2);
        indicatorView = (IndicatorView) findViewById(R.id.indicator_view);

        // 为固定在顶部的返回按钮设置包含状态栏高度的上边距
        RelativeLayout.LayoutParams statusParams =
                (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // The window draws under the status bar, so the margin is status bar height plus 14dp to
        // keep the button just below it.
        statusParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backButton.setLayoutParams(statusParams);

        // 可折叠栏的最小高度设为状态栏高度
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());

        // 初始化适配器
        pageAdapter = new FragmentListAdapter(this);
        // The adapter is attached while still empty; init adds the pages afterwards.
        viewPager.setAdapter(pageAdapter);
    }

    private void setListeners() {
        // 返回按钮点击
        QfqFunctionUtil.setClickEvent(backButton, this::closeActivity);

        // 删除按钮点击
        QfqFunctionUtil.setClickEvent(deleteText, this::deleteRecord);

        // Tapping the icon flips the app bar between expanded and collapsed, based on appBarState.
        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> {
            toggleAppBar();
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate states are ignored, so appBarState, the label and the icon change
                // only once the bar settles fully open or fully closed.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        // Expanded shows the full-screen text and icon, i.e. the action a tap
                        // performs next; collapsed shows the half-screen text with the close icon.
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        // 注册ViewPager2页面滑动监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 更新指示点
                indicatorView.current = position;
                // current is a plain field, so the indicator has to be redrawn by hand.
                indicatorView.invalidate();
            }
        });

        // Tapping the cover opens the record's image file in PhotoPreviewActivity.
        QfqFunctionUtil.setClickEvent(coverImage, this::openFilePreview);
    }

    /**
     * Fills the cover and the pager from historyData; for example, a non-2 type with three related
     * items produces three CommonResultFragment pages and an indicator total of 3.
     */
    private void init() {
        if (historyData != null) {
            // 加载封面图片
            if (!StringUtils.isEmpty(historyData.getIconPath())) {
                try {
                    // decodeFile returns null for a missing or undecodable file, which goes to
                    // showEmptyState; the decoded Bitmap, not the path, is given to Glide.
                    Bitmap bitmap = BitmapFactory.decodeFile(historyData.getIconPath());
                    if (bitmap != null) {
                        // Every non-null type except 2 gets CENTER_CROP; type 2 and a null type
                        // keep the scale type set by the layout.
                        if (historyData.getType() != null && historyData.getType() != 2) {
                            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        RequestOptions options = new RequestOptions();
                        Glide.with(HistoryDetailActivity.this).load(bitmap)
                                .apply(options)
                                .into(coverImage);
                    } else {
                        showEmptyState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyState();
                }
            }

            // 历史记录列表：填充数据
            if (historyData.getType() != null) {
                // Type 2 gets a single WordResultFragment built from the remark; any other type
                // gets one CommonResultFragment per related item.
                if (historyData.getType() == 2) {
                    WordResultFragment fragment = WordResultFragment.newInstance(historyData.getRemark());
                    pageAdapter.addFragment(fragment);
                } else {
                    try {
                        if (historyData.getRelatedItems() != null && historyData.getRelatedItems().size() > 0) {
                            for (RecordEntity recordEntity : historyData.getRelatedItems()) {
                                // Field mapping as the code does it: type to name, price to score,
                                // content to year, and name, url and code to image_url, baike_url
                                // and description; empty or null fields are left unset.
                                IdentifyResult identifyResult = new IdentifyResult();
                                if (!StringUtils.isEmpty(recordEntity.getType())) {
                                    identifyResult.setName(recordEntity.getType());
                                }
                                if (recordEntity.getPrice() != null) {
                                    identifyResult.setScore(recordEntity.getPrice());
                                }
                                if (!StringUtils.isEmpty(recordEntity.getContent())) {
                                    identifyResult.setYear(recordEntity.getContent());
                                }
                                IdentifyResult.BaikeInfoBean baikeInfo = new IdentifyResult.BaikeInfoBean();
                                if (!StringUtils.isEmpty(recordEntity.getName())) {
                                    baikeInfo.setImage_url(recordEntity.getName());
                                }
                                if (!StringUtils.isEmpty(recordEntity.getUrl())) {
                                    baikeInfo.setBaike_url(recordEntity.getUrl());
                                }
                                if (!StringUtils.isEmpty(recordEntity.getCode())) {
                                    baikeInfo.setDescription(recordEntity.getCode());
                                }
                                identifyResult.setBaike_info(baikeInfo);
                                // Each page receives the record's type, the built result and that
                                // item's own label.
                                CommonResultFragment fragment = CommonResultFragment.newInstance(historyData.getType(), identifyResult, recordEntity.getLabel());
                                pageAdapter.addFragment(fragment);
                            }
                        }
                    } catch (Exception e) {
                        // An exception ends the loop but keeps the pages added before it.
                        e.printStackTrace();
                    }
                }

                // 设置指示点数量
                indicatorView.total = pageAdapter.getItemCount();
                // Called after total is set so visibility reflects the final page count; with a
                // null type neither pages nor indicator are touched.
                indicatorView.updateVisibility();
            }
        }
    }

    private void closeActivity() {
        finish();
    }

    private void openFilePreview() {
        // Only opens the preview when there is an image path to pass as "filePath".
        if(historyData != null && !StringUtils.isEmpty(historyData.getIconPath())) {
            Intent intent = new Intent(HistoryDetailActivity.this, PhotoPreviewActivity.class);
            intent.putExtra("filePath", historyData.getIconPath());
            startActivity(intent);
        }
    }

    private void toggleAppBar() {
        // Reads the last settled state, not the live offset, to choose the direction.
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void showEmptyState() {

    }

    private void deleteRecord() {
        if(historyData != null) {
            // Deletion is expressed as orderIndex set to 1 and saved through updateHistory; the
            // in-memory record is changed before the IO work starts.
            historyData.setOrderIndex(1);
            // The background step returns true on a completed update and false when updateHistory
            // throws.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    try {
                        HistoryManager.getInstance().updateHistory(historyData);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    // On false only the failure toast shows and the screen stays open, so the user
                    // can try again.
                    if (aBoolean) {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                        DeleteMessageEvent event = new DeleteMessageEvent();
                        // The event carries the record's name as record id and its id as category
                        // id, with type 1.
                        event.setRecordId(historyData.getName());
                        event.setCategoryId(historyData.getId());
                        event.setType(1);
                        EventBus.getDefault().post(event);
                        // A CloseEvent tagged "REFRESH_RECORD_DATA" with a null payload is posted
                        // after the delete event, then this screen closes.
                        EventBus.getDefault().post(new CloseEvent("REFRESH_RECORD_DATA", null));
                        finish();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_fail));
                    }
                }
            });
        }
    }
}
