/*
 * Drives the home screen of a chicken-raising feature: it fetches index, chick, mission and
 * newcomer settings through ChickApi, turns the server beans into an IndexData with a list of
 * IndexMissionData rows, and pushes text, counts and rows to the IndexView. LiveData observers on
 * IndexViewModel and UserSessionStore trigger reloads, timers and dialogs. Two CountDownTimers
 * share presenter state: a mission cooldown timer that counts down freeze seconds and opens the
 * answer award when the type 2 row reaches zero, and a five-minute wait timer that retries the
 * extra red packet. The activity is held weakly and checked before each use. onResume does nothing
 * until loadIndexData has succeeded once, and the first pass after that runs loadNewcomerState
 * before the feed path.
 */
package feed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import app.checkin.UserSessionStore;

import app.device2.AdSelector;

import app.sdk.ServiceManager;

import app.settings2.ChickState;

import app.userinfo.IdCardUtils;

import popup.config.AdDialog;

import status.ChickenStatusHelper;

import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;
import app.reward.core.ui.PermissionRequester;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

/**
 * 首页数据展示和交互
 */
public class ChickenFeedPresenter {
    private static final String TAG = "\u159e";

    // 展示接口
    private IndexView view;
    // 当前上下文
    private WeakReference<FragmentActivity> activityRef;

    /**
     * Last value shown by the weight animation; each new animation starts from here, so the
     * display continues from the previous number, and the first one counts up from 0.
     */
    private float weightValue;
    /**
     * At most one weight animation runs; animateWeight cancels and drops the old one before
     * creating the next.
     */
    private ValueAnimator weightAnimator;

    /**
     * 饲料数量
     */
    private int feedCount;
    /**
     * 提币金额
     */
    private int coinCount;
    /**
     * Set once loadNewcomerState returns, on success or error; onResume uses it to pick between
     * loading newcomer settings and the feed-button path.
     */
    public boolean initialized;
    /**
     * Set by the first successful loadIndexData; onResume and the isLoading observer do nothing
     * until then.
     */
    public boolean dataLoaded;

    /**
     * 答题奖励
     */
    private boolean awardPending = false;
    /**
     * 是否已首次加载
     */
    private boolean firstLoad = false;
    /**
     * True while waitTimer is counting; startWaitTimer returns early when set, so only one wait
     * countdown runs.
     */
    private boolean waiting;
    /**
     * True from the wait timer's onFinish until its posted onWaitDone clears it, blocking new wait
     * timers in between.
     */
    private boolean busy;
    /**
     * Remaining wait in milliseconds, saved on every tick, so a timer stopped by cancelWaitTimer
     * resumes from what was left; reset to 300 000 ms (five minutes) when a countdown finishes.
     */
    private long waitMillis = 300 * 1000;
    private CountDownTimer waitTimer;
    private CountDownTimer missionTimer;
    /**
     * 上次计时剩余毫秒
     */
    private long lastRemainMillis;

    /**
     * 已提示
     */
    private boolean dialogShown;

    // 加载中
    private LoadingDialogFragment loadingDialog;
    // 提示添加饲料
    private FeedTipDialogFragment feedTipDialog;
    // 添加中
    private FeedLoadingDialogFragment feedLoadingDialog;


