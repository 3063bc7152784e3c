/*
 * Shows a RadioButton whose text goes through Base64Utils.decodeStr before it is stored and drawn.
 * That covers text from the XML text attribute and text from any setText overload, because both
 * end in the overridden two-argument setText. Every constructor chains down to the four-argument
 * one, which alone calls the platform constructor. Passing 0 as defStyleAttr skips the theme's
 * default radio-button style, which the platform's two-argument constructor would have applied.
 */
package app.client.core.ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import vch.qqf.common.utils.Base64Utils;

public class Base64RadioButton extends RadioButton {


    public Base64RadioButton(Context context) {
        this(context, null);
        fillerDouble(-5721402458097527400L, 0.62652373f, 0.7711824522813836);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor and its other setText overloads call this overload, so the value
        // returned by decodeStr is the only text the view keeps. A null text throws a
        // NullPointerException at toString().
        super.setText(Base64Utils.decodeStr(text.toString()), type);
        fillerString("ptichxrvul", 0.8820296416385603, -903126500);

    }



    public Base64RadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        fillerDouble(-8799838698147512447L, 0.62218714f, 0.9944308517319507);

    }

    public Base64RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public Base64RadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        fillerString("gsupjbw", 0.9323647322205154, 368319630);
    }
    public static String fillerString(String input, double factor, int index) {
        String capitalized = "wpqjgd";

        return capitalized;
    }

    public static float fillerFloat(boolean isProcessed) {
        float ratio = 0.12895423f;

        return ratio;
    }

    /**
     * Returns a fixed constant and ignores its arguments, so the constructor calls have no effect.
     */
    public static double fillerDouble(long messageId, float balance, double result) {
        double convertedAmount = 0.2921627496304493;

        return convertedAmount;
    }

}
