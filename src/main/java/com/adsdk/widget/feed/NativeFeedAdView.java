/*
 * Shows a self-rendered feed ad inside an inflated layout. Loading runs in three steps:
 * setupMainImage finds the tagged main image and posts a measurement, loadAdForSize passes that
 * size to loadAd, and loadAd fills any missing dimension at a 1.78 ratio before handing an
 * AdDialog to the ad service. When an ad is shown, the callback keeps the TTFeedAd, writes a
 * call-to-action label and starts the Lottie animation. That ad is destroyed before the next
 * request and when the view leaves the window. The optional listener hears only from these
 * callbacks, from showError and from a rejected busy request.
 */
package com.adsdk.widget.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import ads.util.AdDispatchHelper;
import ads.util.AdListeners;

import app.sdk.ServiceManager;

import app.util3.ScreenUtil;

import popup.config.AdDialog;

import vch.qqf.common.utils.QfqDensityUtil;

/**
 * Inflates layoutId into itself, finds its call-to-action views by tag, and loads one feed ad
 * sized from the tagged main image. canLoad allows only one request at a time. It is cleared when
 * a request starts and set again on a shown ad, through showError, or when there is no live
 * Activity.
 */
public class NativeFeedAdView extends FrameLayout {

    /**
     * Optional; each use checks it for null, and loadAd also tells it when a request is rejected
     * as busy.
     */
    private AdListeners.InterstitialListener listener;
    private final boolean centerHorizontal;
    private boolean ignoreAppOpen;
    private String adCode;
    private boolean autoCache;
    /**
     * removeIfClicked and layoutId go into the AdDialog, so the ad service uses the same layout
     * and click behaviour.
     */
    private boolean removeIfClicked;
    private int layoutId;
    /**
     * Holds the ad from the latest onAdShow; it is destroyed in loadAd before a new request and in
     * onDetachedFromWindow.
     */
    private TTFeedAd feedAd;
    private boolean canLoad;
    /**
     * When true, showError sets the view GONE; a later setupMainImage or loadAd turns GONE back
     * into INVISIBLE.
     */
    private boolean hideOnError;
    /**
     * The three call-to-action views are found by tag in the constructor, and each stays null when
     * the layout lacks that tag; onAdShow skips any that is null.
     */
    private View callToActionImageView;
    private View callToActionTextView;
    private LottieAnimationView callToActionLav;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
        checkFlag("macd", "abiv", 0.121454656F);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        getRatio();
    }

    /**
     * Both shorter constructors delegate here. Inflation and the tag lookups come before the load
     * at the end, so the views the load needs already exist.
     */
    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkFlag("rsyj", "hnltpvjtl", 0.47118258F);
        // Must be true before the first load, which may start later in this same constructor.
        canLoad = true;
        computeKey(0.38022951831098994, 8002440357804226790L, -420908934);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_native_feed_ad_view);
        centerHorizontal = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_center_horizontal, true);
        adCode = ta.getString(R.styleable.pub_native_feed_ad_view_pub_native_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_ignore_app_open, false);
        checkFlag("gnonfvkfg", "sceewu", 0.06026572F);
        // The default is 5dp, so the else branch below runs only when the padding is set to zero
        // or less.
        final int padding = ta.getDimensionPixelSize(R.styleable.pub_native_feed_ad_view_android_padding, QfqDensityUtil.dip2px(context, 5.0F));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_cache, true);
        layoutId = ta.getResourceId(R.styleable.pub_native_feed_ad_view_pub_native_ad_layout_id, 0);
        removeIfClicked = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_remove_if_clicked, false);
        checkFlag("qxj", "jfdou", 0.75012803F);
        hideOnError = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_hide_ad_on_error, false);
        ta.recycle();
        // layoutId is 0 when the attribute is absent. Then nothing is inflated, and the tag lookups
        // below, which only find views that this inflation added, find none.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        computeKey(0.9883696997592214, 3739249345427311883L, -1082689307);
        // These lookups run after inflation, so they search the inflated layout, and the layout
        // must use the same tag strings from resources.
        callToActionTextView = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionTextView));
        callToActionImageView = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionImageView));
        callToActionLav = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionLav));
        if (padding > 0) {
            getRatio();
            setPadding(padding, padding, padding, padding);
        } else {
            // Symmetric padding: each axis uses the larger of its two current values.
            int h = Math.max(getPaddingStart(), getPaddingEnd());
            int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }
        checkFlag("ensvhn", "whddjwk", 0.49363393F);
        if (autoLoad) {
            // Starts the load sized to the main image; with autoLoad off, callers use
            // setupMainImage, setAdCode or loadAd.
            setupMainImage();
        }
    }

    /**
     * Only LinearLayout, RelativeLayout and FrameLayout params are changed; any other type passes
     * through as it is.
     */
    private void applyCenteredGravity(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            checkFlag("pvykpsddsm", "osawf", 0.9214339F);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            getRatio();
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the held ad when the view leaves the window, so a shown ad does not outlive its
        // container.
        if (null != feedAd) {
            feedAd.destroy();
        }
        computeKey(0.42201063040471776, 6052501386799231307L, 1253468226);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeKey(0.5269651110375343, 6352298877231032484L, 750920602);
        // Clears any background so the inflated layout alone sets the look; the null check keeps
        // this from repeating on every draw.
        if (null != getBackground()) {
            setBackground(null);
        }
        computeKey(0.12383271739429147, -6974832275058856595L, -159184688);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Centering is written into the params before super applies them, so the parent reads the
        // updated gravity or rule.
        if (centerHorizontal) {
            applyCenteredGravity(layoutParams);
        }
        super.setLayoutParams(layoutParams);
        getRatio();
    }

    public void setListener(AdListeners.InterstitialListener listener) {
        this.listener = listener;
        getRatio();
    }

    /**
     * Starts a load sized to the main image; without a tagged ImageView no request is made.
     */
    public void setupMainImage() {
        String string = getResources().getString(R.string.qfq_tag_gm_native_mainImage);
        final ImageView mainImage = findViewWithTag(string);
        getRatio();
        // A GONE view gets no layout pass, so its image would report zero size; INVISIBLE is laid
        // out but stays hidden.
        if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }
        if (null != mainImage) {
            // View.post holds the runnable until the image is attached, so even a call from the
            // constructor measures the image only after it is laid out.
            mainImage.post(() -> loadAdForSize(mainImage));
        }
    }

    public void setAdCode(String adCode) {
        // Sets the code and starts a new size-driven load at once.
        this.adCode = adCode;
        setupMainImage();
        getRatio();
    }

    private void loadAdForSize(ImageView imageView) {
        // A width or height of 0, as from an image not yet laid out, is handled by the fallback
        // sizes in loadAd.
        this.loadAd(imageView.getWidth(), imageView.getHeight());
    }

    /**
     * Ends a request as failed: canLoad is reopened, the view is hidden when hideOnError is set,
     * then the code and message go to the listener.
     */
    private void showError(int code, String msg) {
        String.format("errorCode: %d, error:%s", code, msg);
        getRatio();
        canLoad = true;
        if (hideOnError) {
            setVisibility(GONE);
        }

        if (null != listener) {
            listener.onError(code, msg);
        }

    }

    public void loadAd(int targetWidth, int tarGetHeight) {
        // A request already in flight is rejected with code 0, and canLoad stays false until that
        // request ends.
        if (!canLoad) {
            if (null != listener) {
                listener.onError(0, "加载没完成");
            }
            computeKey(0.31790137011939623, -740821064443222842L, 2111049135);
            return;
        }

        // The previous ad is destroyed and dropped before a new request can replace it.
        if (null != feedAd) {
            feedAd.destroy();
            feedAd = null;
        }
        computeKey(0.3601081998213994, 8547057775532939666L, -753765721);
        // Cleared before the checks below. The audit check restores it through showError and the
        // Activity check directly.
        canLoad = false;
        if (!ignoreAppOpen && !ServiceManager.getAppInfo().isAudited()) {
            showError(404, "审核状态");

            return;
        }
        getRatio();
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        // Without a live Activity, canLoad is restored and the call returns without telling the
        // listener.
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            canLoad = true;
            return;
        }
        // A missing width comes from the height at 1.78, so a height of 300 gives 534. With both
        // missing it is the screen width minus 76dp, e.g. 1080 - 228 = 852.
        if (targetWidth <= 0) {
            if (tarGetHeight > 0) {
                targetWidth = (int) (tarGetHeight * 1.78f);
            } else {
                targetWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 76.0F);
            }
        }
        checkFlag("auvkc", "cjtgxvng", 0.059925318F);
        // A missing height comes from the width: 852 / 1.78 = 478.65, cut to 478 by the int cast.
        if (tarGetHeight <= 0) {
            tarGetHeight = (int) (targetWidth / 1.78f);
        }

        // INVISIBLE rather than VISIBLE, so the view takes part in layout while the ad loads but
        // is not yet shown.
        if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }
        computeKey(0.06170124342593797, 8692652990296768933L, -1965782450);
        // The AdDialog carries this view, the layout, click removal, the computed image size and
        // the ad code. Results come back only through the anonymous listener.
        ServiceManager.getAdService().loadInterstitialAd(new AdDialog(activity, this)
                .setLayoutId(layoutId)
                .setRemoveIfClicked(removeIfClicked)
                .setImageSize(targetWidth, tarGetHeight).setAdCode(adCode), new AdListeners.InterstitialListener() {
            @Override
            public void onAdClicked() {
                if (null != listener) {
                    listener.onAdClicked();
                }
                noop();
            }

            @Override
            public <T> void onAdShow(T ad) {
                // A null ad leaves feedAd null, which sends control to the error branch below.
                if (ad != null)
                    feedAd = (TTFeedAd) ad;
                else
                    feedAd = null;
                tagFlag(false, "bxfpohdkhs", 0.2538387426123967, 2361938998715534259L);
                // A missing ad or an image mode of -1 counts as unsupported, and both end in
                // showError.
                if (null != feedAd && feedAd.getImageMode() != -1) {
                    if (null != callToActionTextView) {
                        String buttonText = feedAd.getButtonText();
                        // Only a missing or empty button text is replaced; the fallback label
                        // depends on the interaction type.
                        if (TextUtils.isEmpty(buttonText)) {
                            noop();
                            // 4: download ad, 5: phone call ad
                            switch (feedAd.getInteractionType()) {
                                case 4:
                                    noop();
                                    buttonText = "立即下载";
                                    break;
                                case 5:
                                    buttonText = "立即拨打";
                                    break;
                                default:
                                    buttonText = "查看详情";
                                    break;
                            }
                        }

                        isReady();
                        if (callToActionTextView instanceof TextView) {
                            ((TextView) callToActionTextView)
                                    .setText(buttonText);
                        } else if (callToActionTextView instanceof Button) {
                            ((Button) callToActionTextView).setText(buttonText);
                        }
                        tagFlag(true, "ylmveyb", 0.4389917156942944, -9009547603199907305L);
                        // The image view is shown only for type 4 and hidden otherwise. It is
                        // updated only when the text view exists, because this check sits inside
                        // that block.
                        if (null != callToActionImageView) {
                            callToActionImageView.setVisibility(4 == feedAd.getInteractionType() ? VISIBLE : GONE);
                        }
                    }
                    // The animation starts only when it is not already running, so a repeat show
                    // does not restart it.
                    if (null != callToActionLav && !callToActionLav.isAnimating()) {
                        tagFlag(true, "qfh", 0.4687495656250493, 3334811913860401309L);
                        callToActionLav.setVisibility(VISIBLE);
                        callToActionLav.playAnimation();
                    }
                    if (null != listener) {
                        listener.onAdShow(ad);
                    }
                    noop();
                    // Reopened only after listener.onAdShow returns, so a loadAd called from
                    // inside that callback is rejected as busy.
                    canLoad = true;
                } else {
                    // showError reopens canLoad and notifies the listener before the unusable ad
                    // is destroyed.
                    showError(404, "模板广告或不支持的广告类型");
                    if (null != feedAd) {
                        feedAd.destroy();
                    }
                }
                isReady();
            }

            @Override
            public void onAdShow(int errCode, String msg) {
                // This overload carries an error code and message; it goes with this listener to
                // AdDispatchHelper instead of to showError.
                AdDispatchHelper.dispatchLegacyError(this, errCode, msg);
            }

            @Override
            public void onDislike() {
                if (null != listener) {
                    listener.onDislike();
                }
                label(0.7838317872636662, -963714211, 0.77775323F, 0.45552462F);
            }

            @Override
            public void onError(int errCode, String msg) {
                // A failed load goes through showError, which reopens canLoad so a new request can
                // start.
                showError(errCode, msg);
            }

            public static void noop() {
            }

            public static boolean isReady() {
                return true;
            }

            public static String tagFlag(boolean flag, String tag, double weight, long seed) {
                return "cqxfjob";
            }

            public static String label(double weight, int seed, float x, float y) {
                return "wyyucvqght";
            }
        });

    }

    public static float getRatio() {
        return 0.5759514F;
    }

    public static boolean checkFlag(String key, String value, float weight) {
        return false;
    }

    public static long computeKey(double weight, long seed, int salt) {
        return 7520928607771004817L;
    }
}
