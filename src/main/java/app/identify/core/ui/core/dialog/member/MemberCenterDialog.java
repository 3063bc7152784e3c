/*
 * Shows a full-screen membership offer for one PayOptionBean: its prices and discount, a
 * countdown, a two-column grid of pay channels and a privacy consent check box. The caller must
 * pass the option through showWithPayOption before the dialog is shown, because onContentCreated
 * runs findViews, bindListeners and init in that order, and init dismisses at once when no option
 * is set. Tapping the open button runs purchase, which binds the user's account for the selected
 * channel, uploads a pay record and then logs in through AuthService with the record data. After a
 * successful login, a two-second delay on the main-thread handler reloads the user's VIP detail,
 * and that result runs the close handle and dismisses the dialog. selectedIndex and payChannels
 * are shared by the channel grid, the selection callback and purchase.
 */
package app.identify.core.ui.core.dialog.member;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.core.AppResources;
import com.obnevia.app.data.pay.PayItem;
import app.bridge.AppUtils;
import app.scanner.module.bean.vip.PayOptionBean;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import com.app.identify.feature.identify.member.pay.MemberPayAdapter;

import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.sdk.ApiCallbackUtil;
import app.sdk.ApiClient;
import app.sdk.AuthService;
import app.sdk.BrowserService;
import app.sdk.ServiceManager;

import app.coupon.CountdownListener;
import app.coupon.CouponTimer;

import callback.CloseHandle;


import app.util3.ToastUtil;
import app.util3.WebRequest;

import ai.vision.VipStatusManager;

import app.pay.PayHandler;
import app.pay.PayManager;

import app.link.UrlLinkBuilder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Dialog fragment that owns the membership offer views; its content is built once the base class
 * reports the content view ready.
 */
public class MemberCenterDialog extends BaseDialogFragment2 {

    private static final String TAG = MemberCenterDialog.class.getSimpleName();

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvMemberTypeDesc;
    private TextView tvMinutes;
    private TextView tvSs;
    private TextView tvMillis;

    private RecyclerView rvPay;
    private MemberPayAdapter payAdapter;
    private TextView tvAveragePrice;
    private TextView tvDiscount;
    private TextView tvOriginalPrice;
    private TextView tvOriginalPrice2;
    private TextView tvSubtractPrice;
    private TextView tvOpen;
    private TextView tvPrice;
    private CheckBox cbPrivacy;

    /**
     * Index into payChannels of the channel currently marked selected; reset to 0 on every
     * showWithPayOption.
     */
    private int selectedIndex = 0;
    /**
     * Pay channel items for the grid, filtered to the WECHAT and ALIPAY keys; stays null until the
     * first accepted channel is added.
     */
    private List<PayItem> payChannels;
    /**
     * Optional callback run just before the dialog dismisses itself after the VIP status reload.
     */
    private CloseHandle closeHandle;
    /**
     * Kept so onDismiss can unregister the same instance from the shared CouponTimer.
     */
    private CountdownListener countdownListener;
    /**
     * Offer being shown; init, renderPriceInfo, loadPayChannels and purchase all read it.
     */
    private PayOptionBean payOption;
    /**
     * Static main-looper handler, created in init and used to delay the VIP reload after a
     * successful login.
     */
    private static Handler handler;

    /**
     * Validates consent and the selected channel, then binds the account; the pay record is
     * uploaded only from the bind callback.
     */
    private void purchase() {

        // Consent is required first; the toast fills the tip pattern with the privacy link text.
        if (!cbPrivacy.isChecked()) {
            ToastUtil.showToast(String.format(getString(AppResources.string.pub_identify_check_privacy_tip),
                    getString(AppResources.string.pub_identify_vip_privacy)));
            return;
        }

        // The purchase-button event is sent after consent passes but before the option and channel
        // checks, so it is logged even when a later guard returns.
        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "purchaseBtn")
                .send();

        // Each guard below returns silently with no toast, so a missing option, empty list or
        // stale index makes the button do nothing visible.
        if (null == payOption) {
            return;
        }

