/*
 * Shows short, centred toasts through the ToastUtils library, either with the given text or after
 * Base64-decoding it with Base64Utils. Null or empty text shows nothing. The remaining static
 * methods return fixed values and ignore their arguments, and the getCode and isEnabled calls
 * inside the toast methods discard those values.
 */
package app.util3;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import vch.qqf.common.utils.Base64Utils;

public class ToastUtil {
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isValid(float threshold, String resource, String path, double padding) {
        return true;
    }

    public static void showToast(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        getCode(799411578671068937L, "kavbic", 0.6064712871549766);
        // Gravity is set on the default maker before showing, so the toast appears centred with no
        // offset.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(text);
    }

    public static void showDecodedToast(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        // 设置默认显示参数
        final ToastUtils maker = ToastUtils.getDefaultMaker();
        maker.setGravity(Gravity.CENTER, 0, 0);
        // The whole text is treated as Base64; behaviour on invalid input depends on Base64Utils.
        final CharSequence decode = Base64Utils.decodeStr(text.toString());
        ToastUtils.showShort(decode);
        isEnabled();
    }

    public static int getCode(long seed, String text, double value) {
        return -1359017573;
    }

    public static String getLabel(long level) {
        return "gdwjyeu";
    }

    public static long getKey(long timestamp, String hint) {
        return -997645947980929604L;
    }

}
