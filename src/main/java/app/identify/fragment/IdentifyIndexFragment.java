/*
 * Builds the identify home screen: it binds views, fills four grids of function entries and a
 * banner carousel, and sends every entry click through openFunction to AuditRecord as an integer
 * type. onCreateView must run bindViews before bindClickListeners and setupViews, because both use
 * the bound fields and the ConstraintSets cloned there. Login state decides whether the VIP entry,
 * the red-packet entry and the sign-in view are active. On the first resume, and on a CloseEvent,
 * a logged-in user may get the membership page and a newcomer welfare flow. That flow ends in a
 * measurement guide, then an ad, then a camera permission check, then height measurement, with
 * MMKV flags stopping repeats.
 */
package app.identify.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.vision.identify.R;
import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.BannerList;
import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.FunctionItem;
import com.obnevia.main.ui.widget.SignInEntranceView;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.ilmnitu0.MeasureEnterGuideView;
import com.obnevia.app.ui.app.adapter.index.IndexCountAdapter;
import com.obnevia.app.ui.app.adapter.index.IndexToolAdapter;
import com.obnevia.app.ui.app.adapter.index.IndexTopAdapter;
import com.tools.app.feature.app.ui.identify.NewcomerWelfareDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import checkin.dialog.CheckInDialog;
import loading.dialog.LoadingDialog;
import scan.app.identify.ui.identify.page.vip.MemberActivity;
import app.measure.height.HeightMeasureActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import ads.util.AdListeners;

import app.core.flags.BooleanCallback;
import app.sdk.ApiClient;
import app.sdk.ServiceManager;
import app.util3.ToastUtil;
import app.util3.WebRequest;

import ai.vision.AccessTokenManager;
import ai.vision.AuditRecord;
import ai.vision.IdentifyFunctionConfig;
import ai.vision.IdentifyManager;

import popup.config.AdDialog;

import callback.CloseHandle;

import com.bumptech.glide.Glide;

