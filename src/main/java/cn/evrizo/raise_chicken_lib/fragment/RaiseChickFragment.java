/*
 * Runs a chicken-raising home screen: it finds and wires the views, hands user actions to a
 * ChickenFeedPresenter, and implements IndexView so the presenter can push balance, feed count,
 * weight progress and mission list data back into the layout. onCreateView registers with
 * EventBus, creates the presenter once, then calls initViews before bindListeners, because the
 * listeners need the views already found. The first onResume after each view creation calls
 * refreshData, which starts the presenter observing on the view lifecycle. Visibility in the three
 * ConstraintLayouts is changed by editing ConstraintSets cloned in initViews and re-applying them,
 * so edits pile up and each applyTo pushes all of them.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.sdk.ServiceManager;
import ai.vision.AccessTokenManager;
import ai.vision.AuditRecord;

import app.core.common.base.activity.BaseFragment;

import cn.evrizo.raise_chicken_lib.adapter.IndexMissionNewAdapter;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.decoration.IndexMissDecoration;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.ThreadMode;

import feed.ChickenFeedPresenter;
import feed.IndexView;
import feed.IndexViewModel;

import mission.MissionDataManager;

import reward.RewardReporter;

import app.link.UrlLinkBuilder;

import event.WithdrawEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Holds two pieces of first-load state: dataLoaded limits refreshData to the first resume of each
 * view, and firstLoad lets renderIndex call presenter.onResume at most once per fragment instance.
 */
public class RaiseChickFragment extends BaseFragment implements IndexView {

    private static final String TAG = "RaiseChickFragment";

    private ImageView redPacketImage;

    private TextView moneyText;
    private TextView withdrawText;
    private TextView withdrawText2;
    private TextView chickenTitleText;
    private RecyclerView contentRecycler;
    private ProgressBar weightProgress;

    /**
     * Created in initViews; renderIndex fills it with mission rows and showError asks it to rebind
     * single rows.
     */
    private IndexMissionNewAdapter missionAdapter;
    private QfqFloatPacketView floatPacketView;
    private ChickenFeedPresenter presenter;
    private LottieAnimationView chickenMoveAnimation;
    private LottieAnimationView chickenEatAnimation;
    private TextView feedMarkText;
    private TextView currentWeightText;
    private MarqueeTextView balanceText;
    private CustomRoundImageView shadowImage;
    private Group progressGroup;
    private ConstraintLayout chickenLayout;
    /**
     * Cloned from chickenLayout in initViews and shared by showToast, showMessage, updateCount,
     * refresh and the animation listener; a change made by one caller stays in the set and is
     * re-applied by the next applyTo.
     */
    private ConstraintSet chickenConstraints;
    private ConstraintSet withdrawConstraints;
    private ConstraintLayout withdrawLayout;
    private ConstraintSet newParentConstraints;
    private ConstraintLayout newParentLayout;

    /**
     * Built lazily on the first refresh and kept for later calls.
     */
    private Animator.AnimatorListener animatorListener;
    private boolean firstLoad = true;
    /**
     * Starting with dataLoaded false makes the first onResume run refreshData.
     */
    public RaiseChickFragment(){
        logStep();
        dataLoaded = false;
    }

    /**
     * Does the same as onWithdrawTextClick, opening the withdraw flow with false.
     */
    private void onWithdraw2Click() {
        if (presenter != null) {
            presenter.openWithdraw(false);
        }
        logStep();
    }

    private void onRedPacketClick() {
        AuditRecord.getInstance().openFeatureWithPermission(getActivity(), 13);
    }

    /**
     * Reached only from onResume, after the dataLoaded gate has let the call through.
     */
    private void resumeRefresh(){
        logStep();
        refreshData();
    }




