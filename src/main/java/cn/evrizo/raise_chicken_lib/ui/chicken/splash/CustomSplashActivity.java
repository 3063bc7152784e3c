/*
 * Holds the splash screen's hand-off to the main screen until an anti-addiction check and a
 * teenagers-mode entry dialog have been handled. The overridden proceedToMain reads the stored ID
 * card number and teenagers password from the default MMKV store. It then either continues at once
 * or shows one of two dialog fragments, whose callbacks later call callSuperProceedToMain. An
 * EventBus subscription, live from onCreate to onDestroy, lets an OPEN_TEENAGERS_MODE
 * WithdrawEvent dismiss the entry dialog and continue. The age icon and health advice fields are
 * set only in bindViews and are null-checked before use.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import event.WithdrawEvent;

import app.userinfo.RewardConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.ads2.StatsSwitch;


import app.bridge.AppUtils;

import sdk.client.core.splash.ui.SplashActivity;

import vch.qfq.raise_chicken_lib.R;

public class CustomSplashActivity extends SplashActivity {
    private ImageView ageIcon;
    private LinearLayout healthAdviceLayout;
    private AntiAddictionDialogFragment antiAddictionDialog;
    private TeenagersModeEntryDialogFragment teenagersModeDialog;

    /**
     * Builds the entry dialog once and reuses it, so its close listener is attached only once. The
     * show guard skips a destroyed fragment manager and an already added fragment, since adding
     * the same fragment twice throws IllegalStateException.
     */
    private void showTeenagersEntryDialog() {
        if (this.teenagersModeDialog == null) {
            this.teenagersModeDialog = new TeenagersModeEntryDialogFragment();
            this.teenagersModeDialog.setListener(new TeenagersModeEntryDialogFragment.EntryListener() {
                @Override
                public void close() {
                    callSuperProceedToMain();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !this.teenagersModeDialog.isAdded()) {
            this.teenagersModeDialog.show(getSupportFragmentManager(), "teenager_entry");
        }
    }

    /**
     * A missing key decodes to the empty default, and the status screen turns the mode off by
     * storing an empty value, so both cases count as having no password.
     */
    private boolean hasTeenagersPassword() {
        String teenagersPassword = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD", "");
        return !StringUtils.isEmpty(teenagersPassword);
    }

    /**
     * Chains the dialogs: once the anti-addiction dialog reports a result, this continues straight
     * to the main screen if a password exists, and otherwise opens the teenagers entry dialog. It
     * uses the same create-once and guarded-show pattern as showTeenagersEntryDialog.
     */
    private void showAntiAddictionDialog() {
        if (this.antiAddictionDialog == null) {
            this.antiAddictionDialog = new AntiAddictionDialogFragment();
            this.antiAddictionDialog.setListener(new AntiAddictionDialogFragment.ResultCallback() {
                @Override
                public void onResult() {
                    if (hasTeenagersPassword()) {
                        callSuperProceedToMain();
                    } else {
                        showTeenagersEntryDialog();
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !this.antiAddictionDialog.isAdded()) {
            this.antiAddictionDialog.show(getSupportFragmentManager(), "anti-addiction");
        }
    }

    /**
     * Receives the event that TeenagersSetPassWordActivity posts after the confirming password
     * matches. Null events and other actions are ignored. MAIN thread mode keeps the fragment
     * dismissal on the UI thread. The entry dialog is dismissed only if it was ever created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(WithdrawEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action) && event.action.equals("OPEN_TEENAGERS_MODE")) {
            BaseDialogFragment fragment = this.teenagersModeDialog;
            if (fragment != null) {
                fragment.dismiss();
            }
            callSuperProceedToMain();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void proceedToMain() {
        // decodeString without a default gives null for a missing key, and StringUtils.isEmpty
        // treats null and empty alike.
        String idCardNumber = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");
        // With no stored ID number, show the age icon and health advice and
        // run the anti-addiction check first. With an ID number, that check is skipped, but the
        // entry dialog still appears until a password exists.
        if (StringUtils.isEmpty(idCardNumber)) {
            // The views are copied to locals and null-checked because they are assigned in
            // bindViews and stay null until it runs.
            ImageView imageView = this.ageIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = this.healthAdviceLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            showAntiAddictionDialog();
        } else if (hasTeenagersPassword()) {
            super.proceedToMain();
        } else {
            showTeenagersEntryDialog();
        }
    }

    /**
     * Empty override, so the base class's version of this step does nothing for this activity;
     * setPrivacyAccepted below is handled the same way.
     */
    @Override
    public void prepareSplashAd() {
    }

    @Override
    public void setPrivacyAccepted(boolean isSdkInitSuccess) {
    }

    @Override
    public void relaunchLogin() {
        loadSplash(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_splash;
    }

    @Override
    public boolean useCachedFlow() {
        // Returns true at most once while RewardConstants.flagReady stays false, because the flag
        // is set in the same branch. For example, with age group "0" and the switch enabled, the
        // first call returns true and the second returns false. An empty group or any other group
        // always returns false.
        String ageGroup = AppUtils.getAgeGroup();
        if (StringUtils.isEmpty(ageGroup)) {
            return false;
        }
        if (ageGroup.equals("0") && StatsSwitch.isEnabled() && !RewardConstants.flagReady) {
            RewardConstants.flagReady = true;
            return true;
        }
        return false;
    }

    @Override
    public void bindViews() {
        // super.bindViews runs first so the base class binds its own views before this class looks
        // up the extra ones in activity_custom_splash.
        super.bindViews();
        this.ageIcon = (ImageView) findViewById(R.id.iv_appropriate_age_icon);
        this.healthAdviceLayout = (LinearLayout) findViewById(R.id.ll_health_advice);
    }

    // Continues the default splash flow, skipping this class's checks.
    private void callSuperProceedToMain() {
        super.proceedToMain();
    }
}
