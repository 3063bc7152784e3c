/*
 * Shows a membership purchase screen with banners, a coupon and its live countdown, a horizontal
 * row of price options, a payment channel list, an agreement checkbox, a function list and user
 * comments. The pay-options response fills productList, marks the selected option and calls
 * updatePriceInfo. updatePriceInfo redraws the price texts and rebuilds channelList through
 * loadChannels. The shared fields selectedProductIndex and selectedChannelIndex index into those
 * two lists and are read by the selection handlers, onBuy and the back-press logic. A purchase
 * runs onBuy, then startPay for token binding, then createOrder, then the auth login callback, and
 * finally refreshAccount, which closes the screen.
 */
package scan.app.identify.ui.identify.page.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.ui.text.WatchAdTipView;
import app.scanner.module.bean.vip.PayOptionListBean;
import app.scanner.module.bean.vip.PayOptionBean;
import com.obnevia.app.data.pay.PayItem;
import app.bridge.AppUtils;
import app.scanner.module.bean.vip.FunctionItemBean;
import app.scanner.module.bean.vip.CommentBean;
import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.BannerList;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import com.app.identify.feature.identify.member.pay.CommentAdapter;
import com.app.identify.feature.identify.member.pay.FunctionAdapter;
import com.app.identify.feature.identify.member.pay.MemberPriceAdapter;
import com.app.identify.feature.identify.member.pay.MemberPayAdapter;
import app.identify.core.ui.core.dialog.member.MemberCenterDialog;
import checkin.dialog.CheckInDialog;
import scan.app.identify.AppResources;
import app.dialog2.BaseDialogActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.sdk.ApiClient;
import app.sdk.AuthService;
import app.sdk.ServiceManager;

import app.coupon.CountdownListener;
import app.coupon.CouponTimer;

import ad.AdCallback;

import com.bumptech.glide.Glide;

import app.util3.ToastUtil;
import app.util3.WebRequest;

import ai.vision.AuditRecord;
import ai.vision.IdentifyFunctionConfig;
import ai.vision.SettingsFlags;
import ai.vision.VipStatusManager;

import app.camera.image.FileCacheUtil;
import app.device2.JsonUtils;

import app.pay.PayHandler;
import app.pay.PayManager;

