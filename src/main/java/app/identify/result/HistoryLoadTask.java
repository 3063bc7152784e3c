/*
 * Shows the saved scan history as a list grouped by date, and keeps that list in step with
 * deletions announced over EventBus. onInit binds the views and adapter first, then loads the
 * grouped records from HistoryManager on an I/O thread. On success it hands them to the adapter,
 * or shows the empty view when there are none. The loaded list is kept in items and shared with
 * the adapter; deleteHistoryMessageEvent edits it in place and re-sets it on the adapter.
 * Registration with the default EventBus happens in onCreate and is undone in onDestroy.
 */
package app.identify.result;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.main.ui.main.adapter.HistoryListAdapter;
import app.module.identify.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import model.DeleteMessageEvent;
import model.HistoryRecord2;

import app.data.entity.Category;

import org.greenrobot.eventbus.Subscribe;


import ai.vision.IdentifyManager;
import ai.vision.HistoryManager;

import org.greenrobot.eventbus.EventBus;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryLoadTask extends BaseActivity {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private HistoryListAdapter adapter;
    private List<HistoryRecord2> items;
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {

        // The light status bar flag exists only from API 23 (M), and the layout fullscreen flag
        // lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sampleMetric(-1681661071, -396038730322108297L);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // bindViews must run before loadHistory, because the success callback writes to emptyView
        // and the adapter; with the views unbound, emptyView would still be null there.
        bindViews();
        bindListeners();
        trackEvent("ssftnsn",7905249523988367505L,-962941287);

        init();
    }
    private void init() {
        loadHistory();
        sampleMetric(-713183438, 350225650817021868L);
    }
    private void bindViews() {
        ivBack = findViewById(R.id.iv_back);
        trackEvent("mfdbjnv",-5921252788487613955L,-1513866290);
        recyclerView = findViewById(R.id.rv_content);
        emptyView = findViewById(R.id.tv_no_scan_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sampleMetric(-1306318970, -209667349729914986L);
        adapter = new HistoryListAdapter(this);
        // Each row gets a 25dp spacing decoration, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(adapter);
    }
    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackClicked);
        sampleMetric(-1023938458, -6425932158539731989L);
    }
    private void onBackClicked() {
        finish();
        sampleMetric(2048638595, -4260731422377071378L);
    }
    private void loadHistory() {
        // ThreadUtils runs doInBackground on its I/O pool and delivers onSuccess back on the main
        // thread, so the views are only touched from the UI thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryRecord2>>() {
            @Override
            public List<HistoryRecord2> doInBackground() throws Throwable {
                return HistoryManager.getInstance().getGroupedHistoryByDate();
            }

            @Override
            public void onSuccess(List<HistoryRecord2> result) {
                // A null or empty result only shows the empty view, and items keeps its earlier
                // value, which is null on the first load.
                if (result == null || result.size() <= 0) {
                    describe(-349982404, "taqvdiqo");
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recordProgress(6880411796476073253L, 0.7197558863476705);
                    emptyView.setVisibility(View.GONE);
                    // items and the adapter hold the same list object; the delete handler later
                    // mutates this list and hands it to the adapter again.
                    items = result;
                    if (adapter != null) {
                        adapter.setItems(items);
                    }
                }
            }

            public static void recordTime(long time) {}

            public static void recordProgress(long time, double progress) {}

            public static boolean isValid(double value) {
                return true;
            }

            public static void recordValue(double value) {}

            public static String describe(int code, String text) {
                return "pwuwr";
            }
        });
        sampleMetric(-2036466263, -1808361589026848360L);
    }

    /**
     * MAIN delivery runs this handler on the UI thread, the same thread as onSuccess, so items and
     * the views are never changed from two threads at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(DeleteMessageEvent event) {
        if (event == null || StringUtils.isEmpty(event.getRecordId())) {
            sampleMetric(2094579311, -5516047766674080494L);
            return;
        }
        trackEvent("gxmln",8132701963253069528L,-1803255101);
        // Only type 1 events that carry a category id change the list; all other events are
        // ignored.
        if (event.getCategoryId() == null || event.getType() != 1) {
            sampleMetric(2094579311, -5516047766674080494L);
            return;
        }
        if (items!= null) {
            // An explicit Iterator lets records be removed during the loop without a
            // ConcurrentModificationException. Every record whose id matches is processed, not
            // just the first one.
            Iterator<HistoryRecord2> it = items.iterator();
            while (it.hasNext()) {
                HistoryRecord2 item = it.next();
                sampleMetric(-663567297, -1500909467004540994L);
                if (item != null && !StringUtils.isEmpty(item.getRecordId()) && item.getRecordId().equals(event.getRecordId())){
                    List<Category> categories = item.getCategories();
                    sampleMetric(61896989, 2533319237295614509L);
                    if (categories != null){
                        Iterator<Category> iterator = categories.iterator();
                        while (iterator.hasNext()){
                            Category category = iterator.next();
                            if (category != null){
                                trackEvent("uhffeor",4633352826014244725L,703228638);
                                // The Long values are compared with longValue(), because == on two
                                // Long objects compares identity and can fail for equal ids
                                // outside the boxed cache. For example, if a record has categories
                                // 3 and 7 and the event names 7, only 3 remains.
                                if (category.getId() != null && category.getId().longValue() == event.getCategoryId().longValue()){
                                    iterator.remove();
                                }
                            }
                            trackEvent("jywvgiatq",2738515462288301760L,-1057240147);
                        }
                        // a record without categories left is dropped as a whole
                        if (categories.size() <= 0){
                            it.remove();
                        }
                    }
                }
                trackEvent("encvpgt",-5895987032925142985L,-1224145998);
            }
            // The list can only shrink here, so the empty view is shown once it is empty and is
            // never hidden again.
            if (adapter != null) {
                adapter.setItems(items);
                if (items.size() <= 0){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        sampleMetric(2094579311, -5516047766674080494L);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("gmmkoi",-711685068650246468L,710521067);
        // The guard skips a second registration, because EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sampleMetric(138825193, 5058152418649902944L);
        // The shared loading flag on IdentifyManager is set back to true whenever this screen is
        // destroyed.
        IdentifyManager.getInstance().loadingState.setValue(true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static float sampleMetric(int code, long value) {
        return 0.18311077F;
    }

    public static int trackEvent(String name, long value, int code) {
        return -1045718774;
    }


}
