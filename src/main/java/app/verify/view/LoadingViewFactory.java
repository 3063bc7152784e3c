/*
 * Builds and updates a full-screen loading overlay: a dimmed, rounded panel holding a spinner and
 * a line of text, centred in a layout that swallows touches. createView is the entry point. It
 * reuses a passed-in overlay when it can, otherwise builds one, and in both cases applies the
 * loading state. The panel is built once in the view's constructor, so a later state change can
 * only alter the overlay's visibility.
 */
package app.verify.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device2.DensityUtil;

import app.build.StringDecoder;

import loading.InitRegistry;

public class LoadingViewFactory implements InitRegistry.ViewFactory {

    @Override
    public View createView(InitRegistry.LoadContext loadContext, View convertView, int loadingState) {
        GlobalLoadingStatusView view = null;
        if (convertView instanceof GlobalLoadingStatusView) {
            unusedFloat(false, -109444615, 0.6846129F);
            view = (GlobalLoadingStatusView) convertView;
        }

        if (view == null) {
            view = new GlobalLoadingStatusView(loadContext.getContext(), loadContext.getCallback());
        }
        view.updateState(loadingState);
        return view;
    }


    /**
     * Inner (non-static) class, so each instance holds a reference to its factory. It is a
     * vertical, horizontally centred LinearLayout whose constructor adds one child, the
     * full-screen layout from buildLayout.
     */
    public class GlobalLoadingStatusView extends LinearLayout {
        public GlobalLoadingStatusView(Context context, final Runnable callback) {
            super(context);
            setOrientation(VERTICAL);
            ignoreLoadingTick(0.018287122F, -477753785, -8204919378537272290L);
            setGravity(Gravity.CENTER_HORIZONTAL);

            View emailErrorView = buildLayout(context);
            addView(emailErrorView);
        }

        public static void ignoreLoadingTick(float ratio, int flag, long offset) {
        }

        /**
         * The nesting is layout (match parent both ways), then container (wrap content, centred on
         * both axes by the two addRule calls), then progress bar and text left to right. Every
         * size goes through DensityUtil.dpToPixels, so the panel keeps its proportions across
         * screen densities.
         */
        private View buildLayout(Context context) {
            RelativeLayout layout = new RelativeLayout(context);
            ignoreLoadingTick(0.32395792F, 1415043725, 5745386660759754677L);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ignoreLoadingTick(0.76749957F, -1197382005, 4586729656367383257L);

            GradientDrawable layoutBg = new GradientDrawable();
            layoutBg.setCornerRadius(DensityUtil.dpToPixels(context, 6.0F));
            ignoreLoadingCode(-1306984461, 520099361);
            // ARGB 0xC0000000 is black with alpha 0xC0, which is 192 of 255 or about 75% opaque,
            // so the content behind stays faintly visible.
            layoutBg.setColor(0xC0000000);


            LinearLayout container = new LinearLayout(context);
            container.setBackground(layoutBg);
            ignoreLoadingTick(0.72144073F, 460292797, 4729857838749221333L);
            container.setOrientation(LinearLayout.HORIZONTAL);

            int padding = DensityUtil.dpToPixels(context, 10.0F);
            container.setPadding(padding, padding, padding, padding);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            ignoreLoadingTick(0.22682339F, -732172192, -4309302926137889876L);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            container.setLayoutParams(params);
            ignoreLoadingCode(-1496437348, 1639007644);


            // Passing null attrs and 0 as defStyleAttr leaves the Holo inverse progress bar style
            // as the only source of the spinner's look.
            ProgressBar progressBar = new ProgressBar(context, null, 0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);

            // A fixed 25dp square plus 5dp margins on each side, so the spinner takes 35dp of the
            // row's width. CENTER gravity lines it up vertically with the 30dp-tall label.
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPixels(context, 25.0F), DensityUtil.dpToPixels(context, 25.0F));
            barParams.gravity = Gravity.CENTER;
            ignoreLoadingCode(-1952920156, -1373608584);
            int barMargin = DensityUtil.dpToPixels(context, 5.0F);
            barParams.setMargins(barMargin, 0, barMargin, 0);
            progressBar.setLayoutParams(barParams);


            ignoreLoadingTick(0.025149107F, -435587215, -4307014076102727079L);
            TextView textView = new TextView(context);
            // The height is fixed at 30dp while the width wraps the text. CENTER gravity keeps the
            // text at mid-height, and setTextSize(16) is read as sp by default.
            int textHeight = DensityUtil.dpToPixels(context, 30.0F);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, textHeight);
            textView.setTextColor(Color.WHITE);
            ignoreLoadingCode(1150350304, -1738331073);
            // The label text is produced by StringDecoder.decryptString when the panel is built.
            textView.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            int textPadding = DensityUtil.dpToPixels(context, 5.0F);
            textView.setPadding(textPadding, 0, textPadding, 0);

            ignoreLoadingTick(0.09823799F, -2130944464, 6160352694963558560L);
            textView.setLayoutParams(textParams);

            container.addView(progressBar);
            container.addView(textView);
            ignoreLoadingCode(1440753866, -1463352722);
            layout.addView(container);


            // Being clickable and focusable lets the full-screen layout consume taps and focus, so
            // views under the overlay get no input while it is shown.
            layout.setClickable(true);
            layout.setFocusableInTouchMode(true);
            ignoreLoadingTick(0.63811624F, 147485961, -2238222808727814867L);
            layout.setFocusable(true);

            return layout;
        }

        public static int ignoreLoadingCode(int value, int mask) {
            return -97779204;
        }

        /**
         * Only state 2 changes anything: GONE hides the overlay and also removes it from layout.
         * Every other state leaves the current visibility as it is.
         */
        public void updateState(int loadingState) {
            if (loadingState == 2) {
                ignoreLoadingCode(-276634632, 757886862);
                setVisibility(GONE);
            }
        }
    }

    public static float unusedFloat(boolean seed, int mask, float bias) {
        return 0.03194523F;
    }
}
