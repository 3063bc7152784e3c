/*
 * Shows a production-records screen: a header with today's totals (alive count, feed in kilograms,
 * eggs, deaths) above a paged list of record rows, plus buttons that open a shack dialog and a
 * shack-creation screen. On the first resume, syncData runs clearRecords on an IO thread. It then
 * loads the header through loadVerifyIndex and starts a pull-to-refresh, whose onRefresh resets
 * pageNum to 1 and calls loadRecords. The shared pageNum field decides whether loaded rows replace
 * or extend the adapter, and it is rolled back when a load-more fails. EventBus events are
 * received between onCreate and onDestroy; they reload the header or patch single rows after edits
 * made elsewhere.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.ProductRecordAdapter;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment.MyShackDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import repository.AdRequest;

import event.WithdrawEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 生产记录首页
 */
public class ProductionRecordsIndexFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Tag for the error logs written by the failure callbacks of syncData, loadRecords and
     * loadVerifyIndex.
     */
    private static final String TAG = "verify";

    private TextView tvAddChickens;
    private TextView tvMyShack;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;

    private TextView tvTotalAlive, tvConsumption, tvEgg, tvDead;
    private ProductRecordAdapter adapter;

    private LoadingDialogFragment loadingDialog;

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it, and a failed
     * load-more decrements it again. loadRecords reads it both when building the request and in
     * onSuccess to choose between replacing and appending.
     */
    private int pageNum = 1;

    /**
     * Passed with pageNum to getRecordList on every list load.
     */
    private final int pageSize = 10;

    // 上次恢复的时间
    private long lastResumeTime = 0;

    /**
     * Set on the first onResume so that syncData runs only once per fragment instance; later
     * resumes only check the date.
     */
    private boolean hasLoaded = false;

    // 初始化
    public static ProductionRecordsIndexFragment newInstance() {
        return new ProductionRecordsIndexFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chicken_production_records_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because every branch touches views or the adapter.
     * ADD_NEW_CHICKEN_SHACK reloads both the header and the list. UPDATE_RECORD_ITEM reloads the
     * header only for a record dated today, then patches the visible row.
     * UPDATE_FACTORY_ALIVE_COUNT updates a survival count by position, and any other action is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(WithdrawEvent event) {
        if (event == null) {
            return;
        }
        if (StringUtils.isEmpty(event.action)) {
            return;
        }

        if (event.action.equals("ADD_NEW_CHICKEN_SHACK")) {
            loadVerifyIndex();
            if (smartRefresh != null) {
                // autoRefresh ends in onRefresh, which reloads the list from page 1.
                smartRefresh.autoRefresh();
            }
        }else if (event.action.equals("UPDATE_RECORD_ITEM")) {
            // 编辑养殖管理后的刷新
            if (event.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) event.data;

                // 更新到头部
                if (refreshFormBean != null) {
                    if (refreshFormBean.getChickenBreedRecord() != null) {
                        // 当前时间判断，是不是今天
                        if(refreshFormBean.getChickenBreedRecord().getRecordTime() != null && TimeUtils.isToday(refreshFormBean.getChickenBreedRecord().getRecordTime())){
                            loadVerifyIndex();
                        }
                    }
                }

                // 更新截断表格数据
                if (recyclerView != null) {

                    // A position of -1 carries no row to patch, so only the header check above
                    // applies.
                    if (refreshFormBean.getItemPosition() == -1) {
                        return;
                    }

                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }

                    // 寻找 itemView
                    View view = recyclerView.getLayoutManager().findViewByPosition(refreshFormBean.getItemPosition());
                    if (view == null) {
                        return;
                    }

                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (viewHolder == null) {
                        return;
                    }

                    if (viewHolder instanceof ProductRecordAdapter.RecordViewHolder) {

                        // Passes the live holder and the record's index inside that row, so the
                        // adapter changes one record within the row instead of rebinding the list.
                        adapter.insertOrUpdateRecord((ProductRecordAdapter.RecordViewHolder) viewHolder, refreshFormBean.getRecordItemPosition(), refreshFormBean.getChickenBreedRecord());
                    }
                }

            }

        } else if (event.action.equals("UPDATE_FACTORY_ALIVE_COUNT")) {
            // 编辑鸡场的存活数之后
            if (event.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) event.data;

                // 更新截断表格数据
                if (recyclerView != null) {

                    if (refreshFormBean.getItemPosition() == -1) {
                        return;
                    }

                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }

                    // Unlike the record branch, no view holder is looked up here, so the position
                    // is handed to the adapter whether or not the row is on screen.
                    if (recyclerView.getAdapter() instanceof ProductRecordAdapter) {
                        ((ProductRecordAdapter) recyclerView.getAdapter()).updateSurvivalCount(refreshFormBean.getItemPosition(), refreshFormBean.getAliveCount());
                    }
                }
            }
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so that no events are delivered after the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 1. 第一次进入，直接同步数据后再显示
         * 2. 后台切换回来，判断上次的时间是不是今天，如果不是今天则刷新汇总数据
         */

        if (lastResumeTime > 0) {
            // A resume on a later day than the last recorded one, for example just after midnight,
            // reloads the header because its figures are per day. The timestamp moves forward only
            // in that case.
            if (!TimeUtils.isToday(lastResumeTime)) {
                lastResumeTime = System.currentTimeMillis();
                loadVerifyIndex();
            }
        } else {
            // On the first resume only the time is stored, because syncData below loads the header
            // anyway.
            lastResumeTime = System.currentTimeMillis();
        }

        // Later resumes stop here, so the clear-and-reload runs once per instance.
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;

        // 同步数据
        syncData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes loadRecords replace the adapter contents instead of appending to them.
        pageNum = 1;

        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is made. For example, with pages 1 and 2 loaded, a
        // load-more asks for page 3; if it fails, onFail sets the field back to 2 so that the next
        // attempt asks for page 3 again.
        pageNum++;

        loadRecords();
    }

    /**
     * 显示loading
     */
    private void showLoading() {

        try {
            // The dialog is created lazily and reused, so isAdded prevents showing it a second
            // time while it is already displayed.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            if (!loadingDialog.isAdded()) {
                // 防止Fragment已销毁
                if(getChildFragmentManager().isDestroyed() ){
                    return;
                }
                loadingDialog.show(getChildFragmentManager(), "loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 消失loading
     */
    private void dismissLoading() {
        // dismissAllowingStateLoss lets a background callback close the dialog even after the
        // fragment's state has been saved.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * 初始化view
     */
    public void initViews() {

        tvAddChickens = (TextView) findViewById(R.id.tv_add_chickens);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);

        tvTotalAlive = (TextView) findViewById(R.id.tv_total_alive);
        tvConsumption = (TextView) findViewById(R.id.tv_consumption);
        tvEgg = (TextView) findViewById(R.id.tv_egg);
        tvDead = (TextView) findViewById(R.id.tv_dead);

        tvMyShack = (TextView) findViewById(R.id.tv_my_shack);

        QfqFunctionUtil.setClickEvent(tvMyShack, ()->{
            showMyShackDialog();
        });

        // 注册 创建 鸡棚界面
        QfqFunctionUtil.setClickEvent(tvAddChickens, ()->{
            openCreateShack();
        });

        // This fragment receives both the pull-to-refresh callback and the load-more callback.
        smartRefresh.setOnRefreshLoadMoreListener(this);

        adapter = new ProductRecordAdapter(getContext());
        // The adapter reports the start and end of its own loading, and both are mapped to the
        // same dialog that syncData uses.
        adapter.setListener(new ProductRecordAdapter.RecordLoadListener() {
            @Override
            public void onLoadStart() {
                showLoading();
            }

            @Override
            public void onLoadEnd() {
                dismissLoading();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), LinearLayout.VERTICAL, false));
        recyclerView.setAdapter(adapter);



    }

    /**
     * 完成刷新
     */
    public void finishRefreshing() {
        // Both loadRecords callbacks call this before anything else, so the active spinner,
        // whether refresh or load-more, is stopped on success and on failure.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }



    /**
     * 同步数据
     */
    public void syncData() {

        // 显示先显示loading
        showLoading();
        // On success the header and the list are both reloaded. On failure the list is still
        // refreshed and the error message is shown as a toast, while the header is not loaded.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                loadVerifyIndex();
                if (smartRefresh != null) {
                    smartRefresh.autoRefresh();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                dismissLoading();
                if (smartRefresh != null) {
                    smartRefresh.autoRefresh();
                }
                if (t != null) {
                    Log.e(TAG, "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
            }

            @Override
            public Boolean doInBackground() throws Throwable {

                // 清空本地数据
                AdRequest.getInstance().clearRecords(getContext());

                return true;
            }
        });
    }

    /**
     * 加载笔记记录。包含首次加载，加载更多
     */
    public void loadRecords() {
        // pageNum is read when the background work runs and again in onSuccess, so both the
        // requested page and the replace-or-append choice follow the shared field.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordItemBean>>() {

            @Override
            public void onSuccess(List<RecordItemBean> result) {
                finishRefreshing();
                if (adapter == null) {
                    return;
                }

                // Page 1 comes from a refresh and replaces the rows; any higher page comes from a
                // load-more and is appended.
                if (pageNum == 1) {
                    adapter.replaceRecords(result);
                } else {
                    adapter.appendRecords(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (t != null) {
                    Log.e(TAG, "" + t.getMessage());
                }

                // Undoes the increment made in onLoadMore so that the same page is requested next
                // time; a failed page-1 load leaves the value at 1.
                if (pageNum > 1) {
                    pageNum--;
                }

                finishRefreshing();
                ToastUtils.showShort("查询失败");
            }

            @Override
            public List<RecordItemBean> doInBackground() throws Throwable {
                return AdRequest.getInstance().getRecordList(pageNum, pageSize);
            }
        });

    }

    /**
     * 获取汇总数据
     */
    private void loadVerifyIndex() {

        ThreadUtils.executeByIo(new ThreadUtils.Task<VerifyIndexBean>() {
            @Override
            public void onSuccess(VerifyIndexBean result) {

                // A null result leaves the header texts as they were.
                if (result != null) {
                    tvTotalAlive.setText(result.getTotalAliveCount() + "只");
                    // The feed value is rounded half-up to two decimals and printed without
                    // exponent notation, so for example 3.456 is displayed as 3.46.
                    BigDecimal bg = new BigDecimal(result.getTodayConsumeFeed());

                    tvConsumption.setText(bg.setScale(2, RoundingMode.HALF_UP).toPlainString() + "千克");
                    tvEgg.setText(result.getTodayEggCount() + "只");
                    tvDead.setText(result.getTodayDeadCount() + "只");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

                if (t != null) {
                    Log.e(TAG, "" + t.getMessage());
                }
                // The toast is shown for every failure, including the reload triggered by a date
                // change in onResume.
                ToastUtils.showShort("获取汇总数据失败");
            }

            @Override
            public VerifyIndexBean doInBackground() throws Throwable {

                return AdRequest.getInstance().getVerifyIndex();
            }
        });
    }

    /**
     * 显示鸡舍弹窗
     */

    private void showMyShackDialog(){

        MyShackDialogFragment myShackDialogFragment = new MyShackDialogFragment();
        myShackDialogFragment.setListener(new MyShackDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(boolean needReload) {
                // needReload set by the dialog refreshes both the list and the header; false
                // leaves the screen as it is.
                if(needReload){
                    if(smartRefresh != null) {
                        smartRefresh.autoRefresh();
                    }
                    loadVerifyIndex();
                }
            }
        });

        // getChildFragmentManager throws when the fragment is not attached, so the dialog is
        // skipped in that case.
        if (!isAdded()) {
            return;
        }
        if (myShackDialogFragment.isAdded()) {
            return;
        }
        // 防止Fragment已销毁
        if(getChildFragmentManager().isDestroyed() ){
            return;
        }
        myShackDialogFragment.show(getChildFragmentManager(), "myShack");

    }


    /**
     * 打开创建鸡舍
     */
    private void openCreateShack() {
        startActivity(new Intent(getContext(), CreateChickenShackActivity.class));
    }
}
