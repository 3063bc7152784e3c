/*
 * Shows the user center tab with the user's total coins, cash and today's coins, bound from
 * UserSessionStore through an observer registered in onCreateView. Data is refreshed when the
 * fragment becomes visible and on every resume after the first, because onCreateView already
 * refreshed once. StatsSwitch decides whether the money and task panels or the icon and app name
 * are shown. A rapid tap sequence on the coin icon opens a test info screen.
 */
package app.reward.core.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import util.BadgeView;
import app.ads2.StatsSwitch;

import app.checkin.UserSessionStore;
import app.checkin.TaskInfo;

import app.build.StringDecoder;

import com.app.main.usercenter.BaseUserCenterFragment;

import com.rewards.app.R;
import app.sdk.core.debug.TestInfoActivity;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;

import vch.qqf.common.utils.Base64Utils;

@SensorsDataFragmentTitle(title = "")
public class UserCenterFragment extends BaseUserCenterFragment {
    public static final String TAG = UserCenterFragment.class.getSimpleName();
    /**
     * Tap counter and last tap time used only by onCoinClick.
     */
    private long clickCount2;
    private long lastClickTime2;

    public static UserCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the given bundle as the arguments without copying it, unlike newInstance, which
     * supplies a fresh empty one.
     */
    public static UserCenterFragment newInstanceWithArgs(Bundle bundle) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        findViewById(R.id.moneyInfoPnl).setOnClickListener(UserCenterFragment.this::onMoneyInfoClick);
        findViewById(R.id.withdrawBtn).setOnClickListener(UserCenterFragment.this::onWithdrawClick);
        loadUserInfo();

        findViewById(R.id.coin_iv).setOnClickListener(UserCenterFragment.this::onCoinClick);
        ((TextView) findViewById(R.id.coin_tv)).setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_title)));
        ((TextView) findViewById(R.id.welfareTitleTv)).setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_title2)));
        ((Button) findViewById(R.id.withdrawBtn)).setText(Base64Utils.decodeStr(getString(R.string.component_4_user_center_btn)));
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isVisible) {
            refreshData();
        }
    }

    /**
     * Skips the first resume so it does not repeat the fetch already made by loadUserInfo in
     * onCreateView.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            refreshData();
        }
        firstResume = false;
    }

    @Override
    public void initViews() {
        // When stats are disabled, the three money and task views are hidden and the icon and app
        // name are shown instead, and the reverse when enabled.
        boolean hidden = !StatsSwitch.isEnabled();
        findViewById(R.id.moneyInfoPnl).setVisibility(hidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(hidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(hidden ? View.GONE : View.VISIBLE);

        findViewById(R.id.iconIv).setVisibility(hidden ? View.VISIBLE : View.GONE);
        findViewById(R.id.appNameTv).setVisibility(hidden ? View.VISIBLE : View.GONE);
    }

    /**
     * With the defaults below, only fetchUserInfo runs. The two checks are public so a subclass
     * can change which calls are made.
     */
    public void refreshData() {
        if (shouldRefresh()) {
            UserSessionStore.getInstance().fetchUserInfo();
        }
        if (needsReload()) {
            UserSessionStore.getInstance().reload();
        }
    }

    private void loadUserInfo() {
        refreshData();
        // Binds the fragment as the lifecycle owner, so updates reach bindUserInfo only while the
        // fragment's lifecycle allows it.
        UserSessionStore.getInstance().observe(this, response -> bindUserInfo(response));
    }

    private void bindUserInfo(ApiResponse response) {
        try {
            if (response != null && response.ext != null) {
                ((TextView) findViewById(R.id.totalBeanTv)).setText("" + response.ext.getCoin());
                ((TextView) findViewById(R.id.moneyTv)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.ext.getCash() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView) findViewById(R.id.dailyBeanTv)).setText("" + response.ext.getToday());

                // The decoded prefix and suffix wrap today's count. The color span later assumes
                // they are 4 and 2 characters long.
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + response.ext.getToday() + StringDecoder.decode(new byte[]{}, new byte[]{});
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // For a prefix of 4 characters, a count of "35" and a suffix of 2, the string has
                // 8 characters, so indices 4 to 5 are colored. The second setText on dailyBeanTv
                // replaces the plain value set above.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))), 4, str.length() - 2, 17);
                ((TextView) findViewById(R.id.dailyBeanTv)).setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            // Errors such as an unparsable color or a span index out of range are logged. The
            // views keep whatever text was set before the failure.
            e.printStackTrace();
        }
    }

    private void onMoneyInfoClick(View view) {
        BadgeView.show(getActivity());
    }

    private void onWithdrawClick(View view) {
        BadgeView.show(getActivity());
    }

    @Override
    public ArrayList<TaskInfo> getCachedItems() {
        // No cached task items are supplied by this subclass.
        return null;
    }

    public boolean needsReload() {
        return false;
    }

    public boolean shouldRefresh() {
        return true;
    }

    // Fifteen taps on the coin icon, each within 800 ms of the last, open the test info screen.
    private void onCoinClick(View view) {
        // lastClickTime2 starts at 0, so the very first tap always takes the else branch.
        if (System.currentTimeMillis() - lastClickTime2 <= 800) {
            clickCount2 += 1;
            // The counter resets to 0 after launching, so another 15 quick taps are needed to open
            // the screen again.
            if (clickCount2 == 15) {
                clickCount2 = 0;
                TestInfoActivity.launch(getContext());
            }
        } else {
            // A gap of more than 800 ms restarts the count at 1, counting this tap as the first of
            // a new run.
            clickCount2 = 1;
        }
        lastClickTime2 = System.currentTimeMillis();
    }
}
