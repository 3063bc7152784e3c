/*
 * Shows a dialog-style screen that builds up to three withdrawal options from a server response,
 * lets the user pick one, and submits it. onInit reads the intent extra, binds views and click
 * handlers, then init formats the coin balance and requests the list. loadWithdrawList fills
 * withDrawItems, picks a default selection and hands the list to the adapter, and
 * updateBalanceView chooses which action button is visible for the selected entry. Tapping
 * withdraw needs a logged-in user: otherwise WeChat login runs and a flag observer retries later.
 * A reward video may play before withdrawSelected submits, with a captcha retry on code 423 and
 * the success screen on success. Visibility inside the content layout goes through the shared
 * balanceConstraints set, and closing may show an ad dialog before finishing.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.adapter.WithDrawAdapter;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;
import cn.evrizo.raise_chicken_lib.decoration.MGridDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithDrawRuleDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithdrawFailDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import ads.RewardCallback;
import ads.RewardCallbackHelper;
import ads.util.AdBannerHelper;
import ads.util.AdListeners;

import app.ads.ui.CaptchaActivity;
import util.ToastUtil;
import app.ads5.AdCallback;
import app.ads5.ChickApi;
import app.device2.AdSelector;
import app.sdk.ServiceManager;
import app.userinfo.IdCardUtils;
import app.wechat.ObservableFlag;
import app.wechat.WeChatApi;

import feed.IndexViewModel;

import popup.config.AdDialog;

import policy.CoinStatusManager;
import policy.MiniProgramConfig;
import policy.WithdrawPolicy;

import repository.WithdrawRepository;

import callback.BoolCallback;

import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;
import app.core.ui.widget.NativeFeedAdView;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import com.app.main.login.LoginManager;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Overrides the BaseActivity hooks onInit, getLayoutId and getMainThemeColor, and does all of its
 * setup inside onInit.
 */
public class WithDrawActivityDialog extends BaseActivity {

    private ConstraintLayout contentLayout;
    private ImageView closeButton;
    private TextView withdrawRuleText;
    private RecyclerView recyclerView;
    private ImageView balanceTipsIcon;
    private LinearLayout wechatWithdrawLayout;
    private LinearLayout balanceLayout;
    private TextView crashText;
    private TextView wechatText;
    private TextView makeMoneyText;
    private RadioGroup radioGroup;
    private RadioButton coinRadio;
    private RadioButton cashRadio;
    private ConstraintLayout cashInfoLayout;
    private ConstraintLayout coinInfoLayout;
    private TextView cashDataText;
    private TextView coinDataText;
    private TextView emptyText;
    private LottieAnimationView fingerAnimation;
    /**
     * Cloned from contentLayout in bindViews. Visibility changes for the empty text, the two
     * action buttons, the tips icon and the two info panels are stored here and pushed with
     * applyTo, so they add up across calls. A visibility set directly on one of these views would
     * be replaced by the stored value at the next applyTo.
     */
    private ConstraintSet balanceConstraints;
    private TextView unit2Text;
    /**
     * Cloned from coinInfoLayout and used only to hide unit2Text when the response has no award
     * item.
     */
    private ConstraintSet coinInfoConstraints;
    private NativeFeedAdView nativeFeedAd;
    /**
     * The dialog fragments below are created lazily and reused, and each show call checks isAdded
     * so the same fragment is never added twice.
     */
    private CoinLoadDialogFragment coinLoadDialog;
    private WithDrawAdapter adapter;
    private LoadingDialogFragment loadingDialog;
    private WithDrawRuleDialogFragment ruleDialog;
    private WithdrawFailDialogFragment withdrawFailDialog;


    /**
     * Filled in this order by loadWithdrawList: the optional per-withdraw item (type 1), the coin
     * item (type 2) and the award item (type 3). Positions match adapter positions, and on each
     * successful load the same list is cleared and refilled rather than replaced.
     */
    private List<WithDrawItemBean> withDrawItems;
    /**
     * Index of the item marked selected, or -1 after a load that selected none. The click listener
     * and updateBalanceView use it directly as a list index.
     */
    private int selectedIndex;
    private CountDownTimer countDownTimer;
    /**
     * Coin balance read from the repository when the coin item is built. The coin observer only
     * pushes a new value into items when the incoming balance differs from this one.
     */
    private int currentCoin;

