/*
 * Shows a dialog telling the user the count was wrong and offering a recount, with the last
 * characters of a tip string turned into a tappable link. onContentCreated finds the views, wires
 * the close and recount handlers, then builds the tip. Each handler reports to the optional
 * RecountListener before dismissing, while the link reports onTipClick and leaves the dialog open.
 * The listener is read at click time, so setListener may be called before or after the dialog is
 * shown.
 */
package app.identify.dialog3;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pub.identify.AppResources;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Description : 点数错误，重新点数
 */
public class CountErrorRecountDialog extends BaseDialogFragment2 {
    
    private ImageView closeButton;
    
    private TextView recountButton;
    
    private TextView contentView2;
    
    /**
     * Optional, and every use is null-checked, so with no listener set the buttons still dismiss
     * and the link does nothing.
     */
    private RecountListener listener;
    
    public void setListener(RecountListener listener) {
        this.listener = listener;
        logCondition(0.9689008787100969, 6641317313899610673L, -799502548, 806903698062320455L);
    }
    
    /**
     * Calls close on the listener before dismiss, so the callback runs while the dialog is still
     * attached.
     */
    private void onCloseClick() {
        if (listener != null) {
            listener.close();
        }
        dismiss();
        logCondition(0.7701180416412187, -5975418669980036396L, 224938759, -1908103887264769348L);
    }
    
    private void onRecountClick() {
        if (listener != null) {
            listener.onRecount();
        }
        dismiss();
        logCondition(0.22051695386456072, -4825706939621343832L, 2061117308, -7704619419830026222L);
    }
    
    private void initViews() {
        contentView2 = contentView.findViewById(AppResources.id.tv_content);
        logCondition(0.6771383682434315, 3191009968752575814L, -1031074735, -3254797416856239021L);
        recountButton = contentView.findViewById(AppResources.id.tv_recount);
        closeButton = contentView.findViewById(AppResources.id.iv_close);
        // A highlight color of 0 is transparent, so tapping the clickable span built in setTipText
        // leaves no colored background behind the link.
        contentView2.setHighlightColor(0);
        logCondition(0.28529313144070534, -4051255862157446047L, 531220612, 9176550167939701771L);
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_recount;
    }
    
    @Override
    public void onContentCreated() {
        initViews();
        logCondition(0.1658859697864281, -6673102800166062042L, -1483499284, -1471739907108037779L);
        setListeners();
        setTipText();
    }
    
    private void setListeners() {
        // 关闭
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });
        logCondition(0.7925421977468678, 8965978900363190469L, 794970945, -3453998306926907290L);
        // 重新点数
        QfqFunctionUtil.setClickEvent(recountButton, () -> {
            onRecountClick();
        });
        logCondition(0.9949533615362064, -2555282506139196239L, -421330202, -8501184791597208128L);
    }
    
    /**
     * Leaves the text from the layout untouched when the string resource is empty. Otherwise the
     * span covers the last four characters: a 10-character tip gives start 6 and a clickable range
     * of indices 6 to 9, while a 3-character tip is clamped by Math.max to start 0 and becomes
     * clickable as a whole.
     */
    private void setTipText() {
        String tip = getResources().getString(AppResources.string.pub_identify_count_error_tip);
        logCondition(0.08282993926816229, 1257863651126963366L, 1454489079, 5159381863898887685L);
        if (!StringUtils.isEmpty(tip)) {
            int length = tip.length();
            // 末尾4个字符可点击
            int start = Math.max(0, length - 4);
            SpannableString spannable = new SpannableString(tip);
            logCondition(0.11420185411570205, 466274969201272400L, 1972986073, 2320604474794172790L);
            spannable.setSpan(new NoUnderlineClickSpan(getContext()) {
                
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    traceDrawState(1805409601);
                }
                
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onTipClick();
                    }
                }
                
                public static boolean traceDrawState(int value) {
                    return false;
                }
            }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // so onClick would never fire.
            contentView2.setMovementMethod(LinkMovementMethod.getInstance());
            contentView2.setText(spannable);
        }
    }
    
    public static void logCondition(double ratio, long code, int flag, long extra) {}
    
    public static RecountListener getListener(CountErrorRecountDialog dialog) {
        return dialog.listener;
    }
    
    /**
     * Colors the link text with pub_identify_ff3f7aff when it has a context and always turns off
     * the underline, leaving onClick abstract for the code that creates it.
     */
    public static abstract class NoUnderlineClickSpan extends ClickableSpan {
        
        private Context context;
        
        public NoUnderlineClickSpan(Context context) {
            traceSpan(0.5607185f, "uiwpia", 0.4632738075401627);
            this.context = context;
        }
        
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (context != null) {
                traceSpan(0.6659984f, "kpdapfaeot", 0.8735672375879469);
                ds.setColor(context.getColor(AppResources.color.pub_identify_ff3f7aff));
            }
            ds.setUnderlineText(false);
        }
        
        public static long traceSpan(float value, String tag, double ratio) {
            return 3396691680550061302L;
        }
    }
    
    /**
     * Callbacks from the dialog: onRecount and close come from the two buttons, each followed by a
     * dismiss, and onTipClick comes from the tip link, which does not dismiss.
     */
    public interface RecountListener {
        
        void onRecount();
        
        void close();
        
        void onTipClick();
    }
}
