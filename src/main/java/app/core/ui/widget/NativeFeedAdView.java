/*
 * Requests a native feed ad through AdManager2 and shows it inside this FrameLayout, configured
 * from XML attributes. The constructor reads the settings, may inflate a layout and pad the view,
 * then may call loadAd. loadAd checks a gate and the host Activity, then finds the ImageView
 * tagged with the main-image tag string and posts showAd on it. showAd sends that image's size,
 * the ad code and the layout to AdManager2 and relays its callbacks to the listener set through
 * setListener.
 */
package app.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.NativeAdListener;

import app.ads2.StatsSwitch;
import app.ads2.DisplayUtils;

import app.build.StringDecoder;

import hostapp.base.core.BaseApplication;
import com.adsdk.core.R;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;

/**
 * 原生广告视图View, 需要设置gm ad code
 */
public class NativeFeedAdView extends FrameLayout {

    /**
     * Read only in setLayoutParams and true when the attribute is absent, so the view centers
     * itself in Linear, Relative and Frame parents unless told otherwise.
     */
    private final boolean centerHorizontal;

    private String adCode;
    private boolean removeIfClicked;
    private int layoutId;
    private boolean autoCache;
    private boolean ignoreAppOpen;
    private NativeAdListener listener;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        centerHorizontal =
                array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);

        adCode = array.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = array.getBoolean(
                R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        int padding = array.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding,
                DisplayUtils.dpToPx(context, 5));
        boolean autoLoad = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load,
                true);
        autoCache =
                array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);
        layoutId = array.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, 0);
        removeIfClicked = array.getBoolean(
                R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);
        array.recycle();

        // Inflation must come before loadAd below, because loadAd searches the children for the
        // tagged image; with layoutId 0 nothing is inflated and an auto-load finds no image.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        // A positive padding goes on all four sides. Otherwise each pair is made equal by taking
        // its larger side, e.g. start 4 and end 10 both become 10.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int horizontalPadding = Math.max(getPaddingStart(), getPaddingEnd());
            int verticalPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        if (autoLoad) {
            loadAd();
        }
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (centerHorizontal) {
            centerContent(params);
        }

        super.setLayoutParams(params);
    }

    /**
     * Changes the params in place before super stores them, so centering is reapplied every time
     * params are assigned; other parent types are left as they are.
     */
    private void centerContent(ViewGroup.LayoutParams params) {
        // 水平居中
        if (params instanceof LinearLayout.LayoutParams) {
            // Linear布局,设置gravity居中
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            if (params instanceof RelativeLayout.LayoutParams) {
                // Relative布局
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (params instanceof FrameLayout.LayoutParams) {
                // Frame布局
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public static NativeAdListener getListener(NativeFeedAdView nativeFeedAdView) {
        return nativeFeedAdView.listener;
    }

    public void loadAd() {
        // Loading only happens when ignore_app_open is set or StatsSwitch.isOn() is true, and only
        // for an Activity context that is neither destroyed nor finishing; anything else makes the
        // call do nothing.
        if (ignoreAppOpen || StatsSwitch.isOn()) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }

            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                // A GONE view takes no space in layout, so it becomes INVISIBLE to let the tagged
                // image get a real size; if no tagged image is found, it stays INVISIBLE.
                if (GONE == getVisibility()) {
                    setVisibility(INVISIBLE);
                }
                ImageView view = findViewWithTag(
                        BaseApplication.instance.getResources()
                                .getString(R.string.qfq_tag_gm_native_mainImage));

                // A second local is needed because activity is reassigned above and so cannot be
                // captured by the lambda, which requires an effectively final variable.
                Activity ac = activity;
                if (null != view) {
                    // Posting delays reading the image's width and height, which are still 0 while
                    // the constructor runs.
                    view.post(() -> showAd(view, ac));
                }
            }
        }
    }

    private void showAd(ImageView view, Activity activity) {
        // 加载信息流广告
        int width = view.getWidth();
        int height = view.getHeight();
        // The size is read before hiding; the view is then set GONE while the load runs, and an
        // error hides it again.
        setVisibility(GONE);
        // The wrapper reads the listener field when each callback fires, so a listener set after
        // loadAd still gets events, and a null listener drops them.
        AdManager2.loadFeedAdInternal(activity, layoutId, this,
                removeIfClicked, width, height, adCode, new NativeAdListener() {
                    @Override
                    public void onAdError(int code, String msg) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                        setVisibility(GONE);
                        if (null != listener) {
                            listener.onAdError(code, msg);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (null != listener) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (null != listener) {
                            listener.onAdClick();
                        }
                    }
                });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The null check means setBackground runs only once for each background that is set, not
        // on every draw.
        if (null != getBackground()) {
            setBackground(null);
        }

    }
}