    /**
     * Finds every view, then clones each ConstraintLayout's current constraints into a
     * ConstraintSet. The clones must come after the views are found, since all later visibility
     * changes are applied from these snapshots rather than read from the live layout.
     */
    private void initViews() {
        logStep();
        newParentLayout = findViewById(R.id.cl_new_parent);
        withdrawLayout = findViewById(R.id.cl_withdraw);
        moneyText = findViewById(R.id.tv_money);
        logStep();
        withdrawText = findViewById(R.id.tv_withdraw);
        withdrawText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));
        balanceText = findViewById(R.id.tv_account_balance);
        logStep();
        // Marquee ellipsizing is set together with a focus request so a long balance can scroll
        // instead of being cut.
        balanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        balanceText.requestFocus();
        withdrawText2 = findViewById(R.id.tv_withdraw2);
        withdrawText2.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));
        logStep();
        chickenLayout = findViewById(R.id.cl_chicken);
        chickenMoveAnimation = findViewById(R.id.lottie_chicken_move);
        chickenEatAnimation = findViewById(R.id.lottie_chicken_eat);
        chickenTitleText = findViewById(R.id.tv_chicken_title);
        logStep();
        weightProgress = findViewById(R.id.pb_chicken_weight);
        shadowImage = findViewById(R.id.pb_iv_shadow);
        currentWeightText = findViewById(R.id.tv_current_weight);
        progressGroup = findViewById(R.id.group_pb);
        logStep();
        feedMarkText = findViewById(R.id.tv_feed_mark);
        floatPacketView = findViewById(R.id.qfq_float_packet_view);
        contentRecycler = findViewById(R.id.rv_content);
        logStep();
        redPacketImage = findViewById(R.id.iv_get_red_packet);
        newParentConstraints = new ConstraintSet();
        logStep();
        newParentConstraints.clone(newParentLayout);
        chickenConstraints = new ConstraintSet();
        chickenConstraints.clone(chickenLayout);
        logStep();
        withdrawConstraints = new ConstraintSet();
        withdrawConstraints.clone(withdrawLayout);


        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        logStep();
        missionAdapter = new IndexMissionNewAdapter(getContext());
        contentRecycler.addItemDecoration(new IndexMissDecoration(getContext()));
        contentRecycler.setAdapter(missionAdapter);
        // Change animations are turned off so a notifyItemChanged from showError rebinds the row
        // without a cross-fade. A null item animator or one that is not a SimpleItemAnimator
        // throws inside the try and is only printed.
        try {
            logStep();
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) contentRecycler.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (floatPacketView != null) {
            logStep();
            floatPacketView.bindLifecycle(getViewLifecycleOwner());
        }
    }

    /**
     * Starts presenter observation tied to the view lifecycle owner, which onDestroyView later
     * clears, resets the coin state, renews access token 2 when it has expired, and then shows or
     * hides the red packet image.
     */
    private void refreshData() {
        logStep();

        if (presenter != null) {
            presenter.observeData(getViewLifecycleOwner());
            presenter.resetCoin();
        }

        logStep();
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        boolean isEnabled = RewardReporter.getInstance().isEnabled();
        // For example, with RewardReporter enabled the image becomes GONE; with it disabled the
        // image is VISIBLE.
        newParentConstraints.setVisibility(redPacketImage.getId(), isEnabled ? View.GONE : View.VISIBLE);
        newParentConstraints.applyTo(newParentLayout);
        logStep();
    }


    /**
     * Does nothing when either the browser service or the request is null.
     */
    private void navigateTo(UrlLinkBuilder request) {
        if (ServiceManager.getBrowserService() == null || request == null) return;
        logStep();
        ServiceManager.getBrowserService().openLink(getContext(), request);
    }


    /**
     * Attaches an empty argument Bundle; no arguments are read back in this class.
     */
    public static RaiseChickFragment newInstance() {

        Bundle args = new Bundle();
        logStep();
        RaiseChickFragment fragment = new RaiseChickFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Must run after initViews, since every listener is attached to a view found there; a tap on
     * the floating packet opens the red packet feed dialog through the presenter.
     */
    private void bindListeners() {
        floatPacketView.setListener(new QfqFloatPacketView.ClickListener() {
            @Override
            public void onClick() {
                if(presenter!=null){
                    presenter.openRedPacketFeedDialog();
                }
            }
        });
        logStep();
        QfqFunctionUtil.setClickEvent(withdrawText, () -> {onWithdrawTextClick();});
        QfqFunctionUtil.setClickEvent(withdrawText2, () -> {onWithdraw2Click();});
        logStep();
        QfqFunctionUtil.setClickEvent(chickenLayout, () -> {onChickenClick();});
        logStep();
        QfqFunctionUtil.setClickEvent(redPacketImage, () -> {onRedPacketClick();});
    }

    private void onWithdrawTextClick() {
        if (presenter != null) {
            presenter.openWithdraw(false);
        }
    }

    /**
     * Shows the loading state first, then loads missions with true; renderIndex calls the same
     * loader with false.
     */
    private void onChickenClick() {
        if (presenter != null) {
            logStep();
            presenter.showLoading();
            presenter.loadMission(true);
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken;
    }

    /**
     * The isRegistered check prevents a second EventBus registration when the same fragment
     * instance builds its view again. The presenter is kept across view recreations, and
     * dataLoaded is reset so the next onResume refreshes the new view.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        logStep();
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new ChickenFeedPresenter(this, getActivity());
        }
        dataLoaded = false;
        initViews();
        logStep();
        bindListeners();
    }

    @Override
    public boolean needToolbarPadding() {
        return false;
    }

    /**
     * EventBus is unregistered here rather than in onDestroyView, so withdraw events still arrive
     * while no view exists; onMessageEvent touches only the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        logStep();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes observers that were registered against the view lifecycle owner. If any removal
     * throws, the catch still calls super.onDestroyView and returns, so super runs exactly once on
     * both paths.
     */
    @Override
    public void onDestroyView() {
        try {

            MissionDataManager.getInstance().getMissionLiveData().removeObservers(getViewLifecycleOwner());
            logStep();
            IndexViewModel.getInstance().isRefreshing.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isEnabled.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isFrozen.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isFinished.removeObservers(getViewLifecycleOwner());
        } catch (Exception e) {
            e.printStackTrace();
            super.onDestroyView();
            return;
        }
        logStep();
        super.onDestroyView();
    }

    /**
     * Acts only when the fragment becomes visible and is attached; it then resumes the presenter
     * and calls the inherited scheduleTasks.
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        String message = "onFragmentVisible--->" + isVisibleToUser;
        logStep();
        if (isVisibleToUser && isAdded()) {
            if (presenter != null) {
                presenter.onResume();
            }
            scheduleTasks();
        }
        logStep();
    }

    /**
     * Delivered on the main thread. Index data is reloaded only for the action WITHDRAW_SUCCESS
     * and only once the presenter reports its data loaded, so a withdraw event before the first
     * load triggers nothing.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WithdrawEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action) && event.action.equals("WITHDRAW_SUCCESS")) {
            logStep();
            if (presenter != null && presenter.dataLoaded) {
                presenter.loadIndexData();
            }
        }
        logStep();
    }

    /**
     * Per-view gate read by onResume; the constructor and onCreateView set it false.
     */
    private boolean dataLoaded ;

    @Override
    public void onResume() {
        super.onResume();
        logStep();
        // Refresh only on the first resume after the view is created
        if(dataLoaded){
            return;
        }
        dataLoaded = true;
        resumeRefresh();
    }

    /**
     * Forwards to the inherited delayInit.
     */
    @Override
    public void dismissDialog() {
        delayInit();
        logStep();
    }

    /**
     * With isChickenFeed true it updates the weight bar, its text, the shadow width and the title;
     * otherwise it only puts the text into the title.
     */
    @Override
    public void showToast(CharSequence toast, boolean isChickenFeed, int progress, int max) {
        if (isChickenFeed) {
            weightProgress.setMax(max);
            if (toast != null) {
                logStep();
                currentWeightText.setText(toast);
            }
            weightProgress.setProgress(progress);
            int measuredWidth = weightProgress.getMeasuredWidth();
            logStep();
            // Width is multiplied before dividing so integer division keeps precision. For
            // example, a 600 px bar at progress 30 of 100 gives 180, minus 10 dp (30 px at density
            // 3) leaves 150. A result of zero or less, as before the bar is measured, leaves the
            // shadow width unchanged.
            int toSize = measuredWidth * progress / weightProgress.getMax() - SizeUtils.dp2px(10);
            if (toSize > 0) {
                chickenConstraints.constrainWidth(shadowImage.getId(), toSize);
                logStep();
                shadowImage.setImageResource(R.drawable.pb_shadow);
                chickenConstraints.applyTo(chickenLayout);
            }
            logStep();
            if (chickenTitleText != null) {
                chickenTitleText.setText(Base64Utils.decodeStr(getString(R.string.index_raise_mission_title)));
            }

            if (currentWeightText != null && toast != null) {
                currentWeightText.setText(toast);
            }
            logStep();
        } else {
            if (toast != null) {
                chickenTitleText.setText(toast);
            }
        }
        logStep();
    }

    /**
     * Passes the runnable to the inherited postTask.
     */
    @Override
    public void postDelayed(Runnable runnable) {
        postTask(runnable);
        logStep();
    }

    /**
     * An empty message makes the adapter rebind the whole row; otherwise the message goes as a
     * payload for a partial bind. Any exception is printed and swallowed.
     */
    @Override
    public void showError(int position, String message) {
        try {
            if (missionAdapter != null) {
                logStep();
                if (StringUtils.isEmpty(message)) {
                    missionAdapter.notifyItemChanged(position);
                } else {
                    missionAdapter.notifyItemChanged(position, message);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logStep();
    }

    /**
     * Divides by 10000 to two decimals with FLOOR rounding, then drops trailing zeros. Example:
     * 12345 becomes 1.23; -12345 becomes -1.24, since FLOOR rounds toward negative infinity. For
     * 100000, the value 10.00 strips to 1E+1, which toPlainString prints as 10.
     */
    @Override
    public void onStatus(int userStatus) {
        BigDecimal amount = new BigDecimal(userStatus);
        BigDecimal decimal = amount.divide(new BigDecimal("10000"), 2, RoundingMode.FLOOR);
        logStep();
        String s = decimal.stripTrailingZeros().toPlainString();
        if (balanceText != null) {
            balanceText.setText(s + Base64Utils.decodeStr(getString(R.string.yuan)));
        }
        logStep();
    }

    /**
     * Non-null data is stored in the IndexViewModel singleton and its mission list goes to the
     * adapter. Missions are loaded with false even when the data is null. The first time this runs
     * while the inherited visible flag is set, it also calls presenter.onResume.
     */
    @Override
    public void renderIndex(IndexData indexData) {

        if (indexData != null) {
            logStep();
            IndexViewModel.getInstance().setIndexData(indexData);
            String message = "indexData--->" + indexData.toString();
            missionAdapter.setData(indexData.getIndexMissionDataList());
        }

        logStep();
        if (presenter != null) {
            presenter.loadMission(false);
        }
        if(firstLoad && visible && presenter!=null){
            firstLoad = false;
            logStep();
            presenter.onResume();
        }
    }

    /**
     * The progress group is shown only in feed-now mode; the money text keeps its old value when
     * toast is null.
     */
    @Override
    public void showMessage(CharSequence toast, boolean isFeedNow, boolean isWithdraw2Enable) {
        if (toast != null) {
            logStep();
            moneyText.setText(toast);
        }
        if (isFeedNow) {
            chickenConstraints.setVisibility(progressGroup.getId(), View.VISIBLE);
        } else {
            chickenConstraints.setVisibility(progressGroup.getId(), View.GONE);
        }
        chickenConstraints.applyTo(chickenLayout);
        // The second withdraw button is shown only while it is enabled.
        withdrawConstraints.setVisibility(withdrawText2.getId(), isWithdraw2Enable ? View.VISIBLE : View.GONE);
        withdrawConstraints.applyTo(withdrawLayout);
        logStep();
    }

    /**
     * A count of 3 shows the badge "3". Zero or a negative count clears it and makes it INVISIBLE,
     * which keeps its space so the surrounding layout does not shift.
     */
    @Override
    public void updateCount(int restFeedCount) {
        if (restFeedCount > 0) {
            feedMarkText.setText("" + restFeedCount);
            logStep();
            chickenConstraints.setVisibility(feedMarkText.getId(), View.VISIBLE);
        } else {
            feedMarkText.setText("");
            chickenConstraints.setVisibility(feedMarkText.getId(), View.INVISIBLE);
        }
        chickenConstraints.applyTo(chickenLayout);
        logStep();
    }

    /**
     * Swaps the moving chicken for the eating animation and plays it from frame zero; the listener
     * swaps them back when the animation ends. playAnimation is skipped if it is already running,
     * so a repeat call does not restart it.
     */
    @Override
    public void refresh() {
        chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.VISIBLE);
        logStep();
        if (animatorListener == null) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (chickenMoveAnimation != null) {
                        chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.VISIBLE);
                    }
                    chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.INVISIBLE);
                    chickenConstraints.applyTo(chickenLayout);
                    // Opening the success dialog only after the eat animation ends keeps the
                    // dialog from covering the animation.
                    presenter.openFeedSuccessDialog();
                }
            };
        }
        logStep();
        chickenEatAnimation.setProgress(0f);
        chickenEatAnimation.addAnimatorListener(animatorListener);
        if (!chickenEatAnimation.isAnimating()) {
            chickenEatAnimation.playAnimation();
        }
        chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.INVISIBLE);
        logStep();
        chickenConstraints.applyTo(chickenLayout);
    }

    // Returns a fixed value; callers ignore the result.
    public static double logStep() {
        return 0.030700298970736895;
    }
}
