/*
 * Timed reward popup that reads an AdDetails object from the launch intent and closes itself after
 * a configured number of seconds. It fills in price text with enlarged digits, an account total
 * and an icon, and spins a circle image. Without readable data it closes at once. Back presses are
 * ignored, leaving the timer to close it, and onDestroy stops the animation and releases the
 * timer.
 */
package app.ads.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ad.popup.model.AdDetails;
import app.core.sdk.AppResources;

import app.build.StringDecoder;

import app.ads4.MainHandler;

import app.device2.ImageLoader;
import app.device2.AppUtils;

import adsdk.AdSdk;

public class PullDialogActivity extends AppCompatActivity {

    private AdDetails data;
    private ImageView circleImage;
    private TextView videoTipText;
    private TextView totalCoinText;
    private TextView coinText;
    private MainHandler timer;
    private ImageView coinIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_video_dialog1);
        readIntentData();
        if (data == null) {
            dismiss();
            return;
        }
        bindViews();
        showContent();
        // The delay is in seconds from the ad config; zero or less falls back to 3, so time 0
        // closes after 3000 ms.
        int delay = data.adConfig.time;
        if (delay <= 0) {
            delay = 3;
        }
        timer = new MainHandler();
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissFrom(PullDialogActivity.this);
            }
        }, delay * 1000L);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Static entry point that the timer's runnable uses to close the dialog.
     */
    public static void dismissFrom(PullDialogActivity pullDialogActivity) {
        pullDialogActivity.dismiss();
    }

    private void dismiss() {
        finish();
        // Called after finish so the fade applies to the exit transition.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleImage != null) {
            circleImage.clearAnimation();
        }
        if (timer != null) {
            timer.setCallback(null);
            timer = null;
        }
    }

    private void readIntentData() {
        try {
            // Any failure to read or cast the extra leaves data null, which onCreate treats as a
            // reason to close.
            data = (AdDetails) getIntent().getSerializableExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }
    }

    private void bindViews() {

        circleImage = (ImageView) findViewById(AppResources.id.qfq_pull_dialog_circle_iv);
        coinIcon = (ImageView) findViewById(AppResources.id.qfq_pull_dialog_coin_Iv);
        coinText = findViewById(AppResources.id.qfq_pull_dialog_coin_tv);
        totalCoinText = findViewById(AppResources.id.qfq_pull_dialog_total_coin_tv);
        videoTipText = findViewById(AppResources.id.qfq_pull_dialog_video_tip_tv);

        // The tip is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (AppUtils.isCachedFlagSet()) {
            videoTipText.setVisibility(View.VISIBLE);
        } else {
            videoTipText.setVisibility(View.INVISIBLE);
        }

        // This text is replaced when showContent calls applyPriceText.
        coinText.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
    }

    private void showContent() {

        applyPriceText();

        Animation circleAnim = AnimationUtils.loadAnimation(PullDialogActivity.this,
                AppResources.anim.qfq_360_anim_rotate);
        circleAnim.setInterpolator(new LinearInterpolator());
        // One full turn takes 3.5 seconds and repeats without end until onDestroy clears the
        // animation.
        circleAnim.setDuration(3500);
        circleAnim.setRepeatCount(Animation.INFINITE);
        circleImage.startAnimation(circleAnim);
        // The total line prefers the account description from the data, then the current user's
        // coin count from the account API, and is hidden when neither is available.
        if (data.accountInfo != null) {
            if (!AppUtils.isNullOrEmpty(data.accountInfo.accountDesc)) {
                totalCoinText.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + data.accountInfo.accountDesc);
            } else {
                if (AdSdk.getAccountApi() != null && AdSdk.getAccountApi().getCurrentUser() != null) {
                    totalCoinText.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                            AdSdk.getAccountApi().getCurrentUser().getCoin());
                } else {
                    totalCoinText.setVisibility(View.GONE);
                }
            }
        } else {
            totalCoinText.setVisibility(View.GONE);
        }
        AdDetails.Icon icon = data.icon;
        if (icon != null && !AppUtils.isNullOrEmpty(icon.iconUrl)) {
            try {
                // Loading errors are only logged, leaving the icon view as laid out.
                ImageLoader.loadImage(this, coinIcon, data.icon.iconUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private void applyPriceText() {
        // Built from three parts; for example, preDesc "Get ", number 50 and unit " coins" give
        // "Get 50 coins".
        String priceText = data.textInfo.preDesc + data.textInfo.number + data.textInfo.unit;

        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        // Each ASCII digit is enlarged to 1.4 times the current text size; for example, 14px text
        // gives (int) 19.6 = 19px digits.
        for (int idx = 0; idx < priceText.length(); idx++) {
            char ch = priceText.charAt(idx);
            if (ch >= '0' && ch <= '9') {
                builder.setSpan(new AbsoluteSizeSpan((int) (coinText.getTextSize() * 1.4f)),
                        idx, idx + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // The prefix span covers preDesc's length at 0.8 times the size; for "Get ", that is 4
        // characters, and 14px becomes (int) 11.2 = 11px.
        if (!AppUtils.isNullOrEmpty(data.textInfo.preDesc)) {
            builder.setSpan(new AbsoluteSizeSpan((int) (coinText.getTextSize() * 0.8f)), 0, data.textInfo.preDesc.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinText.setText(builder);
    }
}
