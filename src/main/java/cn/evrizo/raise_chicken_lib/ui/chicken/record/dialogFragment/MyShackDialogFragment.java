/*
 * A centered dialog that lists chicken factory records from RecordDatabase one page at a time and
 * writes back the ones marked as changed when the user confirms. initViews wires the views, starts
 * loading page 1 and keeps load-more off until a query succeeds. Pull-to-refresh resets the page
 * to 1 and load-more advances it; both then re-run loadRecords, which replaces or appends adapter
 * rows. On confirm, the rows the adapter reports as changed are saved on an IO thread. After a
 * successful save the listener gets onConfirm(true) and the dialog closes; with nothing changed it
 * closes at once.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.MyShackAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import database.RecordDatabase;


import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Registers itself as the refresh and load-more listener, so both gestures run through the same
 * paged query.
 */
public class MyShackDialogFragment extends BaseDialogFragment implements OnRefreshLoadMoreListener {

    private TextView tvEmpty;
    private SmartRefreshLayout refreshLayout;
    private TextView tvSure;
    private RecyclerView recyclerView;
    private MyShackAdapter adapter;

    /**
     * Holds the rows collected by the latest confirm; saveChangedRecords reads this field.
     */
    private List<ChickenFactoryRecord> records;

    /**
     * The current page starts at 1 and is shared with the loadRecords callbacks, which decide
     * between replacing and appending by checking whether it is 1.
     */
    private int page = 1;
    private final int pageSize = 10;

    private OnConfirmListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a dialog with no title bar and the given style; this must happen in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Leaves a 60dp margin split across both sides; for example, a 1080px-wide screen
                // at density 3 gives 1080 - 180 = 900px.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0F);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));

                // The edited params only take effect once they are set back on the window.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_my_shack;
    }

    public void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        tvSure = rootView.findViewById(R.id.tv_sure);
        recyclerView = rootView.findViewById(R.id.rv_content);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new MyShackAdapter());
        // Load-more stays off until the first successful query turns it on, so an early pull-up
        // cannot advance the page before page 1 has loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadRecords();
        QfqFunctionUtil.setClickEvent(tvSure, this::confirm);
    }

    private void confirm() {
        if (records == null) {
            records = new ArrayList<>();
        }
        // A fresh list is taken on every tap, so repeated taps never collect the same row twice.
        records = new ArrayList<>();
        if (adapter != null) {
            // This local shadows the field; the loop adds to this.records, the field.
            List<ChickenFactoryRecord> records = adapter.getRecords();
            for (ChickenFactoryRecord record : records) {
                if (record.isChange()) {
                    this.records.add(record);
                }
            }
            if (this.records != null && this.records.size() > 0) {
                saveChangedRecords();
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    private void loadRecords() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenFactoryRecord>>() {

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                // Runs on an IO thread and reads page when it executes.
                return RecordDatabase.getInstance().queryRecords(page, pageSize);
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    // One task serves both gestures, so both indicators are stopped whichever
                    // gesture started it.
                    refreshLayout.finishRefresh();
                }
                if (result != null) {
                    //切换为view状态
                    for (ChickenFactoryRecord record : result) {
                        // Clears the change flag on loaded rows, so confirm only saves rows edited
                        // after they were shown.
                        record.setChange(false);
                    }
                }
                refreshLayout.setEnableLoadMore(true);
                // Page 1 means the first load or a refresh: the rows are replaced, and an empty or
                // null result shows the empty text in place of the list.
                if (page == 1) {//重写刷新
                    if (result != null && result.size() > 0) {
                        if (adapter != null) {
                            adapter.replaceRecords(result);
                        }
                        tvEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else { //加载更多
                    // Later pages are appended; an empty page adds nothing and leaves the
                    // empty-view state as it was.
                    if (result != null && adapter != null) {
                        adapter.addRecords(result);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (t != null) {
                    Log.e("TAG", t.getMessage() + "");
                }
                if (page > 1) {
                    // Undoes the increment from onLoadMore, so the next pull-up asks for the same
                    // page again; for example, a failed page 3 goes back to 2.
                    page--;
                }
                ToastUtils.showShort("查询失败，请稍后重试！");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void saveChangedRecords() {
        // Captures this confirm's list, so the background loop is not affected if a later confirm
        // assigns a new list to the field.
        final List<ChickenFactoryRecord> records = this.records;
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                if (records != null) { //只更新有变化的
                    for (ChickenFactoryRecord record : records) {
                        // Updates rows one at a time; if one throws, the loop stops and the rows
                        // before it stay updated.
                        RecordDatabase.getInstance().updateRecord(record);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.onConfirm(true);
                }
                dismiss();
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the dialog stays open and the listener is not called, so the user can
                // confirm again.
                ToastUtils.showShort("更新失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadRecords();
    }

    /**
     * The shown code only ever calls onConfirm with true, and only after the changed rows are
     * saved.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean change);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