    /**
     * Remaining count of the first index mission whose type is 1. It stays 0 when index data is
     * missing, and then onCoinClick only shows a toast.
     */
    private int missionRemain;
    /**
     * Read from the intent in onInit. It is forwarded to the success screen and decides whether
     * resetMissionFlag clears the shared finished flag.
     */
    private boolean updateMissionTimer;
    /**
     * Server weight from the response. updateBalanceView compares it with the award item's
     * awardWeight, and it is also shown divided by ten.
     */
    private double weight;

    /**
     * Runs once from onInit after bindViews, because it writes to cashDataText and the list load
     * uses both constraint sets.
     */
    private void init() {
        // Coins are shown in units of 10000, rounded down to two places. For example, 12345
        // becomes 1.23. 10000 becomes 1.00 and stripTrailingZeros turns that into 1. toPlainString
        // stops 100000 (10.00, stripped to 1E+1) from printing in scientific notation.
        BigDecimal userCoin = new BigDecimal(WithdrawRepository.getInstance().getCoin());
        BigDecimal ten = new BigDecimal(10000);
        RoundingMode floor = RoundingMode.FLOOR;
        String toPlainString = userCoin.divide(ten, 2, floor).stripTrailingZeros().toPlainString();
        cashDataText.setText(toPlainString + "");

        // Two-column grid with 12dp spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new MGridDecoration(SizeUtils.dp2px(12), 2, false));
        // Moves the selection to the tapped position. Partial-change payloads let the adapter
        // rebind only the selection state of the two affected rows.
        adapter = new WithDrawAdapter(this, position -> {
            if (withDrawItems == null) {
                return;
            }

            withDrawItems.get(selectedIndex).setSelect(false);
            if (adapter != null) {
                adapter.notifyItemChanged(selectedIndex, "取消选中");
            }

            withDrawItems.get(position).setSelect(true);
            if (adapter != null) {
                adapter.notifyItemChanged(position, "选中");
            }

            // The index must be stored before updateBalanceView, which reads the item at this
            // position to pick the visible button.
            selectedIndex = position;
            updateBalanceView(selectedIndex);
        });

        recyclerView.setAdapter(adapter);
        // loadMissionRemain reads cached index data synchronously, while loadWithdrawList fills
        // the list later through a network callback.
        loadMissionRemain();
        loadWithdrawList();
    }

    /**
     * 0 = Null
     * 1 = PerWithDraw
     * 2 = CoinWithDraw
     * 3 = AwardWithDraw
     */
    private int withdrawType = 0;

