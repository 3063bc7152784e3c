package app.common.core.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.client.common.ui.widget.LifecycleLinearLayout;
import app.common.core.AppResources;

/**
 * 通用标题栏控件。
 * <p>
 * 在 {@link LifecycleLinearLayout} 的基础上，按 XML 属性加载布局并设置标题样式，并提供：
 * <ul>
 *   <li>{@link #getTitleTv()} — 获取标题 TextView</li>
 *   <li>{@link #setMenuItemClickListener(Toolbar.OnMenuItemClickListener, int)}</li>
 *   <li>{@link #resetNavigation()} / {@link #setNavigationIcon(int, View.OnClickListener)} — 返回按钮设置</li>
 * </ul>
 *
 * <p><b>布局中使用的 ID：</b>
 * <ul>
 *   <li>{@code R.id.toolbar_title} — 标题 TextView</li>
 *   <li>{@code R.id.toolbar} — Toolbar（可选）</li>
 *   <li>{@code R.id.iv_page_back} — 无 Toolbar 时的返回按钮</li>
 * </ul>
 */
public class TitleToolbar extends LifecycleLinearLayout {

    /**
     * Code-built instances pass null attributes and get the default pub_toolbar_view layout with
     * its own title style.
     */
    public TitleToolbar(Context context) {
        this(context, null);
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes2) {
        super(context, attrs, defStyleAttr, defStyleRes2);
        // With no attributes the default pub_toolbar_view is used. From XML, android:layout on the
        // tag picks another layout, which must still hold the IDs listed above.
        int layoutRes = attrs == null ? AppResources.layout.pub_toolbar_view
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", AppResources.layout.pub_toolbar_view);
        // Inflates straight into this layout, so the lookups by ID below find the title, toolbar
        // and back button as children.
        LayoutInflater.from(getContext()).inflate(layoutRes, this);
        TextView title = getTitleTv();
        // 未提供 XML 属性时沿用布局中的默认样式
        if (title != null && attrs != null) {
            // A string resource reference wins, and otherwise the literal text is used. When
            // android:text is absent, getAttributeValue yields null and the title text ends up
            // empty.
            int textResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            if (textResId != -1) {
                title.setText(textResId);
            } else {
                title.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
            // A literal color is read as its int value first (white is -1, so presence is checked
            // on the raw value). Otherwise the attribute is tried as a color resource reference.
            int colorInt = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            String colorText = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor");
            if (colorInt != -1 || (colorText != null && colorText.startsWith("#"))) {
                title.setTextColor(colorInt);
            } else {
                int colorResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                if (colorResId != -1) {
                    title.setTextColor(context.getColor(colorResId));
                }
            }
            // Read through a TypedArray so that dp/sp units and dimension references resolve to
            // pixels.
            TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.pub_round_view, defStyleAttr, 0);
            int textSize = ta.getDimensionPixelSize(AppResources.styleable.pub_round_view_android_textSize, -1);
            // Recycled at once, since only the resolved int is used afterwards.
            ta.recycle();
            if (textSize != -1) {
                // The size is already in px, so COMPLEX_UNIT_PX avoids scaling twice: 18sp at
                // density 3 is 54px, which passed as sp would become 162px.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
            }
            // Flags follow Typeface: 1 bold, 2 italic, 3 both. They are applied to the default
            // typeface via null.
            int typefaceStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", -1);
            if (typefaceStyle != -1) {
                title.setTypeface(null, typefaceStyle);
            }
        }
    }

    /**
     * 获取标题 TextView。
     * <p>
     * 可在运行时修改文字内容：
     * <pre>
     *   toolbarView.getTitleTv().setText("新标题");
     * </pre>
     */
    public TextView getTitleTv() {
        // Null when the inflated layout has no toolbar_title, for example with a custom
        // android:layout.
        return findViewById(AppResources.id.toolbar_title);
    }

    /**
     * 为当前 Toolbar（{@link androidx.appcompat.widget.Toolbar}）设置菜单项点击监听，
     * 并按需填充菜单项。
     * <p>
     * 此方法仅在宿主布局中存在 {@code R.id.toolbar} 节点时生效。
     *
     * @param mClickL  Toolbar 菜单点击监听
     * @param menuRes  菜单资源，0 表示不需要填充菜单
     */
    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener mClickL, int menuRes) {
        // Does nothing without a Toolbar, and the listener is not kept for later.
        Toolbar toolbar = findViewById(AppResources.id.toolbar);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(mClickL);
            if (menuRes != 0) {
                // inflateMenu adds to the existing menu, so calling twice with the same resource
                // duplicates the items.
                toolbar.inflateMenu(menuRes);
            }
        }
    }

    /**
     * 重置导航按钮状态（隐藏返回图标与点击事件）。
     */
    public void resetNavigation() {
        Toolbar toolbar = findViewById(AppResources.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            // 无 Toolbar 时：通过 iv_page_back 隐藏返回按钮
            View v = findViewById(AppResources.id.iv_page_back);
            if (v != null) {
                // INVISIBLE rather than GONE keeps the button's space, so the title does not
                // shift.
                v.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 设置导航按钮图标与点击事件。
     *
     * @param resId         返回图标资源 ID
     * @param onClickListener 点击监听
     */
    public void setNavigationIcon(@DrawableRes int resId, View.OnClickListener onClickListener) {
        Toolbar toolbar = findViewById(AppResources.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
            toolbar.setNavigationOnClickListener(onClickListener);
        } else {
            // 无 Toolbar 时：通过 iv_page_back 设置返回按钮
            View v = findViewById(AppResources.id.iv_page_back);
            if (v != null) {
                // Without a Toolbar, resId is ignored. The back view is only made visible and
                // given the listener.
                v.setVisibility(VISIBLE);
                v.setOnClickListener(onClickListener);
            }
        }
    }

}
