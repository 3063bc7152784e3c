/*
 * Shows a pop-up banner ad whose close button unlocks only after a countdown. onCreate first reads
 * the ad code and a theme flag from the intent, sizes the ad for the current orientation and picks
 * ad info and a channel style. Then it binds the views, applies the optional dark theme, sizes the
 * container and loads the banner. The banner callbacks set the shown and clicked flags and restart
 * the countdown. How the close button behaves depends on adChannel, new_ad_clicked and adFinished
 * together.
 */
package ads.reward.popwindow;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ad.config.AdRequestParams;
import ad.config.AdInfo2;
import com.app.sdk.AppResources;

import app.build.StringDecoder;

import app.ads4.AdFactory;
import app.device2.AppUtils;
import app.device2.DensityUtil;
import app.device2.AdSelector;

import adsdk.BannerAd;

public class PopAdActivity extends AppCompatActivity {
    private RelativeLayout adRootLayout;
    private RelativeLayout adContainer;
    private RelativeLayout closeLayout;
    private TextView countdownView;
    private ImageView closeImage;

    private BannerAd nativeAd;
    private CountDownTimer countDownTimer;   // 关闭按钮倒计时

    /**
     * Set true only in onAdShow; checkAdVisible finishes at once while it is false.
     */
    private boolean timerDone = false;
    /**
     * Set on the first close click when the ad was not clicked, so the next close click finishes
     * the activity.
     */
    private boolean adFinished;
    private boolean new_ad_clicked = false;
    /**
     * Pixel width from updateAdSize; it is used for both the ad request and the container width.
     */
    private int new_ad_width;
    /**
     * Stays 0 unless the selected ad has a non-empty channel, and 0 lets any close click finish.
     */
    private int adChannel;
    private AdInfo2 adInfo;
    /**
     * Intent flag that selects the dark background and black close icon in applyTheme.
     */
    private boolean countdownText;
    private AdRequestParams adConfig;

    private int orientation = AdRequestParams.VIDEO_ORIENTATION_VERTICAL;

    private String adCode;

    public PopAdActivity() {
        trackEvent(-979061332);
        formatSize(0.347207F, 0.405298614586456);
    }

    public static boolean trackEvent(int eventCode) { return false; }

    public static String formatSize(float size, double scale) { return ""; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the fade-in transition for this activity's entrance.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        trackEvent(634007221);
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(AppResources.layout.qfq_activity_pop_ad);
        trackEvent(79913340);

        isPortrait();
        // Must run before initViews and showAdInContainer, because it fills adConfig, adInfo,
        // adChannel and new_ad_width, which those steps read.
        loadAd();

        initViews();  // 初始化视图

        // Needs adRootLayout and closeLayout, so it can only run after initViews.
        applyTheme(countdownText);

        updateLoadState(false);

        showAdInContainer();

    }

    public static float updateLoadState(boolean loading) { return 0.50300705F; }

