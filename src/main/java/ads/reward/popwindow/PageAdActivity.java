/*
 * Shows a full-screen reward-style popup: onCreate builds the views, reads an ad code from the
 * launch intent, looks up ad data through AdSelector and tries to put a banner into the ad image
 * frame. If no ad data or no banner is found, the page finishes itself. A 4-second CountDownTimer,
 * started once the banner shows or fails, counts down in the close button and then enables it. The
 * close button fades the page out, while the "get" button reads the ad frame's geometry and closes
 * the page a second later.
 */
package ads.reward.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.screen.OrientationFixActivity;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;
import ads.reward.sdk.AppResources;

import app.build.StringDecoder;

import app.device2.AdSelector;
import app.device2.DensityUtil;
import adsdk.BannerAd;

public class PageAdActivity extends OrientationFixActivity implements View.OnClickListener {

    private TextView adContentTv;
    private TextView adDownTv;
    private ImageView adDefaultIv;
    private ImageView adImageIv;
    private FrameLayout adImageLayout;
    private ImageView adGetIv;
    private RelativeLayout closeBtnLayout;
    private TextView countDownTv;
    private RelativeLayout redpackLayout;
    private ImageView countdownIv;

    /**
     * Kept as a field so helpers and the timer can use the activity as a Context without passing
     * it around.
     */
    private Context context = this;
    public AdRequestParams adRequest;
    public AdInfo2 adData;

    /**
     * The timer starts only from the banner listener, so the close button stays disabled until a
     * banner has shown or failed.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so 3999 ms left gives 3 and 999 ms gives 0.
            int second = (int) millisUntilFinished / 1000;
            if (second > 0) {
                countDownTv.setText(second + "");
                countdownIv.setVisibility(View.GONE);
            } else {
                countDownTv.setText("");
                countdownIv.setVisibility(View.VISIBLE);
                closeBtnLayout.setEnabled(true);
            }
        }

        // Covers the end of the countdown whether or not a zero tick was delivered, enabling the
        // close button either way.
        @Override
        public void onFinish() {
            countDownTv.setText("");
            countdownIv.setVisibility(View.VISIBLE);
            closeBtnLayout.setEnabled(true);
        }
    };

    private void loadAd(String adCode) {
        // The accepted ad width is the screen width less 110dp, so a 1080px screen where 110dp is
        // 330px asks for 750px; height 0 is passed as the second size value.
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dipToPx(context, 110);
        adRequest = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(width, 0)
                .build();
        adData = AdSelector.getAd(adRequest.getAdCode(), 0);
        if (adData == null) {
            // finish() does not stop onCreate, so showAdView still runs afterwards; createBanner
            // checks adData for null for that reason.
            finish();
            return;
        }
    }

    // Reads the ad area's size and position, then closes the page after a second.
    private void showAd() {
        try {
            adImageLayout.getMeasuredWidth();
            adImageLayout.getMeasuredHeight();
            int[] location = new int[2];
            adImageLayout.getLocationOnScreen(location);
        } catch (Exception e) {
            // ignored; the page is closed below either way
        } finally {
            // The delayed close runs in finally, so it happens even if measuring the frame throws;
            // it uses no fade transition, unlike closeAd.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }


    private BannerAd createBanner(AdRequestParams adRequest) {
        BannerAd bannerAd = null;
        if (adData != null) {
            // no banner is created for any channel, so the result of this check is unused
            adData.getChannel().equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }

        return bannerAd;
    }

    private void showAdView(ViewGroup container) {
        BannerAd bannerAd = createBanner(adRequest);

        // A null banner ends the page here before any listener is set, so the countdown never
        // starts on this path.
        if (bannerAd == null) {
            finish();
            return;
        }
        bannerAd.loadBanner(container, new BannerAd.BannerListener() {
            @Override
            public void onAdShow() {
                countDownTimer.start();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String message) {
                // Starting the timer on error as well lets the user close the page even when the
                // banner fails.
                countDownTimer.start();
            }
        });
    }

    private void startGetAnimation() {
        // The drawable must be an animation list, or this cast throws ClassCastException.
        AnimationDrawable getAnimation = (AnimationDrawable) getResources().getDrawable(AppResources.drawable.qfq_page_ad_get_anim);

        adGetIv.setImageDrawable(getAnimation);
        getAnimation.start();
    }

    private void initViews() {
        adDownTv = (TextView) findViewById(AppResources.id.adDownTv);
        adImageIv = (ImageView) findViewById(AppResources.id.adIv);
        adImageLayout = (FrameLayout) findViewById(AppResources.id.adIvLayout);
        adContentTv = (TextView) findViewById(AppResources.id.adContent);
        redpackLayout = (RelativeLayout) findViewById(AppResources.id.redpackRl);
        adGetIv = (ImageView) findViewById(AppResources.id.adGet);
        adDefaultIv = (ImageView) findViewById(AppResources.id.adDefaultIv);
        closeBtnLayout = (RelativeLayout) findViewById(AppResources.id.closeBtnRl);
        countdownIv = (ImageView) findViewById(AppResources.id.countdownIv);
        countDownTv = (TextView) findViewById(AppResources.id.countDownTv);

        adGetIv.setOnClickListener(this);
        closeBtnLayout.setOnClickListener(this);
        // Disabled until the countdown finishes.
        closeBtnLayout.setEnabled(false);

        ViewGroup.LayoutParams redpackLayoutLp = redpackLayout.getLayoutParams();
        // The popup scales with screen width: on a 1080px screen it is 878px wide and 1108px tall.
        redpackLayoutLp.width = (int) (DensityUtil.getScreenWidth(this) * 0.8133333333333334);
        redpackLayoutLp.height = (int) (redpackLayoutLp.width * 1.2622950819672132);
        redpackLayout.setLayoutParams(redpackLayoutLp);

        ViewGroup.LayoutParams adImageLayoutLp = adImageIv.getLayoutParams();
        // On a 1080px screen the ad image is 774px wide and 417px tall.
        adImageLayoutLp.width = (int) (DensityUtil.getScreenWidth(this) * 0.7173333333333334);
        adImageLayoutLp.height = (int) (adImageLayoutLp.width * 0.5390334572490706);
        adImageIv.setLayoutParams(adImageLayoutLp);

        startGetAnimation();
    }

    private void closeAd() {
        finish();
        // Called after finish() so the fade applies to the exit of this page.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
    }

    @Override
    public void onClick(View v) {
            if (v.getId() == AppResources.id.closeBtnRl) {
                // 关闭
                closeAd();
            } else if (v.getId() == AppResources.id.adGet) {
                // 获取
                showAd();
            }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the page fades in.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_page_ad_layout);

        // Views must exist before showAdView, which loads the banner into adImageLayout.
        initViews();

        Intent intent = getIntent();
        String adCode = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        loadAd(adCode);
        showAdView(adImageLayout);

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after the page is destroyed.
        countDownTimer.cancel();
    }
}
