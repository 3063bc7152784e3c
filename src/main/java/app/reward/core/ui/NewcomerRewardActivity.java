/*
 * Shows a one-time reward dialog from the session's reward config and shows the first reward
 * amount with a half-size unit after it. onCreate reads the config, records in preferences whether
 * this is the first launch, sends a statistics event, loads a native ad into the ad container, and
 * either fetches or plays a full-screen ad. The caller gets a result through setResult in one of
 * three ways: a tap on the pulsing action area, an optional countdown reaching zero, or the close
 * icon. The countdown runs on the shared Handler, which onDestroy clears. Back presses are
 * swallowed, so only those three exits close the dialog.
 */
package app.reward.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import ads.AdListener;

import helper.ActivityHelper;
import app.ads2.AdUtils;

import app.build.StringDecoder;

import app.checkin.UserSessionStore;

import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import hostapp.base.core.AppResources;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class NewcomerRewardActivity extends AppCompatActivity {
    /**
     * Preference key whose stored boolean defaults to true, so the first read on a fresh install
     * counts as a first launch.
     */
    private static final String firstLaunchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in the constructor, so it posts to the Looper of the thread that builds the
     * activity; it carries the one-second countdown ticks.
     */
    private final Handler handler;
    private CheckinConfig rewardConfig;
    /**
     * True when the stored flag was still at its default; reportReward sends it with every event.
     */
    private boolean firstLaunch;
    private TextView actionButton;
    private ViewGroup adContainer;

    public NewcomerRewardActivity() {
        emptyText("", 0.7121232F);
        this.handler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.apply(this, 0);
        placeholderText(0.43667358F, -1321518593, -8666852242132500294L);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_qfq_newcomer_reward);
        rewardConfig = UserSessionStore.getInstance().getRewardConfig().getValue();
        emptyText("", 0.14116627F);
        // Without a config there is nothing to show, so the activity closes at once with no
        // transition animation.
        if (rewardConfig == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        placeholderText(0.8188932F, 1687929239, 7450833886906993661L);
        // The flag is read and then cleared, so later launches read false while this instance
        // keeps true in the field for its reports.
        firstLaunch = QfqPreferencesUtil.getBoolean(this, firstLaunchKey, true);
        if (firstLaunch) {
            QfqPreferencesUtil.putBoolean(this, firstLaunchKey, false);
        }
        checkFlag(7665892513281437789L, 6550107738981876784L);
        // Sends one event as soon as the dialog is built; finishWithReward sends a second one with
        // the claiming source.
        reportReward(rewardConfig.getFirstReward(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adContainer = findViewById(AppResources.id.ad_container);
        checkFlag(-3987394135852052447L, -7393681710029468258L);
        // The listener only restyles the container background once the ad shows, so an ad that
        // never shows leaves the layout's background in place.
        AdManager2.loadNativeAd(this, adContainer, StringDecoder.decode(new byte[]{}, new byte[]{}), new AdListener() {
            @Override
            public void onAdShow() {
                getAdContainer(NewcomerRewardActivity.this).setBackgroundResource(AppResources.drawable.qfq_shape_dialog_white_bg);
            }
        });
        placeholderText(0.33143908F, 2126564620, 7835321363308966257L);
        TextView tvContent = findViewById(AppResources.id.tv_content);
        int reward = rewardConfig.getFirstReward();
        placeholderText(0.9472026F, 564290873, -7204900497433982160L);
        final SpannableStringBuilder builder = new SpannableStringBuilder();


        String unit;
        float mReward;
        // Rewards above 10000 are shown scaled down by 10000
        if (reward > 10000) {
            // For example 25000 gives 2.5f. Locale.ENGLISH keeps the decimal separator a dot
            // whatever the device locale.
            mReward = reward / 10000.0f;
            unit = StringDecoder.decode(new byte[]{}, new byte[]{});
            warmUp();
            // The unit is appended at half the number's text size.
            builder.append(String.format(Locale.ENGLISH, StringDecoder.decode(new byte[]{}, new byte[]{}), mReward))
                    .append(unit, new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Amounts up to and including 10000 keep their value and are formatted as whole
            // numbers with the device locale, e.g. 800 stays 800.
            mReward = reward;
            emptyText("", 0.92151517F);
            unit = StringDecoder.decode(new byte[]{}, new byte[]{});
            builder.append(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), (int) mReward))
                    .append(unit, new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Final copies so the click lambda and the countdown can capture the value and unit chosen
        // above.
        final float reward1 = mReward;
        final String unit1 = unit;

        emptyText("", 0.7936588F);
        tvContent.setText(builder);

        final TextView tvTips = findViewById(AppResources.id.tv_tips);
        // Tip, description and button texts are stored Base64-encoded in string resources and
        // decoded before display.
        tvTips.setText(Base64Utils.decodeStr(getString(AppResources.string.component_4_np_reward_tips)));

        final TextView tvDesc = findViewById(AppResources.id.tv_desc);
        tvDesc.setText(Base64Utils.decodeStr(getString(AppResources.string.component_4_np_reward_desc)));

        actionButton = findViewById(AppResources.id.tv_action);
        emptyText("", 0.9914027F);
        actionButton.setText(Base64Utils.decodeStr(getString(AppResources.string.component_4_np_reward_btn)));

        final View btnAction = findViewById(AppResources.id.ll_action);
        // A tap claims the reward with autoFinished false, so the default source is reported.
        QfqFunctionUtil.setClickEvent(btnAction, () -> onActionClick(reward1, unit1));

        checkFlag(-2099358229866266370L, 5745241500918868520L);
        // Pulses the action area between 100% and 110% around its centre, 500 ms each way, forever
        // through the REVERSE mode and INFINITE repeats.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        checkFlag(-8430633832617145927L, -4349989760612521421L);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        btnAction.startAnimation(scaleAnimation);

        // With a countdown of 3 the button shows 3, 2 and 1, and the reward is claimed about three
        // seconds later; a countdown of 0 claims it immediately.
        if (rewardConfig.isAutoGetVideo()) {
            startCountdown(reward1, unit1, rewardConfig.getCountdown());
        }

        placeholderText(0.8235873F, -1935535627, -991481271760838631L);
        boolean showFullScreen = (rewardConfig != null) && rewardConfig.isShowFullScreenVideo();
        // With full-screen video enabled, an ad is fetched unless one is already showing.
        // Otherwise one is played unless a request is still pending.
        if (showFullScreen && !AdUtils.isShowing(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdUtils.fetchAd(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!showFullScreen && !AdUtils.isPending(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            warmUp();
            AdUtils.playAd(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The close icon shows only when the config allows it; otherwise the only exits are the
        // action area and the countdown.
        findViewById(AppResources.id.iv_close).setVisibility(rewardConfig.isNpCloseBtn ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.iv_close), this::closeDialog);
    }

    @Override
    public void onDestroy() {
        // Drops any pending countdown tick so finishWithReward cannot run after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        placeholderText(0.5742611F, -603624803, -4415001245579474271L);
        super.onDestroy();
    }

    /**
     * Back is ignored here and in onKeyDown, which also consumes KEYCODE_BACK before the framework
     * handles it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        checkFlag(3910104630478069039L, -4794563498331412018L);
        return super.onKeyDown(keyCode, event);
    }

    private void onActionClick(float reward, String unit) {
        finishWithReward(false, reward, unit);
    }

    /**
     * Dismisses without a reward. The result carries only a boolean extra set to true, yet still
     * uses RESULT_OK like a claim, so callers must check the extras.
     */
    private void closeDialog() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setResult(RESULT_OK, intent);
        finish();
        placeholderText(0.0968346F, 1470989428, -8312865669018719735L);
        // 退出，没有动画
        overridePendingTransition(0, 0);
    }

    /**
     * Builds one statistics event with the reward amount, the firstLaunch flag and the given
     * source, and sends it immediately.
     */
    private void reportReward(int reward, String source) {
        QfqStatistics statistics = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String rewardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        checkFlag(-5222386460697839185L, -8915540428199486456L);
        statistics.params(rewardKey, reward)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), firstLaunch)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), source).send();
        placeholderText(0.5055658F, -2068394389, 6734351626675214820L);
    }

    /**
     * Reports again and returns the reward and unit to the caller. When autoFinished is true, the
     * source becomes a Base64-decoded UTF-8 string, which separates countdown claims from taps.
     * The event reports the integer first reward, while the extra carries the displayed float,
     * e.g. 25000 reported but 2.5 returned.
     */
    private void finishWithReward(boolean autoFinished, float reward, String unit) {
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        checkFlag(-3218367319575433456L, 4359652559645857868L);
        if (autoFinished) {
            String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
            source = new String(Base64Utils.decode(encoded), StandardCharsets.UTF_8);
        }
        checkFlag(-1432319970600313063L, -6096168413305740512L);
        reportReward(rewardConfig.getFirstReward(), source);

        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reward);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), unit);
        checkFlag(-5196239091052713446L, -5286982210148365401L);
        setResult(RESULT_OK, intent);
        finish();
        // 结束，没有关闭动画
        overridePendingTransition(0, 0);
    }

    // Ticks once per second; at zero the reward is claimed automatically
    private void startCountdown(float reward, String unit, int countdown) {
        // Base case: sets the button's final text and claims the reward automatically.
        if (countdown == 0) {
            actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placeholderText(0.7821521F, 2067155521, -8962898165977349492L);
            finishWithReward(true, reward, unit);
            return;
        }
        // Shows the remaining seconds, then schedules the next tick one second later on the shared
        // handler.
        actionButton.setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
        checkFlag(3383028255344131240L, -3257824429877434267L);
        handler.postDelayed(() -> onCountdownTick(reward, unit, countdown), 1000);
    }

    /**
     * Calls startCountdown again with one second less; each call posts at most one new tick.
     */
    private void onCountdownTick(float reward, String unit, int countdown) {
        startCountdown(reward, unit, countdown - 1);
    }

    /**
     * Static accessor the native-ad listener uses to reach the container.
     */
    public static ViewGroup getAdContainer(NewcomerRewardActivity activity) {
        return activity.adContainer;
    }

    public static String emptyText(String t, float d) {
        return "";
    }

    public static String placeholderText(float d, int i, long l) {
        return "";
    }

    public static int warmUp() {
        return -1378723176;
    }

    public static boolean checkFlag(long l1, long l2) {
        return false;
    }
}
