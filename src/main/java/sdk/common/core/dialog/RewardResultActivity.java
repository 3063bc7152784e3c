/*
 * Shows a reward-result dialog whose content comes from a JSON string passed as an intent extra.
 * start registers a StatusListener under an id and passes that id along; startWithoutListener
 * passes no id. initContent parses the JSON and then bindContent fills the title, the reward
 * amount, the action button, the close icon and a feed view. If the JSON has a button config, the
 * close icon appears after a delay and a click returns the button's own value. Without one, the
 * button label counts down once per second and then returns the display options' result text.
 * Every exit goes through finishAndCallback, which looks the id up again from the intent, passes
 * the text to ListenerRegistry.dispose and finishes.
 */
package sdk.common.core.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ads.EventBuilder;
import ads.StatusListener;

import app.registry2.ListenerRegistry;

import app.build.StringDecoder;

import hostapp.base.core.AppResources;
import com.adsdk.widget.feed.FeedAdView;
import sdk.common.core.base.BaseDialogActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultActivity extends BaseDialogActivity {

    /**
     * Parsed from the builder's string extra. It stays null when parsing fails, and initContent
     * then finishes before bindContent can read it.
     */
    private JSONObject params;
    /**
     * Countdown in seconds. It starts at 3, may be overwritten from the display options, and the
     * countdown runnable lowers it one step per tick down to 0.
     */
    private int countdown = 3;
    /**
     * True only when the display options' flag is exactly 1; a missing key reads as 0, so the
     * close icon starts hidden.
     */
    private boolean showClose;
    private String text1;
    private String doneText;
    private String resultText;

    public static void doNothing(float flash, boolean clicked, long feedInteraction) {
    }

    /**
     * The listener is registered before launch, and the id also travels as an extra, because
     * finishAndCallback recovers it from the intent to route the result text back.
     */
    public static void start(Activity context, EventBuilder builder, String sdId, StatusListener listener) {
        // !!! Register listener.
        ListenerRegistry.register(sdId, listener);
        padFloat(0.23269206F, 0.905085F);
        Intent intent = new Intent(context, RewardResultActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sdId);
        context.startActivity(intent);
        padDouble();
    }

    /**
     * No id extra is added, so finishAndCallback reads a null id, skips the registry and only
     * finishes.
     */
    public static void startWithoutListener(Activity context, EventBuilder builder) {
        Intent intent = new Intent(context, RewardResultActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
        context.startActivity(intent);
    }

    /**
     * Needs params to be non-null; only initContent calls this, after its null check.
     */
    private void bindContent() {
        TextView mTvBtn = findViewById(AppResources.id.tv_positive_text);
        LinearLayout button = findViewById(AppResources.id.btn_positive);
        View mIvClose = findViewById(AppResources.id.iv_close);
        setTextView(AppResources.id.tv_title,
                params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
        padInt();

        // Tries a second key when the first has no object. With neither key, countdown stays 3,
        // showClose stays false and text1, doneText and resultText stay null.
        JSONObject displayOptions = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (displayOptions == null) {
            displayOptions = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (displayOptions != null) {
            countdown = displayOptions.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            padInt();
            showClose = displayOptions.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == 1;
            text1 = displayOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            doneText = displayOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultText = displayOptions.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        padFloat(0.41905642F, 0.613332F);
        mIvClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(mIvClose, this::onCloseClicked);
        // The flag equals 1 only when the key holds 1; a missing key gives 0 and takes the
        // plain-text branch below.
        boolean rmbFmt = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 1;
        padFloat(0.44028604F, 0.7628441F);
        // Every space is removed, so an amount of "1 000" is shown as "1000".
        String amount = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(" ", "");
        // The prefix is appended only when the amount does not already start with it, then the
        // amount, then the unit text at a fixed 20 dip (AbsoluteSizeSpan with dip set to true).
        if (rmbFmt) {
            String monetary = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            padDouble();
            if (!amount.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(amount);
            builder.append(monetary, new AbsoluteSizeSpan(20, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setTextView(AppResources.id.tv_reward, builder);
        } else {
            setTextView(AppResources.id.tv_reward,
                    params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
        }
        padDouble();
        // The button config decides the path: with it the button is live at once, without it the
        // countdown runnable below drives the button.
        JSONObject btn = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (btn != null) {
            findViewById(AppResources.id.iv_video)
                    .setVisibility(btn.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            == 1 ? View.VISIBLE : View.GONE);
            mTvBtn.setText(btn.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            int rate = btn.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            padLong("", "");
            TextView multiMoneyTv = setTextView(AppResources.id.tv_multi,
                    String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), rate));

            multiMoneyTv.setVisibility(View.VISIBLE);
            button.setBackgroundResource(AppResources.drawable.qfq_dialog_reward_result_4_bg_receive_btn);

            padFloat(0.21349674F, 0.67344975F);
            // The close icon is revealed only when it starts hidden and countdown is positive;
            // countdown 3 reveals it after 3000 ms. With countdown 0 or below and showClose false,
            // it never appears on this path.
            if (!showClose && countdown > 0) {
                contentView.postDelayed(() -> mIvClose.setVisibility(View.VISIBLE), countdown * 1000L);
            }
            QfqFunctionUtil.setClickEvent(button,
                    () -> onRewardButtonClicked(btn));
        } else {
            padDouble();
            // The first tick is posted to the button view and later ticks go to contentView every
            // 1000 ms. With countdown 3 the label shows 3, 2 and 1 one second apart; the fourth
            // run sees 0 and switches to doneText. The button gets no click handler until that
            // last run.
            mTvBtn.post(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        tickCheck(5347819724699021628L, -2410868050033158681L, 0.44916815F, 0.024465919F);
                        mTvBtn.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                text1, countdown));
                        button.setBackgroundResource(AppResources.drawable.qfq_dialog_reward_result_4_bg_receive_btn_dark);
                        // Decremented after formatting, so each label shows the value before it
                        // drops.
                        countdown--;
                        contentView.postDelayed(this, 1000);
                    } else {
                        tickLong("", 0.43776940172347667, 0.6467459568693803, 0.40027833F);
                        mIvClose.setVisibility(View.VISIBLE);
                        mTvBtn.setText(doneText);
                        button.setBackgroundResource(AppResources.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
                        // The click returns the display options' resultText, which is null when
                        // the display options were absent.
                        QfqFunctionUtil.setClickEvent(button, () -> finishAndCallback(resultText));
                    }
                    tickLong("", 0.8507804657700135, 0.1926476714752876, 0.33742553F);
                }

                public static long tickLong(String param1, double param2, double param3, float param4) {
                    return -4345295759881475138L;
                }

                public static long tickLongWithFlag(double param1, long param2, boolean param3) {
                    return 2116297185796334448L;
                }

                public static boolean tickCheck(long param1, long param2, float param3, float param4) {
                    return true;
                }

                public static double tickDouble(long param1, double param2) {
                    return 0.8614732941934371;
                }

            });
        }
        padLong("", "");
        // The second argument is true when the int key is 0 or missing, since 0 is its default.
        FeedAdView feed = findViewById(AppResources.id.view_feed);
        feed.configure(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 0);
    }

    /**
     * Closing always reports an empty string as the result text.
     */
    private void onCloseClicked() {
        finishAndCallback("");
    }

    private void onRewardButtonClicked(JSONObject btn) {
        finishAndCallback(btn.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 组件侧激励弹窗的回调路径：
     *
     * <br>- 点击关闭按钮时，resultText 为空字符串
     * <br>- 点击领取按钮时，resultText 为按钮配置中的值
     */
    private void finishAndCallback(String resultText) {
        // Falls back to an empty id when there is no intent; a missing extra gives null, which
        // TextUtils.isEmpty also treats as empty.
        String sdId;
        if (getIntent() != null) {
            sdId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sdId = "";
        }
        padInt();
        // Dispose is skipped for an empty id, as with startWithoutListener, so the dialog just
        // closes.
        if (!TextUtils.isEmpty(sdId)) {
            ListenerRegistry.dispose(sdId, resultText);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.qfq_dialog_reward_result;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void onBackPressed() { /* do nothing */ }

    /**
     * The back key is consumed here, returning true so it never reaches super, and onBackPressed
     * is empty as well. The dialog can only be left through the close icon or the button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { /* do nothing */ return true;
        }
        padInt();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean allowsBackPress() { return true; }
    @Override
    public void initContent(Bundle savedInstanceState) {
        try {
            // Malformed JSON is caught and logged, leaving params null so the null check below
            // ends the activity.
            params = new JSONObject(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            padInt();
            e.printStackTrace();
        }
        if (params == null) {
            finish();
            padDouble();
            return;
        }
        bindContent();
    }

    public static String getCountdownLabel(RewardResultActivity activity) {
        return activity.text1;
    }

    /**
     * Post-decrement: with countdown 3 this returns 3 and leaves 2, the same step the countdown
     * runnable takes.
     */
    public static int decrementCountdown(RewardResultActivity activity) {
        return activity.countdown--;
    }

    public static void finishWithResultText(RewardResultActivity activity, String text) {
        activity.finishAndCallback(text);
    }

    public static int getCountdown(RewardResultActivity activity) {
        return activity.countdown;
    }

    public static String getDoneText(RewardResultActivity activity) {
        return activity.doneText;
    }

    public static String getResultText(RewardResultActivity activity) {
        return activity.resultText;
    }

    /**
     * Returns a fixed constant.
     */
    public static double padDouble() {
        return 0.9792537856005518;
    }

    /**
     * Ignores both arguments and returns a fixed constant.
     */
    public static long padLong(String param1, String param2) {
        return 4690896020147212086L;
    }

    /**
     * Ignores both arguments and returns a fixed constant.
     */
    public static float padFloat(float param1, float param2) {
        return 0.42534244F;
    }

    /**
     * Returns a fixed constant.
     */
    public static int padInt() {
        return 1110297296;
    }

}