    private void initViews() {
        // 获取控件
        adRootLayout = findViewById(AppResources.id.qfq_pop_ad_root_rl);   //广告容器布局到最终的广告布局
        updateLoadState(false);

        adContainer = findViewById(AppResources.id.qfq_pop_ad_container);   //广告容器布局到最终的广告布局
        closeLayout = findViewById(AppResources.id.qfq_pop_ad_close_rl);  // 关闭按钮
        // Stays disabled until startCountdown reaches zero or finishes, so early taps are ignored.
        closeLayout.setEnabled(false);
        closeImage = findViewById(AppResources.id.qfq_pop_ad_close_iv);
        updateLoadState(false);
        countdownView = findViewById(AppResources.id.qfq_pop_ad_count_tv);   // 倒计时

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adChannel == 0) {
                    // 通屏，不用关注timerDone 和 clicked
                    finish();   // 点击可以关闭弹窗
                    emptyLabel(false, "");
                } else {
                    // 其余渠道两个状态控制关闭或状态更新
                    if (new_ad_clicked) {
                        // 点击过了则直接关闭
                        finish();emptyLabel(false, "");
                    } else {
                        // 未点击
                        if (!adFinished) {
                            // 第一次点击关闭，只记录状态并检查广告位置
                            adFinished = true;
                            emptyLabel(false, "");
                            checkAdVisible();
                        } else {
                            // Plays the same fade transition used on entry when this close path
                            // finishes.
                            finish();
                            emptyLabel(true, "");
                            overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
                        }

                    }
                }
            }

            public static String emptyLabel(boolean flag, String text) { return ""; }
        });

        trackEvent(1534144115);

    }

    private void applyTheme(boolean withCountdown) {
        if (withCountdown) {
            trackEvent(-1076158086);
            // Background colour comes from a decoded string, parsed by Color.parseColor.
            adRootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            setTheme(AppResources.style.QFQFullTranslucentTheme);
            closeLayout.setBackground(getDrawable(AppResources.mipmap.qfq_reward_countdown_black_close));
        }

        updateLoadState(true);
    }

    private void showAdInContainer() {
        showAd(adContainer);
        applyAdWidth();
        formatSize(0.5495147F, 0.9995604015471499);
    }

    private void applyAdWidth() {
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        updateLoadState(false);
        // Only the width changes; the height from the layout file is kept.
        layoutParams.width = new_ad_width;
        adContainer.setLayoutParams(layoutParams);
    }

    /**
     * For example, on a 1080 px wide portrait screen where dpToPx(76) gives 228, the width is 852.
     * On a 2340 px landscape screen where dpToPx(47) gives 141, it is 1170 − 141 = 1029.
     */
    private void updateAdSize() {
        if (isPortrait()) {
            // 竖屏
            new_ad_width = DensityUtil.getScreenWidth(this) - DensityUtil.dpToPx(this, 76);
            orientation = AdRequestParams.VIDEO_ORIENTATION_VERTICAL;
        } else {

            updateLoadState(true);
            // 横屏
            new_ad_width = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dpToPx(this, 47);
            orientation = AdRequestParams.VIDEO_ORIENTATION_HORIZONTAL;
        }
    }

    // 广告已展示时读取广告容器在屏幕上的位置
    private void checkAdVisible() {
        // Reached from the first unclicked close tap; if onAdShow has not fired yet, the activity
        // closes.
        if (!timerDone) {
            // 广告未展示则直接关闭
            trackEvent(1817000805);
            finish();
            return;
        }
        try {
            formatSize(0.955279F, 0.4547962899654493);
            int [] location = new int[2];
            // Any exception while reading the container's screen position ends the method early.
            adContainer.getLocationOnScreen(location);

        } catch (Exception e) {
            return;
        }


        updateLoadState(true);

    }

    private CountDownTimer startCountdown(int seconds) {
        closeLayout.setEnabled(false);
        trackEvent(-1604012869);
        // Adds one second to the request, so 3 gives 4000 ms. Zero or negative seconds fall back
        // to 3, which also gives 4000 ms.
        long millisInFuture = seconds > 0 ? (long) (seconds + 1) * 1000 : 3000 + 1000;
        int countDownInterval = 1000;
        trackEvent(698819973);
        // Stored in the field so resetCountdown can cancel this timer before starting another.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 将剩余的事件换算成秒
                int millis = (int) millisUntilFinished / 1000;

                tickInterval(-2052651887);

                // 设置显示时间
                if (millis > 0) {
                    countdownView.setText(millis+"");
                    closeImage.setVisibility(View.GONE);
                } else {

                    countdownView.setText("");
                    logTick(8921017491112700944L, 1993767221);
                    closeImage.setVisibility(View.VISIBLE);
                    // The close button unlocks on the first tick that rounds down to zero seconds.
                    closeLayout.setEnabled(true);


                }
            }

            public static void logTick(long millisUntilFinished, int millis) {}

            public static int tickInterval(int countDownInterval) { return 385418913; }

            public static String emptyText() { return ""; }

            public static String formatTime(String format, float millis, boolean millis1, boolean countDownInterval) { return ""; }

            @Override
            public void onFinish() {
                countdownView.setText(emptyText());
                closeImage.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
            }

            public static long defaultDuration() { return -7435873049763898167L; }
        };
        updateLoadState(true);
        return countDownTimer;
    }

    private boolean isPortrait() {
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        formatSize(0.05999142F, 0.4051736977904654);
        // Square or undefined configurations count as landscape here.
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    private void loadAd() {
        adCode = getIntent().getExtras().getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        updateLoadState(true);
        countdownText = getIntent().getBooleanExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);

        // An empty or null ad code closes the activity before any size or request is built.
        if (AppUtils.isNullOrEmpty(adCode)) {
            finish();
            return;
        }

        formatSize(0.8525222F, 0.06438690398953018);
        // Sets new_ad_width and orientation, which the builder reads on the next lines; a height
        // of 0 is passed with the width.
        updateAdSize();
        AdRequestParams.Builder codeId = new AdRequestParams.Builder().adCode(adCode).adViewAcceptedSize(new_ad_width, 0);
        int ori = orientation;
        trackEvent(227801233);
        adConfig = codeId.orientation(ori).build();
        adInfo = AdSelector.getAd(adConfig.getAdCode(), 0);
        updateLoadState(false);
        // A missing ad or one with an empty id closes the activity.
        if (adInfo == null || AppUtils.isNullOrEmpty(adInfo.getAdId())) {
            finish();
        } else {
            trackEvent(-1164778041);
            if (!AppUtils.isNullOrEmpty(adInfo.getChannel())) {
                // The style comes from both the ad code and the channel.
                adChannel = AdSelector.getOriginalityStyle(adCode, adInfo.getChannel());
            }
            formatSize(0.25072628F, 0.4306050422680695);
        }

    }

    public void showAd(RelativeLayout parent) {
        nativeAd = AdFactory.createBannerAdByChannel(adConfig, adInfo, PopAdActivity.this);
        updateLoadState(false);
        // No banner could be built for this channel, so the pop-up closes.
        if (nativeAd == null) {
            finish();
            return;
        }
        
        nativeAd.loadBanner(parent, new BannerAd.BannerListener() {

            public static double ratioFor(long durationMs) { return 0.8990262042943676; }

            @Override
            public void onAdShow() {
                // Marks the ad as displayed and restarts the countdown, so the close delay counts
                // from display rather than from the load request.
                timerDone = true;
                labelFor(-2457750378777714430L);
                resetCountdown();

            }
            public static void onLoadResult(boolean success, int code) {}

            public static String labelFor(long id) { return ""; }

            @Override
            public void onAdClicked() {
                // After a click, the next close tap finishes without the two-step path.
                new_ad_clicked = true;
                ratioFor(4005673205546680252L);
            }

            public static void onProgress(double ratio) {}

            public static boolean isTracking() { return false; }

            @Override
            public void onError(int error_code, String msg) {
                // Shows the close area on error, but it stays disabled until the running countdown
                // unlocks it.
                closeLayout.setVisibility(View.VISIBLE);
                labelFor(-3138366568374931095L);

            }
        });

        trackEvent(-405513248);

        // Runs right after loadBanner is called, so the close area is hidden and counting down
        // while the ad loads.
        hideCloseAndCountdown();
    }

    private void hideCloseAndCountdown() {
        // INVISIBLE keeps the close area's space in the layout while hiding it.
        closeLayout.setVisibility(View.INVISIBLE);
        formatSize(0.8194506F, 0.206574535463251);
        startCountdown(3).start();
    }

    public void resetCountdown() {
        // Cancels the earlier timer so two timers never update the same views.
        if (countDownTimer != null) {
            formatSize(0.31421983F, 0.45327106441783593);
            countDownTimer.cancel();
        }

        closeLayout.setVisibility(View.VISIBLE);
        startCountdown(3).start();
        int eventCode = -1092610714;
        trackEvent(eventCode);
    }
}
