/*
 * Hosts a feed ad inside a rounded white card whose width is fixed from the screen width, not from
 * the parent. The four-argument constructor reads the layout attributes; every shorter constructor
 * reaches it, and with auto-load on it also starts the first request. A request goes to the ad
 * service with an AdDialog that wraps the host Activity and this view. Its show, click and error
 * callbacks are forwarded to the listener given to setListener. Each change of ad code, directly
 * or through configure, starts a new request.
 */
package com.adsdk.widget.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsdk.base.R;

import ads.util.AdListeners;

import app.sdk.ServiceManager;

import app.util3.ScreenUtil;

import popup.config.AdDialog;

public class FeedAdView extends FrameLayout {
    /**
     * Colour and fill style are set in the constructor, and dispatchDraw uses this paint for the
     * card behind the children.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Optional; each callback in loadAd checks it for null when it fires, so it may be set before
     * or after a request starts.
     */
    private AdListeners.SplashListener interstitialListener;
    private String adCode;
    /**
     * width is the exact width imposed in onMeasure; radius is the card's corner radius, 6dp
     * unless the attribute sets it.
     */
    private final int width, radius;
    private final boolean centerHorizontal;
    /**
     * When true, loadAd skips the audit check on the app info.
     */
    private boolean ignoreAppOpen;
    /**
     * autoCache and autoBackup are only handed to the AdDialog; configure can change autoCache
     * before the next load.
     */
    private boolean autoCache;
    private boolean autoBackup;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
        noteEvent(0.48937178F, 2425605618905432324L, -197592138);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        traceStep();
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        traceStep();
    }

    /**
     * Every other constructor delegates here, so each instance reads its attributes and starts its
     * optional first load once.
     */
    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        traceStep();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_feed_ad_view);
        radius = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_pub_radius, ScreenUtil.dpToPx(context, 6.0F));
        centerHorizontal = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_center_horizontal, true);
        traceStep();
        adCode = ta.getString(R.styleable.pub_feed_ad_view_pub_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_ignore_app_open, false);
        // The default is 5dp, so the else branch below runs only when the attribute is set to zero
        // or less.
        int padding = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_android_padding, ScreenUtil.dpToPx(context, 5.0F));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_load, true);
        noteEvent(0.32052165F, -8133282320933352913L, 1794094077);
        autoBackup = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_backup, true);
        autoCache = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_cache, true);
        // Must follow the last attribute read; the TypedArray cannot be used once recycled.
        ta.recycle();
        traceStep();
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // Keeps the card symmetric: each axis takes the larger of its two existing paddings,
            // so start 8 and end 4 give 8 on both sides.
            int h = Math.max(getPaddingStart(), getPaddingEnd());
            noteEvent(0.93785375F, 5153458378585571809L, 2059628028);
            int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }
        // Screen width minus 76dp, plus both horizontal paddings; with a 1080px screen, 228px for
        // 76dp and 15px per side this is 1080 - 228 + 30 = 882. It reads the final padding, so it
        // must follow setPadding.
        this.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        noteEvent(0.14713079F, -1252276559110681882L, -1661304722);
        // The load runs inside the constructor, so the context must already be an Activity for a
        // request to go out; with autoLoad off, callers start it through loadAd, setAdCode or
        // configure.
        if (autoLoad) {
            loadAd();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = this.getHeight();
        traceStep();
        int subPadding = height - (this.getPaddingTop() + this.getPaddingBottom());
        // The card is drawn only when there is height beyond the vertical padding, so a view with
        // no content shows no bare padded card.
        if (subPadding > 0) {
            // Painted before super.dispatchDraw so the children draw on top; it spans the fixed
            // width field, not getWidth().
            canvas.drawRoundRect(0, 0, this.width, height, this.radius, this.radius, this.paint);
        }
        super.dispatchDraw(canvas);
        noteEvent(0.9845416F, -7478116679935137501L, -476381884);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced by an exact width, while the height spec passes
        // through, so height still follows the content.
        super.onMeasure(MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY), heightMeasureSpec);
        traceStep();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        traceStep();
        // Clearing any background leaves the card from dispatchDraw as the only backdrop; the null
        // check stops it from repeating on later draws.
        if (null != getBackground()) {
            setBackground(null);
        }
        traceStep();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Centering is written into the params before super applies them, so the parent centres
        // the fixed-width card.
        if (this.centerHorizontal) {
            this.applyCenteredGravity(layoutParams);
        }
        traceStep();
        super.setLayoutParams(layoutParams);
    }

    /**
     * Only LinearLayout, RelativeLayout and FrameLayout params are changed; any other type passes
     * through untouched.
     */
    private void applyCenteredGravity(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            traceStep();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        traceStep();
    }

    public void setListener(AdListeners.SplashListener listener) {
        this.interstitialListener = listener;
        noteEvent(0.67036194F, 5749173774207622331L, -622105824);
    }

    public void loadAd() {

        // Unless ignoreAppOpen is set, no request starts before the app info reports audited, and
        // the listener is told nothing.
        if (!ignoreAppOpen && !ServiceManager.getAppInfo().isAudited()) {
            traceStep();

            return;
        }
        Context context = this.getContext();
        // A context that is not an Activity starts no request and reports nothing.
        if (context instanceof Activity) {
            traceStep();
            ServiceManager.getAdService().loadFeedAd((new AdDialog((Activity) context, this))
                    .setAdCode(this.adCode)
                    .setAutoCache(autoCache)
                    .setAutoBackup(autoBackup), new AdListeners.SplashListener() {
                @Override
                public void onAdShow() {
                    if (null != interstitialListener) {
                        interstitialListener.onAdShow();
                    }
                    computeScale(-2824723068763206951L, 0.54299176F, true, -2724058812008551545L);
                }

                @Override
                public void onAdClicked() {
                    if (null != interstitialListener) {
                        interstitialListener.onAdClicked();
                    }
                    computeScale(195662897512660011L, 0.7912175F, false, -7400840361672202561L);
                }

                @Override
                public void onError(int code, String msg) {
                    if (null != interstitialListener) {
                        interstitialListener.onError(code, msg);
                    }
                    computeScale(6423166200942820215L, 0.17945904F, false, 2652583835021256065L);
                }

                public static double computeScale(long seed, float factor, boolean flag, long salt) {
                    return 0.6508705180002627;
                }
            });
        }
        noteEvent(0.8014402F, -3893782493086212697L, -1798425134);
    }

    /** The ad code and whether a loaded ad may be kept for the next showing; then loads. */
    public void configure(String adCode, boolean autoCache) {
        // Must be set before setAdCode, because setAdCode loads at once and the new AdDialog reads
        // autoCache.
        this.autoCache = autoCache;
        setAdCode(adCode);
    }

    public void setAdCode(String adCode) {

        // Every call starts a load, even for the same code, and nothing here stops a request that
        // is already in flight.
        this.adCode = adCode;
        traceStep();
        this.loadAd();
    }

    public static void noteEvent(float factor, long seed, int salt) {
    }

    public static int traceStep() {
        return 1506385355;
    }
}
