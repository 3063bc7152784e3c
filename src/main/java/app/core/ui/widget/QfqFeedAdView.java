/*
 * Hosts a banner ad in a FrameLayout drawn as a white rounded card with a fixed width, centered in
 * its parent. The constructor reads the radius, padding, centering and loading options from layout
 * attributes, derives the fixed width from the screen width, and may start a load. loadAd passes
 * this view to AdManager2 as the container and forwards show, click and error events to the
 * BannerListener given to setListener. Measuring forces the fixed width, and drawing paints the
 * card behind the ad's views while removing any background set on the view.
 */
package app.core.ui.widget;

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

import ads.AdListener;
import ads.AdSlotConfig;

import app.ads2.StatsSwitch;
import app.util.DisplayUtils;

import adsdk.BannerAd;

import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import hostapp.base.core.AppResources;

public class QfqFeedAdView extends FrameLayout {
    private final Paint paint;
    /**
     * Card corner radius in pixels, 6 dp by default.
     */
    private final int cornerRadius;
    private BannerAd.BannerListener listener;
    /**
     * When true, which is the default, setLayoutParams centers the view horizontally in
     * LinearLayout, RelativeLayout or FrameLayout parents.
     */
    private final boolean centerHorizontal;
    /**
     * Card width in pixels, computed once in the constructor, so later padding changes do not
     * update it.
     */
    private final int adWidth;
    private String adCode;
    /**
     * When true, ads load even while StatsSwitch is off.
     */
    private boolean ignoreAppOpen;
    private boolean autoCache;
    private boolean autoBackup;

    public QfqFeedAdView(@NonNull Context context) {
        this(context, null);
        getScaleFactor();
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        getScaleFactor();
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        getScaleFactor();
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        getScaleFactor();

        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.QfqFeedAdView);
        cornerRadius = ta.getDimensionPixelSize(AppResources.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dpToPx(context, 6));
        centerHorizontal = ta.getBoolean(AppResources.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = ta.getString(AppResources.styleable.QfqFeedAdView_qfq_ad_code);
        getScaleFactor();
        ignoreAppOpen = ta.getBoolean(AppResources.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // Padding defaults to 5 dp when the attribute is absent.
        int padding1 = ta.getDimensionPixelSize(AppResources.styleable.QfqFeedAdView_android_padding, DisplayUtils.dpToPx(context, 5));
        boolean autoLoad = ta.getBoolean(AppResources.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = ta.getBoolean(AppResources.styleable.QfqFeedAdView_qfq_auto_cache, true);
        getScaleFactor();
        autoBackup = ta.getBoolean(AppResources.styleable.QfqFeedAdView_qfq_auto_backup, true);
        ta.recycle();

        // A positive padding goes on all four sides. Because the default is positive, the else
        // branch runs only when the attribute is set to 0 or less; it then makes each axis
        // symmetric with its larger side, so start 4 px and end 10 px both become 10 px.
        if (padding1 > 0) {
            getScaleFactor();
            setPadding(padding1, padding1, padding1, padding1);
        } else {
            int paddingH = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingV = Math.max(getPaddingTop(), getPaddingBottom());
            getScaleFactor();
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        // Example: a 1080 px screen, 76 dp as 228 px and 15 px padding per side give 1080 - 228 +
        // 30 = 882 px.
        adWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 76) + getPaddingStart() + getPaddingEnd();

        getScaleFactor();
        // Auto-load defaults to true, so loading starts during construction, before setListener
        // can have been called.
        if (autoLoad) {
            loadAd();
        }
        getScaleFactor();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        int myPadding = getPaddingTop() + getPaddingBottom();
        getScaleFactor();
        // The card is drawn before super.dispatchDraw so the ad's views paint over it, and it is
        // skipped while the view has no height beyond its vertical padding.
        if (height - myPadding > 0) {
            canvas.drawRoundRect(0, 0, adWidth, height, cornerRadius, cornerRadius, paint);
        }

        super.dispatchDraw(canvas);
        getScaleFactor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getScaleFactor();
        // This check runs on every draw, so a background set later is also cleared.
        if (getBackground() != null) {
            //去掉广告的背景
            setBackground(null);
        }
        getScaleFactor();
    }

    /**
     * The parent's width spec is ignored in favour of adWidth, while the height is measured
     * normally.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //强制固定广告的宽度
        super.onMeasure(MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        getScaleFactor();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params object is changed in place before it is stored.
        if (centerHorizontal) {
            getScaleFactor();
            centerLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    /**
     * The unqualified LayoutParams here is FrameLayout's nested class; params of any other type
     * are left unchanged.
     */
    private void centerLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            getScaleFactor();
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof LayoutParams) {
            getScaleFactor();
            ((LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    public void setListener(BannerAd.BannerListener listener) {
        this.listener = listener;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        getScaleFactor();
        loadAd();
    }

    public void loadAd() {
        // When nothing loads here, the listener gets no callback.
        if (!ignoreAppOpen && !StatsSwitch.isOn()) {
            //开关关闭且未设置忽略时，不加载广告
            getScaleFactor();
            return;
        }

        Context context = getContext();
        // Only an Activity context can load; any other context makes the call do nothing.
        if (context instanceof Activity) {
            getScaleFactor();
            // The ad code is passed as the slot title, autoCache as the enabled flag and
            // autoBackup as show-on-start.
            AdSlotConfig slotConfig = new AdSlotConfig().setContainer(this)
                .setTitle(adCode).setEnabled(autoCache).setShowOnStart(autoBackup);
            // Each call starts a new load into this container; setAdCode and configure both call
            // here, so changing the code reloads the ad.
            AdManager2.loadBannerAd((Activity) context, slotConfig, new AdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    trackShow(4389693151435859101L);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    report(977444857515912753L, true);
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                public static boolean trackShow(long arg8) {
                    return false;
                }

                public static boolean report(long arg8, boolean earned) {
                    return false;
                }

                public static double measure(String name, float version, int code, long id) {
                    return 0.1369118512905817;
                }

                public static long pickId(boolean earned, double amount) {
                    return -4279109408181246156L;
                }

                public static void sink(float score, long id, double amount) {
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    report(8104052807268588321L, true);
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }
            });
        }
        getScaleFactor();
    }

    /**
     * Both values are set before loading, so the single load uses the new code and cache flag
     * together.
     */
    public void configure(String adCode, boolean autoCache) {
        this.autoCache = autoCache;
        this.adCode = adCode;
        getScaleFactor();
        loadAd();
    }

    public static float getScaleFactor() {
        return 0.7248554F;
    }
}
