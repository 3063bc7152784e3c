/*
 * An EditText whose extra setters run text through the StringDecoder methods before showing it.
 * Each decoder method forwards to a static StringHelper routine and passes this view as the first
 * argument. The three setText4Base64 overloads take a literal, a literal with format arguments, or
 * a string resource id, and each hands its decoded result to the inherited setText.
 */
package app.client.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import support.StringHelper;
import support.StringDecoder;


/**
 * 支持 Base64 编码字符串的 EditText。
 * <p>
 * 文字经 {@link StringDecoder} 的解码方法处理后再填入。
 *
 * <h3>用法</h3>
 * <ul>
 *   <li>{@link #setText4Base64(String)} —— 传入编码字符串，运行时解码</li>
 *   <li>{@link #setText4Base64(String, Object...)} —— 同上，并带格式化参数</li>
 *   <li>{@link #setText4Base64(int)} —— 通过 resId 加载编码字符串</li>
 * </ul>
 */
public class Base64EditText extends EditText implements StringDecoder {

    /**
     * Each shorter constructor forwards with a null attribute set and zero style ids, until the
     * four-argument constructor calls the EditText super constructor.
     */
    public Base64EditText(@NonNull Context context) {
        this(context, null);
    }

    public Base64EditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Base64EditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Base64EditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 将编码字符串解码后填入 EditText。
     *
     * @param base64Literal 编码字符串
     */
    public void setText4Base64(String base64Literal) {
        // Whatever decodeString returns becomes the field's text.
        super.setText(decodeString(base64Literal));
    }

    /**
     * 将编码字符串解码后填入，并应用格式化参数。
     *
     * @param base64Literal  编码字符串
     * @param formatArgs     格式化参数
     */
    public void setText4Base64(String base64Literal, Object... formatArgs) {
        // A call that passes only one String resolves to the single-argument overload, because
        // Java prefers fixed-arity methods over varargs. This one is reached only when format
        // arguments are supplied.
        super.setText(decodeFormat(base64Literal, formatArgs));
    }

    /**
     * 通过 resId 加载编码字符串，解码后填入。
     *
     * @param resId  字符串资源 ID
     */
    public void setText4Base64(@StringRes int resId) {
        // The int parameter keeps this overload apart from the String ones. Resource lookup and
        // decoding both happen inside decodeStringRes.
        super.setText(decodeStringRes(resId));
    }

    /**
     * From here on, each StringDecoder method forwards to the StringHelper static of the same
     * name, with this view first.
     */
    @Override
    public String decodeFormat(String text, Object... formatArgs) {
        return StringHelper.decodeFormat(this, text, formatArgs);
    }

    @Override
    public Resources decoderResources() {
        return StringHelper.decoderResources(this);
    }

    @Override
    public String decodeEither(boolean condition, String first, String second) {
        return StringHelper.decodeEither(this, condition, first, second);
    }

    @Override
    public String decodeString(String text) {
        return StringHelper.decodeString(this, text);
    }

    @Override
    public String decodeStringRes(int resId) {
        return StringHelper.decodeStringRes(this, resId);
    }

}
