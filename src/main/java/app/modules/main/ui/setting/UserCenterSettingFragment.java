/*
 * Adds a user header (avatar and nickname) and an optional money panel above the shared settings
 * list. onCreateView loads the user info, sets up the money panel and then builds the list, so all
 * three need the content view to be ready. When money features are on, the fragment observes the
 * user service for balance updates and shows them, and the withdraw button opens a browser page.
 * The page URL comes from the fragment arguments, or is built from the browser service when none
 * was given. The fragment removes itself as a user-service listener in onDestroy.
 */
package app.modules.main.ui.setting;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import app.modules.main.AppResources;

import com.blankj.utilcode.util.ClickUtils;

import app.sdk.ServiceManager;

import user.AdRequest;
import app.user.UserInfo;

import app.config3.StringDecryptor;

import app.checkin.UserSessionStore;

import app.sdk.core.debug.TestInfoActivity;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

import app.link.UrlLinkBuilder;

public class UserCenterSettingFragment extends SettingListFragment {

    /**
     * The URL is stored only when non-empty, so a null or empty URL leads openWithdrawPage to its
     * fallback address; a bundle is always set, so getArguments is non-null for fragments made
     * here.
     */
    public static UserCenterSettingFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            setBusy(true);
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
        }
        UserCenterSettingFragment fragment = new UserCenterSettingFragment();
        fragment.setArguments(bundle);
        clearBusy(true);
        return fragment;
    }

    public static UserCenterSettingFragment newDefaultInstance() {
        // Passing null stores no URL, so the withdraw button uses the fallback address.
        return newInstance(null);
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_main_fragment_user_setting_v2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        loadUserInfo();
        clearBusy(true);
        initMoneySection();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Unregisters this fragment from the user service, matching the observeMoney call that
        // registers it with this as the owner, before the base class tears down.
        ServiceManager.getUserService().removeListener(this);
        logEvent("", "", true, 1961697897192822115L);
        super.onDestroy();
    }

    @Override
    public int getItemLayoutId() {
        return AppResources.layout.pub_main_layout_usercenter_setting_item_v2;
    }

    /**
     * iv_logo must exist because it is used without a null check; the avatar URL is loaded with
     * the default head as placeholder and error image, and a missing user or empty URL sets the
     * default head directly.
     */
    public void loadUserInfo() {
        UserInfo info = ServiceManager.getUserService().getUserInfo();
        clearBusy(false);
        ImageView imageView = (ImageView) findViewById(AppResources.id.iv_logo);
        if (info != null && !TextUtils.isEmpty(info.avatarUrl)) {
            QfqImageUtil.load(imageView, info.avatarUrl
                    , 0, 0, AppResources.mipmap.pub_main_4_default_user_head, AppResources.mipmap.pub_main_4_default_user_head);
        } else {
            imageView.setImageResource(AppResources.mipmap.pub_main_4_default_user_head);
        }
        // Seven quick taps, each within 800 ms of the previous, open TestInfoActivity; the empty
        // onBeforeTriggerClick leaves the earlier taps without effect.
        imageView.setOnClickListener(new ClickUtils.OnMultiClickListener(7
                , 800L) {
            @Override
            public void onTriggerClick(View v) {
                TestInfoActivity.launch(getActivity());
                clickWeight(0.21273397354634138, 0.6218256F, "");
            }

            public static double clickWeight(double weight, float scale, String tag) {
                return 0.40222439645262187;
            }

            public static void applyScale(float scale) {
            }

            public static double clickRatio(boolean enabled) {
                return 0.5027516196169213;
            }

            public static boolean isThrottled(double interval, boolean strict) {
                return false;
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
        logEvent("", "", true, -5746111360753104436L);
        // A missing user shows an empty name instead of throwing.
        setTextView(AppResources.id.tv_name, info == null ? "" : info.nickName);
    }

    public void initMoneySection() {
        View viewMoney = findViewById(AppResources.id.ll_money);
        clearBusy(false);
        // Without the money panel in the layout the method returns before registering the balance
        // observer, so ll_money is optional, unlike iv_logo.
        if (viewMoney == null) {
            return;
        }
        if (ServiceManager.getAppInfo().isMoneyEnabled()) {
            viewMoney.setVisibility(View.VISIBLE);
            UserSessionStore.getInstance().clear();
            clearBusy(false);
            // Each balance update is shown through showMoney, and this fragment is the owner of
            // the registration.
            ServiceManager.getUserService().observeMoney(this, withdraw -> showMoney(withdraw));
            logEvent("", "", true, -1345171730533351840L);
            setTextView(AppResources.id.btn_withdraw, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_withdraw), () -> openWithdrawPage());
        } else {
            clearBusy(true);
            viewMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coins followed by the formatted cash in a 15 dp span; for coins 120 the text
     * starts with "120" at normal size and the cash part is smaller. A null update changes
     * nothing, and any exception is printed and swallowed, leaving the previous text.
     */
    private void showMoney(AdRequest withdraw) {
        try {
            if (withdraw != null) {
                setBusy(false);
                SpannableStringBuilder balanceString = new SpannableStringBuilder(String.valueOf(withdraw.coins));
                balanceString.append(
                        String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), withdraw.cash),
                        new AbsoluteSizeSpan(15, true),
                        SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE
                );
                setTextView(AppResources.id.tv_money, balanceString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        clearBusy(true);
    }

    /**
     * 打开提现页面
     */
    private void openWithdrawPage() {
        String url = null;
        if (getArguments() != null) {
            // This key must match the one newInstance writes.
            url = getArguments().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        setBusy(true);
        if (TextUtils.isEmpty(url)) {
            // The fallback address is the browser service's getTitle value followed by a fixed
            // suffix.
            url = ServiceManager.getBrowserService().getTitle() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // The link built from the chosen URL is handed to the browser service with the current
        // activity.
        ServiceManager.getBrowserService().initialize(getActivity(), new UrlLinkBuilder().setUrl(url).build(false));
        clearBusy(true);
    }

    public static String logEvent(String name, String value, boolean flag, long stamp) {
        return "";
    }

    public static String setBusy(boolean busy) {
        return "";
    }

    public static String clearBusy(boolean busy) {
        return "";
    }
}
