/*
 * Hosts a web page as a child fragment and shows a money-box panel with a live countdown over it.
 * On the first resume it builds a MyWebViewFragment from this fragment's own arguments, wires the
 * panel to open MoneyBoxActivity, and subscribes to LocationLiveData before asking it to fetch.
 * Each RewardState it receives may auto-open the box once and then restarts a one-second ticker.
 * The ticker uses countDownTime, startTimeMillis, countDownRunnable and the inherited handler, and
 * shows "今日可领" when it reaches zero.
 */
package cn.evrizo.raise_chickens.ui.red_packet_web;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.common.base.activity.BaseFragment;

import app.location.LocationLiveData;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import timer.TimeFormatter;

import app.reward.RewardState;

import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 红包游戏 tab
 */
public class RPGParentFragment extends BaseFragment {

    private LinearLayout moneyBoxPanel;

    private long countDownTime;
    private long startTimeMillis;
    private Runnable countDownRunnable;

    /**
     * Set on the first onResume so the child web fragment, click handler and observer are added
     * only once, however often the tab resumes.
     */
    private boolean contentLoaded;

    /**
     * Uses the same argument keys as MyWebViewFragment.newInstance(QfqModuleConfig), because
     * addWebFragment passes this bundle straight to the child.
     */
    public static RPGParentFragment newInstance(QfqModuleConfig moduleConfig) {
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", moduleConfig.getUrl());

        String ext = QfqStringUtil.toJson(moduleConfig.getExt());
        // The page config is stored only when the ext object serialises to a non-empty JSON
        // string.
        if (!TextUtils.isEmpty(ext))
            args.putString("ext_webView_pageconfig", ext);

        RPGParentFragment fragment = new RPGParentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_rpg_parent;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public boolean needToolbarPadding() {
        return false;
    }

    @Override
    public void onFragmentVisible(boolean from) {
        super.onFragmentVisible(from);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (contentLoaded)
            return;

        contentLoaded = true;
        addWebFragment();
    }

    public void addWebFragment() {
        Bundle args = getArguments();

        Fragment webFragment = MyWebViewFragment.newInstance(args);
        try {
            // The tag lookup stops a second web fragment from being stacked in the container when
            // the child manager already holds one, such as one it restored itself.
            if (!webFragment.isAdded() && getChildFragmentManager().findFragmentByTag("rpgFragment") == null) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.container, webFragment, "rpgFragment");
                ft.commitAllowingStateLoss();

                // Runs the add at once instead of leaving it queued, so the child is attached
                // before the panel setup below.
                fm.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        moneyBoxPanel = (LinearLayout) findViewById(R.id.money_box_pnl);
        QfqFunctionUtil.setClickEvent(moneyBoxPanel, this::openMoneyBox);

        // Observing with this fragment as lifecycle owner ties the subscription to it, and the
        // fetch that follows produces the data that reaches handleMoneyBoxInfo.
        LocationLiveData.getInstance().observe(this, this::handleMoneyBoxInfo);
        LocationLiveData.getInstance().fetchSavePotDetail();
        moneyBoxPanel.setVisibility(View.VISIBLE);
    }

    private void openMoneyBox() {
        Intent it = new Intent(getContext(), MoneyBoxActivity.class);
        startActivity(it);
    }

    /**
     * 储蓄罐
     */
    private void handleMoneyBoxInfo(RewardState moneyBoxInfo) {
        if (moneyBoxInfo == null)
            return;

        // The daily flag is cleared before the simulated click, so later emissions of the same
        // state do not open the money box again.
        if (moneyBoxInfo.isCanAward && TimeFormatter.hasFlag("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME")) {
            TimeFormatter.clearFlag("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");

            moneyBoxPanel.performClick();
        }

        updateCountDown(moneyBoxInfo);
    }

    private void updateCountDown(RewardState moneyBoxInfo) {
        // Drops any pending tick first, so a new state never leaves two tickers running against
        // different start times.
        if (countDownRunnable != null)
            handler.removeCallbacks(countDownRunnable);

        countDownTime = moneyBoxInfo.countDownTime;
        // The elapsed-realtime clock is not moved by changes to the wall clock, so the countdown
        // stays steady.
        startTimeMillis = SystemClock.elapsedRealtime();

        if (countDownTime > 0) {
            if (countDownRunnable == null) {
                countDownRunnable = this::tickCountDown;
            }

            handler.post(countDownRunnable);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
        }
    }

    private void tickCountDown() {
        // Elapsed time is floored to whole seconds, so with countDownTime 90 and 30.7 s elapsed it
        // shows 90 − 30 = 60.
        long remainSeconds = countDownTime - ((SystemClock.elapsedRealtime() - startTimeMillis) / 1000);
        if (remainSeconds > 0) {
            setTextView(R.id.money_box_countdown_tv, TimeFormatter.formatCountDown(remainSeconds));
            // Reposts itself every second until the remainder drops to zero or below.
            handler.postDelayed(countDownRunnable, 1000);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");

            handler.removeCallbacks(countDownRunnable);
        }
    }
}
