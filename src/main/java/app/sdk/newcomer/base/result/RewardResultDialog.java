/*
 * Shows a reward result popup whose timer, remainingSeconds and countdownView come from
 * CountdownBaseActivity. onInit makes the countdown view dark while time remains, showExpired
 * switches it back to the normal background, and a tap on it finishes the activity. Unless the
 * feed is blocked, a config fetch passes a code to refreshFeed, which decides whether the feed ad
 * loads.
 */
package app.sdk.newcomer.base.result;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.adsdk.widget.feed.FeedAdView;
import client.reward.main.checkin.activity.CountdownBaseActivity;
import app.sdk.newcomer.AppResources;

import app.ads.AdGate;

import app.sdk.ServiceManager;

import app.util3.NumberFormatUtil;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 奖励结果倒计时弹窗
 */
public class RewardResultDialog extends CountdownBaseActivity {
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_newcomer_reward_result_v1;
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The dark background is applied only while seconds remain after the base initialization;
        // showExpired restores the normal one.
        if (remainingSeconds > 0) {
            placeholderIndex("", -1565463525832979480L, -19522761722805839L);
            countdownView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
        }
        QfqFunctionUtil.setClickEvent(countdownView, this::onCloseClick);
        // 拉取信息流
        if (!AdGate.getInstance().isFeedBlocked()) {
            // The config id comes from NumberFormatUtil.getIntResource, and the fetch result is
            // delivered to refreshFeed.
            ServiceManager.getConfigService().fetchConfigById(NumberFormatUtil.getIntResource(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{})), this::refreshFeed);
        }
    }

    @Override
    public String getUnitText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String formatCountdown() {
        // Builds the countdown label from the current remainingSeconds.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingSeconds);
    }

    @Override
    public void showExpired() {
        super.showExpired();
        placeholderIndex("", -1285599998668894708L, -4065280332292346227L);
        countdownView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn);
    }

    /**
     * 关闭按钮回调
     */
    private void onCloseClick() {
        finish();
    }

    /**
     * 刷新信息流
     */
    private void refreshFeed(String code) {
        // A code equal to the decoded sentinel means no feed. Otherwise the feed view loads, but
        // only if the layout contains it.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            return;
        }
        placeholderIndex("", 3872509667966530326L, 5466295068066194959L);
        FeedAdView feedAdView = findViewById(AppResources.id.qfq_feed);
        if (feedAdView != null) {
            feedAdView.loadAd();
        }
    }

    // 占位方法，无实际逻辑
    public static int placeholderIndex(String tag, long first, long second) {
        return -112512445;
    }

    public static long placeholderStamp(int seed, float factor) {
        return -593078217475853082L;
    }
}