    /**
     * Rebuilds the option list from the server. It is called from init and again when the
     * per-withdraw countdown reaches zero.
     */
    private void loadWithdrawList() {

        ChickApi.getInstance().requestWithdrawList(new AdCallback<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean withDrawListBean) {
                // Both values are reset on each success, so a selection from an earlier load does
                // not carry over into the rebuilt list.
                withdrawType = 0;
                selectedIndex = -1;
                if (withDrawItems == null) {
                    withDrawItems = new ArrayList<>();
                }
                // Clearing keeps the same list instance that the adapter and the countdown already
                // hold.
                withDrawItems.clear();

                // Used only as a flag. It becomes 1 when the per-withdraw item still has countdown
                // time left, and that starts the timer below.
                long remainTimeSeconds = 0;
                if (withDrawListBean != null) {

                    // The per-withdraw item is added only if this screen has not already marked it
                    // awarded and the server reports remain > 0. Because it is always first and
                    // always selected, selectedIndex becomes 0.
                    if (!awarded && withDrawListBean.getAdditional() != null) {
                        if (withDrawListBean.getAdditional().getPerwithdraw() != null) {
                            if (withDrawListBean.getAdditional().getPerwithdraw().getRemain() > 0) {
                                withdrawType = 1;
                                WithDrawItemBean perDraw = new WithDrawItemBean();
                                perDraw.setType(1);
                                perDraw.setMinCoin(withDrawListBean.getAdditional().getPerwithdraw().getCoin());

                                if (withDrawListBean.getAdditional().getPerwithdraw().getAdditional() != null) {

                                    perDraw.setRemainTimeSeconds(withDrawListBean
                                            .getAdditional().getPerwithdraw().getAdditional().getEndseconds());

                                    perDraw.setFlag(withDrawListBean.getAdditional()
                                            .getPerwithdraw().getAdditional().getFlag());
                                }
                                perDraw.setSelect(true);

                                withDrawItems.add(perDraw);
                                if (perDraw.isSelect()) {
                                    selectedIndex = withDrawItems.size() - 1;
                                }

                                if (perDraw.getRemainTimeSeconds() > 0) {
                                    remainTimeSeconds = 1;
                                }
                            }
                        }
                    }

                    // Only the first list entry with remain > 0 supplies the coin and flag, and
                    // later entries are ignored. For example, with remains 0, 2 and 5, the second
                    // entry is used.
                    int coin = 0;
                    String flag = null;
                    if (withDrawListBean.getList() != null) {
                        for (WithDrawListBean.ListBean listBean : withDrawListBean.getList()) {
                            if (listBean.getRemain() > 0) {
                                coin = listBean.getCoin();
                                if (listBean.getAdditional() != null) {
                                    flag = listBean.getAdditional().getFlag();
                                }
                                break;
                            }
                        }
                    }

                    // Both a positive coin and a non-empty flag are needed. An entry without
                    // additional data leaves flag null, so no coin item is added.
                    if (coin > 0 && !StringUtils.isEmpty(flag)) {
                        WithDrawItemBean bean = new WithDrawItemBean();
                        bean.setMinCoin(coin);
                        currentCoin = WithdrawRepository.getInstance().getCoin();
                        bean.setCurrentCoin(currentCoin);
                        bean.setFlag(flag);
                        bean.setType(2);

                        // 只有在没有永久提现机会的时候，才自动选中
                        if (withdrawType != 1) {
                            bean.setSelect(true);
                            withdrawType = 2;
                        }
                        withDrawItems.add(bean);

                        if (bean.isSelect()) {
                            selectedIndex = withDrawItems.size() - 1;
                        }

                    }

                    // weight is read whether or not the award item exists, so updateBalanceView
                    // always compares against the latest server value.
                    if (withDrawListBean.getAdditional() != null) {
                        weight = withDrawListBean.getAdditional().getWeight();
                        boolean isaward = withDrawListBean.getAdditional().isIsaward();

                        // The award item always carries the fixed flag chickdraw, which
                        // requestWithdraw later sends to the server.
                        if (isaward) {
                            WithDrawItemBean wechatItem = new WithDrawItemBean();
                            int awardweight = withDrawListBean.getAdditional().getAwardweight();
                            wechatItem.setMinCoin(withDrawListBean.getAdditional().getCoin());
                            wechatItem.setAwardWeight(awardweight);
                            wechatItem.setFlag("chickdraw");
                            wechatItem.setType(3);

                            // 只有在没有永久提现机会和金币的时候才自动选中
                            if (withdrawType != 1 && withdrawType != 2) {
                                wechatItem.setSelect(true);
                                withdrawType = 3;
                            }

                            withDrawItems.add(wechatItem);
                            if (wechatItem.isSelect()) {
                                selectedIndex = withDrawItems.size() - 1;
                            }

                            // The shown value is the smaller of weight and awardweight, divided by
                            // ten to two places. For example, weight 35 and awardweight 50 give
                            // 3.50, and weight 80 with awardweight 50 gives 5.00.
                            if (weight > 0) {
                                String percentage;
                                if (weight > withDrawListBean.getAdditional().getAwardweight()) {
                                    percentage = new BigDecimal(withDrawListBean.getAdditional().getAwardweight())
                                            .divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                } else {
                                    percentage = BigDecimal.valueOf(weight).
                                            divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                }
                                if (!StringUtils.isEmpty(percentage)) {
                                    coinDataText.setText(percentage + "");
                                }
                            } else {
                                coinDataText.setText("0.00");
                            }
                        } else {
                            // Without an award item, the panel shows text decoded from a Base64
                            // string resource and hides the unit label.
                            coinDataText.setText(
                                    Base64Utils.decodeStr(getString(R.string.hadWithdrawal))
                            );
                            if (coinInfoConstraints != null) {
                                coinInfoConstraints.setVisibility(unit2Text.getId(), View.INVISIBLE);
                                coinInfoConstraints.applyTo(coinInfoLayout);
                            }
                        }
                    }
                    // The adapter receives the same list instance every time, so later in-place
                    // edits by the countdown and the coin observer show up through
                    // notifyItemChanged.
                    if (adapter != null) {
                        adapter.setItems(withDrawItems);
                    }

                    // When no item was marked selected, the action buttons keep whatever
                    // visibility they had before.
                    if (selectedIndex != -1) {
                        updateBalanceView(selectedIndex);
                    }

                    if (remainTimeSeconds != 0) {
                        startCountDown();
                    }
                    // Registered after every successful load so type-2 items follow later balance
                    // changes.
                    observeCoinChanges();

                    // The empty text is shown only when no option was built from the response.
                    if (withDrawItems != null && withDrawItems.size() > 0) {
                        balanceConstraints.setVisibility(emptyText.getId(), View.INVISIBLE);
                    } else {
                        balanceConstraints.setVisibility(emptyText.getId(), View.VISIBLE);
                    }
                    balanceConstraints.applyTo(contentLayout);
                }
            }

            // The empty text is shown only when nothing was loaded before, so a failed reload
            // after the countdown keeps the previous list on screen.
            @Override
            public void error(int code, String msg) {
                if (withDrawItems == null || withDrawItems.isEmpty()) {
                    balanceConstraints.setVisibility(emptyText.getId(), View.VISIBLE);
                    balanceConstraints.applyTo(contentLayout);
                }
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Starts one shared one-second ticker for every item with a countdown. The timerRunning guard
     * stops repeated list loads from starting a second ticker.
     */
    private void startCountDown() {
        if (timerRunning) {
            return;
        }
        timerRunning = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A Long.MAX_VALUE duration makes the timer tick every second until it is cancelled, so
        // onFinish is never the way it stops.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {

            @Override
            public void onTick(long l) {
                if (withDrawItems != null) {
                    for (int i = 0; i < withDrawItems.size(); i++) {
                        WithDrawItemBean itemBean = withDrawItems.get(i);

                        // Each item with time left loses one second per tick. Items already at
                        // zero are skipped.
                        if (itemBean.getRemainTimeSeconds() > 0) {
                            itemBean.setRemainTimeSeconds(itemBean.getRemainTimeSeconds() - 1);
                            if (itemBean.getRemainTimeSeconds() > 0) {
                                if (adapter != null) {
                                    adapter.notifyItemChanged(i, "更新时间");
                                }
                            } else {
                                // At zero the timer stops and is marked idle so a later load could
                                // start it again. awarded makes the reload leave out the
                                // per-withdraw item.
                                countDownTimer.cancel();
                                timerRunning = false;
                                // 本地直接置为已领取永久提现，再重新加载列表
                                awarded = true;
                                loadWithdrawList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // A failure to start is caught and printed, so list loading still finishes without a
        // running countdown.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once true, every later loadWithdrawList in this activity skips the per-withdraw item, even
     * if the server still reports it.
     */
    private boolean awarded = false;
    /**
     * True while the countdown ticker is active. It is cleared when an item reaches zero and in
     * onDestroy.
     */
    private boolean timerRunning = false;

    /**
     * With true, the withdraw button pulses and the balance button stops; with false, the reverse.
     * Only one of the two pulses at a time.
     */
    private void startAnimation(boolean isToast) {
        // Each 500 ms half plays forward and then in reverse, repeating forever until cleared.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        animation.setRepeatCount(Animation.INFINITE);//无限循环
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);

        if (isToast) {
            balanceLayout.clearAnimation();
            // The getAnimation check keeps a pulse that is already running from restarting on
            // every selection change.
            if (wechatWithdrawLayout.getAnimation() == null) {
                wechatWithdrawLayout.startAnimation(animation);
            }
        } else {
            wechatWithdrawLayout.clearAnimation();
            if (balanceLayout.getAnimation() == null) {
                balanceLayout.startAnimation(animation);
            }
        }
    }

    /**
     * Keeps the balance on type-2 rows in step with repository coin updates while this activity is
     * the lifecycle owner.
     */
    private void observeCoinChanges() {
        WithdrawRepository.getInstance().observeCoin(this, new Observer<ApiResponse<RewardInfo>>() {
            @Override
            public void onChanged(ApiResponse<RewardInfo> response) {
                try {
                    if (response != null && response.ext != null) {
                        if (response.ext.getCoin() != currentCoin) {

                            if (withDrawItems != null) {
                                for (int i = 0; i < withDrawItems.size(); i++) {
                                    WithDrawItemBean itemBean = withDrawItems.get(i);
                                    // Only type-2 items track the current balance. The payload
                                    // lets the adapter refresh that row's balance in place.
                                    if (itemBean.getType() == 2) {
                                        itemBean.setCurrentCoin(response.ext.getCoin());
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(i, "更新数据");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Has an effect only when the screen was opened with the mission-timer extra. It undoes the
     * isFinished value that onInit may have set.
     */
    private void resetMissionFlag() {
        if (updateMissionTimer) {
            IndexViewModel.getInstance().isFinished.setValue(false);
        }

    }

    /**
     * Must run before init and bindClickListeners, which use these views and constraint sets.
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeButton = findViewById(R.id.iv_close);
        withdrawRuleText = findViewById(R.id.tv_withdraw_rule);
        recyclerView = findViewById(R.id.rv_withdraw);
        balanceTipsIcon = findViewById(R.id.iv_balance_tips);
        wechatWithdrawLayout = findViewById(R.id.ll_wechat_withdraw);
        balanceLayout = findViewById(R.id.ll_balance);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        emptyText = findViewById(R.id.tv_empty);
        crashText = findViewById(R.id.tv_crash);
        wechatText = findViewById(R.id.tv_wechat);
        makeMoneyText = findViewById(R.id.tv_make_money);
        radioGroup = findViewById(R.id.rb_group);
        coinRadio = findViewById(R.id.rb_coin);
        cashRadio = findViewById(R.id.rb_cash);
        cashInfoLayout = findViewById(R.id.cl_cash_info);
        coinInfoLayout = findViewById(R.id.cl_coin_info);
        cashDataText = findViewById(R.id.tv_cash_data);
        coinDataText = findViewById(R.id.tv_coin_data);
        unit2Text = findViewById(R.id.tv_unit2);

        // The clones record the layout as inflated, and every later applyTo starts from this
        // captured state plus the stored visibility changes.
        balanceConstraints = new ConstraintSet();
        balanceConstraints.clone(contentLayout);

        coinInfoConstraints = new ConstraintSet();
        coinInfoConstraints.clone(coinInfoLayout);

        // 加载信息流广告
        nativeFeedAd.loadAd();

        // Visible labels come from Base64-encoded string resources that are decoded at runtime.
        crashText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_option)));
        withdrawRuleText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_rule)));
        wechatText.setText(Base64Utils.decodeStr(getString(R.string.wechat_withdrawal)));
        emptyText.setText(Base64Utils.decodeStr(getString(R.string.stay_tuned_for_more_withdraw)));
        makeMoneyText.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        coinRadio.setText(Base64Utils.decodeStr(getString(R.string.coin_balance)));
        cashRadio.setText(Base64Utils.decodeStr(getString(R.string.cash_balance)));

    }

    /**
     * Set while a coin status check is in flight, so repeated taps only re-show the dialog and do
     * not start another check.
     */
    private boolean isCoinLoadRequested = false;

    /**
     * Shows the loading dialog, then asks CoinStatusManager to check status. The dialog is
     * dismissed whatever the result.
     */
    private void showCoinLoadDialog() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (isCoinLoadRequested) return;
        isCoinLoadRequested = true;
        CoinStatusManager.getInstance().checkStatus(this, new BoolCallback() {
            @Override
            public void onResult(boolean success) {
                isCoinLoadRequested = false;
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Plays a reward video for the chicken_wdrightnow_reward placement with the loading dialog
     * showing. Only a successful response continues to withdrawSelected.
     */
    private void showRewardVideo() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        AdManager2.loadVideoCompat(this, "chicken_wdrightnow_reward", new RewardCallback() {

            // Filled by onVideoShow and read in onResponse. It stays null if the video never
            // reported being shown.
            public String extraData;

            @Override
            public void onResponse(boolean success, String adData) {
                if (coinLoadDialog != null && coinLoadDialog.isAdded()) {
                    coinLoadDialog.dismiss();
                }
                if (success) {
                    int type = AdSelector.getShowCount(4);
                    String encrypt = null;
                    // The value is encrypted only when onVideoShow ran, and null is reported
                    // otherwise.
                    if (extraData != null) {
                        encrypt = QfqAESUtil.encrypt(extraData);
                    }
                    IdCardUtils.reportRewardEcpm(adData, type, 4, encrypt);
                    // Exceptions from withdrawSelected are caught so that a failure does not
                    // escape this ad callback.
                    try {
                        withdrawSelected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("进账失败，请重新尝试");
                }
            }

            @Override
            public void onVideoShow(String showAdTime) {
                extraData = showAdTime;
            }

            @Override
            public void onVideoSkip() {
                RewardCallbackHelper.handleSkip(this);
            }
        });
    }

    /**
     * Lazily creates the shared loading dialog and shows it only if the fragment manager is alive
     * and the dialog is not already added.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    /**
     * Dismisses only if the dialog was created and is currently added.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Wires the close, rule, withdraw and balance views. Back presses and the close button share
     * handleBackPress.
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });

        QfqFunctionUtil.setClickEvent(withdrawRuleText, () -> {
            showWithdrawRule();
        });

        QfqFunctionUtil.setClickEvent(wechatWithdrawLayout, () -> {
            onWithdrawClick();
        });

        QfqFunctionUtil.setClickEvent(balanceLayout, () -> {
            onCoinClick();
        });

        // Switching tabs shows one info panel and hides the other through balanceConstraints, then
        // applies the set to the content layout.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == cashRadio.getId()) {
                    balanceConstraints.setVisibility(coinInfoLayout.getId(), View.INVISIBLE);
                    balanceConstraints.setVisibility(cashInfoLayout.getId(), View.VISIBLE);
                } else if (checkedId == coinRadio.getId()) {
                    balanceConstraints.setVisibility(coinInfoLayout.getId(), View.VISIBLE);
                    balanceConstraints.setVisibility(cashInfoLayout.getId(), View.INVISIBLE);
                }
                balanceConstraints.applyTo(contentLayout);
            }
        });
    }

    private void onCloseClick() {
        handleBackPress();
    }

    /**
     * Takes remain from the first index mission of type 1. For example, missions of types 2, 1 and
     * 1 with remains 4, 3 and 9 give 3.
     */
    private void loadMissionRemain() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null && indexData.getIndexMissionDataList() != null) {
            if (!indexData.getIndexMissionDataList().isEmpty()) {
                List<IndexMissionData> indexMissionDataList = indexData.getIndexMissionDataList();
                for (IndexMissionData data : indexMissionDataList) {
                    if (data.getType() == 1) {
                        missionRemain = data.getRemain();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Shows the rule dialog once, reusing the same fragment on later taps.
     */
    private void showWithdrawRule() {
        if (ruleDialog == null) {
            ruleDialog = new WithDrawRuleDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !ruleDialog.isAdded()) {
            ruleDialog.show(getSupportFragmentManager(), "withdraw_rule");
        }
    }

    /**
     * The bounds check means a selectedIndex of -1 or a list that changed in size does nothing.
     */
    private void withdrawSelected() {
        if (withDrawItems != null && selectedIndex >= 0 && selectedIndex < withDrawItems.size()) {
            WithDrawItemBean item = withDrawItems.get(selectedIndex);
            // A type-1 item goes to requestCoinWithdraw, where minCoin is not sent and only sets
            // the amount on the success screen. Types 2 and 3 send minCoin and their flag.
            if (item.getType() == 1) {
                requestCoinWithdraw(item.getMinCoin(), null);
            } else {
                requestWithdraw(item.getMinCoin(), item.getFlag(), null);
            }
        }
    }

    /**
     * Submits the per-withdraw request with fixed arguments. On success it saves an MMKV marker
     * and opens the success screen.
     */
    private void requestCoinWithdraw(int minCoin, String token) {
        ChickApi.getInstance().requestWithdrawAdd(1, 1, 1, token, new AdCallback() {
            @Override
            public void onSuccess(Object o) {
                MMKV.defaultMMKV().encode("reportRewardEcpm", true);
                openSuccessPage(minCoin);
            }

            @Override
            public void error(int code, String msg) {
                // Code 423 opens the captcha screen and repeats the same request with the returned
                // token. A failed captcha ends the attempt silently.
                if (code == 423) {
                    CaptchaActivity.start(WithDrawActivityDialog.this, (success, captchaToken) -> {
                        if (success) requestCoinWithdraw(minCoin, captchaToken);
                    });
                } else if (!StringUtils.isEmpty(msg)) {
                    // A message equal to the decoded withdraw_fail_tip resource opens the fail
                    // dialog, and any other non-empty message is shown as a toast.
                    if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                        if (withdrawFailDialog == null) {
                            withdrawFailDialog = new WithdrawFailDialogFragment();
                        }
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                            withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Set on the first exit-ad request, and later back presses return early while it is true.
     */
    private boolean isLoginRequesting = false;

    /**
     * Starts WeChat login. A missing app id or missing WeChat API sets the shared flag to false
     * and sends a statistics event before returning.
     */
    private void loginWechat() {

        Context context = getApplicationContext();
        String appId = LoginManager.getInstance().resolveWeChatAppId(context);

        if (TextUtils.isEmpty(appId)) {
            ToastUtil.showToast(context, "请联系客服绑定微信APPId");
            ObservableFlag.getInstance().setFlag(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;
        }
        if (WeChatApi.getApi(context, appId) == null) {
            ObservableFlag.getInstance().setFlag(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }

        // The login way is xcx only when the app type is exactly xcx, and wechat otherwise,
        // including when the type is empty or null.
        String type = MiniProgramConfig.getInstance().getAppType();
        String loginway = "";
        if (StringUtils.isEmpty(type) || !type.equals("xcx")) {
            loginway = "wechat";
        } else {
            loginway = "xcx";
        }

        // With no auth service, nothing happens and no result callback arrives.
        if (ServiceManager.getAuthService() != null) {
            ServiceManager.getAuthService().login(this, loginway, (success, msg) -> {
                onWechatLoginResult(success, msg);
            });
        }
    }

    /**
     * Always toasts the message. Only a failure writes false to the shared flag, which the
     * observer in observeLoginState ignores.
     */
    private void onWechatLoginResult(boolean success, String msg) {
        ToastUtil.showToast(this, msg);
        if (!success) {
            ObservableFlag.getInstance().setFlag(false);
        }
    }

    /**
     * Submits a type-2 or type-3 withdrawal. Error handling matches requestCoinWithdraw, including
     * the captcha retry with the same minCoin and flag.
     */
    private void requestWithdraw(int minCoin, String flag, String token) {
        ChickApi.getInstance().withdraw(minCoin, flag, 1, token, new AdCallback() {
            @Override
            public void onSuccess(Object o) {
                openSuccessPage(minCoin);
            }

            @Override
            public void error(int code, String msg) {
                if (code == 423) {
                    CaptchaActivity.start(WithDrawActivityDialog.this, (success, captchaToken) -> {
                        if (success) requestWithdraw(minCoin, flag, captchaToken);
                    });
                } else if (!StringUtils.isEmpty(msg)) {
                    if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                        if (withdrawFailDialog == null) {
                            withdrawFailDialog = new WithdrawFailDialogFragment();
                        }
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                            withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Sets the shared loading flag, opens the success screen with the formatted amount and the
     * mission-timer extra, then finishes this screen.
     */
    private void openSuccessPage(int minCoin) {
        IndexViewModel.getInstance().isLoading.setValue(true);

        // Unlike init, this rounds half up and keeps two places. For example, 3000 gives 0.30 and
        // 15050 gives 1.51.
        String money = new BigDecimal(minCoin)
                .divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
        Intent intent = new Intent(this, WithDrawSuccessActivityDialog.class);
        intent.putExtra("money", money);
        intent.putExtra("isUpdateExtraDrawMissionTimer", updateMissionTimer);
        startActivity(intent);
        finish();
    }


    /**
     * Type 1 always shows the withdraw button. Type 2 shows it when the current coin reaches
     * minCoin, and type 3 when weight reaches awardWeight. Otherwise the balance button and tips
     * icon appear and pulse instead. Other types change nothing, but the set is still applied.
     */
    private void updateBalanceView(int position) {
        if (withDrawItems != null) {
            WithDrawItemBean item = withDrawItems.get(position);

            if (item.getType() == 1) {
                balanceConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                balanceConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                balanceConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                startAnimation(true);
            } else if (item.getType() == 2) {
                // For example, a current coin of 8000 against a minCoin of 10000 hides the
                // withdraw button and pulses the balance button.
                if (item.getCurrentCoin() >= item.getMinCoin()) {
                    balanceConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                    balanceConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                    balanceConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                    startAnimation(true);
                } else {
                    balanceConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                    balanceConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                    balanceConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE);
                    startAnimation(false);
                }
            } else if (item.getType() == 3) {
                if (weight >= item.getAwardWeight()) {
                    balanceConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                    balanceConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                    balanceConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                    startAnimation(true);
                } else {
                    balanceConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                    balanceConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                    balanceConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE);
                    startAnimation(false);
                }
            }
        }

        balanceConstraints.applyTo(contentLayout);
    }

    /**
     * The first close ever, read from MMKV key isFirst (default true), clears the key and finishes
     * with no ad. Later closes show an ad only when WithdrawPolicy allows it.
     */
    private void handleBackPress() {
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirst", false);
            resetMissionFlag();
            finish();
        } else {
            if (WithdrawPolicy.getInstance().canShowInteraction()) {
                handleAdAndFinish("chicken_wdpopup_interaction");
            } else {
                resetMissionFlag();
                finish();
            }
        }
    }

    /**
     * With no mission count left, only a toast appears. Otherwise the coin loading check runs.
     */
    private void onCoinClick() {
        if (missionRemain <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        showCoinLoadDialog();
    }

    /**
     * Logged-in users may see a reward video first, as WithdrawPolicy decides. Users who are not
     * logged in start WeChat login, and a true flag from the observer later calls
     * withdrawSelected.
     */
    private void onWithdrawClick() {

        if (WithdrawRepository.getInstance().getLoginState().isLoggedIn()) {
            if (WithdrawPolicy.getInstance().canShowRewardVideo()) {
                showRewardVideo();
            } else {
                withdrawSelected();
            }
        } else {
            loginWechat();
        }
    }

    /**
     * An empty placement code finishes at once. Otherwise the loading dialog is shown, and the
     * screen finishes when the ad reports a visibility change.
     */
    private void handleAdAndFinish(String code) {
        if (StringUtils.isEmpty(code)) {
            resetMissionFlag();
            finish();
            return;
        }
        if (isLoginRequesting) return;
        isLoginRequesting = true;
        AdDialog adDialog = new AdDialog(this, code);
        showLoading();
        ServiceManager.getAdService().showAdDialog(adDialog, new AdListeners.BannerListener() {

            @Override
            public void onAdShow() {
                AdBannerHelper.onBannerReady(this);
            }

            @Override
            public void onError(int code, String msg) {
                AdBannerHelper.onBannerError(this, code, msg);
            }

            // Any visibility change, whether shown or hidden, dismisses the loading dialog and
            // ends the screen.
            @Override
            public void onVisibilityChanged(boolean isBannerVisible) {
                dismissLoading();
                resetMissionFlag();
                finish();
            }

            @Override
            public void onAdClicked() {
                AdBannerHelper.onBannerClick(this);
            }

            @Override
            public void onSkip() {
                AdBannerHelper.onBannerSkip(this);
            }

            @Override
            public void onResponse(boolean isSuccess, String content) {
                AdBannerHelper.onBannerShown(this, isSuccess, content);
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Stops the ticker so a late tick cannot reload the list after teardown, and removes this
     * activity's observers and any running pulse animations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Observer removal is wrapped so a failure there does not interrupt clearing the
        // animations.
        try {
            WithdrawRepository.getInstance().getCoinLiveData().removeObservers(this);
            ObservableFlag.getInstance().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (balanceLayout != null) {
            if (balanceLayout.getAnimation() != null) {
                balanceLayout.clearAnimation();
            }
        }

        if (wechatWithdrawLayout != null) {
            if (wechatWithdrawLayout.getAnimation() != null) {
                wechatWithdrawLayout.clearAnimation();
            }

        }
    }

    /**
     * Registered only when the user was not logged in at onInit. A true value means binding
     * succeeded, so the pending withdrawal is submitted.
     */
    private void observeLoginState() {
        ObservableFlag.getInstance().addObserver(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                String message = "微信绑定回调--->" + flag;

                if (flag != null && flag) {
                    withdrawSelected();
                }
            }
        });
    }

    /**
     * The intent is read first because later steps depend on updateMissionTimer. Views and
     * listeners are bound before init so that the list load can use them.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (this.getIntent() != null) {
            updateMissionTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        bindViews();
        bindClickListeners();
        init();

        // Marks the shared mission as finished on entry. Closing without a withdrawal clears it
        // again through resetMissionFlag when the timer extra was set.
        if (IndexViewModel.getInstance().hasCompletedMission()) {
            IndexViewModel.getInstance().isFinished.setValue(true);
        }

        try {
            if (!WithdrawRepository.getInstance().getLoginState().isLoggedIn()) {
                observeLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes as form data in UTF-8, so a b&c becomes a+b%26c. The one-argument fallback uses the
     * platform default charset.
     */
    public String encodeUrl(String url) {
        String encodedUrl;
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedUrl = URLEncoder.encode(url);
        }
        return encodedUrl;
    }

    /**
     * Layout inflated by the base class for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_with_draw;
    }

    /**
     * Theme color handed to the base class.
     */
    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }
}
