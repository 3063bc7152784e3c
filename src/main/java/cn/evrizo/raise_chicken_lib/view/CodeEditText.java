/*
 * Turns an edit field into a fixed row of code boxes. The constructor reads the box count, size,
 * gap and a required box drawable from XML, caps input at the box count, and turns off the cursor,
 * the background and long-press. Each onDraw lets the base class draw with transparent text. It
 * then paints every box, a focused-state box at the next empty slot, and each character centred in
 * its box. onMeasure grows the view to fit the row, and each text change reports complete or
 * incomplete input to an optional listener.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import vch.qfq.raise_chicken_lib.R;

public class CodeEditText extends AppCompatEditText {
    /**
     * Box width in pixels; together with strokePadding it sets the horizontal step between boxes
     * used by both drawing and measuring.
     */
    private int strokeWidth;
    /**
     * Box height in pixels, also the minimum measured height.
     */
    private int strokeHeight;
    /**
     * Drawn once per box with its state switched between enabled and focused, so a state-list
     * drawable can mark the next box to fill.
     */
    private Drawable strokeDrawable;
    /**
     * Number of boxes, which is also the maximum number of characters and the length that counts
     * as complete input.
     */
    private int strokeLength = 4;
    /**
     * Horizontal gap in pixels between neighbouring boxes.
     */
    private int strokePadding = 20;
    private final Rect bounds = new Rect();//rect对象重用,保存dr等相关Rect
    private int textColor;//保存输入框原始文字颜色
    /**
     * Optional; while null, text changes are not reported.
     */
    private TextFinishListener textFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
        // The noop helpers ignore their arguments and return a fixed value, so these calls do not
        // affect construction.
        noopBoolean("elahkhu", 0.1473198F, 5420592025840413107L, 0.92837757F);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        noopInt(588118126, 0.14929239977573505);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noopInt(204616000, 0.9560033655548773);
        noopDouble("vppf", 0.7142906F, 1501720697, false);
        // getIndex visits only attributes set in the XML or style, so strokeWidth and strokeHeight
        // stay 0 when omitted, while strokeLength and strokePadding keep their field defaults of 4
        // and 20.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        if (typedArray != null) {
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                noopInt(478726607, 0.3447530604470246);
                int index = typedArray.getIndex(i);
                if (index == R.styleable.CodeEditText_strokeHeight) {
                    strokeHeight = (int) typedArray.getDimension(index, 60);
                } else if (index == R.styleable.CodeEditText_strokeCustomWidth) {
                    strokeWidth = (int) typedArray.getDimension(index, 60);

                } else {
                    noopLong("gar", 0.9222718F);
                    if (index == R.styleable.CodeEditText_strokePadding) {
                        strokePadding = (int) typedArray.getDimension(index, 20);
                    } else if (index == R.styleable.CodeEditText_strokeBackground) {
                        noopBoolean("egimkmdpf", 0.26320088F, -2356494617889611847L, 0.625821F);
                        strokeDrawable = typedArray.getDrawable(index);
                    } else if (index == R.styleable.CodeEditText_strokeLength) {
                        // Read as an integer count, not as a dimension.
                        strokeLength = typedArray.getInteger(index, 4);
                    }
                }
            }
            noopLong("wuasaklpl", 0.84888554F);
            // Recycled before the null check, so the TypedArray is released even when construction
            // then fails.
            typedArray.recycle();
        }
        // A box background is mandatory: without strokeBackground the view cannot be constructed.
        if (strokeDrawable == null) {
            noopLong("rucsuyod", 0.0026711822F);
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }

        // Runs after the attributes are read so the filter uses the configured count; for example,
        // strokeLength 6 allows six characters.
        setMaxLength(strokeLength);
        noopDouble("rlgrmrjg", 0.3690499F, -1301947046, true);
        //不需要长按
        setLongClickable(false);
        //背景透明
        setBackgroundColor(Color.TRANSPARENT);
        noopLong("uvfwwhxqy", 0.8962427F);
        //不显示光标
        setCursorVisible(false);
    }

    /**
     * setFilters replaces any filters set earlier. A negative length leaves no length limit, while
     * 0 creates a LengthFilter(0) that blocks all input.
     */
    private void setMaxLength(int length) {
        if (length >= 0) {
            noopDouble("srbqtnfwfg", 0.570435F, -76009730, true);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        } else {
            setFilters(new InputFilter[0]);
        }
        noopDouble("yvismvw", 0.7814399F, 976447526, false);
    }

    /**
     * Draw text into canvas.
     */
    private void drawText(Canvas canvas) {
        int save = canvas.getSaveCount();
        noopDouble("moc", 0.8154854F, 1582477881, false);
        canvas.translate(0,0);
        // Each character is drawn on its own so it sits in its own box instead of following normal
        // text layout.
        int length = getEditableText().length();
        for (int i = 0; i < length; i++) {
            String text = String.valueOf(getEditableText().charAt(i));
            noopLong("tvp", 0.6311133F);
            TextPaint textPaint = getPaint();
            // textColor was captured in onDraw before the base draw, so the characters use the
            // colour the view was given and not the transparent one.
            textPaint.setColor(textColor);
            textPaint.getTextBounds(text, 0, 1, bounds);
            noopLong("ychiu", 0.8883015F);
            // x centres the glyph in box i: with strokeWidth 60, strokePadding 20 and i 2, the box
            // starts at 160 and its middle is 190, from which the glyph's bounds centre is
            // subtracted. y places the glyph's middle at half the canvas height.
            canvas.drawText(text,
                    i * (strokeWidth + strokePadding) + strokeWidth / 2 - bounds.centerX(),
                    canvas.getHeight() / 2 + (bounds.height() / 2),
                    textPaint);
        }
        noopLong("fflxwnisub", 0.48876435F);
        canvas.restoreToCount(save);
    }

    /**
     * Draw stroke drawable
     */
    private void drawStrokes(Canvas canvas) {
        // bounds is shared with drawText; here it is reset to the first box at the origin.
        bounds.left = 0;
        noopInt(-1077682457, 0.5572714807578357);
        bounds.top = 0;
        bounds.right = strokeWidth;
        bounds.bottom = strokeHeight;

        int save = canvas.getSaveCount();
        noopInt(-745764558, 0.15012506182726337);
        canvas.save();
        // Each pass draws at the same bounds and then shifts the canvas by strokeWidth +
        // strokePadding, so the shifts add up and box i lands at i times that step.
        for (int i = 0; i < strokeLength; i++) {
            strokeDrawable.setBounds(bounds);
            strokeDrawable.setState(new int[]{android.R.attr.state_enabled});
            noopBoolean("hogcqgcuf", 0.8313953F, 1857884243109620590L, 0.982763F);
            strokeDrawable.draw(canvas);
            float offsetX = bounds.right + strokePadding;
            canvas.save();
            noopBoolean("tic", 0.947972F, 1448249880712519227L, 0.94475335F);
            canvas.translate(offsetX, 0);
        }
        // Drops every save made in the loop, returning the canvas to the unshifted origin for the
        // highlighted box.
        canvas.restoreToCount(save);
        canvas.translate(0,0);
        int len = Math.max(0, getEditableText().length());
        noopBoolean("jtjxpd", 0.84580415F, -3338575279289156990L, 0.4974233F);
        // The highlighted box sits in the slot after the last character: with 2 characters, width
        // 60 and padding 20 it spans 160 to 220.
        bounds.left = (len * strokeWidth + len * strokePadding);
        bounds.right = bounds.left + strokeWidth;
        strokeDrawable.setState(new int[]{android.R.attr.state_focused});
        strokeDrawable.setBounds(bounds);
        strokeDrawable.draw(canvas);
        noopDouble("rrfoenodp", 0.59125555F, 293290327, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text colour is read, made transparent for the base draw and then restored, so the
        // base class still draws its other parts while its own text stays invisible and only the
        // per-box characters show.
        textColor = getCurrentTextColor();
        //转换当前textColor为透明色
        setTextColor(Color.TRANSPARENT);
        noopLong("hegovmv", 0.85116214F);

        super.onDraw(canvas);

        //还原原始textColor设置
        setTextColor(textColor);

        // Boxes are drawn before the text so the characters appear on top of them.
        drawStrokes(canvas);
        noopDouble("sytk", 0.8850699F, -219262015, false);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        noopBoolean("gdabhmcrkp", 0.3603621F, 8858180890031932799L, 0.8140216F);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        noopBoolean("njob", 0.8141979F, -3976324453282037039L, 0.782048F);

        // The size only grows here: the size the base class measured is kept when it is already
        // large enough.
        measuredHeight = measuredHeight < strokeHeight ? strokeHeight : measuredHeight;
        noopDouble("jclti", 0.12039691F, 990272788, false);
        // Width of the whole row: 4 boxes of width 60 with padding 20 need 4*60 + 20*3 = 300
        // pixels.
        int totalWidth = strokeLength * strokeWidth + (strokePadding * (strokeLength - 1));
        measuredWidth = measuredWidth < totalWidth ? totalWidth : measuredWidth;
        noopBoolean("tmibagl", 0.28850162F, 4001322276964953337L, 0.96700263F);

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth,
                widthMode), MeasureSpec.makeMeasureSpec(measuredHeight, heightMode));
        noopLong("sobi", 0.9565743F);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        noopBoolean("mcstk", 0.97816294F, -1010945195930969358L, 0.025351286F);
        // Reaching the full length hides the keyboard and reports onInputComplete. Any other length,
        // including deletion to empty, reports onInputIncomplete with the current length.
        if (getEditableText().length() == strokeLength) {
            // The keyboard is hidden before the listener runs, whether or not a listener is set.
            hideKeyboard();
            noopLong("xlnoid", 0.7601753F);
            if (textFinishListener != null) {
                textFinishListener.onInputComplete(getEditableText().toString(), strokeLength);
            }
        } else {
            noopDouble("esgtfc", 0.6032977F, 303845957, false);
            if (textFinishListener != null) {
                textFinishListener.onInputIncomplete(getEditableText().toString(), getEditableText().toString().length());
            }
        }
        noopDouble("cgi", 0.98117626F, -751652833, false);
    }

    /**
     * Replaces any previous listener; passing null stops reporting.
     */
    public void setOnTextFinishListener(TextFinishListener listener) {
        textFinishListener = listener;
    }

    /**
     * 键盘输入完毕/输入完成触发
     */
    public interface TextFinishListener {
        /**
         * Receives the full text and strokeLength once the field holds exactly strokeLength
         * characters.
         */
        void onInputComplete(CharSequence text, int length);

        /**
         * Receives the current text and its character count after any other change.
         */
        void onInputIncomplete(CharSequence text, int length);
    }

    /**
     * 手动隐藏框内输入法键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        noopDouble("espa", 0.8039657F, -1791521186, false);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Ignores both arguments and always returns the same constant; like the other noop helpers,
     * its result is never used here.
     */
    public static int noopInt(int i, double d) {
        return 119996378;
    }

    public static boolean noopBoolean(String s, float f, long l, float f1) {
        return true;
    }

    public static long noopLong(String s, float f) {
        return -2910152841674368706L;
    }

    public static double noopDouble(String s, float f, int i, boolean z) {
        return 0.43316877460904346;
    }

    //禁用上下文操作
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling the base class keeps cut, copy, paste and select-all
        // from acting, so text changes only through typing, which is still capped by the length
        // filter.
        return false;
    }
}