        if (null == payChannels || payChannels.isEmpty()) {
            return;
        }
        if (selectedIndex < 0 || selectedIndex >= payChannels.size()) {
            return;
        }
        PayItem selectedPayChannelBean = payChannels.get(selectedIndex);
        if (selectedPayChannelBean == null) {
            return;
        }
        String payChannel = selectedPayChannelBean.getPayChannel();
        PayManager.getInstance().findChannel(payChannel);

        // Only the WECHAT and ALIPAY keys can go on; any other channel gets a fixed toast and
        // stops here.
        if (!TextUtils.equals(payChannel, PayHandler.Keys.WECHAT) &&
                !TextUtils.equals(payChannel, PayHandler.Keys.ALIPAY)) {

            ToastUtil.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
            return;
        }

        // The bind type string defaults to "alipay" and becomes "wechat" only for the WECHAT key,
        // so the two keys map one to one.
        String userId = AppUtils.getUserId();
        String type = "alipay";
        if (TextUtils.equals(payChannel, PayHandler.Keys.WECHAT)) {
            type = "wechat";
        }

        // binds the payment account first, then records the order
        ServiceManager.getAuthService().bindWithToken(getActivity(), userId,
                type, (success, openId) -> {

                    // On success the second callback value is an id passed on as openId; the
                    // amount comes from the current payOption through the static accessor.
                    if (success) {
                        reportPayment(this, getPayOption(this).getAmount(), payChannel, openId);
                    } else {
                        // On failure the same second value is shown as the error text.
                        ToastUtil.showToast(openId);
                    }

                });

    }


    /**
     * Fills every price view from payOption; the type selects the period wording, and the span
     * offsets below rely on where each resource pattern places its values.
     */
    private void renderPriceInfo() {
        String memberTypeDesc = null;
        String originalPriceStr = null;
        String currentPriceStr = null;
        SpannableString priceSpanStr = null;
        // Types 1 to 5 map to day, month, year, week and three-day periods; any other type leaves
        // the three strings and priceSpanStr null, so the type line and original prices show empty
        // and tvPrice is left untouched.
        switch (payOption.getType()) {
            case 1:
                // Each resource pattern is stored in Base64 and decoded before String.format fills
                // it.
                memberTypeDesc = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_member_type_desc)),
                        getContext().getString(AppResources.string.pub_identify_one_day));
                originalPriceStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_daily_price)),
                        payOption.getOriginalAmountToString(), getContext().getString(AppResources.string.pub_identify_one_day_unit));
                currentPriceStr = payOption.getAmountToString();
                priceSpanStr = new SpannableString(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_vip_price)),
                        currentPriceStr, getContext().getString(AppResources.string.pub_identify_one_day_unit)));
                break;
            case 2:
                memberTypeDesc = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_member_type_desc)),
                        getContext().getString(AppResources.string.pub_identify_month));
                originalPriceStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_daily_price)),
                        payOption.getOriginalAmountToString(), getContext().getString(AppResources.string.pub_identify_month_unit));
                currentPriceStr = payOption.getAmountToString();
                priceSpanStr = new SpannableString(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_vip_price)),
                        currentPriceStr, getContext().getString(AppResources.string.pub_identify_month_unit)));
                break;
            case 3:
                memberTypeDesc = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_member_type_desc)),
                        getContext().getString(AppResources.string.pub_identify_annual));
                originalPriceStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_daily_price)),
                        payOption.getOriginalAmountToString(), getContext().getString(AppResources.string.pub_identify_year_unit));
                currentPriceStr = payOption.getAmountToString();
                priceSpanStr = new SpannableString(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_vip_price)),
                        currentPriceStr, getContext().getString(AppResources.string.pub_identify_year_unit)));
                break;
            case 4:
                memberTypeDesc = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_member_type_desc)),
                        getContext().getString(AppResources.string.pub_identify_week));
                originalPriceStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_daily_price)),
                        payOption.getOriginalAmountToString(), getContext().getString(AppResources.string.pub_identify_week_unit));
                currentPriceStr = payOption.getAmountToString();
                priceSpanStr = new SpannableString(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_vip_price)),
                        currentPriceStr, getContext().getString(AppResources.string.pub_identify_week_unit)));
                break;
            case 5:
                memberTypeDesc = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_member_type_desc)),
                        getContext().getString(AppResources.string.pub_identify_three_day));
                originalPriceStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_daily_price)),
                        payOption.getOriginalAmountToString(), getContext().getString(AppResources.string.pub_identify_three_day_unit));
                currentPriceStr = payOption.getAmountToString();
                priceSpanStr = new SpannableString(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_vip_price)),
                        currentPriceStr, getContext().getString(AppResources.string.pub_identify_three_day_unit)));
                break;
        }
        tvMemberTypeDesc.setText(memberTypeDesc);

        String averagePrice = payOption.getAveragePrice();

        // The average price goes into both the average view and the title; the title then colours
        // it.
        tvAveragePrice.setText(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_average_rice_of_day)), averagePrice));
        String title = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_average_rice_of_day_title)), averagePrice);
        SpannableString titleSpanStr = new SpannableString(title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(AppResources.color.pub_identify_fff41914));
        // The title pattern must put the average price at character 4; the colour span covers
        // exactly its length, e.g. average "0.66" spans characters 4 to 8.
        titleSpanStr.setSpan(colorSpan, 4, 4 + averagePrice.length(), 0);
        tvTitle.setText(titleSpanStr);
        // Only when a period type matched and the price is non-empty: the price, expected at
        // character 3, is coloured and enlarged to 24sp.
        if (priceSpanStr != null &&
                !StringUtils.isEmpty(currentPriceStr)) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getContext().getColor(AppResources.color.pub_identify_ffec2324));
            priceSpanStr.setSpan(colorSpan1, 3, 3 + currentPriceStr.length(), 0);

            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(24));
            priceSpanStr.setSpan(sizeSpan, 3, 3 + currentPriceStr.length(), 0);
            tvPrice.setText(priceSpanStr);
        }
        tvOriginalPrice.setText(originalPriceStr);
        tvOriginalPrice2.setText(originalPriceStr);

        // The open button reads as renewal when the user's VIP is active, otherwise as opening,
        // followed by the average price plus the day unit.
        tvOpen.setText(String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_pay_content)),
                VipStatusManager.getInstance().isVipActive()
                        ? Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_renewal_immediately))
                        : Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_open_immediately)),
                payOption.getAveragePrice() + getString(AppResources.string.pub_identify_day_unit)));

        // A zero original amount hides the discount badge but keeps its space, as INVISIBLE does
        // not remove it from layout.
        if (payOption.getOriginalAmount() != 0) {
            // The ratio is cut down to two decimals, scaled by ten and rounded to a whole number;
            // e.g. amount 18 over 30 gives 0.60, then 6.00, then "6"; 19.9 over 39.9 gives 0.49,
            // then 4.90, then "5".
            String discount =  new BigDecimal(payOption.getAmount())
                    .divide(new BigDecimal(payOption.getOriginalAmount()), 2, RoundingMode.DOWN)
                    .multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString();
            String discountStr = String.format(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_discount)), discount);
            SpannableString spannableString = new SpannableString(discountStr);
            // The discount number is expected right after the first character of the pattern and
            // is set to 21sp.
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 1, 1 + discount.length(),
                    0);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(spannableString);
        } else {
            tvDiscount.setVisibility(View.INVISIBLE);
        }

        // This pattern is used as stored, without Base64 decoding, unlike the other price strings.
        String subtractPriceStr = String.format(getContext().getString(AppResources.string.pub_identify_straight_drop_content),
                payOption.getPriceDifference());
        SpannableString subtractPriceSpannableString = new SpannableString(subtractPriceStr);
        // Everything from character 2 to the end of the string is drawn at 22sp.
        subtractPriceSpannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(22)), 2, subtractPriceStr.length(),
                0);
        tvSubtractPrice.setText(subtractPriceSpannableString);
    }

    /**
     * Turns the privacy link text inside the consent sentence into a clickable span on the check
     * box.
     */
    private void setupPrivacyText() {
        String privacyText = getString(AppResources.string.pub_identify_vip_privacy);
        String content = String.format(getString(AppResources.string.pub_identify_vip_privacy_content),
                getString(AppResources.string.pub_identify_vip_privacy));
        SpannableString agreementSpanStr = new SpannableString(content);
        // If the link text is absent from the formatted sentence, no span is added and the
        // sentence is shown as plain text.
        int privacyTextStart = content.indexOf(privacyText);
        if (privacyTextStart != -1) {
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Cancels the pending click on the check box itself, so tapping the link does
                    // not also toggle consent.
                    widget.cancelPendingInputEvents();
                    // Throttled by the check box id with a 500 ms window, so rapid taps open the
                    // protocol page once.
                    QfqFunctionUtil.throttle(cbPrivacy.getId(),
                            () -> openProtocolPage() , 500);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link in its own colour, without the default underline.
                    ds.setColor(getResources().getColor(AppResources.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }

                // Appends the protocol page path to the value from getUserAgent, passes it through
                // buildUrl and opens it with the browser service.
                private void openProtocolPage() {
                    BrowserService browserService = ServiceManager.getBrowserService();
                    String url = browserService.buildUrl(browserService.getUserAgent() + "page/help/protocol_vip-scan");
                    browserService.initialize(getContext(), new UrlLinkBuilder().setUrl(url));
                }

            };
            agreementSpanStr.setSpan(privacySpan, privacyTextStart, privacyTextStart + privacyText.length(),
                    0);

        }

        // LinkMovementMethod is needed for the span's onClick to fire; highlight colour 0 removes
        // the tap highlight behind the link.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(0);
        cbPrivacy.setText(agreementSpanStr);
    }

    /**
     * Moves the selection mark from the old index to boundIndex and refreshes just those two grid
     * cells.
     */
    private void onChannelSelected(int boundIndex) {
        // Re-tapping the selected cell is ignored, so the same cell is never unmarked and
        // remarked.
        if (boundIndex == selectedIndex) {
            return;
        }
        // Out-of-range indexes and a null list are ignored and leave selectedIndex as it was.
        if (null != payChannels && boundIndex >=0 && boundIndex < payChannels.size()) {
            payChannels.get(selectedIndex).setSelect(false);
            // The payload string makes the adapter receive a partial update for that position
            // instead of a full rebind.
            payAdapter.notifyItemChanged(selectedIndex, "更新选中");
            selectedIndex = boundIndex;
            payChannels.get(selectedIndex).setSelect(true);
            payAdapter.notifyItemChanged(selectedIndex, "更新选中");
        }
    }

    /**
     * Shows the child loading dialog, posts the pay record and on success logs in with the
     * returned record data.
     */
    private void uploadPayRecord(double amount, String payChannel, String openId) {
        showChildDefaultDialog();
        WebRequest payApi = WebRequest.createSync(ServiceManager.getBrowserService().getAppVersion(), "pay/pay-record")
                .addParam("paysource", "app")
                .addParam("applicationType", 3)
                .addParam("amount", String.valueOf(amount))
                .addParam("channel", PayManager.getInstance().findChannel(payChannel));

        // A non-empty openId goes as "openId" for the WECHAT key or as "thirdAppId" for the ALIPAY
        // key; an empty one is left out.
        if (!TextUtils.isEmpty(openId) &&
                TextUtils.equals(payChannel, PayHandler.Keys.WECHAT)) {
            payApi.addParam("openId", openId);
        }
        if (!TextUtils.isEmpty(openId) &&
                TextUtils.equals(payChannel, PayHandler.Keys.ALIPAY)) {
            payApi.addParam("thirdAppId", openId);
        }

        payApi.send(new ApiClient.ApiCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            // Failure hides the loading dialog and toasts the server message, or a fixed fallback
            // when the message is empty.
            @Override
            public void onFailure(int code, String msg, JSONObject data) {
                dismissChildDialog();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast("请求失败");
                }

            }

            @Override
            public void onSuccess(JSONObject jsonData) {
                // A null body skips login; the record data is read null-safely, so a missing
                // "addPayRecordResult" passes null data to login.
                if (null != jsonData) {
                    JSONObject addPayRecordResult = jsonData.optJSONObject("addPayRecordResult");
                    JSONObject data = addPayRecordResult != null ? addPayRecordResult.optJSONObject("data") : null;

                    // Login reuses the channel key; its callback decides between the success path
                    // and the error toast.
                    ServiceManager.getAuthService().login(getActivity(), payChannel, data, null, new AuthService.LoginCallback() {
                        @Override
                        public void onResult(boolean success, String userId, String errMsg) {
                            if (success) {
                                ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_successfully_opened)));

                                // The VIP reload waits two seconds on the static handler and is
                                // skipped if init never created it.
                                if (getHandler() != null) {
                                    getHandler().postDelayed(() -> refreshVipStatus(), 2000);
                                }
                            } else {
                                dismissChildDialog();
                                if (!StringUtils.isEmpty(errMsg)) {
                                    ToastUtil.showToast(errMsg);
                                }
                            }
                        }

                        private void refreshVipStatus() {
                            loadUserInfo();
                        }
                    });
                }
            }

            // The remaining callback methods hand off to ApiCallbackUtil and add no logic of their
            // own.
            @Override
            public void onError(String msg) {
                ApiCallbackUtil.notifyError(this, msg);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                ApiCallbackUtil.notifyErrorCode(this, statusCode, errorMsg);
            }


            @Override
            public void onExtResponse(JSONObject baseResult) {
                ApiCallbackUtil.notifyExtResponseData(this, baseResult);
            }

            @Override
            public void onFinish(boolean success) {
                ApiCallbackUtil.notifyFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject json) {
                ApiCallbackUtil.notifyResponse(this, json);
            }

            @Override
            public boolean isCancelled() {
                return ApiCallbackUtil.isFinished(this);
            }

            @Override
            public boolean shouldRetry() {
                return ApiCallbackUtil.isCancelled(this);
            }

            @Override
            public String getRequestTag() {
                return ApiCallbackUtil.getErrorMessage(this);
            }

            @Override
            public String getRequestUrl() {
                return ApiCallbackUtil.getResponseBody(this);
            }
        });
    }

    /**
     * Reloads the user detail; its completion always ends in onVipLoaded.
     */
    private void loadUserInfo() {
        VipStatusManager.getInstance().loadUserDetail(success -> {
            onVipLoaded(success);
        });
    }

    /**
     * Rebuilds payChannels from payOption, keeping only non-empty WECHAT and ALIPAY entries in
     * their given order, and hands the list to the adapter.
     */
    private void loadPayChannels() {
        // The list is cleared in place, so the adapter's existing list reference gets the new
        // items.
        if (null != payChannels) {
            payChannels.clear();
        }

        if (null == payOption) {
            return;
        }

        // E.g. channels [ALIPAY key, empty, other key] yield one ALIPAY item; a null channel list
        // yields none.
        if (null != payOption.getChannels()) {
            for (String item : payOption.getChannels()) {
                if (!StringUtils.isEmpty(item)) {
                    if (item.equals(PayHandler.Keys.WECHAT)
                            || item.equals(PayHandler.Keys.ALIPAY)) {

                        if (null == payChannels) {
                            payChannels = new ArrayList<>();
                        }
                        payChannels.add(new PayItem(item, false));
                    }
                }
            }
        }
        // The item at selectedIndex is marked; showWithPayOption resets the index to 0 so it falls
        // within a freshly built list.
        if (null != payChannels && payChannels.size() > 0) {
            payChannels.get(selectedIndex).setSelect(true);
        }

        // May pass null when no channel was ever accepted.
        payAdapter.setItems(payChannels);

    }


    /**
     * Looks up every view from the base class's contentView; must run before bindListeners and
     * init, which use these fields.
     */
    private void findViews() {
        ivClose = contentView.findViewById(AppResources.id.iv_close);
        tvMemberTypeDesc = contentView.findViewById(AppResources.id.tv_member_type_desc);
        tvMinutes = contentView.findViewById(AppResources.id.tv_mm);
        tvSs = contentView.findViewById(AppResources.id.tv_ss);
        tvMillis = contentView.findViewById(AppResources.id.tv_millis);

        rvPay = contentView.findViewById(AppResources.id.rv_pay);
        tvOpen = contentView.findViewById(AppResources.id.tv_open);
        tvPrice = contentView.findViewById(AppResources.id.tv_price);
        tvAveragePrice = contentView.findViewById(AppResources.id.tv_average_price);
        tvDiscount = contentView.findViewById(AppResources.id.tv_discount);

        tvTitle = contentView.findViewById(AppResources.id.tv_title);
        tvOriginalPrice = contentView.findViewById(AppResources.id.tv_original_price);
        tvOriginalPrice2 = contentView.findViewById(AppResources.id.tv_original_price2);
        tvSubtractPrice = contentView.findViewById(AppResources.id.tv_subtract_price);

        cbPrivacy = contentView.findViewById(AppResources.id.cb_privacy2);
    }

    /**
     * Wires the close and open buttons and registers the countdown listener with the shared
     * CouponTimer.
     */
    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        countdownListener = new CountdownListener() {
            @Override
            public void onTimeUpdated(String timeString) {
                // Empty time strings are skipped; the divider resource splits the string into
                // minutes, seconds and milliseconds for the three views.
                if (!StringUtils.isEmpty(timeString)) {
                    try {
                        String[] split = timeString.split(getString(AppResources.string.pub_identify_time_divider_symbol));
                        // The timer callback may arrive off the main thread, so the view updates
                        // are posted to the UI thread.
                        ThreadUtils.runOnUiThread(()-> updateTexts(split));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Expects at least three parts; views are reached through the static accessors.
            private void updateTexts(String[] split) {
                getMinutesView(MemberCenterDialog.this).setText(split[0]);
                getSsView(MemberCenterDialog.this).setText(split[1]);
                getMillisView(MemberCenterDialog.this).setText(split[2]);
            }
        };
        // Registration here is paired with removal in onDismiss; without it the singleton timer
        // would keep calling into this dialog.
        CouponTimer.getInstance().addListener(countdownListener);

        QfqFunctionUtil.setClickEvent(tvOpen, this::onOpenClicked);
    }

    private void onOpenClicked() {
        purchase();
    }

    /**
     * Logs the close-button event before dismissing.
     */
    private void onCloseClick() {
        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "closeBtn")
                .send();
        dismiss();
    }

    /**
     * Pulses the open button with the scale animation, repeating forever and reversing every 500
     * ms; runs from onResume.
     */
    private void startOpenAnimation() {
        if (null == tvOpen) {
            return;
        }

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(), AppResources.anim.pub_identify_4_scale_10_to_11);
        hyperspaceJumpAnimation.setDuration(500);
        hyperspaceJumpAnimation.setRepeatCount(Animation.INFINITE);
        hyperspaceJumpAnimation.setRepeatMode(Animation.REVERSE);
        tvOpen.startAnimation(hyperspaceJumpAnimation);
    }

    /**
     * Cancels whatever animation the open button holds; called from onPause to pair with
     * startOpenAnimation.
     */
    private void stopOpenAnimation() {
        if (null != tvOpen && null != tvOpen.getAnimation()) {
            tvOpen.getAnimation().cancel();
        }
    }

    /**
     * Runs the close handle, if set, and dismisses the dialog whatever success is.
     */
    private void onVipLoaded(boolean success) {
        if (null != closeHandle) {
            closeHandle.close();
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (null != countdownListener) {
            // Unregisters the countdown listener so the shared timer stops updating this dialog's
            // views.
            CouponTimer.getInstance().removeListener(countdownListener);
        }
        super.onDismiss(dialog);
    }

    /**
     * Two-column grid with 5dp spacing; the adapter must exist before loadPayChannels calls
     * setItems on it.
     */
    private void setupRecycler() {
        rvPay.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvPay.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(5), 2, false));

        payAdapter = new MemberPayAdapter(true);
        // Cell taps report their position to onChannelSelected.
        payAdapter.setListener(this::onChannelSelected);
        rvPay.setAdapter(payAdapter);

        loadPayChannels();


    }

    /**
     * Dismisses at once when there is no option or the fragment has no context; otherwise prepares
     * the handler, prices, grid and consent text.
     */
    private void init() {
        if (null == payOption ||
                null == getContext()) {
            dismiss();
            return;
        }
        // Created before any price or network step, so the delayed VIP reload finds it.
        handler = new Handler(Looper.getMainLooper());
        renderPriceInfo();
        setupRecycler();
        setupPrivacyText();
    }

    /**
     * Stops the pulsing animation while the dialog is not in the foreground.
     */
    @Override
    public void onPause() {
        stopOpenAnimation();
        super.onPause();
    }

    /**
     * Restarts the pulse each time the dialog returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        startOpenAnimation();
    }

    /**
     * Stretches the dialog window to the whole screen with a transparent background, so the layout
     * draws its own backdrop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    /**
     * Layout used by the base class to create contentView.
     */
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_member_center_quit_tip;
    }

    /**
     * Logs the page view, then finds views, binds listeners and initialises in that required
     * order.
     */
    @Override
    public void onContentCreated() {
        QfqStatistics.create("applymember_page")
                .params("applymember_page", "show")
                .send();
        findViews();
        bindListeners();
        init();
    }

    /**
     * Stored for onVipLoaded; setting it again replaces the previous handle.
     */
    public void setCloseHandle(CloseHandle closeHandle) {
        this.closeHandle = closeHandle;
    }

    /**
     * Entry point for showing the dialog with a given offer.
     */
    public void showWithPayOption(FragmentManager fragmentManager, PayOptionBean payOptionBean) {
        // Must be set before showing, because init dismisses when payOption is null.
        this.payOption = payOptionBean;
        selectedIndex = 0;
        super.showWithClassTag(fragmentManager);
        // Checked only if the views already exist at this point, e.g. on a later show of the same
        // instance.
        if (null != cbPrivacy) {
            cbPrivacy.setChecked(true);
        }

    }

    /**
     * Static bridge used from the bind callback in purchase to start the pay record upload.
     */
    public static void reportPayment(MemberCenterDialog memberCenterDialog, double amount, String payChannel, String openId) {
        memberCenterDialog.uploadPayRecord(amount, payChannel, openId);
    }

    /**
     * Static accessors read the dialog's fields; the countdown listener uses the three time views
     * through them.
     */
    public static TextView getMinutesView(MemberCenterDialog memberCenterDialog) {
        return memberCenterDialog.tvMinutes;
    }

    public static TextView getSsView(MemberCenterDialog memberCenterDialog) {
        return memberCenterDialog.tvSs;
    }

    public static TextView getMillisView(MemberCenterDialog memberCenterDialog) {
        return memberCenterDialog.tvMillis;
    }

    public static CheckBox getPrivacyCheckBox(MemberCenterDialog memberCenterDialog) {
        return memberCenterDialog.cbPrivacy;
    }

    /**
     * Read by purchase when it passes the amount to the upload.
     */
    public static PayOptionBean getPayOption(MemberCenterDialog memberCenterDialog) {
        return memberCenterDialog.payOption;
    }

    /**
     * Returns the shared static handler, or null before init has run.
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * Static bridge to loadUserInfo, which ends by running the close handle and dismissing.
     */
    public static void refreshVipStatus(MemberCenterDialog memberCenterDialog) {
        memberCenterDialog.loadUserInfo();
    }
}