import flags.AdRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.CloseEvent;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyIndexFragment extends BaseFragment {
    /**
     * Used only when logging the guide highlight rectangle.
     */
    private final String logTag = IdentifyIndexFragment.class.getSimpleName();
    /**
     * Counts title taps and is added to the loading dialog tag, so the first tap uses a tag ending
     * in 0, the second one ending in 1, and so on.
     */
    private int processingCount = 0;
    private RecyclerView topRecycler, toolRecycler, countRecycler,gameplayEffectsList;
    private Banner banner;
    private TextView titleText;
    private ImageView vipEnterImage, redPacketEntranceImage;
    private BannerAdapter bannerAdapter;
    /**
     * Stays null until loadCarousel succeeds, so setupBanner builds the adapter with whatever this
     * holds at that moment; later data reaches the banner through setDatas.
     */
    private List<BannerList.BannerItemData> bannerItems;
    private LoadingDialog processingDialog;
    /**
     * Snapshots of the two layouts' constraints; visibility is changed on these sets and then
     * applied with applyTo instead of on the views directly.
     */
    private ConstraintSet parentConstraintSet, bannerConstraintSet;
    private ConstraintLayout contentLayout, parentLayout;
    private Group redPacketEntranceGroup;

    private CameraPermissionTipDialog cameraPermissionDialog;
    private NestedScrollView nestedScrollView;
    private CheckInDialog signInHelper;
    private SignInEntranceView signInEntranceView;
    /**
     * Guards onResume so refreshIfReady runs only on the first resume of this fragment instance.
     */
    private boolean hasLoaded = false;

    public static IdentifyIndexFragment newInstance() {
        Bundle args = new Bundle();
        IdentifyIndexFragment fragment = new IdentifyIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_new_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // EventBus rejects registering a subscriber twice, so registration is checked first;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews();
        bindClickListeners();
        setupViews();
    }

    private void bindViews() {
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        vipEnterImage = findViewById(R.id.iv_vip_enter);
        contentLayout = findViewById(R.id.cl_content);
        banner = findViewById(R.id.banner);
        topRecycler = findViewById(R.id.rv_top);
        toolRecycler = findViewById(R.id.rv_tool);
        countRecycler = findViewById(R.id.rv_count);
        gameplayEffectsList = findViewById(R.id.rv_gameplay_effects);
        titleText = findViewById(R.id.tv_title);
        signInEntranceView = findViewById(R.id.sign_in_entrance_view);
        redPacketEntranceImage = findViewById(R.id.iv_red_packet_entrance);
        redPacketEntranceGroup = findViewById(R.id.red_packet_entrance_group);
        parentLayout = findViewById(R.id.cl_parent);
        // The clone must happen after cl_parent and cl_content are found; setupViews and
        // updateBanner later apply these sets back to the same layouts.
        parentConstraintSet = new ConstraintSet();
        parentConstraintSet.clone(parentLayout);
        bannerConstraintSet = new ConstraintSet();
        bannerConstraintSet.clone(contentLayout);
    }

    private void bindClickListeners() {
        // VIP and red-packet taps go through QfqFunctionUtil.setClickEvent, while the title uses a
        // plain listener.
        QfqFunctionUtil.setClickEvent(vipEnterImage, this::openVip);
        titleText.setOnClickListener(this::onTitleClick);
        QfqFunctionUtil.setClickEvent(redPacketEntranceImage, this::onRedPacketEntranceClick);
    }

    private void setupViews() {
        // Logged-out users get INVISIBLE rather than GONE, so both entries keep their layout space
        // and the screen does not shift after login.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isLoggedIn()) {
            parentConstraintSet.setVisibility(vipEnterImage.getId(), View.VISIBLE);
            parentConstraintSet.setVisibility(redPacketEntranceGroup.getId(), View.VISIBLE);
        } else {
            parentConstraintSet.setVisibility(vipEnterImage.getId(), View.INVISIBLE);
            parentConstraintSet.setVisibility(redPacketEntranceGroup.getId(), View.INVISIBLE);
        }
        parentConstraintSet.applyTo(parentLayout);

        setupBanner();
        setupTopList();
        setupToolList();
        setupCountList();
        setupGameplayEffects();
        // The sign-in view gets its data source and fragment manager only for logged-in users and
        // keeps its default state otherwise.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isLoggedIn()) {
            if (signInEntranceView != null) {
                signInEntranceView.setSignData(this);
                signInEntranceView.setFragmentManager(getChildFragmentManager());
            }
        }

        // Starts the asynchronous carousel request for position 8; the banner is filled later in
        // updateBanner.
        loadCarousel(8);
        // Token kinds 1, 2 and 3 are each refreshed only when expired, and the null callback means
        // the result is not handled here.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestAccessToken(3, null);
        }
    }

    private void setupTopList() {
        // Two-column grid with 12dp spacing; the integer in each FunctionItem is the type later
        // handed to openFunction.
        topRecycler.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        topRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexTopAdapter adapter = new IndexTopAdapter();
        adapter.setListener(this::onTopItemClick);
        topRecycler.setAdapter(adapter);
        List<FunctionItem> items = new ArrayList<>();
        // Type 7 is also the value that requestCameraPermission treats as height measurement, and
        // this item sits first so the guide can find it as child 0.
        items.add(new FunctionItem(7, getResources().getString(R.string.pub_identify_measure), "lottie/index/index_ar_lottie/data.json", "lottie/index/index_ar_lottie/images"));
        items.add(new FunctionItem(2, getResources().getString(R.string.pub_identify_word_identify), "lottie/index/index_ocr_lottie/data.json", "lottie/index/index_ocr_lottie/images"));
        adapter.setItems(items);
    }

    private void onTopItemClick(int type) {
        openFunction(type);
    }

    private void setupToolList() {
        toolRecycler.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setListener(this::onToolItemClick);
        toolRecycler.setAdapter(adapter);
        List<FunctionItem> items = new ArrayList<>();
        // Each tool entry carries a title, a description and a Lottie animation with its image
        // folder.
        items.add(new FunctionItem(5, getString(R.string.pub_identify_animal_identify), getString(R.string.pub_identify_identify_animal_desc), "lottie/index/index_animal_lottie/data.json", "lottie/index/index_animal_lottie/images"));
        items.add(new FunctionItem(4, getString(R.string.pub_identify_plant_identify), getString(R.string.pub_identify_identify_plant_desc), "lottie/index/index_plant_lottie/data.json", "lottie/index/index_plant_lottie/images"));
        items.add(new FunctionItem(6, getString(R.string.pub_identify_car_identify), getString(R.string.pub_identify_identify_car_desc), "lottie/index/index_car_lottie/data.json", "lottie/index/index_car_lottie/images"));
        items.add(new FunctionItem(3, getString(R.string.pub_identify_fruit_identify), getString(R.string.pub_identify_identify_fruit_desc), "lottie/index/index_fruit_lottie/data.json", "lottie/index/index_fruit_lottie/images"));
        items.add(new FunctionItem(1, getString(R.string.pub_identify_scan_qrcode), getString(R.string.pub_identify_scan_qrcode_desc), "lottie/index/index_qr_code_lottie/data.json", "lottie/index/index_qr_code_lottie/images"));
        adapter.setItems(items);
    }

    private void onToolItemClick(int type) {
        openFunction(type);
    }

    private void setupCountList() {
        // Three-column grid with 10dp spacing; only the first entry is animated, the other two use
        // static sample drawables.
        countRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        countRecycler.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        IndexCountAdapter adapter = new IndexCountAdapter();
        adapter.setListener(this::onCountItemClick);
        countRecycler.setAdapter(adapter);
        List<FunctionItem> items = new ArrayList<>();
        items.add(new FunctionItem(1201, this.getString(R.string.pub_identify_count_rebar), "lottie/index/index_rebar_lottie/data.json", "lottie/index/index_rebar_lottie/images"));
        items.add(new FunctionItem(1202, getString(R.string.pub_identify_count_bamboo_stick), R.drawable.pub_identify_4_count_bamboo_stick_sample));
        items.add(new FunctionItem(1203, getString(R.string.pub_identify_count_legumes), R.drawable.pub_identify_4_count_legumes_sample));
        adapter.setItems(items);
    }

    private void onCountItemClick(int type) {
        openFunction(type);
    }

    /**
     * Reuses IndexToolAdapter, so these two entries look like the tool entries and also route
     * clicks to openFunction.
     */
    private void setupGameplayEffects() {
        gameplayEffectsList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        gameplayEffectsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setListener(this::onGameplayItemClick);
        gameplayEffectsList.setAdapter(adapter);
        List<FunctionItem> items = new ArrayList<>();
        items.add(new FunctionItem(10, getString(R.string.pub_identify_cartoon_face), getString(R.string.pub_identify_cartoon_header), "lottie/index/index_cartoon_lottie/data.json", "lottie/index/index_cartoon_lottie/images"));
        items.add(new FunctionItem(9, getString(R.string.pub_identify_age_change), getString(R.string.pub_identify_different_age_profile), "lottie/index/index_age_change_lottie/data.json", "lottie/index/index_age_change_lottie/images"));
        adapter.setItems(items);
    }

    private void onGameplayItemClick(int type) {
        openFunction(type);
    }

    private void onTitleClick(View titleText) {
        // One LoadingDialog is created lazily and shown again on every tap, each time with a tag
        // carrying the current count.
        if (processingDialog == null) {
            processingDialog = new LoadingDialog();
        }
        processingDialog.show(getChildFragmentManager(), "正在处理" + processingCount);
        processingCount++;
    }

    private void openVip() {
        MemberActivity.start(getContext());
    }

    private void onRedPacketEntranceClick() {
        // The red-packet entry opens function type 13.
        openFunction(13);
    }

    private void openFunction(int type) {
        // Every grid entry and the red-packet entry reach AuditRecord through this one call,
        // together with the hosting activity.
        AuditRecord.getInstance().openFeatureWithPermission(getActivity(), type);
    }

    private void setupBanner() {
        // The list given here is whatever bannerItems holds when setupBanner runs, which is null
        // on first setup because the request is still pending.
        bannerAdapter = new BannerImageAdapter<BannerList.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerList.BannerItemData data, int position, int size) {
                // Items that are null or have an empty picture URL are skipped and get no image.
                if (null != data) {
                    if (!StringUtils.isEmpty(data.getPic())) {
                        Glide.with(getContext()).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        };
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener<BannerList.BannerItemData>() {
            @Override
            public void OnBannerClick(BannerList.BannerItemData data, int position) {
                // Taps on null items or items with an empty URL do nothing; otherwise the URL is
                // passed to AuditRecord.openByTitle.
                if (data == null) {
                    return;
                }
                if (!StringUtils.isEmpty(data.getUrl())) {
                    AuditRecord.getInstance().openByTitle(getActivity(), data.getUrl());
                }
            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        // Selected dots are white and 7dp wide, normal dots light grey and 6dp wide, all 7dp high.
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff).setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8).setIndicatorSelectedWidth(SizeUtils.dp2px(7)).setIndicatorNormalWidth(SizeUtils.dp2px(6)).setIndicatorHeight(SizeUtils.dp2px(7));
    }

    private void checkCameraPermission() {
        // With camera access granted, measurement opens directly; otherwise the tip dialog is
        // asked to request it for type 7.
        if (PermissionUtils.isGranted("CAMERA")) {
            openHeightMeasure();
        } else {
            requestCameraPermission(7);
        }
    }

    private void openHeightMeasure() {
        // Devices without motion sensors get a toast instead of the measurement screen.
        if (IdentifyManager.getInstance().hasMotionSensors(getContext())) {
            Intent intent = new Intent(getContext(), HeightMeasureActivity.class);
            // Both extras start the measurement in ground mode as an experience run.
            intent.putExtra("isGroundMode", true);
            intent.putExtra("isExperience", true);
            getContext().startActivity(intent);
        } else {
            // The string resource passes through Base64Utils.decodeStr before it is shown.
            ToastUtil.showToast(Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_senor_error_message)));
        }
    }

    private void requestCameraPermission(int type) {
        // The dialog instance is reused, but its callback is replaced on each call, so the latest
        // type decides what a grant does; only type 7 leads anywhere.
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
        }
        cameraPermissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    if (type == 7) {
                        openHeightMeasure();
                    }
                }
            }
        });
        // The dialog is shown only while the fragment is attached, its child manager is alive and
        // the dialog is not already added, which avoids a duplicate show or a show on a torn-down
        // manager.
        if (isAdded()) {
            if (!getChildFragmentManager().isDestroyed()) {
                if (!cameraPermissionDialog.isAdded()) {
                    cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView so a destroyed fragment receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the welfare flow can touch views and dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(CloseEvent event) {
        // Null events and empty actions are dropped; only the newcomer welfare action is handled,
        // and only for a logged-in user.
        if (event == null || StringUtils.isEmpty(event.action)) {
            return;
        }
        if (event.action.equals("OPEN_NEWCOMER_WELFARE_EVENT")) {
            if (ServiceManager.getAppInfo().isLoggedIn()) {
                postTask(this::showNewcomerWelfareNow);
            }
        }
    }

    private void loadCarousel(int position) {
        // Sends the position as a parameter to the carousel list path of the browser service base
        // URL; a null response leaves the banner as it is.
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "application/carousel-chart-list").addParam("position", position).send(new ApiClient.RequestCallback<BannerList>() {
            @Override
            public void onSuccess(BannerList response) {
                if (response != null) {
                    bannerItems = response.getList();
                    updateBanner();
                }
            }

            @Override
            public Class<BannerList> getClazz() {
                return BannerList.class;
            }
        });
    }

    private void updateBanner() {
        // The list goes to AuditRecord.filterBanners before the emptiness check, and the field is
        // not reassigned, so the check sees the same list object.
        AuditRecord.getInstance().filterBanners(getContext(), bannerItems);
        // A null or empty list sets the banner to GONE so its space collapses; a list with items
        // makes it visible and hands it to the banner.
        if (bannerItems != null && bannerItems.size() > 0) {
            bannerConstraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            bannerConstraintSet.setVisibility(banner.getId(), View.GONE);
        }
        bannerConstraintSet.applyTo(contentLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes return here, so the membership and welfare prompts run once per fragment
        // instance.
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;
        refreshIfReady();
    }

    private void refreshIfReady() {
        // Only logged-in users get prompts; the membership page also needs its AdRequest flag
        // unset and the config switch on, while welfare needs only its flag unset.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isLoggedIn()) {
            if (!AdRequest.vipEntryShown) {
                if (IdentifyFunctionConfig.getInstance().getMembershipPage()) {
                    postTask(this::handleVipEntry);
                }
            }
            if (!AdRequest.newcomerWelfareShown) {
                postTask(this::showNewcomerWelfareDelayed);
            }
        }
    }


    private void handleVipEntry() {
        // Opens the membership page and then runs delayInit.
        MemberActivity.start(getContext());
        delayInit();
    }

    private void showNewcomerWelfareDelayed() {
        // Entry from the resume path; showNewcomerWelfareNow is the same call used from the event
        // path.
        showNewcomerWelfare();
    }

    // Type 1, 2 and 3 select which video service entry is opened with the given event
    private void launchByType(int type, String param) {
        // Any type other than 1, 2 or 3 opens nothing.
        switch (type) {
            case 1:
                ServiceManager.getVideoService().playVideo(getActivity(), param);
                break;
            case 2:
                ServiceManager.getVideoService().openLiveRoom(getActivity(), param);
                break;
            case 3:
                ServiceManager.getVideoService().openVideoList(getActivity(), param);
                break;
        }
    }

    private void showNewcomerWelfareNow() {
        // Entry from the CloseEvent path; it shares all logic with the resume path.
        showNewcomerWelfare();
    }

    private void showNewcomerWelfare() {
        // With the gift enabled and its MMKV flag unset, two video entries open and the dialog
        // shows; with the flag already set nothing happens; with the gift disabled, the
        // measurement guide may show directly.
        if (IdentifyFunctionConfig.getInstance().getNewPeopleGift()) {
            if (!MMKV.defaultMMKV().decodeBool("IS_SHOW_NEWCOMER_WELFARE", false)) {
                int type = IdentifyFunctionConfig.getInstance().getNewPeopleGiftAd();
                String param = IdentifyFunctionConfig.getInstance().getNewPeopleGiftEvent();
                launchByType(type, param);
                // The second launch uses the experience-function type and event, so this opens two
                // video service entries in a row.
                launchByType(IdentifyFunctionConfig.getInstance().getExperienceFunctionAd(), IdentifyFunctionConfig.getInstance().getExperienceFunctionEvent());
                // The flag is stored before the dialog is shown, so even if the fragment is
                // detached and the dialog is skipped, the welfare flow does not run again.
                MMKV.defaultMMKV().encode("IS_SHOW_NEWCOMER_WELFARE", true);
                NewcomerWelfareDialog dialog = new NewcomerWelfareDialog();
                dialog.setCloseHandle(new CloseHandle() {
                    @Override
                    public void close() {
                        // The close callback can arrive after the fragment is detached, so the
                        // toast needs a context; delayInit and the guide still run either way.
                        if (getContext() != null) {
                            ToastUtil.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_get_the_success)));
                        }
                        delayInit();
                        if (IdentifyFunctionConfig.getInstance().getExperienceFunction()) {
                            showMeasureGuide();
                        }
                    }
                });
                if (isAdded()) {
                    if (!getChildFragmentManager().isDestroyed()) {
                        if (!dialog.isAdded()) {
                            dialog.show(getChildFragmentManager(), "newcomerWelfare");
                        }
                    }
                }
            }
        } else if (IdentifyFunctionConfig.getInstance().getExperienceFunction()) {
            showMeasureGuide();
        }
    }


    private void showMeasureGuide() {
        // The guide is shown at most once for each MMKV store, and the flag is set before anything
        // is displayed.
        boolean isShowGuideView = MMKV.defaultMMKV().decodeBool("IS_SHOW_MEASURE_GUIDE_VIEW", false);
        if (isShowGuideView) {
            return;
        }
        MMKV.defaultMMKV().encode("IS_SHOW_MEASURE_GUIDE_VIEW", true);
        if (nestedScrollView != null) {
            // Scrolling to the top first brings the top grid on screen so its first item has a
            // real visible rectangle.
            nestedScrollView.scrollTo(0, 0);
        }
        // Posting waits for the pending scroll and layout to finish before the first child is read
        // and measured.
        topRecycler.post(this::showGuideHighlight);
    }

    private void showGuideHighlight() {
        // Child 0 of the top grid is the type 7 measurement entry, given the item order in
        // setupTopList.
        View targetView = topRecycler.getChildAt(0);
        Rect rect = new Rect();
        targetView.getGlobalVisibleRect(rect);
        Log.e(logTag, "rect--->" + rect);
        MeasureEnterGuideView guideView = new MeasureEnterGuideView(getContext());
        if (getActivity() != null) {
            // The overlay is added to the activity's content root and highlights the measured
            // rectangle.
            guideView.show((ViewGroup) getActivity().findViewById(android.R.id.content), rect, new MeasureEnterGuideView.GuideListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.showToast(getString(R.string.pub_identify_watch_video_to_experience_function));
                    // Ad type 1 uses the fullscreen placement with a close button, 3 uses the
                    // interaction placement, and any other value, for example 2, uses the reward
                    // placement without a close button.
                    int type = IdentifyFunctionConfig.getInstance().getExperienceFunctionAd();
                    AdDialog adDialog = new AdDialog(getActivity());
                    switch (type) {
                        case 1:
                            adDialog.setPlacement("experienceFunction_fullscreen");
                            adDialog.setShowCloseButton(true);
                            break;
                        case 3:
                            adDialog.setPlacement("experienceFunction_interaction");
                            break;
                        default:
                            adDialog.setPlacement("experienceFunction_reward");
                            adDialog.setShowCloseButton(false);
                            break;
                    }
                    // Type 3 goes through showBanner and every other type through showVideo; both
                    // callbacks ignore their arguments and always continue to
                    // checkCameraPermission.
                    if (type == 3) {
                        ServiceManager.getAdService().showBanner(adDialog, new AdListeners.BannerListener() {
                            @Override
                            public void onVisibilityChanged(boolean visible) {
                                checkCameraPermission();
                            }
                        });
                    } else {
                        ServiceManager.getAdService().showVideo(adDialog, new AdListeners.VideoListener() {
                            @Override
                            public void onResponse(boolean success, String result) {
                                checkCameraPermission();
                            }
                        });
                    }
                }
            });
        }
    }





}
