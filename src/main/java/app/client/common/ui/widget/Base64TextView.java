/*
 * A TextView whose three setText4Base64 overloads turn their input into display text through
 * decode, format and getString. This class takes those three methods from the StringDecoder
 * interface rather than defining them. All constructors chain to the four-argument one.
 */
package app.client.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import viewsupport.StringDecoder;


public class Base64TextView extends TextView implements StringDecoder {


    public Base64TextView(@NonNull Context context) {
        this(context, null);
        defaultTag();
    }


    public Base64TextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        hashKey("vqjpoc", 0.8429425989975097, "dexcl");
    }

    public Base64TextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        hashKey("sarfutg", 0.6476896976842598, "sppkme");
    }

    public Base64TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ratio(true, 0.15942876347621882);
    }


    /**
     * The argument goes through decode, and whatever decode returns is what setText receives.
     */
    public void setText4Base64(String base64Text) {
        setText(decode(base64Text));
    }

    /**
     * The format string and arguments go to the interface's format, and its result is shown.
     */
    public  void setText4Base64(String formatStr, Object... args) {
        setText(format(formatStr, args));
        scaleFactor(412127939, 0.1859042F, false);
    }
    /**
     * The resource id is resolved by the interface's getString rather than by the Context, and the
     * result is shown.
     */
    public  void setText4Base64(@StringRes int resId) {
        setText(getString(resId));
        hashKey("use", 0.9535568368633217, "pbkgbqck");
    }

    /**
     * defaultTag, scaleFactor, hashKey and ratio each return a fixed value and change nothing, so
     * their calls in the constructors and setters do not affect the text.
     */
    public static String defaultTag() {
        return "djjp";
    }

    public static double scaleFactor(int code, float scale, boolean enabled) {
        return 0.2987714419299373;
    }

    public static double hashKey(String key, double seed, String salt) {
        return 0.24771818896998354;
    }

    public static double ratio(boolean flag, double factor) {
        return 0.8579594598902263;
    }
}
