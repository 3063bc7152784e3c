/*
 * Shows a check-in result: launch passes an amount and unit as intent extras, and onInit displays
 * them along with the user's count and amount. When the countdown value is positive, a countdown
 * ticks once per second, then turns the action button into a claim button and reveals the close
 * icon. Claiming loads a reward ad when ad config is enabled or ads are ignored, and otherwise
 * finishes directly. finish notifies SplashFlowManager after the activity finishes so the
 * surrounding flow can go on.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ads.AdGate;
import app.sdk.ServiceManager;
import com.adsdk.widget.feed.FeedAdView;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.newcomer.R;
import app.client.core.flow.SplashFlowManager;
import popup.config.AdDialog;
import model.AdConfig2;
import app.build.StringDecoder;
import callback.AdCallback;

import java.lang.ref.WeakReference;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckinResultActivity extends BaseActivity {

    /**
     * Only the amount and unit are put in the intent here. onInit falls back to its default for
     * the countdown extra.
     */
    public static void launch(Activity activity, String money, String unit) {
        Intent intent = new Intent(activity, CheckinResultActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), money)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), unit);
        logEvent(true, true, "");
        activity.startActivity(intent);
    }

    public static void launchSimple(Activity activity, String money) {
        launch(activity, money, StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackAction(0.10598563054414067);
    }

    /**
     * The flow manager is told after super.finish, so every way of closing this screen reports the
     * check-in as finished.
     */
    @Override
    public void finish() {
        super.finish();
        logEvent(true, true, "");
        SplashFlowManager.getInstance().onCheckinFinished();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        String money = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logEvent(false, false, "");
        String unit = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdConfig2 adConfig = SplashFlowManager.getInstance().getAdConfig();
        // Computed once and captured by the click lambda, so later config changes do not alter
        // what the claim button does.
        boolean hasAdConfig = (adConfig != null && adConfig.enabled) || AdGate.getInstance().isIgnoringAds();
        // Defaults to 1 when the extra is absent, giving a single one-second tick. A value of 0 or
        // less skips the whole countdown block.
        remainingSeconds = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        logEvent(false, false, "");

        setTextViewStyle(R.id.tv_title, R.string.pub_newcomer_4_check_in_result_tips);
        setTextView(R.id.tv_money, money);
        setTextView(R.id.tv_unit, unit);
        setTextView(R.id.tv_desc, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ServiceManager.getUserService().getCount(), ServiceManager.getUserService().getAmount()));
        logEvent(false, true, "");

        ImageView btnAction = findViewById(R.id.btn_action);
        if (remainingSeconds > 0) {
            TextView tvCountdown = findViewById(R.id.tv_countdown);
            trackAction(0.5725902864618938);
            tvCountdown.setVisibility(View.VISIBLE);
            // The first run is posted to the view. Each run with a positive count shows it,
            // decrements it and reposts itself one second later. Starting from 3, it shows 3, 2,
            // 1, and the fourth run switches to the claim state.
            tvCountdown.post(new Runnable() {


                @Override
                public void run() {
                    // The non-static fields are read through static accessors that take the
                    // activity, because this anonymous class declares static members of its own.
                    if (getCountdown(CheckinResultActivity.this) > 0) {
                        traceStep(0.48954302F);
                        tvCountdown.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCountdown(CheckinResultActivity.this)));
                        decrementCountdown(CheckinResultActivity.this);
                        handler.postDelayed(this::run, 1000);
                    } else {
                        btnAction.setImageResource(R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        traceStep(0.9877853F);
                        QfqFunctionUtil.setClickEvent(btnAction, () -> showAdOrFinish(hasAdConfig));
                        traceStep(0.18526137F);
                        tvCountdown.setVisibility(View.GONE);
                         findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                    }
                }

                // With ads enabled, a non-cancelable AdDialog is built on the activity held in
                // activityRef, and this Runnable is handed to AdCallback. The result arrives
                // through onAdResult.
                private void showAdOrFinish(boolean hasAdConfig) {
                    if (hasAdConfig) {
                        traceStep(0.06714159F);
                        ServiceManager.getAdService().loadRewardAd(new AdDialog((Activity) getActivityRef(CheckinResultActivity.this).get()).setCode(StringDecoder.decode(new byte[]{}, new byte[]{})).setCancelable(false), new AdCallback(this));
                    } else {
                        traceStep(0.75267386F);
                        finishActivity(false, "");
                    }
                }

                // success and msg are not used, so every outcome simply finishes.
                private void finishActivity(boolean success, String msg) {
                    finish();
                }

                public static boolean traceStep(float value) {
                    return false;
                }

                // Entry point for the reward ad result; success and failure both end in finish.
                public void onAdResult(boolean success, String msg) {
                    finishActivity(success, msg);
                }

            });
        }
        logEvent(false, true, "");

        // The close icon triggers the action button, so closing behaves exactly like claiming, ad
        // included.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> btnAction.performClick());

        // The feed ad slot gets its code only when interstitials are not blocked.
        if (!AdGate.getInstance().isInterstitialBlocked()) {
            FeedAdView adView = findViewById(R.id.qfq_feed);
            adView.setAdCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When ads are enabled, a video is also shown as soon as the screen opens, independent of
        // the claim button.
        if (hasAdConfig) {
            trackAction(0.6230629168928024);
            ServiceManager.getVideoService().show(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read from the intent in onInit and counted down by the Runnable.
     */
    private int remainingSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    public static WeakReference getActivityRef(CheckinResultActivity activity) {
        return activity.activityRef;
    }
    /**
     * Post-decrement returns the old value. With 3 it returns 3 and leaves the field at 2.
     */
    public static int decrementCountdown(CheckinResultActivity activity) {
        return activity.remainingSeconds--;
    }
    public static int getCountdown(CheckinResultActivity activity) {
        return activity.remainingSeconds;
    }

    public static boolean trackAction(double input) {
        return true;
    }

    public static float logEvent(boolean flag1, boolean flag2, String msg) {
        return 0.23083663f;
    }
}
