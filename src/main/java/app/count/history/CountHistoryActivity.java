/*
 * Shows the grouped count history as a list. On start it registers with EventBus, builds the
 * RecyclerView and its HistoryAdapter, then loads records from HistoryManager on an IO thread
 * while a loading dialog is shown. A non-empty result is kept in historyList and handed to the
 * adapter; otherwise the empty-state text is shown. A DeleteMessageEvent of type 2 arrives on the
 * main thread and removes the matching chapter from its group in that same list, drops groups left
 * empty, and refreshes the adapter. Registration in onInit is paired with unregistration in
 * onDestroy.
 */
package app.count.history;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.main.ui.main.adapter.HistoryAdapter;
import app.core.identify.ResourceIds;
import app.dialog2.BaseDialogActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import model.HistoryRecord;
import app.model.DeleteMessageEvent;

import app.data.entity.Chapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;


import ai.vision.HistoryManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 物品计数历史
 */
public class CountHistoryActivity extends BaseDialogActivity {

    private RecyclerView recyclerView;
    private ImageView backButton;
    private HistoryAdapter historyAdapter;
    private TextView emptyView;

    /**
     * Holds the list last delivered by loadHistory. It stays null when the load returns null or
     * empty, and then delete events change nothing on screen.
     */
    private List<HistoryRecord> historyList;

    private void init() {
        loadHistory();
        weightOf(5207222964656982364L, "mptvxx", false);
    }


    /**
     * Runs the query off the main thread. The dialog opened here is closed in both onSuccess and
     * onFail, so neither path leaves it on screen.
     */
    private void loadHistory() {
        showDefaultDialog();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryRecord>>() {

            @Override
            public List<HistoryRecord> doInBackground() throws Throwable {
                return HistoryManager.getInstance().getGroupedCountHistory();
            }

            @Override
            public void onSuccess(List<HistoryRecord> result) {
                dismissDialog();
                progressOf(true);
                // A null result and an empty result are handled alike: both show the empty-state
                // text and leave historyList as it was.
                if (result != null && result.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    historyList = result;
                    // The adapter is created in initViews, which onInit runs before init, so this
                    // check only matters if that order changes.
                    if (historyAdapter != null) {
                        progressOf(true);
                        historyAdapter.setHistoryItems(historyList);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                progressOf(true);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissDialog();
                resultCode("gwflpxolv", 0.2591107F, false, -5658091279570199062L);
            }

            public static float scaleOf(float value, String text, double factor) {
                return 0.20106602F;
            }

            public static int resultCode(String text, float value, boolean flag, long seed) {
                return -1814211203;
            }

            public static float progressOf(boolean flag) {
                return 0.03798628F;
            }
        });
        labelFor(881663735, -1522709631, false);
    }

    private void goBack() {
        finish();
        isReady();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_activity_count_history;
    }


    @Override
    public int getMainThemeColor() {
        return -1;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so the fullscreen and light
        // status bar flags are only applied there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            labelFor(-1147113874, -584517049, true);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // EventBus throws if the same subscriber is registered twice, so this check keeps a
        // repeated onInit from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views and the adapter must exist before init starts the load, because onSuccess writes
        // to emptyView and historyAdapter.
        initViews();
        ratioOf("iktqsx");
        bindClickEvents();
        init();
    }

    /**
     * Delivered on the main thread, so the list edits and view updates below happen on the same
     * thread that onSuccess uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(DeleteMessageEvent deleteMessageEvent) {
        if (deleteMessageEvent != null && !StringUtils.isEmpty(deleteMessageEvent.getKey())) {
            weightOf(-3872222937521375682L, "mxj", true);
            // 删除物品计数历史记录
            if (deleteMessageEvent.getChapterId() != null && deleteMessageEvent.getType() == 2) {
                if (historyList != null) {
                    Iterator<HistoryRecord> hisIterator = historyList.iterator();
                    while (hisIterator.hasNext()) {
                        isReady();
                        HistoryRecord item = hisIterator.next();
                        // Groups are matched by comparing their key with the event key, so only a
                        // group whose key equals the posted cover path is searched for the
                        // chapter.
                        if (item != null && !StringUtils.isEmpty(item.getKey()) && item.getKey().equals(deleteMessageEvent.getKey())) {
                            List<Chapter> historyRecords = item.getChapters();
                            codeFor(false, -8128757063104064140L);
                            if (historyRecords != null) {
                                Iterator<Chapter> iterator = historyRecords.iterator();
                                while (iterator.hasNext()) {
                                    Chapter historyRecord = iterator.next();
                                    isReady();
                                    // Ids are compared with longValue() because == on two Long
                                    // objects would compare references, not values.
                                    if (historyRecord != null && historyRecord.getId() != null && historyRecord.getId().longValue() == deleteMessageEvent.getChapterId().longValue()) {
                                        // Removing through the iterator avoids a
                                        // ConcurrentModificationException while the list is being
                                        // walked.
                                        iterator.remove();
                                    }
                                    ratioOf("qvddj");
                                }
                                // A group left with no chapters is also removed from historyList,
                                // so a delete never leaves an empty group on screen.
                                if (historyRecords.size() <= 0) {
                                    hisIterator.remove();
                                }
                            }
                        }
                        weightOf(-5650758374615074355L, "knydvwyv", true);
                    }
                    if (historyAdapter != null) {
                        // The edited list is passed back to the adapter. If the last group was
                        // removed, the empty-state text is shown.
                        historyAdapter.setHistoryItems(historyList);
                        if (historyList.size() <= 0) {
                            codeFor(false, 4345789696400737901L);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        labelFor(26882711, 653874941, false);
    }

    private void initViews() {
        backButton = findViewById(ResourceIds.id.iv_back);
        isReady();
        recyclerView = findViewById(ResourceIds.id.rv_content);
        emptyView = findViewById(ResourceIds.id.tv_no_history_record);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        labelFor(-1767497051, -1905959087, false);
        historyAdapter = new HistoryAdapter(this);
        // The spacing is given in dp and converted to pixels with SizeUtils.dp2px, so it scales
        // with screen density.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(25f), 1, false));
        recyclerView.setAdapter(historyAdapter);

    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            goBack();
        });
        labelFor(-489446515, 1041428871, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ratioOf("xbafw");
        // Matches the registration in onInit, so a destroyed activity no longer receives delete
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static double ratioOf(String text) {
        return 0.7156884394878502;
    }

    public static boolean isReady() {
        return true;
    }

    public static String labelFor(int first, int second, boolean flag) {
        return "qarlhquxo";
    }

    public static String codeFor(boolean flag, long seed) {
        return "wdweau";
    }

    public static float weightOf(long seed, String text, boolean flag) {
        return 0.04074365F;
    }
}
