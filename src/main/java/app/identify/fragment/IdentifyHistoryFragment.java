/*
 * Hosts the identify screen. It reads a style number, type ids and a module flag from its
 * arguments, finds its views, themes a history row by style, and embeds an
 * IdentifyFunctionFragment in a frame container. A feed ad view gets an ad code chosen by the
 * module flag. That code is applied at start and again whenever the watched IdentifyManager state
 * turns true: failedState in the AI module, loadingState otherwise. The observer is removed in
 * onDestroyView. Outside the AI module, the first resume may post a widget tip dialog after a
 * delay.
 */
package app.identify.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.adsdk.widget.feed.FeedAdView;
import app.core.common.base.activity.BaseFragment;
import app.identify.feature.AppResources;
import app.identify.dialog2.AppWidgetTipDialog;
import app.identify.result.HistoryLoadTask;
import app.scanner.core.ui.core.widget.ScanAppWidget;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RomUtils;

import app.sdk.ServiceManager;

import ai.vision.IdentifyManager;
import ai.vision.IdentifyFunctionConfig;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyHistoryFragment extends BaseFragment {
    private static final String TAG = IdentifyHistoryFragment.class.getSimpleName();
    private TextView historyContent;
    private LinearLayout historyLayout;
    /**
     * Default of 2 is kept when no arguments arrive and matches the default branch in
     * applyStyleColors.
     */
    private int styleType = 2;
    private String typeIds;
    private ImageView historyIcon;
    private FrameLayout frameContainer;
    private ConstraintLayout rootLayout;
    private ConstraintSet constraintSet;
    private boolean isAiModule = false;
    private FeedAdView feedAdView;
    /**
     * Overwritten in initViews before refreshAd first reads it.
     */
    private String feedType = "top_home_feed";
    /**
     * Never reset, so the tip is scheduled at most once per fragment instance, however often it
     * resumes.
     */
    private boolean tipShown;
    /**
     * Created lazily and reused across view recreations; which LiveData it is attached to depends
     * on isAiModule.
     */
    private Observer<Boolean> loginObserver;
    private AppWidgetTipDialog tipDialog;
    /**
     * Keys written here must match the keys read back in onCreateView.
     */
    static public IdentifyHistoryFragment newInstance(int style, String typeId,boolean isAiModule){
        Bundle args = new Bundle();
        IdentifyHistoryFragment fragment = new IdentifyHistoryFragment();
        args.putInt("indexStyleType", style);
        args.putString("typeIds", typeId);
        args.putBoolean("isAIModule", isAiModule);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_identify;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Without arguments, styleType stays 2, typeIds stays null and isAiModule stays false.
        if (getArguments() != null) {
            styleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isAiModule = getArguments().getBoolean("isAIModule");
        }

        // Order matters: initViews fills the view fields and feedType, which refreshAd,
        // applyStyleColors and showContentFragment then read; calling them earlier would hit null
        // views or an outdated ad code.
        initViews();
        bindClickListeners();
        observeLoginState();
        applyStyleColors();
        showContentFragment();
    }

    private void initViews() {
        final Button btn = (Button) findViewById(AppResources.id.btn);
        btn.setVisibility(View.GONE);
        btn.setOnClickListener(v -> {
;
        });

        feedAdView = (FeedAdView) findViewById(AppResources.id.pub_feed_ad_view);
        historyIcon = (ImageView) findViewById(AppResources.id.iv_history_icon);
        historyContent = (TextView) findViewById(AppResources.id.tv_history_content);
        rootLayout = (ConstraintLayout) findViewById(AppResources.id.cl_parent);


        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);

        frameContainer = (FrameLayout) findViewById(AppResources.id.frame_container);
        historyLayout = (LinearLayout) findViewById(AppResources.id.ll_history_record);
        // For example, isAiModule true gives ad code "top_feed" and hides the history row; false
        // gives "top_home_feed" and shows it.
        if(isAiModule){
            feedType = "top_feed";
            historyLayout.setVisibility(View.GONE);

        }else{
            feedType = "top_home_feed";
            historyLayout.setVisibility(View.VISIBLE);
        }

        constraintSet.applyTo(rootLayout);
    }

    private void bindClickListeners() {
        // A tap on the history row is routed to openSettings.
        QfqFunctionUtil.setClickEvent(
                historyLayout,
                () -> {
                openSettings();
            }
        );
    }

    private void observeLoginState(){
        // Makes the first ad load; the observers below only trigger later refreshes.
        refreshAd();
        try {
            if(isAiModule){
                if(null == loginObserver){
                    loginObserver = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isLogin) {
                            // Null and false are ignored. On true, the state is written back to
                            // false, which notifies this observer again with false; that call is
                            // skipped, so each true causes exactly one refresh and no loop.
                            if(isLogin != null) {
                                if (isLogin) {
                                    IdentifyManager.getInstance().failedState.setValue(false);
                                    refreshAd();

                                }
                            }
                        }
                    };
                }
                // Bound to the view lifecycle owner, so delivery stops once the view is destroyed.
                IdentifyManager.getInstance().failedState.observe(getViewLifecycleOwner(), loginObserver);
            }else{
                if(null == loginObserver){
                    loginObserver = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isLogin) {
                            if(isLogin != null) {
                                if (isLogin) {
                                    IdentifyManager.getInstance().loadingState.setValue(false);
                                    refreshAd();
                                }
                            }
                        }
                    };
                }
                IdentifyManager.getInstance().loadingState.observe(getViewLifecycleOwner(), loginObserver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAd(){
        // When the config flag is false, no ad code is set and the ad view is left untouched.
        if(IdentifyFunctionConfig.getInstance().getHomepageAd()) {
            try {

                if(feedAdView != null) {
                    feedAdView.setAdCode(feedType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tipShown) return;
        tipShown = true;
        showTipOnResume();
    }

    private void showTipOnResume() {
        if (!isAiModule) {
            // Only schedules when not in the AI module, app info exists and is enabled, and the
            // ROM is neither Vivo nor Xiaomi.
            if((ServiceManager.getAppInfo()!=null)&&ServiceManager.getAppInfo().isEnabled()){
                if(!RomUtils.isVivo()&&!RomUtils.isXiaomi()) {
                    scheduleWidgetTip(getContext());
                }
            }
        }
    }

    // Offers the home-screen widget a few seconds later if it has not been added yet
    private void scheduleWidgetTip(Context context) {
        // Nothing is posted when the widget is already on the home screen.
        if (ScanAppWidget.isWidgetAdded(context)) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Runs 3000 ms later, when the fragment may already be gone, hence the checks inside.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipDialog == null) {
                    tipDialog = new AppWidgetTipDialog();
                }
                // The dialog instance is reused, so isAdded keeps it from being shown twice, and
                // the destroyed check avoids showing through a dead child manager.
                if (!getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                    tipDialog.show(getChildFragmentManager(), "appWidgetTip");
                }
            }
        }, 3000);
    }

    private void openSettings() {
        // Starts HistoryLoadTask as an activity from the fragment's context.
        Intent intent = new Intent(getContext(), HistoryLoadTask.class);
        startActivity(intent);
    }

    private void showContentFragment() {
        // The child is only added while this fragment is attached. It goes into frameContainer by
        // id, and its third argument is always false, whatever isAiModule is.
        if (isAdded()) {
            IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(styleType, typeIds, false);
            FragmentUtils.add(getChildFragmentManager(), fragment, frameContainer.getId());
        }
    }

    private void applyStyleColors() {
        int color;
        Drawable background;
        int icon;
        // For example, styleType 6 falls into case 5: dark text, a white rounded row, the v4 icon
        // and a tinted root. Any unlisted value, such as 7, is styled like 2.
        switch (styleType) {
            case 3:
                color = getResources().getColor(AppResources.color.pub_identify_ff5a5a5a);
                background = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_f2f8ff_bg);
                icon = AppResources.drawable.pub_identify_4_history_icon_v3;
                rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
            case 4:
                color = getResources().getColor(AppResources.color.pub_identify_ff2a2b2b);
                background = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_f2f7ff_bg);
                icon = AppResources.drawable.pub_identify_4_history_icon_v4;
                rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
            case 5:
            case 6:
                color = getResources().getColor(AppResources.color.pub_identify_ff222222);
                background = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg);
                icon = AppResources.drawable.pub_identify_4_history_icon_v4;
                rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_fff2f7ff));
                break;
            case 2:
            default:
                color = getResources().getColor(AppResources.color.pub_identify_ffffffff);
                background = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_91c9ff_bg);
                icon = AppResources.drawable.pub_identify_4_history_icon_v2;
                rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
        }
        // Applied after the switch so every branch sets the same three values; setter failures are
        // only logged.
        try {
            historyLayout.setBackground(background);
            historyContent.setTextColor(color);
            historyIcon.setImageResource(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the observer from the same LiveData that observeLoginState chose; isAiModule is
        // set only once from the arguments, so both methods pick the same branch.
        try {
            if(loginObserver != null) {
                if (isAiModule) {
                    IdentifyManager.getInstance().failedState.removeObserver(loginObserver);
                } else {
                    IdentifyManager.getInstance().loadingState.removeObserver(loginObserver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }


}
