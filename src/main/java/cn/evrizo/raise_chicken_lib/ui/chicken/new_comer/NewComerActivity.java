/*
 * Shows a new-user cash reward screen that counts down for three seconds and then opens
 * RemitActivity with the amount doubled, unless the user closes it or presses back first. Closing
 * or pressing back sends a claim request instead; on success a NewComerResultDialogFragment shows
 * the claimed amount, and dismissing it reloads the new-user settings. Any failure also goes
 * straight to that reload. The reload stores the returned settings, may request a permission, then
 * raises the global finished event and closes this activity. The countdown is cancelled on pause
 * and restarted on resume from the time that remained.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import app.ads5.AdCallback;
import app.ads5.ChickApi;
import config.GlobalEvents;
import app.settings2.ChickState;
import feed.IndexViewModel;


import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import app.reward.core.ui.PermissionRequester;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人界面
 */
public class NewComerActivity extends BaseActivity {

    /**
     * Remaining countdown time in milliseconds, starting at 3000; onTick overwrites it, so a
     * restart in onResume continues from the last tick rather than from three seconds.
     */
    private long countdownMillis = 1000 * 3;
    private CountDownTimer countDownTimer;
  /**
   * Base reward amount read from the launching intent; it stays 0 when the extra is absent.
   */
  private      double npMoney;

    private TextView timeView;
    private ImageView closeButton;
    private NestedScrollView scrollView;
    private TextView titleView;
    private TextView moneyView;
    private TextView detailContentView;
    private TextView    accountContentView;
    /**
     * Set once a claim request starts and not cleared anywhere in this class, so repeated close or
     * back presses send one request and onResume does not restart the countdown afterwards.
     */
    private boolean         pendingFlag = false;
    private TextView    detailView;
    private TextView accountView;
    private LinearLayout    doubleLayout;

    // ======== 业务逻辑 ================================================= //

