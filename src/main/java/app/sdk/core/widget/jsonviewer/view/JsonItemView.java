/*
 * A vertical LinearLayout row for a JSON viewer that inflates a layout with a left text, a right
 * text and an expand icon. It then offers operations to show, hide, set text, colour, click
 * listeners and size on those three children. Every constructor chains to the three-argument one,
 * which runs initView, so all three child references are set before any public method can be
 * called. textSize is static, so the last setTextSize call on any row sets the value shared by all
 * rows, though it only resizes that row's own views. addChildView lets nested rows or values be
 * appended below this one.
 */
package app.sdk.core.widget.jsonviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.build.StringDecoder;

import hostapp.base.core.AppResources;
import app.sdk.core.widget.jsonviewer.style.ColorRes2;

/**
 * JSON数据项自定义视图
 */
public class JsonItemView extends LinearLayout {
    private Context context;
    /**
     * Static and shared by every instance. Its starting value of 12 sits inside the 12–30 range
     * that setTextSize enforces.
     */
    public static int textSize = 12;
    private TextView leftText;
    private TextView rightText;
    private ImageView iconView;

    public JsonItemView(Context context) {
        this(context, null);
    }

    public JsonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(
            AppResources.layout.jsonviewer_layout_item_view, this, true);
        leftText = findViewById(AppResources.id.tv_left);
        rightText = findViewById(AppResources.id.tv_right);
        iconView = findViewById(AppResources.id.iv_icon);
    }

    /**
     * Makes the text visible even when given null. A null argument keeps the previous text instead
     * of clearing it, and setRightText behaves the same way.
     */
    public void setLeftText(CharSequence string) {
        leftText.setVisibility(View.VISIBLE);
        if (string != null) {
            leftText.setText(string);
        }
    }

    public void setRightText(CharSequence string) {
        rightText.setVisibility(View.VISIBLE);
        if (string != null) {
            rightText.setText(string);
        }
    }

    public CharSequence getRightText() {
        return rightText.getText();
    }

    public void setRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void hideLeftText() {
        leftText.setVisibility(View.GONE);
    }

    public void hideRightText() {
        rightText.setVisibility(View.GONE);
    }

    public void hideIcon() {
        iconView.setVisibility(View.GONE);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setIconClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    /**
     * An argument of true shows the plus drawable and false shows the minus drawable. The icon is
     * made visible again even if hideIcon was called earlier.
     */
    public void setIconExpanded(boolean expanded) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(expanded ?
                AppResources.drawable.jsonviewer_plus : AppResources.drawable.jsonviewer_minus);
        iconView.setContentDescription(expanded
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clamps the size before the int cast. For example, 8 becomes 12, 40 becomes 30, and 14.7
     * stays in range but is truncated to 14. It also resets the right text colour, which overrides
     * any earlier setRightColor call.
     */
    public void setTextSize(float size) {
        if (size < 12) {
            size = 12;
        } else if (size > 30) {
            size = 30;
        }
        textSize = (int) size;
        leftText.setTextSize(textSize);
        rightText.setTextSize(textSize);
        rightText.setTextColor(ColorRes2.TEXT_COLOR);

        // 拉伸箭头放大
        int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize,
            getResources().getDisplayMetrics());
        // The icon's side length is textSize converted from dp to pixels. For example, a textSize
        // of 15 at density 2 gives 30 px for the width and height and 6 px for the top margin.
        LayoutParams iconSize = (LayoutParams) iconView.getLayoutParams();
        iconSize.height = value;
        iconSize.width = value;
        iconSize.topMargin = value / 5;
        iconView.setLayoutParams(iconSize);
    }

    /**
     * When the view has no layout params, it gets this layout's defaults, which in vertical
     * orientation are full width and wrap-content height.
     */
    public void addChildView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
            if (params == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // An index of -1 appends the view at the end. addViewInLayout does not request a new
        // layout, so a view added after the row has been laid out needs a layout pass triggered
        // elsewhere before it appears.
        addViewInLayout(view, -1, params);
    }
}
