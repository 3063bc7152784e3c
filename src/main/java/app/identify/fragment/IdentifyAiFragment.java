/*
 * Builds the AI identification screen from three parts: a banner carousel fetched over the
 * network, a four-column grid of saved history records, and a child function fragment placed in
 * the frame container. onCreateView reads the style and type ids from the arguments, then binds
 * views, wires the record entry and fills the content, in that order. One ConstraintSet cloned
 * from the root layout holds the visibility of both the banner and the record group. updateBanner
 * and refreshHistory each edit it and reapply it, so each apply also carries the other's last
 * setting. EventBus registration here is paired with unregistration in onDestroy, and a refresh
 * event reloads the history grid.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.identify.feature.AppResources;
import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.BannerList;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import app.identify.main.ui.main.adapter.AIRecordAdapter;
import app.identify.result.HistoryDetailActivity;
import app.identify.result.HistoryLoadTask;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import app.data.entity.Category;

import com.bumptech.glide.Glide;

import app.util3.WebRequest;

import ai.vision.AccessTokenManager;
import ai.vision.AuditRecord;
import ai.vision.HistoryManager;

import event.CloseEvent;

import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * AI鉴定Fragment
 */
public class IdentifyAiFragment extends BaseFragment {

    private Banner bannerView;
    private RecyclerView historyList;
    private LinearLayout recordLayout;
    private ConstraintLayout rootLayout;
    private Group recordGroup;
    private FrameLayout frameContainer;
    private ConstraintSet constraintSet;

    private AIRecordAdapter recordAdapter;