    /**
     * The view is kept strongly and the activity only through a WeakReference; no request or
     * observer starts until the other public methods are called.
     */
    public ChickenFeedPresenter(IndexView view, FragmentActivity activity) {
        this.view = view;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 点击领饲料
     */
    private void onFeedConfirmed() {
        // Reached only from the callback onFeedButton posts when the view model reports feed above
        // zero.
        feed();
    }


    /**
     * 展示加载领取中
     */
    private void showFeedLoading() {
        // One fragment instance is reused; the show is skipped when the activity is gone, when the
        // dialog is already added, or when the fragment manager is destroyed.
        if (activityRef != null && activityRef.get() != null) {
            if (feedLoadingDialog == null) {
                feedLoadingDialog = new FeedLoadingDialogFragment();
            }
            if (!feedLoadingDialog.isAdded()) {
                if (!activityRef.get().getSupportFragmentManager().isDestroyed()) {
                    feedLoadingDialog.show(activityRef.get().getSupportFragmentManager(), "feedLoading");
                }
            }
        }
    }

    /**
     * 开启任务冷却计时
     *
     * @param freezeSeconds
     */
    private void startMissionTimer(int freezeSeconds) {
        // Any earlier cooldown timer is stopped first so only one countdown decrements the shared
        // mission rows.
        if (missionTimer != null) {
            missionTimer.cancel();
            missionTimer = null;
        }
        // -1 marks "no tick yet", which makes the first tick subtract exactly one second.
        lastRemainMillis = -1;
        // The total is freezeSeconds converted to milliseconds, with a tick every second.
        missionTimer = new CountDownTimer(1000 * freezeSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // value is the whole seconds elapsed since the previous tick, at least 1; for
                // example ticks at 10 000 and 7 500 ms remaining give |2 500 / 1000| = 2, while
                // ticks 900 ms apart still give 1.
                int value = 0;
                //记录变化的数字
                if (lastRemainMillis != -1) {
                    long remainSeconds = Math.abs((lastRemainMillis - millisUntilFinished) / 1000);
                    value = (int) Math.max(1, remainSeconds);
                } else {
                    value = 1;
                }
                lastRemainMillis = millisUntilFinished;
                if (IndexViewModel.getInstance().getIndexData() != null) {
                    if (IndexViewModel.getInstance().getIndexData().getIndexMissionDataList() != null) {
                        for (int index = 0; index < IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().size(); index++) {
                            IndexMissionData missionData = IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().get(index);
                            // Types 3, 4 and 5 are the fixed header rows loadIndexData prepends
                            // and carry no countdown; claimed rows (status 3) and rows already at
                            // zero are left alone too.
                            if (missionData.getType() == 3) {
                                continue;
                            }
                            if (missionData.getType() == 4) {
                                continue;
                            }
                            if (missionData.getType() == 5) {
                                continue;
                            }
                            if (missionData.getStatus() == 3) {
                                continue;
                            }
                            if (missionData.getFreezeseconds() <= 0) {
                                continue;
                            }
                            // A row at 3 seconds with value 2 drops to 1; the next tick of 1 takes
                            // it to 0, and reaching zero or below switches it to status 1.
                            missionData.setFreezeseconds(missionData.getFreezeseconds() - value);
                            if (missionData.getFreezeseconds() <= 0) {
                                missionData.setStatus(1);
                            }
                            // The view is notified through showError with this row's index after
                            // every change.
                            view.showError(index, "更新时间");
                            // When the answer row (type 2) reaches zero, the awardPending flag
                            // lets only one onFreezeEnd be posted until that callback clears it.
                            if (missionData.getType() == 2) {
                                if (missionData.getFreezeseconds() <= 0) {
                                    if (!isAwardPending(ChickenFeedPresenter.this)) {
                                        setAwardPending(ChickenFeedPresenter.this, true);
                                        view.postDelayed(() -> onFreezeEnd());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // onFinish sets every still-counting row to zero and status 1, covering rows whose
            // tick-based decrements had not yet reached zero.
            @Override
            public void onFinish() {
                if (IndexViewModel.getInstance().getIndexData() != null) {
                    if (IndexViewModel.getInstance().getIndexData().getIndexMissionDataList() != null) {
                        for (int index = 0; index < IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().size(); index++) {
                            IndexMissionData missionData = IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().get(index);
                            if (missionData.getType() == 3) {
                                continue;
                            }
                            if (missionData.getType() == 4) {
                                continue;
                            }
                            if (missionData.getType() == 5) {
                                continue;
                            }
                            if (missionData.getStatus() == 3) {
                                continue;
                            }
                            if (missionData.getFreezeseconds() <= 0) {
                                continue;
                            }
                            missionData.setFreezeseconds(0);
                            missionData.setStatus(1);
                            view.showError(index, "更新时间");
                            if (missionData.getType() == 2) {
                                // Freeze seconds was just set to 0, so the type 2 row here always
                                // posts onFreezeEnd unless one is already pending.
                                if (missionData.getFreezeseconds() <= 0) {
                                    if (!isAwardPending(ChickenFeedPresenter.this)) {
                                        setAwardPending(ChickenFeedPresenter.this, true);
                                        view.postDelayed(() -> onFreezeEnd());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Clears the pending flag before checkAnswerAward, which opens the answer dialog only
            // if IndexViewModel still reports remaining uses and no freeze for type 2.
            private void onFreezeEnd() {
                setAwardPending(ChickenFeedPresenter.this, false);
                ChickenFeedPresenter.this.checkAnswerAward();
                view.dismissDialog();
            }
        };
        missionTimer.start();
    }

    /**
     * 开启拆答题红包
     */
    private void openAnswerAward() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), AnswerAwardActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * The first call tries the extra red packet and starts the wait timer when none opens; because
     * tryOpenExtraRedPacket already runs handleRepeatLoad on that path, both run then. Later calls
     * go straight to handleRepeatLoad.
     */
    private void handleFirstLoad() {
        if (!firstLoad) {
            firstLoad = true;
            if (!tryOpenExtraRedPacket()) {
                startWaitTimer();
            }
        } else {
            handleRepeatLoad();
        }
    }

    /**
     * 设置数据
     *
     * @param copyChickData
     * @param chickBean
     */
    private void copyChickData(IndexData copyChickData, IndexDataBean.ChickBean chickBean) {
        // Either argument null makes this a no-op; only weight, award weight, feed and the award
        // flag are copied, and the mission rows are built separately by loadIndexData.
        if (copyChickData == null) return;
        if (chickBean == null) return;
        copyChickData.setWeight(chickBean.getWeight());
        copyChickData.setAwardweight(chickBean.getAwardweight());
        copyChickData.setFeed(chickBean.getFeed());
        copyChickData.setIsaward(chickBean.isIsaward());
    }

    /**
     * dialogShown is set only here, so the answer-award check runs at most once per presenter;
     * later calls start the wait timer instead.
     */
    private void handleRepeatLoad() {
        if (!dialogShown) {
            dialogShown = true;
            ChickenFeedPresenter.this.checkAnswerAward();
        } else {
            startWaitTimer();
        }
    }

    /**
     * 点击饲料
     */
    private void onFeedButton() {
        // With feed in hand the feed request is posted through the view; otherwise the red packet,
        // answer and wait-timer sequence runs.
        if (IndexViewModel.getInstance().getFeed() > 0) {
            view.postDelayed(() -> onFeedConfirmed());
        } else {
            handleFirstLoad();
        }
    }

    /**
     * The first call after data loads goes through loadNewcomerState; its paths that set isEnabled
     * to true make the isEnabled observer call onResume again, now with initialized set, reaching
     * onFeedButton.
     */
    public void onResume() {
        if (dataLoaded) {
            if (!initialized) {
                loadNewcomerState();
            } else {
                onFeedButton();
            }
        }
    }


    /**
     * @param adId
     */
    public void requestFeed(String adId, Integer ecpm, Integer rewardType, String videoName, int type) {
        // type only picks the statistics label; loadRewardAd passes 3, and the rest of the
        // arguments go to the server unchanged.
        ChickApi.getInstance().requestTodayMissionAward(adId, ecpm, rewardType, videoName, type, new AdCallback<GetFeedResultBean>() {
            @Override
            public void success(GetFeedResultBean bean) {
                // The feed loading dialog is closed on success and on error alike.
                hideFeedLoading(ChickenFeedPresenter.this);
                if (bean != null) {
                    String source = "";
                    // Types 1 and 2 take their label from Base64-encoded string resources, 3 and 4
                    // use fixed labels, and any other type leaves the label empty so no statistics
                    // event is sent.
                    switch (type) {
                        case 1:
                            source = Base64Utils.decodeStr(activityRef.get().getString(R.string.get_it_once_a_day));
                            break;
                        case 2:
                            source = Base64Utils.decodeStr(activityRef.get().getString(R.string.take_it_3_times_a_day));
                            break;
                        case 3:
                            source = "看广告领取";
                            break;
                        case 4:
                            source = "免广告领取";
                            break;
                    }
                    if (!StringUtils.isEmpty(source)) {
                        QfqStatistics.create("chickenGetFodder")
                                .params("chicken_getfodder_number", bean.getFeed())
                                .params("chicken_getfodder_source", source)
                                .send();
                    }
                }
                // Only a positive feed amount posts the tip dialog and adds the amount to the view
                // model's feed total.
                if (bean != null && bean.getFeed() > 0) {
                    view.postDelayed(() -> showFeedTip(bean.getFeed()));
                    IndexViewModel.getInstance().addFeed(bean.getFeed(), true);
                }
            }

            @Override
            public void error(int code, String msg) {
                hideFeedLoading(ChickenFeedPresenter.this);
                if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg + "");
            }
        });
    }

    public void openRedPacketFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    public void openGetFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), GetFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * waitMillis is not reset here, so the next startWaitTimer continues from the remaining time;
     * clearing waiting lets that call go ahead.
     */
    public void cancelWaitTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        waiting = false;
    }


    /**
     * Returns true after opening the extra red packet when type 1 has remaining uses; otherwise
     * runs handleRepeatLoad and returns false.
     */
    public boolean tryOpenExtraRedPacket() {
        if (IndexViewModel.getInstance().getRemain(1) > 0) {
            openExtraRedPacket();
            return true;
        } else {
            handleRepeatLoad();
            return false;
        }
    }

    private void openExtraRedPacket() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), ExtraRedPacketActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Dismisses only when the loading fragment exists and is added, so calling it with nothing
     * shown does nothing.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One timer covers all rows: the longest freeze plus 2 seconds, so every row's countdown ends
     * before onFinish; rows at 30 s and 90 s give a 92 s timer.
     */
    public void scheduleMissionTimers() {
        int maxDelay = 0;
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null) {
            List<IndexMissionData> missionDataList = indexData.getIndexMissionDataList();
            if (missionDataList != null) {
                for (IndexMissionData missionData : missionDataList) {
                    if (missionData.getFreezeseconds() > 0)
                        maxDelay = Math.max(maxDelay, missionData.getFreezeseconds());
                }
                // With no positive freeze nothing is started and any running mission timer keeps
                // going.
                if (maxDelay > 0)
                    // Wait an extra 2 seconds after the last mission ends
                    startMissionTimer(maxDelay + 2);
            }
        }
    }

    /**
     * A null owner registers nothing; each call adds a fresh set of observers to the
     * IndexViewModel LiveData, bound to the owner's lifecycle.
     */
    public void observeData(LifecycleOwner owner) {
        if (owner == null) return;

        UserSessionStore.getInstance().observe(owner, new Observer<ApiResponse<RewardInfo>>() {
            @Override
            public void onChanged(ApiResponse<RewardInfo> resource) {
                // Only a change in coin count does anything: the status is updated, then the first
                // type 1 row not built from chick data gets the coin as its progress.
                if (resource != null && resource.ext != null) {
                    if (coinCount != resource.ext.getCoin()) {
                        coinCount = resource.ext.getCoin();
                        view.onStatus(coinCount);
                        IndexData indexData = IndexViewModel.getInstance().getIndexData();
                        if (indexData != null && indexData.getIndexMissionDataList() != null) {
                            //遍历数据
                            for (int index = 0; index < indexData.getIndexMissionDataList().size(); index++) {
                                IndexMissionData missionData = indexData.getIndexMissionDataList().get(index);
                                if (missionData.getType() != 1 || missionData.isChickData())
                                    continue;

                                // Progress only rises here: with progress 120 a coin of 150 sets
                                // 150 and notifies the view, while a coin of 100 reloads the whole
                                // index instead; the loop stops after the first matching row.
                                if (missionData.getCurrentProgress() < coinCount) {
                                    missionData.setCurrentProgress(coinCount);
                                    view.showError(index, null);
                                } else {
                                    loadIndexData();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });

        // A true refresh flag redraws the weight text and restarts its animation.
        IndexViewModel.getInstance().isRefreshing.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    updateWeightText();
                }
            }
        });
        // A true frozen flag re-reads freeze seconds and restarts the single mission timer.
        IndexViewModel.getInstance().isFrozen.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    scheduleMissionTimers();
                }
            }
        });
        // isEnabled set to true runs the onResume sequence, which loadNewcomerState relies on to
        // continue past newcomer setup.
        IndexViewModel.getInstance().isEnabled.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    onResume();
                }
            }
        });
        // true stops the wait timer, keeping its remaining time; false starts or resumes it.
        IndexViewModel.getInstance().isFinished.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    cancelWaitTimer();
                } else {
                    startWaitTimer();
                }
            }
        });
        // Reload requests are ignored until the first index load has succeeded.
        IndexViewModel.getInstance().isLoading.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (dataLoaded) {
                        loadIndexData();
                    }
                }
            }
        });
        // null and -1 are ignored; other values are sent to the view as a row index.
        IndexViewModel.getInstance().selectedIndex.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (index != null && index != -1) {
                    if (view != null) {
                        view.showError(index, null);
                    }
                }
            }
        });
        // The incoming count is subtracted from the local total only while that total is above
        // zero; a total of 1 minus 3 becomes -2 and is still shown.
        IndexViewModel.getInstance().feedCount.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (count != null && count > 0) {
                    if (feedCount > 0) {
                        feedCount = feedCount - count;
                        if (view != null) {
                            view.updateCount(feedCount);
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新最新数据
     */
    public void loadIndexData() {
        // Each success builds a new IndexData and row list from the server bean instead of editing
        // the existing one.
        ChickApi.getInstance().requestIndex(new AdCallback<IndexDataBean>() {

            @Override
            public void success(IndexDataBean indexData) {
                dismissLoading();
                IndexData copyIndexData = new IndexData();
                // Without chick data only the three header rows below are added.
                if (indexData != null && indexData.getChick() != null) {
                    copyChickData(copyIndexData, indexData.getChick());
                    List<IndexMissionData> indexMissionDataList = new ArrayList<>();
                    boolean hasExtraMission = false;
                    // The coin-based withdraw mission exists only while minidraw has remaining
                    // draws. Its progress comes from the UserSessionStore coin progress and its target
                    // from the minidraw coin.
                    if (indexData.getChick().getAddtiondraw() != null) {
                        IndexDataBean.ChickBean.AddtiondrawBean.MinidrawBean minidrawBean = indexData.getChick().getAddtiondraw().getMinidraw();
                        if (minidrawBean != null && minidrawBean.getRemain() > 0) {
                            hasExtraMission = true;
                            IndexMissionData missionData = new IndexMissionData();
                            missionData.setType(1);
                            missionData.setIconRes(R.drawable.withdraw_mission_icon);
                            missionData.setRemain(indexData.getChick().getAddtiondraw().getRemain());
                            missionData.setCurrentProgress(UserSessionStore.getInstance().getProgress());
                            missionData.setTotalProgress(indexData.getChick().getAddtiondraw().getMinidraw().getCoin());
                            indexMissionDataList.add(missionData);
                        }
                    }
                    // The weight-based withdraw row is used only when no coin row was added and
                    // the chick still has an award; it is flagged as chick data so the coin
                    // observer skips it and feed() updates it.
                    if (!hasExtraMission && indexData.getChick().isIsaward()) {
                        IndexMissionData missionData = new IndexMissionData();
                        missionData.setType(1);
                        missionData.setIconRes(R.drawable.withdraw_mission_icon);
                        IndexDataBean.ChickBean.AddtiondrawBean addtiondrawBean = indexData.getChick().getAddtiondraw();
                        missionData.setRemain(addtiondrawBean != null ? addtiondrawBean.getRemain() : 0);
                        missionData.setCurrentProgress((float) indexData.getChick().getWeight());
                        missionData.setTotalProgress(indexData.getChick().getAwardweight());
                        missionData.setChickData(true);
                        indexMissionDataList.add(missionData);
                    }

                    // The answer row keeps the server's freeze seconds, which
                    // scheduleMissionTimers then counts down.
                    if (indexData.getChick().getAnswer() != null) {
                        IndexDataBean.ChickBean.AnswerBean answerBean = indexData.getChick().getAnswer();
                        IndexMissionData missionData = new IndexMissionData();
                        missionData.setType(2);
                        missionData.setIconRes(R.drawable.answer_mission_icon);
                        missionData.setFreezeseconds(answerBean.getFreezeseconds());
                        missionData.setRemain(answerBean.getRemain());
                        indexMissionDataList.add(missionData);
                    }
                    if (indexMissionDataList.size() > 0)
                        copyIndexData.setIndexMissionDataList(indexMissionDataList);
                }

                // Guarantees a non-null list so the header inserts below always succeed.
                if (copyIndexData.getIndexMissionDataList() == null) {
                    copyIndexData.setIndexMissionDataList(new ArrayList<>());
                }
                List<IndexMissionData> indexMissionDataList = copyIndexData.getIndexMissionDataList();
                // Inserting each at index 0 in reverse order gives the final order 3, 4, 5 ahead
                // of the server rows; [1, 2] becomes [3, 4, 5, 1, 2].
                indexMissionDataList.add(0, new IndexMissionData(5, R.drawable.alipay_red_packet_group_icon));
                indexMissionDataList.add(0, new IndexMissionData(4, R.drawable.fight_speed_red_packet_group_icon));
                indexMissionDataList.add(0, new IndexMissionData(3, R.drawable.newcomer_red_packet_group_icon));
                // 加载渲染主页面
                dataLoaded = true;
                // The two calls below read IndexViewModel.getInstance().getIndexData(), not
                // copyIndexData.
                view.renderIndex(copyIndexData);
                // 安排答题任务倒计时
                scheduleMissionTimers();
                updateWeightText();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg + "");
                }
                dismissLoading();
            }
        });
    }

    /**
     * 加载新手配置
     */
    public void loadNewcomerState() {
        // initialized is set on every outcome so onResume does not request this again; isEnabled
        // is set to true only when neither the newcomer page nor the permission request is
        // launched.
        ChickApi.getInstance().requestNewComerSetting(new AdCallback<ChickState>() {
            @Override
            public void success(ChickState chickState) {
                initialized = true;
                boolean isOpenNewComer = false;
                if (chickState != null && chickState.getNpsetting() != null) {
                    //更新配置
                    ChickState.setHomeSettingModel(chickState.getNpsetting());
                    //新手活动功能
                    if (chickState.getNpsetting().getFirstStatus() == 1) {
                        // firstStatus 1 opens the newcomer page with the chick money as an extra,
                        // but only while the activity is still alive.
                        double npmoney = chickState.getChickNpMoney();
                        if (activityRef != null && activityRef.get() != null) {
                            isOpenNewComer = true;
                            Intent intent = new Intent(activityRef.get(), NewComerActivity.class);
                            intent.putExtra("chick_np_money", npmoney);
                            activityRef.get().startActivity(intent);
                        }
                    }
                    CheckinConfig config = chickState.getNpsetting();
                    // The permission request with code 20001 fires only when auto popup and
                    // check-in are on, the countdown is 0, uses remain and no newcomer page was
                    // opened; every other case falls to the branch below.
                    if (config.isAutoEjectWindow() && config.isCheckinIsOpen() && config.getCheckinCountdown() == 0 && config.getCheckinRemain() > 0
                            && !isOpenNewComer) {
                        //检测权限状态（这里没有传递回调，不管该用户是否开启权限）
                        if (activityRef != null && activityRef.get() != null) {
                            PermissionRequester.requestPermission(activityRef.get(), 20001);
                        }
                    } else {
                        if (!isOpenNewComer)
                            IndexViewModel.getInstance().isEnabled.setValue(true);
                    }
                } else {
                    //其他情况（配置异常）
                    IndexViewModel.getInstance().isEnabled.setValue(true);
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg + "");
                }
                // Errors still mark setup done and set isEnabled to true so the home flow
                // continues.
                initialized = true;
                IndexViewModel.getInstance().isEnabled.setValue(true);
            }
        });
    }

    /**
     * 刷新饲料数量
     */
    public void loadChickData() {
        // Refreshes only the feed count in the view model; errors are ignored.
        ChickApi.getInstance().requestIndex(new AdCallback<IndexDataBean>() {
            @Override
            public void success(IndexDataBean indexData) {
                if (indexData != null) {
                    if (indexData.getChick() != null) {
                        IndexViewModel.getInstance().setFeed(indexData.getChick().getFeed());
                    }
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * 获取任务
     */
    public void loadMission(boolean isRefresh) {
        // applyMissions runs only for a non-null bean, and the loading dialog is closed on either
        // outcome.
        ChickApi.getInstance().requestMission(new AdCallback<MissionBean>() {
            @Override
            public void success(MissionBean bean) {
                if (bean != null) {
                    applyMissions(bean, isRefresh);
                }
                dismissLoading();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg + "");
                dismissLoading();
            }
        });
    }

    /**
     * 应用任务数据
     *
     * @param bean
     */
    private void applyMissions(MissionBean bean, boolean isRefresh) {
        // Totals claimable feed into feedCount and sets openState: 1 when an unclaimed check-in or
        // a ready type 4 task exists, 2 when only a ready type 3 task does, 3 otherwise.
        feedCount = 0;
        int openState = 3;
        if (bean.getCheckin() != null) {
            // The check-in day is 1-based, so day 1 reads entry 0; a day outside the list leaves
            // openState at 3.
            int checkinPosition = bean.getCheckin().getDay() - 1;
            MissionBean.CheckinBean.ListBean listBean = null;
            if (bean.getCheckin().getList() != null && checkinPosition >= 0 && checkinPosition < bean.getCheckin().getList().size()) {
                listBean = bean.getCheckin().getList().get(checkinPosition);
                if (!listBean.isIscheckin()) {
                    //弹出（可点击状态）
                    feedCount = feedCount + listBean.getFeed();
                    openState = 1;
                } else {
                    //非弹出（已经领取）
                    openState = 3;
                }
            } else {
                //非弹出
                openState = 3;
            }
        }
        if (bean.getDaymissionlist() != null) {
            for (MissionBean.DaymissionlistBean item : bean.getDaymissionlist()) {
                boolean isFoddersReward = false;
                // Types 1, 3, 4, 5 and 6 count as feed rewards, and claimed rows (status 3) are
                // skipped.
                if (item.getType() == 3
                        || item.getType() == 4
                        || item.getType() == 1
                        || item.getType() == 6
                        || item.getType() == 5
                ) {
                    isFoddersReward = true;
                }
                if (item.getStatus() != 3 && isFoddersReward) {
                    // Type 5 adds its award count only at status 2 and ignores freeze seconds.
                    if (item.getType() == 5) {
                        if (item.getStatus() == 2) {
                            if (item.getData() != null) {
                                feedCount = feedCount + item.getData().getAwardcount();
                            }
                        }
                    } else {
                        // Other types count only after their cooldown: type 3 adds 1 and sets 2
                        // unless 1 is already set, type 4 adds 1 and forces 1, type 6 adds its
                        // award count, type 1 adds nothing. An unclaimed check-in worth 2 plus
                        // ready types 3 and 6 (award 3) gives 6 with state 1.
                        if (item.getFreezeseconds() <= 0) {
                            if (item.getType() == 3) {
                                //弹出任务
                                feedCount += 1;
                                if (openState != 1) {
                                    openState = 2;
                                }
                            } else if (item.getType() == 4) {
                                openState = 1;
                                feedCount += 1;
                            } else if (item.getType() == 6) {
                                if (item.getData() != null) {
                                    feedCount += item.getData().getAwardcount();
                                }
                            }
                        }
                    }

                }
            }
        }
        view.updateCount(feedCount);
        // Only refresh calls open anything: state 2 shows feed loading and plays a reward ad, any
        // other state opens the get-feed dialog.
        if (isRefresh) {
            if (openState != 2) {
                //打开领取饲料弹窗
                openGetFeedDialog();
            } else {
                showFeedLoading();
                // The flag defaults to true; on its first use a non-empty preloaded tag is played
                // with adReady as skipAllowed, otherwise the default position without skip.
                boolean isFirstLoad = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
                if (isFirstLoad) {
                    String fodderTag = ChickenStatusHelper.getInstance().getFodderTag();
                    boolean isPreload = ChickenStatusHelper.getInstance().adReady;
                    if (!StringUtils.isEmpty(ChickenStatusHelper.getInstance().getFodderTag())) {
                        loadRewardAd(fodderTag, isPreload, true);
                    } else {
                        loadRewardAd("chicken_getfoddernow_reward", false, false);
                    }
                } else {
                    loadRewardAd("chicken_getfoddernow_reward", false, false);
                }
            }
        }
    }

    /**
     * 加载广告渲染
     *
     * @param positionId
     * @param skipAllowed
     */
    public void loadRewardAd(String positionId, boolean skipAllowed, boolean isFirstLoad) {
        // Without an activity the ad is not requested and the feed loading dialog is closed.
        if (activityRef != null && activityRef.get() != null) {
            AdDialog adDialog = new AdDialog(activityRef.get());
            // skipAllowed also picks the show-count key and reward type, 5 when true and 4 when
            // false.
            adDialog.setSkipAllowed(skipAllowed);
            adDialog.setPositionId(positionId);
            ServiceManager.getAdService().loadAd(adDialog, new AdListeners.VideoListener() {

                // Filled by onVideoShow; if no video was shown it stays null and a null encrypted
                // name is sent.
                public String videoName;

                @Override
                public void onAdVideoBarClick() {
                    AdVideoHelper.onVideoBarClick(this);
                }

                @Override
                public void onRewardVerify() {
                    AdVideoHelper.onRewardVerify(this);
                }

                @Override
                public void onVideoSkip() {
                    AdVideoHelper.onVideoSkip(this);
                }

                @Override
                public void onResponse(boolean isVideo, String adId) {
                    if (isVideo) {
                        int showCount = AdSelector.getShowCount(skipAllowed ? 5 : 4);
                        String encodeVideoName = videoName != null ? QfqAESUtil.encrypt(videoName) : null;
                        //每日任务免广告不调用上报接口
                        if (!skipAllowed) {
                            IdCardUtils.reportRewardEcpm(adId, showCount, 4, encodeVideoName);
                        }
                        int rewardType = skipAllowed ? 5 : 4;
                        // Type 3 labels the statistics event as the watched-ad source in
                        // requestFeed.
                        requestFeed(adId, showCount, rewardType, encodeVideoName, 3);
                        // The first-load flag is cleared only after a video response, so a failed
                        // first attempt keeps using the preloaded tag next time.
                        if (isFirstLoad) {
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                            ChickApi.getInstance().setMemberFlag(adId, videoName);
                        }
                    } else {
                        // A non-video response closes the feed loading dialog and shows a retry
                        // toast.
                        hideFeedLoading(ChickenFeedPresenter.this);
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }

                @Override
                public void onVideoShow(String videoName) {
                    this.videoName = videoName;
                }
            });
        } else {
            hideFeedLoading(ChickenFeedPresenter.this);
        }
    }

    /**
     * Success reloads the index; an error toasts the server message or a fixed fallback when it is
     * empty.
     */
    public void resetCoin() {
        ChickApi.getInstance().resetCoin(new AdCallback() {
            @Override
            public void success(Object o) {

                loadIndexData();
            }

            @Override
            public void error(int code, String msg) {
                if (StringUtils.isEmpty(msg)) {
                    msg = "resetCoin error";
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * At least 3 recorded red packets open the withdraw dialog; fewer open a tip with the count
     * still needed, so 1 recorded gives 2.
     */
    public void openWithdraw(boolean isLoop) {
        int times = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        if (times >= 3) {
            if (activityRef != null && activityRef.get() != null) {
                Intent intent = new Intent(activityRef.get(), WithDrawActivityDialog.class);
                intent.putExtra("isUpdateExtraDrawMissionTimer", isLoop);
                activityRef.get().startActivity(intent);
            }
        } else {
            if (activityRef != null && activityRef.get() != null) {
                GetRPMissionTipActivityDialog.start(activityRef.get(), 3 - times, isLoop);
            }
        }
    }

    /**
     * No index data or zero feed closes the view's dialog and sends nothing; otherwise it vibrates
     * 500 ms when the permission is granted.
     */
    public void feed() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData == null || indexData.getFeed() <= 0) {
            view.dismissDialog();
            return;
        }
        if (PermissionUtils.isGranted("android.permission.VIBRATE")) {
            VibrateUtils.vibrate(500);
        }
        ChickApi.getInstance().requestFeedChick(new AdCallback<FeedResultBean>() {

            @Override
            public void success(FeedResultBean bean) {
                // The view model's feed is reset before the new weight is written into the
                // captured index data and the text redrawn.
                IndexViewModel.getInstance().resetFeed();
                if (bean != null) {
                    if (indexData != null) {
                        indexData.setWeight(bean.getWeight());
                        indexData.setAddWeight(bean.getAddweight());
                        updateWeightText();
                    }
                }

                if (indexData != null && !indexData.getIndexMissionDataList().isEmpty()) {

                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                        // Only the weight-based withdraw row follows the new weight; the
                        // coin-based row is left to the coin observer.
                        if (missionData.getType() == 1 && missionData.isChickData()) {
                            missionData.setCurrentProgress((float) indexData.getWeight());
                            //更新界面
                            view.showError(i, null);
                        }
                    }
                }
                view.refresh();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg + "");
                // After a failure the feed count is reloaded from the server.
                loadChickData();
            }
        });
    }

    /**
     * 动画更新重量
     *
     * @param isAward
     */
    public void animateWeight(boolean isAward) {
        // Animates over 3 seconds from the last shown weight to the current one; with isAward the
        // text reads weight g/award weight g, otherwise the ckWeight format.
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (weightAnimator != null) {
            weightAnimator.pause();
            weightAnimator.cancel();
            weightAnimator = null;
        }
        if (indexData != null) {
            weightAnimator = ValueAnimator.ofFloat(weightValue, (float) indexData.getWeight());
            weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    weightValue = (float) animation.getAnimatedValue();
                    // The float is rounded to 2 places HALF_UP with trailing zeros removed: 12.5f
                    // gives "12.5", and 100f gives "100" because toPlainString avoids exponent
                    // form.
                    String content = new BigDecimal(weightValue).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (isAward) {
                        int text = indexData.getAwardweight();
                        if (activityRef != null && activityRef.get() != null) {
                            stringBuilder.append(content + "g/" + text + "g");
                        }
                    } else {
                        if (activityRef != null && activityRef.get() != null) {
                            stringBuilder.append(String.format(activityRef.get().getResources().getString(R.string.ckWeight), content));
                        }
                    }
                    // The view gets the text plus the weight truncated to an int and the award
                    // target.
                    view.showToast(stringBuilder, isAward, (int) weightValue, indexData.getAwardweight());
                }
            });
            weightAnimator.setDuration(3 * 1000);
            weightAnimator.start();
        }
    }

    /**
     * Picks one of three texts: the withdrawn text when the award flag is off, the full award
     * amount once weight reaches the target, or the current weight as money below it.
     */
    public void updateWeightText() {
        boolean hadAward = false;
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        boolean isOpenAnimate = false;

        SpannableString spannableString = null;
        if (indexData == null) return;
        if (indexData.isIsaward()) {
            if (indexData.getWeight() >= indexData.getAwardweight()) {
                //达到领取标准
                int bigIndex = indexData.getAwardweight() / 10;
                String moneyBig = "" + bigIndex;
                String moneySmall = "." + indexData.getAwardweight() % 10 + "0";
                String text = moneyBig + moneySmall + (activityRef != null && activityRef.get() != null
                        ? Base64Utils.decodeStr(activityRef.get().getString(R.string.yuan)) : "");
                spannableString = new SpannableString(text);
                // The integer part is 21sp bold and the rest 15sp.
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, moneyBig.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, moneyBig.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), moneyBig.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                isOpenAnimate = true;
                // The weight divided by 10 to two places HALF_UP: 13.4 gives "1.34", split into
                // "1" and ".34".
                BigDecimal bigDecimal = BigDecimal.valueOf(indexData.getWeight());
                bigDecimal = bigDecimal.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
                String money = bigDecimal.toPlainString();
                //format  {1.34}
                if (!StringUtils.isEmpty(money) && money.contains(".")) {
                    String[] array = money.split("\\.");
                    if (array.length == 2) {
                        String moneyBig = "" + array[0];
                        String moneySmall = "." + array[1] + (activityRef != null && activityRef.get() != null
                                ? Base64Utils.decodeStr(activityRef.get().getString(R.string.yuan)) : "");
                        String text = moneyBig + moneySmall;
                        spannableString = new SpannableString(text);
                        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, moneyBig.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, moneyBig.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), moneyBig.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            hadAward = true;
            if (activityRef != null && activityRef.get() != null)
                spannableString = new SpannableString(Base64Utils.decodeStr(activityRef.get().getResources().getString(R.string.hadWithdrawal)));
        }
        // The spannable is null when the activity is gone, or when no two-part decimal split was
        // possible; the animation is then restarted in the weight/target format only below target.
        view.showMessage(spannableString, isOpenAnimate, hadAward);
        animateWeight(isOpenAnimate);
    }

    /**
     * One fragment is reused and its close callback replaced each call; closing dismisses the
     * view's dialog and posts feed(). A count of 0 or less only dismisses.
     */
    public void showFeedTip(int count) {
        if (count > 0) {
            if (feedTipDialog == null) {
                feedTipDialog = new FeedTipDialogFragment();
            }
            feedTipDialog.setCallback(new FeedTipDialogFragment.CloseCallback() {
                @Override
                public void close() {
                    view.dismissDialog();
                    view.postDelayed(() -> feedOnClose());
                }

                private void feedOnClose() {
                    feed();
                }
            });
            if (!feedTipDialog.isAdded()) {
                if (activityRef != null && activityRef.get() != null) {
                    if (!activityRef.get().getSupportFragmentManager().isDestroyed()) {
                        feedTipDialog.showWithCount(activityRef.get().getSupportFragmentManager(), "getFeedTipsDialogFragment", count);
                    }
                }
            }
        } else {
            view.dismissDialog();
        }
    }

    /**
     * 查询答题任务，冷却结束时打开答题红包
     */
    public void checkAnswerAward() {
        // The answer dialog opens only if type 2 has remaining uses and no freeze left.
        if (IndexViewModel.getInstance().getRemain(2) > 0) {
            if (IndexViewModel.getInstance().getFreezeSeconds(2) <= 0) {
                openAnswerAward();
            }
        }
    }

    /**
     * 关闭领取中
     *
     * @param presenter
     */
    public static void hideFeedLoading(ChickenFeedPresenter presenter) {
        // Static entry used from callbacks; the presenter argument must be non-null.
        presenter.dismissFeedLoading();
    }

    /**
     * 关闭领取中
     */
    private void dismissFeedLoading() {
        if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
            feedLoadingDialog.dismiss();
        }
    }


    /**
     * The view's dialog is dismissed even when no activity is left to open the success dialog.
     */
    public void openFeedSuccessDialog() {
        view.dismissDialog();
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), FeedSuccessActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    public void openRedPacketFeed() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Same reuse and guards as showFeedLoading, for the general loading fragment.
     */
    public void showLoading() {
        if (activityRef != null && activityRef.get() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            if (!loadingDialog.isAdded()) {
                if (!activityRef.get().getSupportFragmentManager().isDestroyed()) {
                    loadingDialog.show(activityRef.get().getSupportFragmentManager(), "loading");
                }
            }
        }
    }

    /**
     * 开启领取小鸡红包计时
     */
    public void startWaitTimer() {
        // Skipped while counting or while a finished countdown's callback is pending, and started
        // only when type 1 has remaining uses or a mission is completed.
        if (waiting) {
            return;
        } else {
            if (busy) return;
        }
        if (IndexViewModel.getInstance().getRemain(1) > 0 || IndexViewModel.getInstance().hasCompletedMission()) {
            // Clears any old timer and the waiting flag before the new countdown starts from
            // waitMillis.
            cancelWaitTimer();
            try {
                waitTimer = new CountDownTimer(waitMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Saving the remainder each tick is what lets cancelWaitTimer pause and a
                        // later start resume.
                        waitMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // busy covers the gap until the posted callback runs, and waiting is
                        // cleared so a new countdown can follow.
                        waitMillis = 300 * 1000;
                        busy = true;
                        waiting = false;
                        view.postDelayed(() -> onWaitDone());
                    }

                    // busy is still true while tryOpenExtraRedPacket runs, so a startWaitTimer
                    // reached through handleRepeatLoad returns early here.
                    private void onWaitDone() {
                        tryOpenExtraRedPacket();
                        busy = false;
                        view.dismissDialog();
                    }
                };
                waitTimer.start();
                //有答题&&或者有可领取红包
                waiting = true;

            } catch (Exception exception) {
                // If creating or starting the timer throws, waiting is cleared so a later call can
                // try again.
                exception.printStackTrace();
                waiting = false;
            }
        }
    }


    /**
     * These static helpers read or write private state of the given presenter; each setter returns
     * the value it stored.
     */
    public static int getCoinCount(ChickenFeedPresenter presenter) {
        return presenter.coinCount;
    }

    public static int setCoinCount(ChickenFeedPresenter presenter, int value) {
        presenter.coinCount = value;
        return value;
    }

    public static long setLastRemainMillis(ChickenFeedPresenter presenter, long value) {
        presenter.lastRemainMillis = value;
        return value;
    }

    public static long getLastRemainMillis(ChickenFeedPresenter presenter) {
        return presenter.lastRemainMillis;
    }

    public static int getFeedCount(ChickenFeedPresenter presenter) {
        return presenter.feedCount;
    }

    /**
     * Subtracts with no lower bound: 2 minus 5 leaves -3 in feedCount.
     */
    public static int subtractFeed(ChickenFeedPresenter presenter, int value) {
        presenter.feedCount = presenter.feedCount - value;
        return presenter.feedCount;
    }

    public static IndexView getView(ChickenFeedPresenter presenter) {
        return presenter.view;
    }

    public static boolean isAwardPending(ChickenFeedPresenter presenter) {
        return presenter.awardPending;
    }

    public static boolean setAwardPending(ChickenFeedPresenter presenter, boolean value) {
        presenter.awardPending = value;
        return value;
    }

    public static WeakReference getActivityRef(ChickenFeedPresenter presenter) {
        return presenter.activityRef;
    }

    public static boolean setBusy(ChickenFeedPresenter presenter, boolean value) {
        presenter.busy = value;
        return value;
    }

    public static boolean setWaiting(ChickenFeedPresenter presenter, boolean value) {
        presenter.waiting = value;
        return value;
    }

    public static long setWaitMillis(ChickenFeedPresenter presenter, long value) {
        presenter.waitMillis = value;
        return value;
    }

    /**
     * Runs applyMissions directly, so passing true may open the get-feed dialog or play a reward
     * ad.
     */
    public static void applyMissionBean(ChickenFeedPresenter presenter, MissionBean bean, boolean value) {
        presenter.applyMissions(bean, value);
    }

    public static float getWeightValue(ChickenFeedPresenter presenter) {
        return presenter.weightValue;
    }

    public static float setWeightValue(ChickenFeedPresenter presenter, float value) {
        presenter.weightValue = value;
        return value;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Delegates to copyChickData, which ignores null data or bean.
     */
    public static void applyChickData(ChickenFeedPresenter presenter, IndexData data, IndexDataBean.ChickBean bean) {
        presenter.copyChickData(data, bean);
    }


}