import app.link.UrlLinkBuilder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MemberActivity extends BaseDialogActivity {
    private static final String TAG = MemberActivity.class.getSimpleName();

    private ConstraintLayout rootLayout;
    private NestedScrollView scrollView;
    private ImageView backImage;
    private TextView titleText;
    private Banner banner;
    private ConstraintLayout couponLayout;
    private TextView couponMoneyText;
    private TextView couponContentText;
    private TextView minuteText;
    private TextView secondText;
    private TextView millisText;
    private RecyclerView priceRecycler;
    private RecyclerView payRecycler;
    private CheckBox privacyCheckBox;
    private TextView subtractPriceText;
    private TextView openText;
    private TextView subscribeContentText;
    private RecyclerView vipFunctionRecycler;
    private RecyclerView commentRecycler;
    private LinearLayout bottomPriceLayout;
    private TextView priceText;
    private TextView priceDescText;
    private WatchAdTipView buyButton;
    private TextView contactText;
    /**
     * Cloned from rootLayout in bindViews. The banner, coupon and subscription-text visibilities
     * set on it take effect only when applyTo(rootLayout) runs, so each path that changes it here
     * ends with applyTo.
     */
    private ConstraintSet constraintSet;

    private MemberPriceAdapter priceAdapter;
    private MemberPayAdapter channelAdapter;
    private FunctionAdapter vipFunctionAdapter;
    private MemberCenterDialog payDialog;
    private CheckInDialog memberDialog;
    /**
     * Kept in a field so that onDestroy can remove from CouponTimer the same instance that
     * initCountdown registered.
     */
    private CountdownListener eventListener;
    private List<BannerList.BannerItemData> bannerList;
    /**
     * Pay options that survived filterChannels. onBuy, getSelectedProduct and shouldShowPayDialog
     * index into it with selectedProductIndex, while selectProduct reads the items back through
     * priceAdapter.getItems().
     */
    private List<PayOptionBean> productList;
    /**
     * Holds only WECHAT and ALIPAY entries of the selected option. It stays null until
     * loadChannels first meets such a channel, and afterwards it is cleared and refilled on every
     * product change.
     */
    private List<PayItem> channelList;
    /**
     * Starts at 0, so the first remaining option is selected after the first load. Only
     * selectProduct changes it, and a later reload keeps the old index.
     */
    private int selectedProductIndex = 0;
    /**
     * Reset to 0 by loadChannels on every product change, so the first listed channel becomes the
     * default for each option.
     */
    private int selectedChannelIndex = 0;
    /**
     * Set by showPayDialog, which makes the retention dialog a one-time offer per screen. Once it
     * is true, shouldShowPayDialog returns false and back presses close the page.
     */
    private boolean dialogShown = false;

    /**
     * String ids shown in the function list, in this order. initVipFunctionList turns each id into
     * one FunctionItemBean.
     */
    private int[] vipFunctionNameIds = new int[]{
            AppResources.string.pub_identify_scan_count,
            AppResources.string.pub_identify_word_identify,
            AppResources.string.pub_identify_export_dpf,
            AppResources.string.pub_identify_export_word,
            AppResources.string.pub_identify_animal_identify,
            AppResources.string.pub_identify_plant_identify,
            AppResources.string.pub_identify_fruit_identify,
            AppResources.string.pub_identify_car_identify,
            AppResources.string.pub_identify_cartoon_pic,
            AppResources.string.pub_identify_change_face
    };

    /**
     * The order matters. initPriceList creates priceAdapter before loadPayOptions needs it, and
     * initChannelList creates channelAdapter, which loadChannels uses once the pay-options
     * response reaches updatePriceInfo. setPrivacyText(false) shows the one-link agreement text
     * until an option is loaded. A page-open statistics event is sent here as well.
     */
    private void init() {
        initBanner();
        QfqStatistics.create("applymember_page").params("applymember_page", "applymember_page").send();
        titleText.setText(getResources().getString(AppResources.string.pub_identify_member_center));
        initCouponText();
        initCountdown();
        initPriceList();
        loadPayOptions();
        initChannelList();
        setPrivacyText(false);
        initVipFunctionList();
        setScrollListener();
        initComments();
        showMemberDialog();
    }

    private void initBanner() {

        // Each banner slot loads its picture URL with Glide. A null item or one with an empty
        // picture is left unbound.
        banner.setAdapter(new BannerImageAdapter<BannerList.BannerItemData>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerList.BannerItemData data, int position, int size) {
                if (data != null) {
                    if (!StringUtils.isEmpty(data.getPic())) {
                        Glide.with(MemberActivity.this).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        });

        banner.setIndicator(new CircleIndicator(this));

        // Rounds the banner corners by 10dp. The indicator calls below size the dots: 7dp for the
        // selected dot and 6dp for the others.
        banner.setBannerRound2(SizeUtils.dp2px(10));

        banner.setIndicatorSelectedColorRes(AppResources.color.pub_identify_ffffffff) // 创建小圆点
                .setIndicatorNormalColorRes(AppResources.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));

        // Requests the banner list. Its success callback stores the list in bannerList and calls
        // loadBannerData, which decides whether the banner is shown.
        loadBanners(5);
    }

    /**
     * Static forwarder that the banner request callback uses to reach loadBannerData on the given
     * activity.
     */
    private static void refreshBanners(MemberActivity activity) {
        activity.loadBannerData();
    }

    private void loadBannerData() {
        // The size check runs only after filterBanners has been given the list. The banner is
        // shown only when items remain; otherwise it is set to GONE, and either choice is then
        // applied through the shared ConstraintSet.
        AuditRecord.getInstance().filterBanners(this, bannerList);
        if (bannerList != null && bannerList.size() > 0) {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerList);
            }
        } else {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Builds both coupon texts from format strings decoded with Base64Utils. The formatted amount
     * goes into the money template, and the conditional amount plus the amount go into the content
     * template.
     */
    private void initCouponText() {
        String money_symbol = Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_rmb_symbol));
        String money1 = Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_coupon_money));
        String tipText = String.format(money1, IdentifyFunctionConfig.getInstance().formatCouponAmount());
        String content = Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_coupon_content));
        String couponContent = String.format(content, IdentifyFunctionConfig.getInstance().formatCouponConditionalAmount(), IdentifyFunctionConfig.getInstance().formatCouponAmount());
        // Only text after the first currency symbol is enlarged. If the symbol is at index 0, the
        // 43sp span covers index 1 to the end, so the amount grows while the symbol keeps its
        // normal size. If the symbol is absent, couponMoneyText keeps its layout text, but
        // couponContentText is still set.
        int startIndex = tipText.indexOf(money_symbol);
        if (startIndex != -1) {
            SpannableString spannableString = new SpannableString(tipText);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(43));
            spannableString.setSpan(sizeSpan, startIndex + 1, tipText.length(), 0);
            couponMoneyText.setText(spannableString);
        }
        couponContentText.setText(couponContent);
    }

    private void initCountdown() {
        // CouponTimer reports the remaining time as one string. It is split on the divider
        // resource into minute, second and millisecond parts, and showTimes writes them through
        // runOnUiThread so the callback may arrive on any thread.
        eventListener = new CountdownListener() {
            @Override
            public void onTimeUpdated(String time) {
                if (!StringUtils.isEmpty(time)) {
                    try {
                        String[] spans = time.split(getString(AppResources.string.pub_identify_time_divider_symbol));
                        ThreadUtils.runOnUiThread(() -> showTimes(spans));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            private void showTimes(String[] spans) {
                minuteText.setText(spans[0]);
                secondText.setText(spans[1]);
                millisText.setText(spans[2]);
            }
        };
        CouponTimer.getInstance().addListener(eventListener);

        // Continue the saved countdown, or restart it once the saved time has run out
        int remainMilliseconds = MMKV.defaultMMKV().decodeInt("couponRemainTime", 1800000);
        long currentMilliseconds = MMKV.defaultMMKV().decodeLong("couponCurrentTime");
        // Math.abs keeps the elapsed offset non-negative even if the clock moved backward.
        // Example: 1,200,000 ms remaining saved 300,000 ms ago gives an offset of 300,000, and the
        // countdown resumes at 900,000 ms. If the save is 2,000,000 ms old, the offset exceeds the
        // remaining time and the countdown restarts at 1,800,000 ms.
        long offset = Math.abs(System.currentTimeMillis() - currentMilliseconds);

        if (offset > remainMilliseconds) {
            remainMilliseconds = 1800000;
        } else {
            // This branch runs only when offset is at most remainMilliseconds, so the difference
            // fits back into an int.
            remainMilliseconds = (int) (remainMilliseconds - offset);
        }

        CouponTimer.getInstance().startCountdown(remainMilliseconds);

        // A coupon whose amount or threshold is zero is hidden, but the countdown above still
        // starts either way.
        if (IdentifyFunctionConfig.getInstance().getCouponAmount() == 0 || IdentifyFunctionConfig.getInstance().getCouponConditionalAmount() == 0) {
            constraintSet.setVisibility(couponLayout.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(couponLayout.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(rootLayout);
    }

    private void initPriceList() {
        priceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        priceRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(14), 0, false));
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int margin = SizeUtils.dp2px(30);
        int divide = SizeUtils.dp2px(28);
        // Fits three cards across the screen after the margins. Example: a 1080 px screen at
        // density 3 gives 90 px of margin and 84 px of spacing, so each item is (1080 - 174) / 3 =
        // 302 px wide.
        int itemWidth = (screenWidth - margin - divide) / 3;
        priceAdapter = new MemberPriceAdapter(this, itemWidth);
        // A tapped card index goes to selectProduct, which ignores repeat taps and refreshes the
        // prices and channels.
        priceAdapter.setListener(index -> {
            selectProduct(index);
        });
        priceRecycler.setAdapter(priceAdapter);
    }

    private void initChannelList() {
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        payRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(5), 1, false));
        channelAdapter = new MemberPayAdapter(false);
        // A tapped channel index goes to selectChannel, which moves the single selected flag
        // within channelList.
        channelAdapter.setListener(index -> {
            selectChannel(index);
        });
        payRecycler.setAdapter(channelAdapter);
    }

    private void initVipFunctionList() {
        vipFunctionRecycler.setLayoutManager(new LinearLayoutManager(this));
        vipFunctionAdapter = new FunctionAdapter(this);
        vipFunctionRecycler.setAdapter(vipFunctionAdapter);
        List<FunctionItemBean> functionList = new ArrayList<>();
        // One FunctionItemBean per name id, resolved to text with getString, so the list mirrors
        // vipFunctionNameIds in length and order.
        for (int nameId : vipFunctionNameIds) {
            functionList.add(new FunctionItemBean(getString(nameId)));
        }
        vipFunctionAdapter.setFunctions(functionList);
    }

    private void setScrollListener() {
        // The cast selects NestedScrollView's own listener, which works on every API level.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.e(TAG, "onScrollChange");
            Rect rect = new Rect();
            // Decides which purchase prompt is shown. The bottom price bar is hidden while
            // openText is on screen and clipped at the top by less than 30% of its height, and
            // shown otherwise.
            int height = openText.getHeight();
            if (openText.getLocalVisibleRect(rect)) {
                int top = rect.top;
                // Since && binds tighter than ||, this reads as top == 0 or 0 < top < 0.3 ×
                // height. Example: with a 100 px openText, tops 0 to 29 hide the bar, while top 50
                // or a fully scrolled-away openText shows it. With a height of 0, only top == 0
                // hides it.
                if (top == 0 || top > 0 && top < height * 0.3f) {
                    bottomPriceLayout.setVisibility(View.GONE);
                } else {
                    bottomPriceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                bottomPriceLayout.setVisibility(View.VISIBLE);
            }
            // Runs on every scroll so that the pulsing animation moves to whichever prompt, the
            // buy button or openText, is currently relevant.
            startBuyAnimation();
        });
    }

    private void initComments() {
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        CommentAdapter adapter = new CommentAdapter();
        commentRecycler.setAdapter(adapter);
        // Reads the comment data from a cached JSON file. The TypeToken carries the generic
        // List<CommentBean> type to the parser, which a plain class literal cannot express.
        String commentsJson = FileCacheUtil.readText("data/memberCommentData.json");
        List<CommentBean> commentsList = (List<CommentBean>) JsonUtils.fromJsonType(commentsJson, new TypeToken<List<CommentBean>>() {
        }.getType());
        adapter.setComments(commentsList);
    }

    private void setPrivacyText(boolean subscribe) {
        String text1 = getString(AppResources.string.pub_identify_vip_privacy);
        String text2 = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_automatic_renewal_agreement));
        // Subscription options use the two-argument template, naming both the VIP agreement and
        // the auto-renewal agreement. One-time options use the one-argument template with only the
        // VIP agreement.
        String totalText = subscribe ? String.format(getString(AppResources.string.pub_identify_vip_privacy_content2), text1, text2) : String.format(getString(AppResources.string.pub_identify_vip_privacy_content), text1);
        SpannableString sp = new SpannableString(totalText);
        // Each link target is the web base URL plus a fixed protocol page path. The renewal link
        // is added only for subscriptions, matching the text chosen above.
        setClickableLink(sp, totalText, text1, ServiceManager.getBrowserService().getWebBaseUrl() + "page/help/protocol_vip-scan");
        if (subscribe)
            setClickableLink(sp, totalText, text2, ServiceManager.getBrowserService().getWebBaseUrl() + "page/help/protocol_renew-scan");
        // LinkMovementMethod is what routes taps inside the checkbox text to the ClickableSpans.
        // The transparent highlight stops the tapped link from being tinted.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckBox.setHighlightColor(Color.TRANSPARENT);
        privacyCheckBox.setText(sp);
    }

    /**
     * Links only the first occurrence of the given text inside totalText, and adds no link when it
     * is absent. Example: text found at index 5 with length 6 gives a span over characters 5 to
     * 11.
     */
    private void setClickableLink(SpannableString sp, String totalText, String text2, String url) {
        int startIndex1 = totalText.indexOf(text2);
        if (startIndex1 != -1) {
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The tap is passed through QfqFunctionUtil.throttle with a 500 ms window
                    // keyed by the checkbox id, and only then opens the agreement page.
                    QfqFunctionUtil.throttle(privacyCheckBox.getId(), () -> {
                        openLink(url);
                    }, 500);
                }

                private void openLink(String url) {
                    // Keep the check state unchanged when only the link is tapped
                    privacyCheckBox.setChecked(privacyCheckBox.isChecked());
                    ServiceManager.getBrowserService().openUrl((Context) activityRef.get(), new UrlLinkBuilder().setUrl(url));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in the blue color resource without an underline, overriding
                    // the default link style.
                    ds.setColor(getResources().getColor(AppResources.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            }, startIndex1, startIndex1 + text2.length(), 0);
        }
    }

    /**
     * Shows the loading dialog, then requests the pay options. Both callbacks dismiss the dialog
     * first, and on error a non-empty message is toasted.
     */
    private void loadPayOptions() {
        showDefaultDialog();
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "pay/pay-options").send(new ApiClient.RequestCallback<PayOptionListBean>() {
            @Override
            public Class<PayOptionListBean> getClazz() {
                return PayOptionListBean.class;
            }

            @Override
            public void onError(String errorMessage) {
                dismissDialog();
                if (!StringUtils.isEmpty(errorMessage))
                    ToastUtil.showToast(errorMessage);
            }

            @Override
            public void onSuccess(PayOptionListBean t) {
                dismissDialog();
                // A null response or an empty option list leaves productList and the price panel
                // untouched.
                if (t != null && t.getOptions() != null && t.getOptions().size() > 0) {
                    if (productList == null)
                        productList = new ArrayList<>();
                    productList.clear();

                    productList.addAll(t.getOptions());

                    // Removes options for which filterChannels returns false, which also rewrites
                    // each remaining option's channel list in place.
                    CollectionUtils.filter(productList, payOption -> filterChannels(payOption));
                    // Marked after filtering, so the selected option is the one the price panel
                    // shows.
                    if (selectedProductIndex >= 0 && selectedProductIndex < productList.size()) {
                        ((PayOptionBean) productList.get(selectedProductIndex)).setSelect(true);
                    }

                    if (priceAdapter != null) {
                        priceAdapter.setItems(productList);
                    }
                    if (productList != null && productList.size() > 0) {
                        if (selectedProductIndex >= 0 && selectedProductIndex < productList.size()) {
                            updatePriceInfo(productList.get(selectedProductIndex));
                        }
                    }
                }
            }

            // Keeps only VIP options that have at least one usable payment channel, and returns
            // false for any type outside 1 to 5.
            private boolean filterChannels(PayOptionBean payOption) {
                if (isVipType(payOption.getType())) {
                    if (!CollectionUtils.isEmpty(payOption.getChannels())) {
                        // When an option declares channels, only those that PayManager can find
                        // are kept, and the option is dropped if none remain.
                        CollectionUtils.filter(payOption.getChannels(), channel -> PayManager.getInstance().findChannel(channel) != null);
                        return !CollectionUtils.isEmpty(payOption.getChannels());
                    } else {
                        // When an option declares no channels, it gets every platform name that
                        // PayManager lists. Null channels, empty platforms and repeated names are
                        // skipped.
                        payOption.setChannels(new ArrayList<>());
                        CollectionUtils.forAllDo(PayManager.getInstance().getChannels(), (index, channel) -> {
                            String platform = channel != null ? channel.getPlatform() : null;
                            if (!TextUtils.isEmpty(platform) && !payOption.getChannels().contains(platform)) {
                                payOption.getChannels().add(platform);
                            }
                        });
                        return payOption.getChannels().size() > 0;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Requests banners for the given position value. A null response changes nothing, and a
     * non-null one replaces bannerList, even with a null list, before the view is refreshed.
     */
    private void loadBanners(int position) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "application/carousel-chart-list")
                .addParam("position", position).send(new ApiClient.RequestCallback<BannerList>() {
                    @Override
                    public Class<BannerList> getClazz() {
                        return BannerList.class;
                    }

                    @Override
                    public void onSuccess(BannerList t) {
                        if (t != null) {
                            bannerList = t.getList();
                            refreshBanners(MemberActivity.this);
                        }
                    }
                });
    }

    /**
     * Rebuilds channelList from the option's channel names and resets the selection to the first
     * entry. A list that is never created stays null, and that null is passed to the adapter.
     */
    private void loadChannels(PayOptionBean payOptionBean) {
        selectedChannelIndex = 0;
        if (channelList != null)
            channelList.clear();
        if (payOptionBean.getChannels() != null) {
            for (String item : payOptionBean.getChannels()) {
                if (!StringUtils.isEmpty(item)) {
                    // Only the WECHAT and ALIPAY keys become PayItems. Any other channel that
                    // survived filterChannels is not offered, because startPay accepts only these
                    // two.
                    if (item.equals(PayHandler.Keys.WECHAT) || item.equals(PayHandler.Keys.ALIPAY)) {
                        if (channelList == null) {
                            channelList = new ArrayList<>();
                        }
                        channelList.add(new PayItem(item, false));
                    }
                }
            }
        }

        // Pre-selects the first channel. With no entries nothing is selected, and onBuy then
        // returns without paying.
        if (channelList != null && channelList.size() > 0) {
            channelList.get(selectedChannelIndex).setSelect(true);
        }
        channelAdapter.setItems(channelList);
    }

    /**
     * Redraws the price area for one option. A null item is ignored, and the option's subscription
     * presence decides between the per-day one-time layout and the full-amount subscription
     * layout.
     */
    private void updatePriceInfo(PayOptionBean item) {
        if (item == null) return;
        // Switches the agreement text to its two-link form whenever the option carries
        // subscription data.
        setPrivacyText(item.getSubscribe() != null);
        if (item.getSubscribe() == null) {
            // In the one-time branch, openText and priceText show the average price with the day
            // unit, and priceDescText names the membership length with the original amount.
            String avgPrice = item.getAveragePrice();
            String template = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_pay_content));
            openText.setText(String.format(template, VipStatusManager.getInstance().isVipActive() ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_open_immediately)), avgPrice + getString(AppResources.string.pub_identify_day_unit)));

            String price = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price));
            String formatedPrice = String.format(price, avgPrice, getString(AppResources.string.pub_identify_day_unit));
            SpannableString priceString = new SpannableString(formatedPrice);
            int startColor = getColor(AppResources.color.pub_identify_ffffebc7);
            int endColor = getColor(AppResources.color.pub_identify_ffe7c08a);

            // The two-color span covers exactly the leading avgPrice characters, and the remainder
            // is sized at 15sp. Example: avgPrice "0.99" puts the color span on characters 0 to 4
            // and the size span from 4 to the end. This assumes the price template starts with the
            // price.
            priceString.setSpan(new AdCallback(startColor, endColor), 0, avgPrice.length(), 0);
            int textSize = SizeUtils.sp2px(15);
            priceString.setSpan(new AbsoluteSizeSpan(textSize), avgPrice.length(), formatedPrice.length(), 0);
            priceText.setText(priceString);

            String memberType = "";
            String originalAmount = item.getOriginalAmountToString();
            // Type codes 1 to 5 select the length label. Any other code leaves memberType empty,
            // though filterChannels has already dropped such options.
            switch (item.getType()) {
                case 1:
                    memberType = getString(AppResources.string.pub_identify_one_day);
                    break;
                case 2:
                    memberType = getString(AppResources.string.pub_identify_month);
                    break;
                case 3:
                    memberType = getString(AppResources.string.pub_identify_annual);
                    break;
                case 4:
                    memberType = getString(AppResources.string.pub_identify_week);
                    break;
                case 5:
                    memberType = getString(AppResources.string.pub_identify_three_day);
                    break;
            }
            String content = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_current_memberType_desc)), memberType, originalAmount);
            priceDescText.setText(content);

            constraintSet.setVisibility(subscribeContentText.getId(), View.GONE);
        } else {
            // In the subscription branch, the full amount replaces the per-day price, the
            // description line is cleared, and the renewal terms text is made visible.
            openText.setText(String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_pay_content)), VipStatusManager.getInstance().isVipActive() ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_open_immediately)), item.getAmountToString()));
            priceDescText.setText("");

            String price = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price));
            // Passes an empty unit so that the subscription price shows the amount with no day
            // unit after it.
            String formatedPrice = String.format(price, item.getAmountToString(), "");
            SpannableString priceString = new SpannableString(formatedPrice);
            int startColor = getColor(AppResources.color.pub_identify_ffffebc7);
            int endColor = getColor(AppResources.color.pub_identify_ffe7c08a);

            priceString.setSpan(new AdCallback(startColor, endColor), 0, item.getAmountToString().length(), 0);
            int textSize = SizeUtils.sp2px(15);
            priceString.setSpan(new AbsoluteSizeSpan(textSize), item.getAmountToString().length(), formatedPrice.length(), 0);
            priceText.setText(priceString);

            constraintSet.setVisibility(subscribeContentText.getId(), View.VISIBLE);
            int subscribeInterval = item.getSubscribe().getSubscribeInterval();
            String unit = "";
            if (item.getSubscribe().getOption() != null) {
                PayOptionBean.SubscribeBean.OptionBean option = item.getSubscribe().getOption();
                // The renewal option's type code picks the billing unit, using the same 1 to 5
                // codes as the membership length labels above.
                switch (option.getTypeX()) {
                    case 1:
                        unit = getString(AppResources.string.pub_identify_one_day_unit);
                        break;
                    case 2:
                        unit = getString(AppResources.string.pub_identify_month_unit);
                        break;
                    case 3:
                        unit = getString(AppResources.string.pub_identify_year_unit);
                        break;
                    case 4:
                        unit = getString(AppResources.string.pub_identify_week_unit);
                        break;
                    case 5:
                        unit = getString(AppResources.string.pub_identify_three_day_unit);
                        break;
                }

                // Replaces the bare unit with the renewal price and its unit, with the amount
                // formatted by formatAmount. Without a renewal option, unit stays empty in the
                // subscription text.
                unit = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price)), formatAmount(option.getAmountX()), unit);
            }
            String subscribeContent = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_subscribe_content)), subscribeInterval, unit);
            subscribeContentText.setText(subscribeContent);
        }

        // Applies the subscription-text visibility set in either branch, along with the other
        // visibilities already stored in the shared set.
        constraintSet.applyTo(rootLayout);
        String priceDifference = item.getPriceDifference();
        if (!StringUtils.isEmpty(priceDifference)) {
            subtractPriceText.setVisibility(View.VISIBLE);
            subtractPriceText.setText(String.format(getString(AppResources.string.pub_identify_subtract_price), priceDifference));
        } else {
            // INVISIBLE rather than GONE keeps the discount label's space, so the surrounding
            // layout does not shift between options.
            subtractPriceText.setVisibility(View.INVISIBLE);
        }
        // Runs last, so every product change also resets the channel choice to the first channel
        // of the new option.
        loadChannels(item);
    }

    /**
     * Only one prompt pulses at a time. While the bottom bar is visible, the buy button pulses and
     * openText's animation is cancelled; otherwise openText pulses. The getAnimation null checks
     * stop each scroll event from restarting an animation that is already running.
     */
    private void startBuyAnimation() {
        if (buyButton != null && bottomPriceLayout != null && bottomPriceLayout.getVisibility() == View.VISIBLE) {
            if (buyButton.getAnimation() == null) {
                Animation scale = AnimationUtils.loadAnimation(this, AppResources.anim.pub_identify_4_scale_10_to_11);
                // Each 500 ms scale pass runs forever and reverses, so the view grows and shrinks
                // in a loop until it is cancelled in stopAnimations or by the other branch.
                scale.setDuration(500);
                scale.setRepeatCount(Animation.INFINITE);
                scale.setRepeatMode(Animation.REVERSE);
                buyButton.startAnimation(scale);
            }
            if (openText != null && openText.getAnimation() != null) {
                openText.getAnimation().cancel();
                openText.setAnimation(null);
            }
            return;
        }

        if (openText == null) return;
        if (openText.getAnimation() == null) {
            Animation scale = AnimationUtils.loadAnimation(this, AppResources.anim.pub_identify_4_scale_10_to_11);
            scale.setDuration(500);
            scale.setRepeatCount(Animation.INFINITE);
            scale.setRepeatMode(Animation.REVERSE);
            openText.startAnimation(scale);
        }
    }

    /**
     * Ignores the already-selected index and out-of-range taps. Otherwise it moves the selected
     * flag from the old card to the new one, refreshes just those two rows, and redraws prices and
     * channels through updatePriceInfo.
     */
    private void selectProduct(int index) {
        if (index == selectedProductIndex)
            return;
        if (priceAdapter.getItems() != null && index >= 0 && index < priceAdapter.getItems().size()) {
            List<PayOptionBean> orderList = priceAdapter.getItems();
            orderList.get(selectedProductIndex).setSelect(false);
            // The non-null payload asks the adapter for a partial rebind of the row, so only its
            // selection state updates and the whole card is not redrawn.
            priceAdapter.notifyItemChanged(selectedProductIndex, "更新选中");
            selectedProductIndex = index;
            PayOptionBean bean = orderList.get(index);
            bean.setSelect(true);
            priceAdapter.notifyItemChanged(selectedProductIndex, "更新选中");
            updatePriceInfo(bean);
        }
    }

    /**
     * Same pattern as selectProduct, applied to channelList. Because loadChannels resets the index
     * to 0, the first call after a product change compares against 0.
     */
    private void selectChannel(int index) {
        if (index == selectedChannelIndex)
            return;
        if (channelList != null && index >= 0 && index < channelList.size()) {
            channelList.get(selectedChannelIndex).setSelect(false);
            channelAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");
            selectedChannelIndex = index;
            channelList.get(selectedChannelIndex).setSelect(true);
            channelAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");
        }
    }

    /**
     * Drops trailing zeros and keeps at most two decimals. For example, 30.0 becomes "30", 29.9
     * becomes "29.9" and 19.999 becomes "20".
     */
    private String formatAmount(double amount) {
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(amount);
    }

    /**
     * Static forwarder that the token-binding callback in startPay uses to start the order on the
     * given activity.
     */
    private static void createOrderStatic(MemberActivity activity, double amount, String channel, String openId, String paySource) {
        activity.createOrder(amount, channel, openId, paySource);
    }

    /**
     * Shows the loading dialog and posts the pay record. The amount is sent as a string, and the
     * channel parameter is whatever PayManager.findChannel returns for the given key.
     */
    private void createOrder(double amount, String channel, String openId, String paySource) {
        showDefaultDialog();
        WebRequest wq = WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), "pay/pay-record")
                .addParam("paysource", paySource)
                .addParam("applicationType", 3)
                .addParam("amount", String.valueOf(amount))
                .addParam("channel", PayManager.getInstance().findChannel(channel));
        // The id obtained from token binding is sent under a different name per channel: openId
        // for WeChat and thirdAppId for Alipay. An empty id is not sent at all.
        if (!TextUtils.isEmpty(openId) && TextUtils.equals(channel, PayHandler.Keys.WECHAT)) {
            wq.addParam("openId", openId);
        }
        if (!TextUtils.isEmpty(openId) && TextUtils.equals(channel, PayHandler.Keys.ALIPAY)) {
            wq.addParam("thirdAppId", openId);
        }
        wq.send(new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    // optJSONObject returns null for a missing key, so responseObj may be null
                    // when the response lacks addPayRecordResult or its data. That value is handed
                    // to the auth service login as it is.
                    JSONObject sub = jsonObject.optJSONObject("addPayRecordResult");
                    JSONObject responseObj = sub != null ? sub.optJSONObject("data") : null;
                    ServiceManager.getAuthService().login(MemberActivity.this, channel, responseObj, null,
                            new AuthService.LoginCallback() {
                                @Override
                                public void onResult(boolean success, String extra, String phoneNumber) {
                                    // On success, the user sees a success toast and the account is
                                    // refreshed after 2000 ms. On failure, the dialog is dismissed
                                    // and any non-empty message is shown.
                                    if (success) {
                                        ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_successfully_opened)));
                                        handler.postDelayed(() -> refreshAccountDelayed(), 2000);
                                    } else {
                                        dismissDialog();
                                        if (!StringUtils.isEmpty(extra))
                                            ToastUtil.showToast(extra);
                                    }
                                }

                                private void refreshAccountDelayed() {
                                    refreshAccountStatic(MemberActivity.this);
                                }
                            });
                }
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast("请求失败");
                }
            }
        });
    }

    private static void refreshAccountStatic(MemberActivity activity) {
        activity.refreshAccount();
    }

    /**
     * Reloads the user's VIP details and then closes the screen, whether or not the reload
     * succeeded.
     */
    private void refreshAccount() {
        VipStatusManager.getInstance().loadUserDetail(isSuccess -> {
            dismissDialog();
            finish();
        });
    }

    /**
     * Both the open text and the buy button lead to the same purchase flow in onBuy.
     */
    private void onOpenClick() {
        onBuy();
    }

    private void onBuyClick() {
        onBuy();
    }

    /**
     * Returns silently unless a product and a channel are both selected and present. An unchecked
     * agreement box shows a toast naming the agreements that apply instead of paying.
     */
    private void onBuy() {
        if (productList == null || productList.isEmpty())
            return;
        if (selectedProductIndex < 0 || selectedProductIndex >= productList.size())
            return;
        PayOptionBean product = productList.get(selectedProductIndex);
        if (product == null)
            return;
        if (channelList == null || channelList.isEmpty())
            return;
        if (selectedChannelIndex < 0 || selectedChannelIndex >= channelList.size())
            return;
        PayItem channel = channelList.get(selectedChannelIndex);
        if (channel == null)
            return;
        if (!privacyCheckBox.isChecked()) {
            // One-time products name only the VIP agreement. Subscriptions also name the
            // auto-renewal agreement, matching the links shown in setPrivacyText.
            if (product.getSubscribe() == null) {
                ToastUtil.showToast(String.format(getString(AppResources.string.pub_identify_check_privacy_tip), getString(AppResources.string.pub_identify_vip_privacy)));
            } else {
                ToastUtil.showToast(
                        String.format(getString(AppResources.string.pub_identify_check_privacy_tip2),
                                getString(AppResources.string.pub_identify_vip_privacy),
                                Base64Utils.decodeStr(getString(AppResources.string.pub_identify_automatic_renewal_agreement))
                        )
                );
            }
            return;
        }

        QfqStatistics.create("applymember_page").params("applymember_page", "purchaseBtn").send();
        // Sends the purchase-tap statistics event, then starts payment through a 500 ms throttle
        // keyed by "openMember".
        QfqFunctionUtil.throttle("openMember", () -> startPay(channel, product), 500);
    }

    /**
     * Accepts only WeChat and Alipay channels, showing a fixed decoded message for any other. It
     * then binds a token for the user and channel before any order is created.
     */
    private void startPay(PayItem channel, PayOptionBean product) {
        String channelItem = channel.getPayChannel();
        if (!TextUtils.equals(channelItem, PayHandler.Keys.WECHAT) && !TextUtils.equals(channelItem, PayHandler.Keys.ALIPAY)) {
            ToastUtil.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
            return;
        }
        String userId = AppUtils.getUserId();
        String channelName = TextUtils.equals(channelItem, PayHandler.Keys.WECHAT) ? "wechat" : "alipay";
        ServiceManager.getAuthService().bindWithToken(this, userId, channelName, new AuthService.AuthStatusCallback() {
            @Override
            public void onStatus(boolean success, String appId) {
                // On success, the returned id is forwarded as openId together with the product
                // amount. The order's pay source is "app-subscribe" for subscriptions and "app"
                // for one-time products. On failure, the second argument is shown as a toast.
                if (success) {
                    createOrderStatic(MemberActivity.this, product.getAmount(), channelItem, appId, product.getSubscribe() != null ? "app-subscribe" : "app");
                } else {
                    ToastUtil.showToast(appId);
                }
            }
        });

    }

    private void onContactClick() {
        ServiceManager.getBrowserService().openHelpPage(this);
    }

    /**
     * The on-screen back arrow follows the same rule as the system back button. It offers the
     * retention dialog once, and otherwise finishes the page.
     */
    private void onBackClick() {
        if (shouldShowPayDialog()) {
            showPayDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (shouldShowPayDialog()) {
            showPayDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the selected product, or null when the list is missing, the index is out of range or
     * the entry is null.
     */
    private PayOptionBean getSelectedProduct() {
        if (productList != null && selectedProductIndex >= 0 && selectedProductIndex < productList.size()) {
            PayOptionBean product = productList.get(selectedProductIndex);
            if (product != null) {
                return product;
            }
        }
        return null;
    }

    /**
     * True only before the dialog has been shown and while the selected product is a one-time
     * option. Subscriptions never trigger the retention dialog.
     */
    private boolean shouldShowPayDialog() {
        if (productList != null && !productList.isEmpty() && !dialogShown && productList.get(selectedProductIndex) != null) {
            PayOptionBean product = productList.get(selectedProductIndex);
            boolean subscribe = product.getSubscribe() != null;
            return !subscribe;
        }
        return false;
    }

    /**
     * Creates the dialog lazily, and its close handler finishes the page. Nothing is shown once
     * the fragment manager is destroyed. dialogShown becomes true even when no one-time product
     * was available to show.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new MemberCenterDialog();
            payDialog.setCloseHandle(() -> {
                finishPage();
            });
        }
        if (getSupportFragmentManager().isDestroyed())
            return;
        if (!payDialog.isAdded()) {
            PayOptionBean selectedProduct = getSelectedProduct();
            if (selectedProduct != null && selectedProduct.getSubscribe() == null) {
                payDialog.showWithPayOption(getSupportFragmentManager(), selectedProduct);
            }
            dialogShown = true;
        }
    }

    private void finishPage() {
        finish();
    }

    private void showMemberDialog() {
        // Shows the check-in dialog only when the flag's value is explicitly false. A null value
        // skips it, and a dialog already added is not shown again.
        if (SettingsFlags.getInstance().isEnabled.getValue() != null && !SettingsFlags.getInstance().isEnabled.getValue()) {
            if (memberDialog == null) {
                memberDialog = new CheckInDialog();
            }
            if (getSupportFragmentManager().isDestroyed())
                return;
            if (!memberDialog.isAdded()) {
                memberDialog.showWithClassTag(getSupportFragmentManager());
            }
        }
    }

    /**
     * bindViews must run first, because bindClicks and init use the view fields and the
     * ConstraintSet it clones from the root layout.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The light status bar flag exists from API 23, hence the version check. The
        // layout-fullscreen flag lets content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        bindViews();
        bindClicks();
        init();
    }

    /**
     * Detaches this screen's listener and stops the shared countdown before the activity goes
     * away.
     */
    @Override
    public void onDestroy() {
        CouponTimer.getInstance().removeListener(eventListener);
        CouponTimer.getInstance().stopCountdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancels both pulse animations while the screen is paused. onResume restarts whichever
        // one matches the bottom bar's visibility.
        stopAnimations();
        super.onPause();
    }

    private void stopAnimations() {
        if (openText != null && openText.getAnimation() != null) {
            openText.getAnimation().cancel();
            openText.setAnimation(null);
        }
        if (buyButton != null && buyButton.getAnimation() != null) {
            buyButton.getAnimation().cancel();
            buyButton.setAnimation(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBuyAnimation();
    }

    private void bindViews() {
        rootLayout = findViewById(AppResources.id.cl_parent);
        scrollView = findViewById(AppResources.id.nested_scroll_view);
        backImage = findViewById(AppResources.id.iv_back);
        titleText = findViewById(AppResources.id.tv_title);
        couponMoneyText = findViewById(AppResources.id.tv_coupon_money);
        minuteText = findViewById(AppResources.id.tv_mm);
        secondText = findViewById(AppResources.id.tv_ss);
        millisText = findViewById(AppResources.id.tv_millis);
        priceRecycler = findViewById(AppResources.id.rv_price);
        payRecycler = findViewById(AppResources.id.rv_pay);
        privacyCheckBox = findViewById(AppResources.id.cb_privacy);
        subtractPriceText = findViewById(AppResources.id.tv_subtract_price);
        openText = findViewById(AppResources.id.tv_open);
        vipFunctionRecycler = findViewById(AppResources.id.rv_vip_function);
        bottomPriceLayout = findViewById(AppResources.id.ll_bottom_price);
        priceText = findViewById(AppResources.id.tv_price);
        priceDescText = findViewById(AppResources.id.tv_price_desc);
        buyButton = findViewById(AppResources.id.tv_buy);
        contactText = findViewById(AppResources.id.tv_contact);
        banner = findViewById(AppResources.id.banner);
        commentRecycler = findViewById(AppResources.id.rv_comment);
        couponLayout = findViewById(AppResources.id.cl_coupon);
        couponContentText = findViewById(AppResources.id.tv_coupon_content);
        subscribeContentText = findViewById(AppResources.id.tv_subscribe_content);

        // The set starts as a copy of the inflated layout's constraints, so later applyTo calls
        // change only the visibilities set on it.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private void bindClicks() {
        // Each clickable view is wired through QfqFunctionUtil.setClickEvent to its handler: back,
        // open, buy and contact.
        QfqFunctionUtil.setClickEvent(backImage, () -> {
            onBackClick();
        });
        QfqFunctionUtil.setClickEvent(openText, () -> {
            onOpenClick();
        });
        QfqFunctionUtil.setClickEvent(buyButton, () -> {
            onBuyClick();
        });
        QfqFunctionUtil.setClickEvent(contactText, () -> {
            onContactClick();
        });
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_vch_member;
    }

    /**
     * Starts the member screen from any context, and does nothing when the context is null.
     */
    public static void start(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Accepts type codes 1 to 5, the same codes that updatePriceInfo maps to membership lengths.
     * filterChannels drops every option whose type is not accepted here.
     */
    public boolean isVipType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5;
    }
}