    /**
     * 加载新人引导设置
     */
    private void fetchNewComerInfo() {
      // Both callbacks end the same way: set finishedEvent to true and finish unless already
      // finishing; only the success path saves the settings and runs checkIn.
      ChickApi.getInstance().requestNewComerSetting(new AdCallback<ChickState>() {
        @Override
        public void error(int code, String message) {
          if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
          }
          //设置finished
          GlobalEvents.getInstance().finishedEvent.setValue(true);
          if (!isFinishing()) {
            finish();
          }
        }

        @Override
        public void onSuccess(ChickState dataResult) {
          // A null result or null settings skips saving and checkIn, but the activity still
          // finishes below.
          if (dataResult != null && dataResult.getNpsetting() != null) {
            ChickState.setHomeSettingModel(dataResult.getNpsetting());
            CheckinConfig checkinSetting = dataResult.getNpsetting();


            checkIn(checkinSetting);
          }


          //设置finished
          GlobalEvents.getInstance().finishedEvent.setValue(true);
          if (!isFinishing()) {
            finish();
          }
        }
      });
    }

    private void checkIn(CheckinConfig checkinSetting) {
      // Requests the permission only when all four conditions hold: auto popup on, check-in open,
      // countdown at 0, and at least one check-in remaining.
      if (checkinSetting.isAutoEjectWindow() && checkinSetting.isCheckinIsOpen() && checkinSetting.getCheckinCountdown() == 0 && checkinSetting.getCheckinRemain() > 0) {
        PermissionRequester.requestPermission(NewComerActivity.this, 20001);
      }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Ticks every second for the remaining countdownMillis; when it ends, onFinish simulates a
        // tap on the double button, which runs goToRemit.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                if (timeView != null) {
                    // Adds 1 so the label rounds up, e.g. 2999 ms left gives 2 + 1 and shows
                    // "（3s）".
                    timeView.setText("（" + (millisUntilFinished / 1000 + 1) + "s）");
                }
            }

            @Override
            public void onFinish() {
                if (doubleLayout != null) {
                    doubleLayout.performClick();
                }
            }
        };

        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转转账页面，金额翻倍
     */
    private void goToRemit() {
        cancelCountDown();
        Intent intent = new Intent(this, RemitActivity.class);
        // Doubles the amount and rounds half-up to two places, e.g. npMoney 1.5 gives "3.00"; the
        // value goes as a string extra named "money".
        intent.putExtra("money", new BigDecimal(npMoney).multiply(new BigDecimal(2)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        startActivity(intent);
        finish();
    }

    private void claimReward(String cmd, Integer action, Integer status,String type) {
      // Guards against a second claim while one is in flight or done.
      if (pendingFlag) {
        return;
      }
      pendingFlag = true;
      ChickApi.getInstance().requestNewComerFirst( cmd,  action,  status, type, new AdCallback<NewComerResultBean>() {
        @Override
        public void error(int code, String message) {
          if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
          }
          // On failure, reloads the settings, which ends by finishing this activity.
          refresh(NewComerActivity.this);
        }

        @Override
        public void onSuccess(NewComerResultBean newComerResultBean) {
          IndexViewModel.getInstance().isLoading.setValue(true);
          if (newComerResultBean != null) {
            // Hides the reward content so only the result dialog remains visible over the screen.
            scrollView.setVisibility(View.GONE);
            NewComerResultDialogFragment fragment = new NewComerResultDialogFragment();
            fragment.setDismissListener(() ->{
           
              Log.e("TAG", "奖励关闭" );
              refresh(NewComerActivity.this);
            });

            // Shows the dialog only while the fragment manager is alive; the amount is formatted
            // with two decimals in English locale, e.g. 0.3 becomes "0.30".
            if (!getSupportFragmentManager().isDestroyed()) {
              if (!fragment.isAdded()) {
                fragment.showResult( getSupportFragmentManager(), "newcomerAwardResult",String.format(Locale.ENGLISH, "%.2f", newComerResultBean.getNpMoney()));
              }
            }
          } else {
            refresh(NewComerActivity.this);
          }


        }
      });

    }

    // ================================================================= //
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
      if (getIntent() != null) {
        // Defaults to 0 when the extra is missing.
        npMoney= getIntent().getDoubleExtra("chick_np_money", 0);
      }
      initViews();
        initClickListeners();

    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_comer;
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        moneyView = findViewById(R.id.tv_money);
        timeView = findViewById(R.id.tv_time);
        doubleLayout = findViewById(R.id.ll_double);
        scrollView = findViewById(R.id.scroll_view);
      detailContentView = findViewById(R.id.tv_detail_content);
      titleView = findViewById(R.id.tv_title);
      accountContentView = findViewById(R.id.tv_account_content);
      accountView = findViewById(R.id.tv_account);
      detailView = findViewById(R.id.tv_detail);

      // Makes the double button pulse by scaling back and forth without end.
      Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
      scaleAnim.setRepeatCount(Animation.INFINITE);
      scaleAnim.setRepeatMode(Animation.REVERSE);
      doubleLayout.setAnimation(scaleAnim);


      titleView.setText(Base64Utils.decodeStr(getString(R.string.new_red_envelopes_automatically_arrive)));
      moneyView.setText(npMoney + "");
      detailContentView.setText(Base64Utils.decodeStr(getString(R.string.wait_to_withdraw)));
      accountContentView.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
      accountView.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));
      detailView.setText(Base64Utils.decodeStr(getString(R.string.entry_details)));
    }



    private void initClickListeners() {
        // Both the countdown ending and a tap on the double button lead to goToRemit.
        QfqFunctionUtil.setClickEvent(doubleLayout, this::goToRemit);
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
    }

    /**
     * 取消按钮点击事件
     */
    private void onCloseClick() {
        cancelCountDown();
        // Cancels the timer first so it cannot fire goToRemit while the claim is pending; the
        // claim sends all-null parameters.
        claimReward(null, null, null,null);
    }

    // ================================================================= //
    @Override
    public void onBackPressed() {
        // 返回键时自动领取红包
        cancelCountDown();
        // Does not call super, so back never closes the screen directly; it claims the reward like
        // the close button.
        claimReward(null, null, null,null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while the screen is hidden; countdownMillis keeps the last remaining
        // value for onResume.
        cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if time remains and no claim has started.
        if (countdownMillis > 0 && !pendingFlag) {
            startCountDown();
        }
    }

  public static void refresh(NewComerActivity activity) {
    // Entry point used by the claim callbacks and the result dialog's dismiss listener to reload
    // settings and close the screen.
    activity.fetchNewComerInfo
    ();
  }
}
