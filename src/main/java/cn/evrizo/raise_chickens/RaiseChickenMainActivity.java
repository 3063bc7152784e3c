/*
 * Main activity built on BaseMainActivity that adds usage-limit prompts, extra navigation routes
 * and tab statistics. When the inherited resumed flag is set, onResume reads stored usage times, a
 * teen-mode password and an ID number from MMKV, then shows at most one of two tips dialogs, with
 * teen mode taking precedence. navigateTo handles a settings path and a withdraw page only when
 * the base class declines them. Every state change reattaches the tab listener that reports
 * red-packet tab views, and the setup hooks are empty.
 */
package cn.evrizo.raise_chickens;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.base.ui.BaseMainActivity;
import app.sdk.ServiceManager;
import app.ads2.StatsSwitch;
import app.userinfo.IdCardUtils;
import app.bridge.AppUtils;
import app.checkin.ApiConfig;

import app.link.UrlLinkBuilder;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.core.ui.widget.BottomTabLayout;

import vch.qqf.common.QfqStatistics;

public class RaiseChickenMainActivity extends BaseMainActivity {

    private TeenagerModeTipsDialogFragment teenagerTipsDialog;
    private AntiAddictionTipsDialogFragment antiAddictionDialog;
    /**
     * Gates the red-packet statistic and is set back to true after each tab selection, so a false
     * value suppresses only one event.
     */
    private boolean tipsEnabled = true;

    /**
     * 判断用户使用时间是否达到上限
     * @return true大于上限，false小于上限
     */
    private boolean isOverUsageLimit(){
        // The limit applies only when the statistics switch is on and the test group is "0";
        // otherwise the method returns false.
        if (StatsSwitch.isEnabled()){
            if (!StringUtils.isEmpty(AppUtils.getTestGroup()) && AppUtils.getTestGroup().equals("0")){
                long useTime = MMKV.defaultMMKV().decodeLong("APP_USE_TIME");
                String idcardNum = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");
                // With no stored ID number the age stays 0, so the user counts as under 18.
                int age = 0;
                if (!StringUtils.isEmpty(idcardNum)) {
                    age = IdCardUtils.getAgeFromIdCard(idcardNum);
                }
                // 3 * 60 * 60 * 1000 = 10,800,000 ms, three hours; a stored use time of 11,000,000
                // ms with no ID number returns true.
                if (useTime > 3 * 60 * 60 * 1000L && age < 18) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示青少年模式弹窗
     */
    private void showTeenagerTips() {
        if (teenagerTipsDialog == null) {
            teenagerTipsDialog = new TeenagerModeTipsDialogFragment();
        }
        // The dialog is created once and reused, and it is shown only while the fragment manager
        // is alive and the same instance is not already added.
        if (!getSupportFragmentManager().isDestroyed() && !teenagerTipsDialog.isAdded()) {
            teenagerTipsDialog.show(getSupportFragmentManager(), "teenagerModeTips");
        }
    }

    /**
     * 显示防沉迷弹窗
     */
    private void showAntiAddictionTips() {
        if (antiAddictionDialog == null){
            antiAddictionDialog = new AntiAddictionTipsDialogFragment();
        }
        // Same guards as the teen-mode dialog, so repeated resumes do not show this fragment
        // twice.
        if (!getSupportFragmentManager().isDestroyed() && !antiAddictionDialog.isAdded()){
            antiAddictionDialog.show(getSupportFragmentManager(),"antiAddictionTips");
        }
    }

    /**
     * 判断青少年模式使用时间是否达到上限
     */
    private boolean isPasswordRequired(){
        boolean isRequired = false;
        String passwordStored = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        if (StatsSwitch.isEnabled() && !StringUtils.isEmpty(AppUtils.getTestGroup()) && AppUtils.getTestGroup().equals("0")) {
            // Needs both a stored teen-mode password and at least 40 * 60 * 1000 = 2,400,000 ms
            // (40 minutes) of teen-mode time.
            if (!StringUtils.isEmpty(passwordStored) && MMKV.defaultMMKV().decodeLong("TEENAGER_MODE_USE_TIME") >= 40 * 60 * 1000L){
                isRequired = true;
            }
        }
        return isRequired;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public Runnable getStartupTask() {
        return null;
    }

    @Override
    public void setupTabs() {

    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }
    @Override
    public void setupContent() {}

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying TAG_EXIT set to true ends the whole process, not just this activity.
        if (intent != null && intent.getBooleanExtra("TAG_EXIT",false)){
            System.exit(0);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both checks run, but the password prompt wins: when it is required, the anti-addiction
        // dialog is skipped even if the usage limit is also passed.
        if (resumed){
            boolean isPasswordRequired = isPasswordRequired();
            boolean isOverUsageLimit = isOverUsageLimit();
            if (isPasswordRequired){
                showTeenagerTips();
            }else {
                if (isOverUsageLimit) {
                    showAntiAddictionTips();
                }
            }
        }

    }

    @Override
    public boolean navigateTo(String path) {
        // Local routes run only for paths the base class did not handle, and the returned value
        // stays the base result, so paths opened here still report false.
        boolean handled = super.navigateTo( path);
        if (!handled) {
            switch (path) {
                case "QFQ_SETTING":
                    startActivity(new Intent(this, UserSettingActivity.class));
                    break;
                case "qfq_video_withdraw":
                    // Without a browser service the withdraw path does nothing.
                    if (ServiceManager.getBrowserService() == null) break;
                    // The format inserts no separator, so the URL is the base URL immediately
                    // followed by luckybrush/account/withdraw.
                    String url = String.format("%sluckybrush/account/withdraw", ApiConfig.getBaseUrl());
                    ServiceManager.getBrowserService().openPage(this, new UrlLinkBuilder().withPath(url));
                    break;
            }
        }
        return handled;
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        // Reattached on each state change so that the red-packet index captured below matches the
        // current tabs.
        setupTabListener();
    }

    public void setupTabListener() {
        if (tabLayout == null) {
            return;
        }
        // The index is looked up once here and captured by the listener, so a later tab change
        // needs a new listener, which onStateChanged provides.
        int redPacketIndex = tabLayout.getModuleIndex("RED_PACKET_GROUP");
        tabLayout.setOnTabSelectedListener(new BottomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (tipsEnabled) {
                    if (position == redPacketIndex) {
                        QfqStatistics.create("redPacketGroupPv")
                                .params("redpacketgroup_Pv_source", "底部tab")
                                .send();
                    }
                }
                tipsEnabled = true;
            }
        });
    }

}