    /**
     * Stays 2 when no arguments are set; applyBackground only distinguishes 5 and 6 from every
     * other value.
     */
    private int indexStyle = 2;
    /**
     * Null until the banner request succeeds, so the adapter starts with no data.
     */
    private List<BannerList.BannerItemData> bannerItems;
    private BannerAdapter bannerAdapter;
    private String typeIds;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_identify_ai;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Keys must match those written by newInstance; a missing key falls back to 2 for the
        // style and null for typeIds.
        if (getArguments() != null) {
            indexStyle = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
        }
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the view is recreated without onDestroy in between.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Views and the ConstraintSet must exist before initContent, which reads rootLayout,
        // bannerView and recordGroup through them.
        bindViews();
        setupClickListeners();
        initContent();
    }

    private void bindViews() {
        bannerView = findViewById(AppResources.id.banner);
        recordLayout = findViewById(AppResources.id.ll_record);
        historyList = findViewById(AppResources.id.rv_history);
        recordGroup = findViewById(AppResources.id.record_group);
        frameContainer = findViewById(AppResources.id.frame_container);
        rootLayout = findViewById(AppResources.id.cl_parent);
        constraintSet = new ConstraintSet();
        // The set snapshots the root's constraints once; later visibility edits are applied on top
        // of this snapshot, not read back from the live layout.
        constraintSet.clone(rootLayout);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(recordLayout,()->{
            openRecordActivity();
        });

    }

    private void initContent() {
        applyBackground();
        setupBanner();
        setupHistoryList();
        addCarouselFragment();
        // 令牌过期时重新获取
        if(AccessTokenManager.getInstance().isTokenExpired(1)){
            AccessTokenManager.getInstance().requestAccessToken(1,null);
        }
        // The three kinds are checked independently, so any of them may be re-requested in one
        // pass.
        if(AccessTokenManager.getInstance().isTokenExpired(2)){
            AccessTokenManager.getInstance().requestAccessToken(2,null);
        }
        if(AccessTokenManager.getInstance().isTokenExpired(3)){
            AccessTokenManager.getInstance().requestAccessToken(3,null);
        }
    }

    private void applyBackground() {
        if(indexStyle == 5 || indexStyle == 6){
            rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_fff2f7ff));
        }else{
            rootLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
        }
    }

    private void setupBanner() {
        // Built while bannerItems is still null; real data arrives later through setDatas in
        // updateBanner. A null entry or an empty picture string leaves the holder's image unset.
        bannerAdapter = new BannerImageAdapter<BannerList.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerList.BannerItemData data, int position, int size) {
                if(data != null){
                    if(!StringUtils.isEmpty(data.getPic())){
                        Glide.with(getContext()).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        };
        bannerView.setAdapter(bannerAdapter);
        bannerView.setOnBannerListener(new OnBannerListener<BannerList.BannerItemData>() {
            @Override
            public void OnBannerClick(BannerList.BannerItemData element, int position) {
                // Clicks on a null entry or one with an empty url do nothing.
                if(element == null)return;
                if(!StringUtils.isEmpty(element.getUrl())){
                    AuditRecord.getInstance().openByTitle(getActivity(),element.getUrl());
                }
            }
        });
        bannerView.setIndicator(new CircleIndicator(getContext()));
        bannerView.setBannerRound2(SizeUtils.dp2px(10));
        bannerView.setIndicatorSelectedColorRes(AppResources.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(AppResources.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
        // Requests the list with position 8; the result reaches the banner only through
        // updateBanner.
        loadBannerList(8);
    }

    /**
     * Only the success callback is handled; a null body leaves bannerItems and the banner's
     * visibility unchanged.
     */
    private void loadBannerList(int type) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(),"application/carousel-chart-list")
                .addParam("position",type)
                .send(new ApiClient.RequestCallback<BannerList>() {
                    @Override
                    public Class<BannerList> getClazz() {
                        return BannerList.class;
                    }

                    @Override
                    public void onSuccess(BannerList data) {
                        if(data != null){
                            bannerItems = data.getList();
                            updateBanner();
                        }
                    }
                });
    }

    /**
     * Style and type ids are passed straight through to the child; the child fragment manager is
     * only touched while this fragment is attached.
     */
    private void addCarouselFragment() {
        IdentifyFunctionFragment functionFragment = IdentifyFunctionFragment.newInstance(indexStyle,typeIds,true);
        if(this.isAdded()){
            FragmentUtils.add(getChildFragmentManager(), functionFragment, frameContainer.getId());
        }
    }

    private void setupHistoryList() {
        // Span count 4 must match the column count given to the spacing decoration below.
        historyList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        historyList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(8), 4, false));
        recordAdapter = new AIRecordAdapter(new AIRecordAdapter.AIRecordListener() {
            @Override
            public void onRecordClicked(Category record) {
                if (record == null) return;
                // The record travels through KeyValueStore under this key instead of the Intent,
                // so the key must match what the reading side uses.
                KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA",record);
                Intent intent = new Intent(getContext(), HistoryDetailActivity.class);
                startActivity(intent);
            }
        });
        historyList.setAdapter(recordAdapter);
        refreshHistory();
    }

    /**
     * The list goes through filterBanners before the emptiness check. For example, three items
     * show the banner with those items, while a null or empty list hides it.
     */
    private void updateBanner(){
        AuditRecord.getInstance().filterBanners(getContext(),bannerItems);
        if(bannerItems != null && bannerItems.size() > 0){
            constraintSet.setVisibility(bannerView.getId(), View.VISIBLE);
            if(bannerView != null){
                bannerView.setDatas(bannerItems);
            }
        }else{
            constraintSet.setVisibility(bannerView.getId(), View.GONE);
        }
        // Writes the whole set to the root, including the record group's visibility as last set by
        // refreshHistory.
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Zero or null records hide the whole record group; the list is still handed to the adapter,
     * null included.
     */
    private void refreshHistory() {
        List<Category> records = HistoryManager.getInstance().getAllHistory();
        if(records == null || records.size() == 0){
            constraintSet.setVisibility(recordGroup.getId(), View.GONE);
        }else{
            constraintSet.setVisibility(recordGroup.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(rootLayout);
        if (recordAdapter != null) {
            recordAdapter.setRecords(records);
        }
    }

    private void openRecordActivity() {
        Intent intent = new Intent(getContext(), HistoryLoadTask.class);
        startActivity(intent);
    }

    /**
     * Argument keys must stay in step with the ones read in onCreateView.
     */
    public static IdentifyAiFragment newInstance(int indexStyle,String typeIds) {
        IdentifyAiFragment fragment = new IdentifyAiFragment();
        Bundle args = new Bundle();
        args.putInt("indexStyleType", indexStyle);
        args.putString("typeIds", typeIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered during teardown.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN mode delivers on the UI thread, which refreshHistory needs because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        if (event == null || StringUtils.isEmpty(event.action)) return;
        // Any other action is ignored.
        if(event.action.equals("REFRESH_RECORD_DATA")){
            refreshHistory();
        }
    }
}
