/*
 * Shows a withdrawal-success screen with the amount from the intent and a notification banner that
 * hides after 3000 ms or when tapped. onInit reads the intent extras and the remaining count, then
 * binds views, sets click handlers and fills the texts, in that order, because init and the
 * handlers use the bound views and the cloned ConstraintSet. The make-money button runs a status
 * check through WithdrawRepository behind a loading dialog. Closing by button or back may reset
 * IndexViewModel's isFinished flag before finishing.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import feed.IndexViewModel;


import withdraw.WithdrawRepository;

import callback.BoolCallback;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawSuccessActivityDialog extends BaseActivity {

    private ConstraintLayout clParent;
    private ConstraintLayout clNotification;

    private TextView tvMoney;
    private TextView tvWithdrawSuccess;
    private TextView tvMakeMoney;
    private TextView tvNotificationName;
    private TextView tvNotificationContent;
    private TextView tvUnit;
    private ImageView closeButton;
    private ImageView ivMakeMoney;
    private String money;
    private ConstraintSet constraintSet;
    /**
     * Read once in onInit from IndexViewModel.getRemain(1) and not refreshed while this screen is
     * open.
     */
    private int drawTimes;
    private Handler notificationHandler;
    /**
     * Kept so the pending hide can be cancelled when the banner is tapped or the activity is
     * destroyed.
     */
    private Runnable hideRunnable;

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    /**
     * Comes from the isUpdateExtraDrawMissionTimer extra, false by default, and decides whether
     * closing resets isFinished.
     */
    private boolean isUpdateDrawTimer;

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_success;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            isUpdateDrawTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        drawTimes = IndexViewModel.getInstance().getRemain(1);

        bindViews();
        setupClicks();
        init();
    }

    private void init() {
        tvWithdrawSuccess.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success)));
        tvMakeMoney.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        tvNotificationName.setText(Base64Utils.decodeStr(getString(R.string.wechat_pay)));
        tvNotificationContent.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success_notification_content)));
        // A null or empty amount is shown as empty text.
        if (StringUtils.isEmpty(money)) {
            tvMoney.setText("");
        } else {
            tvMoney.setText(money);
        }

        // Uses a main-looper handler so the delayed hide touches the views on the UI thread.
        notificationHandler = new Handler(Looper.getMainLooper());
        hideRunnable = () -> {
            hideNotification();
        };
        notificationHandler.postDelayed(hideRunnable, 3000);
    }

    private void bindViews() {
        clParent = (ConstraintLayout) findViewById(R.id.cl_parent);
        clNotification = (ConstraintLayout) findViewById(R.id.cl_notification);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        ivMakeMoney = (ImageView) findViewById(R.id.iv_make_money);
        tvWithdrawSuccess = (TextView) findViewById(R.id.tv_withdraw_success);
        tvMakeMoney = (TextView) findViewById(R.id.tv_make_money);
        tvNotificationName = (TextView) findViewById(R.id.tv_notification_name);
        tvNotificationContent = (TextView) findViewById(R.id.tv_notification_content);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        tvUnit.setText(Base64Utils.decodeStr(getString(R.string.yuan)));

        constraintSet = new ConstraintSet();
        // Cloned after the views are bound, so hideNotification can change the banner's visibility
        // through the parent's constraints.
        constraintSet.clone(clParent);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(clNotification, () -> onNotificationClicked());
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
        QfqFunctionUtil.setClickEvent(ivMakeMoney, () -> onWithdrawClicked());
    }


    private void hideNotification() {
        // INVISIBLE keeps the banner's space in the layout, so views constrained to it stay where
        // they are.
        constraintSet.setVisibility(clNotification.getId(), View.INVISIBLE);
        constraintSet.applyTo(clParent);
    }


    private CoinLoadDialogFragment coinLoadDialog;
    private boolean requesting = false;

    private void requestWithdrawStatus() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        // The loading dialog is shown even while a request is pending, but the requesting flag
        // below lets only one status check run at a time.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (requesting) {
            return;
        }
        requesting = true;
        WithdrawRepository.getInstance().checkStatus(WithDrawSuccessActivityDialog.this, new BoolCallback() {
            @Override
            public void onResult(boolean result) {
                // The flag is cleared and the dialog dismissed for either result, so the next tap
                // can start a new check.
                requesting = false;
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
            }
        });
    }

    private void onWithdrawClicked() {
        // With no remaining times, the check is skipped and only a toast is shown.
        if (drawTimes <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        requestWithdrawStatus();
    }

    private void onCloseClicked() {
        notifyTimerUpdate();
        finish();
    }

    private void notifyTimerUpdate() {
        // isFinished is set to false only when the opening intent asked for it; both close and
        // back call this before finish.
        if (isUpdateDrawTimer) {
            IndexViewModel.getInstance().isFinished.setValue(false);
        }
    }

    private void onNotificationClicked() {
        // Hides the banner at once and cancels the 3000 ms hide, so that hide does not run later.
        constraintSet.setVisibility(clNotification.getId(), View.INVISIBLE);
        constraintSet.applyTo(clParent);
        if (hideRunnable != null) {
            if (notificationHandler != null) {
                notificationHandler.removeCallbacks(hideRunnable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        notifyTimerUpdate();
        finish();
    }

    @Override
    public void onDestroy() {
        // Removing the pending hide keeps it from running after the activity is gone.
        if (notificationHandler != null && hideRunnable != null) {
            notificationHandler.removeCallbacks(hideRunnable);
        }
        super.onDestroy();
    }
}
