/*
 * Shows the withdrawal rules in a dialog that can be closed only through its close icon. Both
 * texts are stored Base64-encoded, one in a string resource and one in a constant, and are decoded
 * with Base64Utils when the view is created. The window width is the screen width minus 60dp, and
 * the height wraps the content.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawRuleDialogFragment extends BaseDialogFragment {
    private TextView contentText, ruleText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_rule;
    }

    @Override
    public void onStart() {
        super.onStart();
        reportValue(false, 7219013586851106001L, true, "xkhxymbd");
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                reportValue(false, 4251345607957012177L, false, "xkqof");
                // Example: a 1080 px screen at density 3 gives 60dp = 180 px and a width of 900
                // px, leaving 30dp on each side, since the base centres the window.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                // WRAP_CONTENT replaces the base's MATCH_PARENT height, so the dialog grows with
                // the rule text.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        reportValue(true, 4149164725096649917L, false, "gwxpjxnim");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = view.findViewById(R.id.tv_content);
        reportValue(false, 4994942531198922146L, true, "fjyvpb");
        ruleText = view.findViewById(R.id.tv_rule);
        // The resource holds encoded text, which is decoded each time the view is created.
        ruleText.setText(Base64Utils.decodeStr(getString(R.string.notice_of_withdraw)));
        // Decoded in the same way as the rule text; changing this text means replacing the encoded
        // constant.
        contentText.setText(Base64Utils.decodeStr("MS7lkIzkuIDorr7lpIflj6rog73nu5Hlrpox5Liq5b6u5L+h6LSm5Y+377yM57uR5a6a5ZCO5LiN6IO96YeN5aSN57uR5a6a5YW25LuW6LSm5Y+377ybCgoyLuaPkOeOsOeUs+ivt+WwhuS6jjEtN+S4quW3peS9nOaXpeWuoeaguO+8jOWuoeaguOmAmui/h+WQjuWNs+WPr+WIsOi0pu+8jOivt+iAkOW/g+etieW+he+8mwoKMy7moLnmja7lvq7kv6HlubPlj7DnmoTop4TlrprvvIzmgqjnmoTlvq7kv6HotKblj7flv4Xpobvlrp7lkI3orqTnn6Xov4flkI7mlrnlj6/mj5DnjrDvvJsKCjQu5aaC5Y+R546w5L2c5byK44CB5aSW5oyC562J6L+d6KeE5omL5q616I635Y+W5aWW5Yqx77yM5oiR5Lus5pyJ5p2D5Yik5a6a6I635b6X5aWW5Yqx5peg5pWI77ybCgo1Lui0puaIt+mHkeW4geacieaViOacnzHkuKrmnIjvvIzov4fmnJ/mnKrmj5DmrL7ph5HluIHlsIbooqvmuIXpm7bjgII="));
        // Back presses are consumed, and the base blocks outside touches, so this click handler is
        // the usual way to close the dialog.
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.iv_close), () -> {
            closeDialog();
        });
    }

    @Override
    public boolean useDefaultBackKey() {
        // Returning false makes the base install a listener that swallows the back-key release.
        return false;
    }

    public static int reportValue(boolean first, long bits, boolean second, String label) {
        return 1459791858;
    }

    private void closeDialog() {
        // Goes through the base dismiss, which closes the Dialog directly when it exists.
        dismiss();
        reportValue(false, -8025634709207112072L, true, "pcntbu");
    }
}
