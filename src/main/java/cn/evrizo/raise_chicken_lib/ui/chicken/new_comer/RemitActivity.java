/*
 * Shows a remittance-progress screen that, as soon as it opens, loads a reward or full-screen
 * video ad and then uses the ad's reward token to claim a newcomer award. A three-step list in a
 * RecyclerView is advanced by a 2-second CountDownTimer. That timer is cancelled in onPause and
 * rebuilt from the remaining time in onResume. When the ad responds, submitRemit sends the claim
 * and shows a result dialog. Closing that dialog, like every failure path, leads to
 * loadUserInfoAndFinish, which refreshes settings and finishes the activity. The back key is
 * swallowed, so within this class that method is the only way the screen closes.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter.RemitProcessAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import placement.AdPlacement;

import app.userinfo.IdCardUtils;

import ads.AdSlotConfig;
import ads.AwardSkipHandler;
import ads.RewardCallback;

import app.ads2.AdUtils;


import app.settings2.ChickState;

import app.device2.AdSelector;

import app.checkin.UserSessionStore;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import feed.IndexViewModel;

import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import app.reward.core.ui.PermissionRequester;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

public class RemitActivity extends BaseActivity {

    /**
     * Period between progress steps. With the 6000 ms total, the first tick is skipped, two
     * further ticks each advance a step, and onFinish completes the last one.
     */
    private static final long INTERVAL_MILLIS = 2 * 1000;
    /**
     * Tag under which the result dialog is added to the fragment manager.
     */
    private static final String NEW_COMER_RESULT = "newcomerAwardResult";

    private NestedScrollView scrollView;
    private TextView moneyView;
    private RemitProcessAdapter processAdapter;
    private List<RemitProcessBean> processList;
    private ValueAnimator progressAnimator;
    private CountDownTimer countDownTimer;
    /**
     * Updated on every tick and set to 0 in onFinish. onResume restarts the timer only while this
     * is above 0, so a finished countdown never runs again.
     */
    private long remainingMillis = 6000; // 剩余毫秒数,默认总时长为6秒
    /**
     * Index of the step being advanced. It starts at the first entry, which init has already set
     * to status 1.
     */
    private int mStepIndex = 0;
    private RecyclerView processRecyclerView;
    private TextView titleView;
    private TextView accountView;
    private TextView unitView;
    private TextView accountContentView;
    /**
     * Set true just before a timer starts, so the immediate onTick that CountDownTimer delivers on
     * start is ignored. Without it, every resume would advance a step at once.
     */
    private boolean timerRunning = false;

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remit;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Views must be bound first, because init writes the amount text and hands the step list
        // to the adapter created in initViews.
        initViews();
        init();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_remit_title);
        accountView = findViewById(R.id.tv_account);
        accountContentView = findViewById(R.id.tv_account_content);
        // Label texts are stored Base64-encoded in string resources and decoded at runtime.
        accountContentView.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
        accountView.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));
        scrollView = findViewById(R.id.scroll_view);
        unitView = findViewById(R.id.tv_unit);
        moneyView = findViewById(R.id.tv_money);
        processRecyclerView = findViewById(R.id.rv_process);
        processRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        processRecyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), 1, false));
        processAdapter = new RemitProcessAdapter(this);
        processRecyclerView.setAdapter(processAdapter);
        titleView.setText( Base64Utils.decodeStr(getString(R.string.remitting)));
        unitView.setText( Base64Utils.decodeStr(getString(R.string.yuan)));
    }

    private void init() {
        // The "money" extra replaces the amount text only when it is non-empty; otherwise the
        // layout's own text stays.
        if (getIntent() != null){
            String money = getIntent().getStringExtra("money");
            if (!StringUtils.isEmpty(money)){
                moneyView.setText(money);
            }
        }
        if (processList == null) {
            processList = new ArrayList<>();
        }
        // Three steps with Base64-encoded captions. Only the first starts at status 1 and the
        // others at 0; ticks later move status 1 forward and set passed steps to 2.
        processList.add(new RemitProcessBean(1, Base64Utils.decodeStr("5omT5qy+55Sz6K+35bey5o+Q5Lqk"), 1));
        processList.add(new RemitProcessBean(2, Base64Utils.decodeStr("55Sz6K+35oiQ5Yqf77yM5omT5qy+5aSE55CG5Lit"), 0));
        processList.add(new RemitProcessBean(3, Base64Utils.decodeStr("6KeG6aKR6L+H5ZCO5Y2z5Y+v5Yiw6LSm"), 0));
        if (processAdapter != null) {
            processAdapter.setItems(processList);
        }
        // 加载激励视频
        loadRewardVideo();
    }

    private void loadRewardVideo() {
        // The home setting chooses between full-screen and reward video. A null setting falls back
        // to the reward variant: title "np_reward" and ad type 4.
        boolean isFullScreen = ChickState.getHomeSettingModel() != null && ChickState.getHomeSettingModel().isShowFullScreenVideo();
        AdSlotConfig adSlotConfig = new AdSlotConfig()
                .setTitle(isFullScreen ? "np_fullscreen" : "np_reward")
                .setAdTypeFlag(isFullScreen)
                .setEnabled(false);
        AdManager2.loadVideoAuto(this, adSlotConfig, new RewardCallback() {
            // Captured in onVideoShow and read in onResponse. If the video never showed, it stays
            // null and no encrypted extra is sent.
            public String videoExtra;

            @Override
            public void onVideoShow(String extra) {
                videoExtra = extra;
                AdUtils.showAdSafely(RemitActivity.this, "np_award_feed");
            }

            @Override
            public void onVideoSkip() {
                AwardSkipHandler.handleSkip(this);
            }

            @Override
            public void onResponse(boolean success, String rewardToken) {
                if (success) {
                    // The same type number selects the show count and is passed to both the eCPM
                    // report and the claim, so all three follow the isFullScreen choice.
                    int ad_type = isFullScreen ? 5 : 4;
                    int reqNum = AdSelector.getShowCount(ad_type);
                    String extra = null;
                    if (videoExtra != null) {
                        extra = QfqAESUtil.encrypt(videoExtra);
                    }
                    IdCardUtils.reportRewardEcpm(rewardToken, reqNum, ad_type, extra);
                    //处理结果并且加载数据
                    submitRemit(rewardToken, reqNum, ad_type, extra);
                } else {
                    ToastUtils.showShort("加载失败,请稍后重试");
                    // A failed ad response skips the claim and goes straight to refreshing
                    // settings and closing.
                    loadUserInfoAndFinish();
                }
                // Runs after either branch, so the member flag is set even when the response
                // failed, possibly with a null videoExtra.
                if ("npVideo".equals(AdPlacement.getPlacement())) {
                    ChickApi.getInstance().setMemberFlag(rewardToken, videoExtra);
                }
            }
        });
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            // 暂停计时器
            countDownTimer.cancel();
            // Nulling the field after cancelling means a later startCountDown always builds a
            // fresh timer.
            countDownTimer = null;
        }
    }

    private void startCountDown() {

        // A new timer is built from remainingMillis each time. After a pause, the count therefore
        // resumes from the last tick's value rather than from the full 6 seconds.
        countDownTimer = new CountDownTimer(remainingMillis, INTERVAL_MILLIS) {

            @Override
            public void onTick(long millisUntilFinished) {
                String log = "millisUntilFinished--->" + millisUntilFinished;
                remainingMillis = millisUntilFinished;
                // 刚开始计时的首次回调跳过,之后每次推进一步进度
                if (timerRunning) {
                    timerRunning = false;
                } else {
                    try {
                        // The bounds checks keep extra ticks from indexing past the list. Starting
                        // from 6000 ms: the tick near 4000 sets step 0 to 2 and step 1 to 1, and
                        // the tick near 2000 sets step 1 to 2 and step 2 to 1. Any further tick
                        // only increments mStepIndex.
                        if (mStepIndex >= 0 && mStepIndex < processList.size()) {
                            processList.get(mStepIndex).setStatus(2);
                            if (processAdapter != null) {
                                // Passing a payload lets the adapter do a partial update of this
                                // row instead of a full rebind.
                                processAdapter.notifyItemChanged(mStepIndex, "更新进度");
                            }
                        }

                        mStepIndex++;
                        if (mStepIndex >= 0 && mStepIndex < processList.size()) {
                            processList.get(mStepIndex).setStatus(1);
                            if (processAdapter != null) {
                                processAdapter.notifyItemChanged(mStepIndex, "更新进度");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                //暂停动画
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    progressAnimator.pause();
                    progressAnimator.cancel();
                    progressAnimator = null;
                }

                remainingMillis = 0;
                // 倒计时完成后,更新UI并执行相关操作
                try {
                    // Forces the last step to status 2 and replaces its caption, so the list ends
                    // fully completed even if ticks were skipped while paused.
                    int lastIndex = processList.size() - 1;
                    RemitProcessBean remitProcessBean = processList.get(lastIndex);
                    remitProcessBean.setContent("视频过后即可到账");
                    remitProcessBean.setStatus(2);
                    if (processAdapter != null) {
                        processAdapter.notifyItemChanged(lastIndex, "更新进度");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            // 开始计时
            timerRunning = true;
            // If start throws, the flag is reset so the skip logic is not left armed.
            countDownTimer.start();
        } catch (Exception e) {
            timerRunning = false;
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here and leaving onBackPressed empty means the user cannot leave.
        // The activity closes only through loadUserInfoAndFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops steps advancing while hidden; remainingMillis keeps the value
        // from the last tick.
        cancelCountDown();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 若时间未结束,则恢复计时
        if (remainingMillis > 0) {
            startCountDown();
        }
        // 恢复动画
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressAnimator != null) {
            //动画对象设置为null,作垃圾回收处理
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
                progressAnimator.cancel();
            }
            progressAnimator = null;
        }
    }

    private void submitRemit(String token, int reqNum, int ad_type, String extra) {
        ChickApi.getInstance().requestNewComerFirst(token, reqNum, ad_type, extra, new AdCallback<NewComerResultBean>() {

            @Override
            public void onSuccess(NewComerResultBean result) {
                // The loading flag is set before the result is checked, so it is raised even when
                // the result is null.
                IndexViewModel.getInstance().isLoading.setValue(true);
                if (result != null) {
                    // Hiding the progress content leaves the result dialog as the only visible
                    // content.
                    scrollView.setVisibility(View.GONE);
                    // 创建一个新的Fragment实例，并显示
                    NewComerResultDialogFragment newComerResultDialogFragment = new NewComerResultDialogFragment();

                    newComerResultDialogFragment.setDismissListener(() -> {
                        Log.e("TAG", "奖励关闭");
                        // Dismissing the dialog is what eventually closes this screen.
                        loadUserInfoAndFinish();
                    });

                    // These guards return without showing the dialog or finishing, so the activity
                    // stays open.
                    if (getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                    if (newComerResultDialogFragment.isAdded()) {
                        return;
                    }

                    // Locale.ENGLISH forces a dot decimal separator and two decimals; for example,
                    // 1.5 becomes "1.50".
                    newComerResultDialogFragment.showResult(getSupportFragmentManager(), NEW_COMER_RESULT,
                            String.format(Locale.ENGLISH, "%.2f", result.getNpMoney()));
                } else {
                    loadUserInfoAndFinish();
                }

            }

            @Override
            public void error(int nCode, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // A failed claim still refreshes settings and closes the screen after any message
                // is shown.
                loadUserInfoAndFinish();
            }
        });
    }

    private void loadUserInfoAndFinish() {
        // Both callbacks end by firing refreshEvent and finishing, so the screen closes whether or
        // not the request succeeds.
        ChickApi.getInstance().requestNewComerSetting(new AdCallback<ChickState>() {
            @Override
            public void onSuccess(ChickState result) {
                if (result != null) {
                    if (result.getNpsetting() != null) {
                        // Storing the settings means later reads of
                        // ChickState.getHomeSettingModel, such as the ad choice in
                        // loadRewardVideo, see the fresh values.
                        ChickState.setHomeSettingModel(result.getNpsetting());
                        CheckinConfig checkinConfig = result.getNpsetting();
                        if (checkinConfig.isAutoEjectWindow()) {
                            // The permission request fires only when auto-eject is on, check-in is
                            // open, its countdown is exactly 0 and at least one check-in remains.
                            if (checkinConfig.isCheckinIsOpen() && checkinConfig.getCheckinCountdown() == 0 && checkinConfig.getCheckinRemain() > 0) {
                                PermissionRequester.requestPermission(RemitActivity.this, 20001);
                            }
                        }
                    }
                }
                UserSessionStore.getInstance().refreshEvent.setValue(true);
                // The isFinishing check avoids calling finish a second time if the activity is
                // already closing.
                if (!RemitActivity.this.isFinishing()) {
                    RemitActivity.this.finish();
                }
            }

            @Override
            public void error(int nCode, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                UserSessionStore.getInstance().refreshEvent.setValue(true);
                if (!RemitActivity.this.isFinishing()) {
                    RemitActivity.this.finish();
                }
            }
        });
    }
}
