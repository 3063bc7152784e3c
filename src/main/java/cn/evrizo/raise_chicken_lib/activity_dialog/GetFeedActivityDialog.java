/*
 * Shows a feed-reward dialog screen with a horizontal check-in row and a vertical mission list,
 * fills both from one asynchronous mission request, and points a Lottie finger animation at the
 * single button the user should tap next. After views are wired in onInit, loadMissionData
 * reorders the missions into pendingMissions, hands them to the adapter and calls
 * refreshDialogState. That picks today's unchecked check-in button or, through
 * findHighlightTarget, the best mission; either path posts to the UI thread, stores the button's
 * screen rectangle in visibleRect and ends in updateSignFingerPosition. The fields visibleRect,
 * highlightType and highlightIndex carry that choice between the posted steps. A one-second timer
 * counts mission freeze times down and re-runs the choice when a mission unfreezes, and EventBus
 * registration is tied to onCreate and onDestroy.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.BaseDialogActivity;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.adapter.SignAdapter;
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.decoration.SignDecoration;
import cn.evrizo.raise_chicken_lib.view.GuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.sdk.ServiceManager;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import app.checkin.ApiConfig;

import event.WithdrawEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.link.UrlLinkBuilder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Listens for global layout on the finger view so the finger is placed again after every layout
 * pass.
 */
public class GetFeedActivityDialog extends BaseDialogActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ImageView closeButton;
    private RecyclerView signRecycler;
    private RecyclerView taskRecycler;
    private SignAdapter signAdapter;
    private MissionBean missionBean;
    private MissionAdapter missionAdapter;


    /**
     * Guards startCountDown so only one timer runs; cleared in onFinish and onDestroy.
     */
    private boolean timerRunning = false;
    private RelativeLayout rootLayout;
    private ConstraintLayout constraintParent;
    private LottieAnimationView signFingerView;
    private LinearLayoutManager taskLayoutManager;

    /**
     * Compared with the item index in highlightTaskItem and showGuideTextForItem to pick a tip
     * text; -1 means no index.
     */
    private int freeItemIndex = -1;
    private int videoItemIndex = -1;
    /**
     * Screen rectangle, from getGlobalVisibleRect, of the button the finger points at; null hides
     * the finger.
     */
    private Rect visibleRect;
    private List<MissionBean.DaymissionlistBean> missionList;
    /**
     * The list given to missionAdapter, so its indices are the adapter positions used by
     * highlightIndex and by the timer's notifyItemChanged.
     */
    private List<MissionBean.DaymissionlistBean> pendingMissions;

    /**
     * Values 3 to 6 are set by findHighlightTarget; the field goes back to -1 only in
     * resolveSignHighlight.
     */
    public int highlightType = -1;  // 0:签到按钮，其余为任务类型
    public int highlightIndex = -1;
    /**
     * Once any loaded mission is frozen this stays true, so a later load calls startCountDown
     * again, which timerRunning then turns into a no-op.
     */
    private boolean hasFreezeTimer = false;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_feed;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    /**
     * Called from onInit; both adapters must exist before loadMissionData, because the success
     * callback writes into them.
     */
    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        signRecycler = findViewById(R.id.rv_sign);
        taskRecycler = findViewById(R.id.rv_task);
        constraintParent = findViewById(R.id.cl_parent);
        rootLayout = findViewById(R.id.rl_parent);
        signFingerView = findViewById(R.id.sign_finger);
        logStep(true);

        QfqFunctionUtil.setClickEvent(closeButton, this::closeDialog);


        signRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        signRecycler.addItemDecoration(new SignDecoration(this, SizeUtils.dp2px(12)));
        signAdapter = new SignAdapter(this, getSupportFragmentManager());
        // Finishing a check-in re-runs the whole highlight choice, since the check-in button may
        // no longer be the target.
        signAdapter.setListener(new SignAdapter.RectCallback() {
            @Override
            public void onFinished() {
                refreshDialogState();
            }

            @Override
            public void onRectChanged(Rect rect, boolean lastStatus) {

            }
        });
        signRecycler.setAdapter(signAdapter);

        // Removed again in onDestroy; every layout of the finger view calls onGlobalLayout.
        signFingerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        taskLayoutManager = new LinearLayoutManager(this);
        taskRecycler.setLayoutManager(taskLayoutManager);
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        missionAdapter.setListener(new MissionAdapter.MissionListener() {
            @Override
            public void onRefresh() {
                refreshDialogState();
            }

            // Opens a browser page built from the base URL and a fixed query, then closes this
            // dialog.
            @Override
            public void onTaskPending() {
                UrlLinkBuilder urlLinkBuilder = new UrlLinkBuilder();
                urlLinkBuilder.setUrl(ApiConfig.getBaseUrl() + "luckygroup/chat/list?type=4&title=" + Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                ServiceManager.getBrowserService().open(GetFeedActivityDialog.this, urlLinkBuilder);
                finish();
            }

            // Goes through startCountDown, which returns at once if the timer already runs.
            @Override
            public void onFrozen() {
                startCountDown();
            }
        });
        taskRecycler.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), 1, false));
        taskRecycler.setAdapter(missionAdapter);
        // Starts the asynchronous request; the lists stay empty until onSuccess.
        loadMissionData();

    }

    private void closeDialog() {
        finish();
    }

    /**
     * Centres the finger on visibleRect by setting its bounds directly, shifted 20 px left. For a
     * rect left 100, right 300, top 500, bottom 560 and an 80×80 finger: top = 560 − 30 − 40 =
     * 490, left = 300 − 100 − 40 − 20 = 140, right 220, bottom 570.
     */
    public void updateSignFingerPosition() {

        if (visibleRect != null) {
            final int width = signFingerView.getMeasuredWidth();
            final int height = signFingerView.getMeasuredHeight();

            signFingerView.setTop((visibleRect.bottom - visibleRect.height() / 2 - height / 2));
            signFingerView.setLeft((visibleRect.right - visibleRect.width() / 2 - width / 2) - 20);
            // Right and bottom are derived from the new left and top so the measured size is kept.
            signFingerView.setRight(signFingerView.getLeft() + width);
            signFingerView.setBottom(signFingerView.getTop() + height);
            signFingerView.setVisibility(View.VISIBLE);
            if (!signFingerView.isAnimating()) {
                signFingerView.playAnimation();
            }
        } else {
            // INVISIBLE rather than GONE keeps the view laid out, so its measured size is still
            // there the next time a rect is set.
            signFingerView.setVisibility(View.INVISIBLE);
            if (signFingerView.isAnimating()) {
                signFingerView.cancelAnimation();
            }
        }
    }

    /**
     * getChildAt counts attached child views, not adapter positions; if no child exists at that
     * index nothing is highlighted.
     */
    private void highlightSignItem(int itemIndex) {
        final View siView = signRecycler.getChildAt(itemIndex);
        if (siView != null) {
            final SignAdapter.SignViewHolder itemHold = (SignAdapter.SignViewHolder) signRecycler.getChildViewHolder(siView);
            final TextView btnView = itemHold.itemView.findViewById(R.id.tv_get_feed);
            if (btnView != null) {
                logStep(true);
                // Posted so the button has been laid out before its rectangle is read.
                btnView.post(() -> captureTextRect(btnView));
            }
        }
        logStep(false);
    }

    /**
     * Marks the check-in button as the target, then still runs findHighlightTarget: an available
     * type 4 mission ignores highlightType and overrides the 0, while types 6, 5 and 3 are blocked
     * by it.
     */
    private void captureTextRect(TextView btnView) {
        visibleRect = new Rect();
        logStep(false);
        btnView.getGlobalVisibleRect(visibleRect);
        highlightType = 0;
        findHighlightTarget();
    }

    /**
     * Resets the choice, then picks today's check-in entry by day − 1, so day 3 reads list index
     * 2.
     */
    private void resolveSignHighlight() {
        highlightType = -1;
        highlightIndex = -1;

        logStep(true);
        if (missionBean != null && missionBean.getCheckin() != null && missionBean.getCheckin().getList() != null) {
            final int todayIndex = missionBean.getCheckin().getDay() - 1;
            if (todayIndex >= 0 && todayIndex < missionBean.getCheckin().getList().size()) {
                MissionBean.CheckinBean.ListBean item = missionBean.getCheckin().getList().get(todayIndex);
                // A missing or already checked-in entry for today falls through to the mission
                // list.
                if (item == null || item.isIscheckin()) {
                    findHighlightTarget();
                } else {
                    if (signRecycler != null) {
                        logStep(true);
                        signRecycler.post(() -> {
                            highlightSignItem(todayIndex);
                        });
                    }
                }
            }
        }
        logStep(true);
    }

    /**
     * Treats the item as on screen if it lies between the first fully visible and the last partly
     * visible position; otherwise it scrolls there and checks again after the scroll's layout.
     */
    private void scrollToGuideItem(int itemIndex) {
        final int start = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        final int end = taskLayoutManager.findLastVisibleItemPosition();
        if (itemIndex >= start && itemIndex <= end) {
            highlightTaskButton(itemIndex);
        } else {
            // The adapter was set in initViews, so it is not null here.
            final int count = taskRecycler.getAdapter().getItemCount();
            if (itemIndex < count) {
                taskRecycler.scrollToPosition(itemIndex);
                taskRecycler.post(() -> highlightTaskAfterLayout(itemIndex));
            }
        }
    }

    /**
     * Runs after scrollToPosition has taken effect; if the item is still outside the range nothing
     * is highlighted.
     */
    private void highlightTaskAfterLayout(int itemIndex) {
        final int start = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        final int end = taskLayoutManager.findLastVisibleItemPosition();
        if (itemIndex >= start && itemIndex <= end) {
            highlightTaskButton(itemIndex);
        }
    }

    /**
     * Same visibility test as scrollToGuideItem, but shows a GuideView with a tip text picked by
     * comparing the index with freeItemIndex and videoItemIndex.
     */
    private void highlightTaskItem(int itemIndex) {
        final int start = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        final int end = taskLayoutManager.findLastVisibleItemPosition();
        if (itemIndex >= start && itemIndex <= end) {
            String tipText = null;
            if (itemIndex == freeItemIndex) {
                logStep(true);
                tipText = "点击免费领1份";
            } else if (itemIndex == videoItemIndex) {
                tipText = "点击看视频领1份";
            }
            showGuide(itemIndex, tipText);
        } else {
            final int count = taskRecycler.getAdapter() == null ? 0 : taskRecycler.getAdapter().getItemCount();
            if (itemIndex < taskRecycler.getAdapter().getItemCount()) {
                taskRecycler.scrollToPosition(itemIndex);
                taskRecycler.post(() -> showGuideTextForItem(itemIndex));
            }
        }
        logStep(true);
    }

    private void showGuideTextForItem(int itemIndex) {
        final int start = taskLayoutManager.findFirstCompletelyVisibleItemPosition();
        final int end = taskLayoutManager.findLastVisibleItemPosition();
        if (itemIndex >= start && itemIndex <= end) {
            String tipText = null;
            if (itemIndex == freeItemIndex) {
                tipText = "点击免费领1份";
            } else if (itemIndex == videoItemIndex) {
                tipText = "点击看视频领1份";
            }
            showGuide(itemIndex, tipText);
        }
    }

    /**
     * Looks the row up by adapter position and posts the rect capture so the row's ll_btn is laid
     * out first.
     */
    public void highlightTaskButton(int itemIndex) {
        final View item = taskLayoutManager.findViewByPosition(itemIndex);
        if (item != null) {
            final MissionAdapter.MissionViewHolder itemHold = (MissionAdapter.MissionViewHolder) taskRecycler.getChildViewHolder(item);
            if (itemHold != null) {
                final LinearLayout btnView = itemHold.itemView.findViewById(R.id.ll_btn);
                if (btnView != null) {
                    btnView.post(() -> captureGuideRect(btnView));
                }
            }
        }
        logStep(true);
    }

    /**
     * Replaces visibleRect with the mission button's screen rect, then moves the finger there.
     */
    private void captureGuideRect(LinearLayout btnView) {
        visibleRect = new Rect();
        btnView.getGlobalVisibleRect(visibleRect);
        logStep(true);
        updateSignFingerPosition();
    }

    /**
     * Anchors a GuideView to the row's ll_btn, with its content to the right and fixed dp offsets;
     * touching does not dismiss it. A row that is not attached ends in dismissGuide instead.
     */
    private void showGuide(int itemIndex, String tipText) {
        final View item = taskLayoutManager.findViewByPosition(itemIndex);
        if (item == null) {
            dismissGuide();
            return;
        }
        final MissionAdapter.MissionViewHolder itemHold = (MissionAdapter.MissionViewHolder) taskRecycler.getChildViewHolder(item);
        if (itemHold == null) {
            dismissGuide();
            return;
        }

        final GuideView guideView = new GuideView(this);
        guideView
                .setTargetView(itemHold.itemView.findViewById(R.id.ll_btn))
                .setTipText(tipText + "")
                .setFocusView(itemHold.itemView.findViewById(R.id.ll_btn))
                .setDismissOnTouch(false)
                .setOffsetX(-SizeUtils.dp2px(34))
                .setContentLocation(GuideView.ContentLocation.RIGHT)
                .setOffsetY(-SizeUtils.dp2px(6))
                .setArrowOffset(-SizeUtils.dp2px(10));
        // Adds the guide over the activity's content root, using the row and its button as the two
        // views passed in.
        guideView.show((ViewGroup) findViewById(android.R.id.content), createGuideBeans(item, itemHold));

    }

    public void dismissGuide() {
    }

    /**
     * Builds two GuideViewBean entries: the whole row with a 10 dp value and the button with 0,
     * each with a fresh Rect.
     */
    private List<GuideViewBean> createGuideBeans(View item, MissionAdapter.MissionViewHolder itemHold) {
        logStep(true);
        final List<GuideViewBean> beans = new ArrayList<>();
        beans.add(new GuideViewBean(item, false, SizeUtils.dp2px(10), new Rect()));
        beans.add(new GuideViewBean(itemHold.itemView.findViewById(R.id.ll_btn), false, 0, new Rect()));
        logStep(false);
        return beans;
    }

    public static void logStep(boolean enabled) {
    }

    /**
     * Scans pendingMissions with a fixed priority: type 4 (not status 3, not frozen) beats
     * everything, then type 6, then type 5 with status 2, then type 3. Within a tier the last
     * match wins. For example, [type 5 status 2, type 3 ready, type 6 ready] gives 5 at index 0,
     * skips the type 3, then 6 at index 2.
     */
    public void findHighlightTarget() {
        if (pendingMissions == null) {
            return;
        }

        for (int i = 0; i < pendingMissions.size(); i++) {
            final MissionBean.DaymissionlistBean item = pendingMissions.get(i);
            if (item.getType() == 4 && item.getStatus() != 3 && item.getFreezeseconds() <= 0) {
                highlightType = 4;
                highlightIndex = i;
                continue;
            }
            if (item.getType() == 6 && item.getStatus() != 3 && item.getFreezeseconds() <= 0 && highlightType != 4 && highlightType != 0) {
                highlightType = 6;
                highlightIndex = i;
                continue;
            }
            if (item.getType() == 5 && item.getStatus() == 2 && highlightType != 4 && highlightType != 0 && highlightType != 6) {
                highlightType = 5;
                highlightIndex = i;
                continue;
            }
            if (item.getType() == 3 && item.getStatus() != 3 && item.getFreezeseconds() <= 0 && highlightType != 4 && highlightType != 0 && highlightType != 6 && highlightType != 5) {
                highlightType = 3;
                highlightIndex = i;
            }
        }

        // No check-in and no mission qualified, so the finger is hidden.
        if (highlightType == -1) {
            visibleRect = null;
            updateSignFingerPosition();
            return;
        }

        // Type 0 keeps the check-in button rect that captureTextRect stored.
        if (highlightType == 0) {
            updateSignFingerPosition();
            return;
        }

        logStep(true);
        // highlightIndex is an index into pendingMissions, which matches the mission list's
        // adapter positions.
        if (highlightIndex != -1) {
            scrollToTaskPosition(highlightIndex);
        }
    }

    /**
     * Posting delays the visibility check until the list has laid out its current data.
     */
    public void scrollToTaskPosition(int itemIndex) {
        if (taskRecycler == null || taskLayoutManager == null) {
            return;
        }
        taskRecycler.post(() -> scrollToGuideItem(itemIndex));
    }

    private void refreshDialogState() {
        resolveSignHighlight();
    }

    /**
     * On success it fills the check-in row, rebuilds missionList and pendingMissions, starts the
     * timer if needed and re-runs the highlight choice; on failure it only shows the server
     * message.
     */
    public void loadMissionData() {
        ChickApi.getInstance().requestMission(new AdCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                if (data != null) {
                    missionBean = data;
                    if (data.getCheckin() != null && data.getCheckin().getList() != null) {
                        if (signAdapter != null) {
                            signAdapter.setCheckinData(data.getCheckin().getDay(), data.getCheckin().getList());
                        }
                    }
                    if (data.getDaymissionlist() != null) {
                        // Both lists are reused and cleared, so a repeated load replaces the items
                        // instead of adding to them.
                        if (pendingMissions == null) {
                            pendingMissions = new ArrayList<>();
                        }
                        pendingMissions.clear();
                        if (missionList == null) {
                            missionList = new ArrayList<>();
                        }
                        missionList.clear();
                        // First pass moves every type 4 mission to the front, so several of them
                        // end up reversed: types [3, 4a, 5, 4b] become [4b, 4a, 3, 5].
                        for (int i = 0; i < data.getDaymissionlist().size(); i++) {
                            MissionBean.DaymissionlistBean dataX = data.getDaymissionlist().get(i);
                            if (dataX.getType() == 4) {
                                missionList.add(0, dataX);
                            } else {
                                missionList.add(dataX);
                            }
                        }
                        // Second pass walks backwards, keeps only types 3 to 6 and sets their
                        // icons. Non-status-3 items are inserted at the front, so they keep their
                        // order, while status-3 items are appended and end up reversed: [A s1, B
                        // s3, C s2, D s3] becomes [A, C, D, B].
                        for (int i = missionList.size() - 1; i >= 0; i--) {
                            MissionBean.DaymissionlistBean dataX = missionList.get(i);
                            if (dataX.getType() == 3 || dataX.getType() == 4 || dataX.getType() == 5 || dataX.getType() == 6 ) {
                                if (dataX != null) {

                                    switch (dataX.getType()) {
                                        case 3:
                                            dataX.setResIcon(R.drawable.mission_type_3);
                                            break;
                                        case 4:
                                            dataX.setResIcon(R.drawable.mission_type_4);
                                            break;
                                        case 5:
                                            dataX.setResIcon(R.drawable.mission_type_5);
                                            break;
                                        case 6:
                                            dataX.setResIcon(R.drawable.mission_type_6);
                                            break;
                                        default:
                                            break;
                                    }
                                    if (dataX.getStatus() == 3) {
                                        pendingMissions.add(dataX);
                                    } else {
                                        pendingMissions.add(0, dataX);
                                    }
                                    if (dataX.getFreezeseconds() > 0) {
                                        hasFreezeTimer = true;
                                    }
                                }
                            }
                        }
                        // The timer is needed only when some mission still has freeze seconds
                        // left.
                        if (hasFreezeTimer) {
                            startCountDown();
                        }

                        // The adapter shows pendingMissions in this order, and refreshDialogState
                        // then picks the highlight from the same list.
                        missionAdapter.setMissions(pendingMissions);
                        refreshDialogState();
                    }
                }
            }

            @Override
            public void error(int code, String messagse) {
                // Only non-empty messages are shown; otherwise the failure is silent.
                if (!StringUtils.isEmpty(messagse)) {
                    ToastUtils.showShort("" + messagse);
                }
            }
        });
    }

    /**
     * On each tick every frozen mission loses one second. At zero it gets status 2 and a new
     * button text, and the highlight is chosen again. A mission with 2 seconds goes to 1 on the
     * first tick and unfreezes on the second.
     */
    public void startCountDown() {
        if (timerRunning) {
            return;
        }
        timerRunning = true;
        logStep(false);
        // 每秒递减任务的冻结秒数，计时本身不会结束
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
            @Override
            public void onTick(long l) {
                if (pendingMissions != null && !pendingMissions.isEmpty()) {
                    for (int i = 0; i < pendingMissions.size(); i++) {
                        MissionBean.DaymissionlistBean dataX = pendingMissions.get(i);
                        if (dataX.getFreezeseconds() > 0) {
                            dataX.setFreezeseconds(dataX.getFreezeseconds() - 1);
                            if (dataX.getFreezeseconds() <= 0) {
                                dataX.setStatus(2);
                                if (dataX.getType() == 3) {
                                    dataX.setButton("领1份");
                                } else if (dataX.getType() == 4) {
                                    dataX.setButton("领1份");
                                } else if (dataX.getType() == 6) {
                                    if (dataX.getData() != null) {
                                        // The type 6 button text is the getNumberPart string
                                        // resource formatted with the mission's award count, and
                                        // it is set only when the mission has data.
                                        dataX.setButton(String.format(getResources().getString(R.string.getNumberPart), dataX.getData().getAwardcount()));
                                    }
                                } else {
                                    dataX.setButton("");
                                }
                                // Runs on every unfreeze, so a newly available mission can take
                                // over the finger.
                                refreshDialogState();
                            }
                            // Each frozen row is refreshed every tick with a payload, which lets
                            // the adapter rebind only part of the row.
                            missionAdapter.notifyItemChanged(i, "更新按钮背景");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                timerRunning = false;
            }
        };
        // Any exception from start is caught and printed rather than thrown out of the caller.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. NEXT_GUIDE_STEP with the integer 7 shows the guide for
     * videoItemIndex, and LAST_GUIDE_END calls dismissGuide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(WithdrawEvent withdrawEvent) {
        if (withdrawEvent != null && !StringUtils.isEmpty(withdrawEvent.action)) {
            logStep(true);
            if (withdrawEvent.action.equals("NEXT_GUIDE_STEP") && withdrawEvent.data instanceof Integer && (int) withdrawEvent.data == 7) {
                scheduleTaskGuide(videoItemIndex);
            } else if (withdrawEvent.action.equals("LAST_GUIDE_END")) {
                logStep(true);
                dismissGuide();
            }
        }
        logStep(false);
    }

    /**
     * Posted so the list is laid out before highlightTaskItem reads its visible range.
     */
    public void scheduleTaskGuide(int itemIndex) {
        taskRecycler.post(() -> highlightTaskItem(itemIndex));
        logStep(true);
    }

    /**
     * The isRegistered check keeps a second onCreate from registering twice.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the views and starts the data load.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Cancels the endless timer so ticks stop touching the adapter, then unregisters from EventBus
     * and removes the layout listener before the base class tears down.
     */
    @Override
    public void onDestroy() {
        timerRunning = false;
        logStep(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        logStep(true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (signFingerView != null) {
            signFingerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    /**
     * Reapplies the finger bounds after each layout pass, since a layout can reset bounds set by
     * hand.
     */
    @Override
    public void onGlobalLayout() {
        updateSignFingerPosition();
    }

}
