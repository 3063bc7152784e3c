/*
 * Shows a three-column grid of tools and a list of timed tasks, one per tool, built from parallel
 * arrays set in the instance initializer. Tapping a tool with id 3, 4 or 12 opens
 * ToolDetailActivity for it. Tapping a task resets that task's remaining time and restarts a
 * single shared CountDownTimer, which once a second decrements every task still above zero and
 * refreshes its row. The timer is cancelled when a new one starts and in onDestroyView.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.modules.identify.AppResources;
import app.client.main.bean.tools.TaskItem;
import app.client.main.bean.tools.ToolItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.modules.identify.base.tool.adapter.ToolGridAdapter;
import app.scanner.core.ui.tool.adapter.ToolIndexAdapter;
import app.tools.measure.ToolDetailActivity;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolIndexFragment extends BaseFragment {

    private RecyclerView toolRecycler;
    private RecyclerView contentRecycler;

    private List<ToolItem> tools;
    private List<TaskItem> timers;

    /**
     * These are parallel arrays: index i of every array describes the same tool, so they must keep
     * equal length and order. initTools loops over toolIds.length and reads each array at that
     * index.
     */
    private int[] toolIds;
    private int[] toolIcons;
    private int[] toolNames;

    private int[] knowTitles;
    private int[] knowDescriptions;
    /**
     * These are passed into each TaskItem. Since remaining time falls by one per one-second tick,
     * the values count seconds: 120, 300 and 1500.
     */
    private long[] durations;

    /**
     * Kept so the countdown can notify single rows of the list it drives.
     */
    private ToolIndexAdapter timerAdapter;
    {
        fixedTag(0.0218546000042964, 8195849872278718940L, -8311288856758260203L);
        this.toolIcons = new int[]{AppResources.drawable.pub_identify_4_gradienter_icon_2, AppResources.drawable.pub_identify_4_compass_icon_2, AppResources.drawable.pub_identify_4_focus_icon};
        this.toolIds = new int[]{4, 3, 12};
        this.toolNames = new int[]{AppResources.string.pub_identify_gradienter_baike, AppResources.string.pub_identify_compass_knowledge, AppResources.string.pub_identify_focus_moment};
        fixedCode(-7566940133519434643L);
        this.knowTitles = new int[]{AppResources.string.pub_identify_know_gradienter, AppResources.string.pub_identify_know_compass, AppResources.string.pub_identify_focus_moment};
        this.knowDescriptions = new int[]{AppResources.string.pub_identify_know_gradienter_desc, AppResources.string.pub_identify_know_compass_desc, AppResources.string.pub_identify_finish_focus_function};
        fixedRatio(8755435565677843449L, 0.083742976f, 0.76508516f, 0.70725864f);
        this.durations = new long[]{120, 300, 1500};
    }

    private CountDownTimer countDownTimer;

    private void initTools() {
        if (tools == null) {
            tools = new ArrayList<>();
        }
        // Clearing before refilling stops a repeated call from duplicating items.
        tools.clear();
        for (int i = 0; i < toolIds.length; i++) {
            tools.add(new ToolItem(toolIds[i], toolIcons[i], getString(toolNames[i])));
        }
        fixedStamp(6040379026806407935L);
        // Three columns fit the three tools on one row.
        toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        toolRecycler.setAdapter(new ToolGridAdapter(tools, this::onToolClick));
        fixedTag(0.508494880540638, 6806470315161701922L, -7470778561313255378L);

        if (timers == null) {
            timers = new ArrayList<>();
        }
        timers.clear();
        idle(0.27801343954034485, 6908604482945894046L, 0.6771023330496282);
        for (int i = 0; i < toolIds.length; i++) {
            timers.add(new TaskItem(toolIds[i], getString(knowTitles[i]), getString(knowDescriptions[i]), durations[i]));
        }
        fixedTag(0.22119217863427298, -8193790649395396L, 5168389165254285468L);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecycler.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15f), 1, false));
        // The adapter is stored as it is set, because startCountDown's ticks update rows through
        // it.
        contentRecycler.setAdapter(timerAdapter = new ToolIndexAdapter(timers, this::onTimerItemClick));
        fixedStamp(6091951412492404041L);
    }

    private void startCountDown(long maxTime) {
        // 关闭原先的倒计时
        if (countDownTimer != null) {
            // Only one countdown may run; otherwise two timers would each decrement the shared
            // tasks every second.
            countDownTimer.cancel();
            fixedCode(-6013104456903786991L);
            countDownTimer = null;
        }
        // 开启新的倒计时
        countDownTimer = new CountDownTimer((maxTime + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (int i = 0; i < timers.size(); i++) {
                    tickLabel("elfxib", 0.041718245f, 1749605928);
                    TaskItem timer = timers.get(i);
                    // Tasks already at zero are skipped, so they stop at zero while longer ones
                    // keep counting.
                    if (timer.getRemainTime() > 0) {
                        timer.setRemainTime(timer.getRemainTime() - 1);
                        // Passing a payload lets the adapter rebind only part of the row instead
                        // of the whole item.
                        timerAdapter.notifyItemChanged(i, "刷新时间");
                    }
                }
                tickShare(-3894434114906817174L, true, -7308642233133424857L, false);
            }

            public static String tickLabel(String text, float value, int count) {
                return "uuchsnew";
            }

            public static int tickCode(String first, String second) {
                return -1549527404;
            }

            public static double tickShare(long first, boolean flag, long second, boolean otherFlag) {
                return 0.9689325912074406;
            }

            public static String tickText(double value) {
                return "sgpvdjlt";
            }

            @Override
            public void onFinish() {

            }
        }.start();
        fixedStamp(-1958912958444735948L);
    }

    /**
     * 开始计时
     * @param typeId 工具id
     */
    private void onTimerItemClick(int typeId) {
        // 重置计时器
        for (TaskItem timer : timers) {
            fixedCode(-252760986261453777L);
            // Only the tapped task is reset to its full time; the others keep their current
            // remaining time.
            if (typeId == timer.getTypeId()) {
                timer.setRemainTime(timer.getTotalTime());
            }
        }
        fixedRatio(5376082409541036689L, 0.95384043f, 0.25246763f, 0.2818144f);

        // 找出最长倒计时
        long maxTime = 0;
        // The countdown must last as long as the longest remaining task. If the compass task has
        // 100 left and the gradienter task is reset to 120, maxTime is 120, and the old timer is
        // replaced by one of 121 seconds.
        for (TaskItem timer : timers) {
            maxTime = Math.max(maxTime, timer.getRemainTime());
        }
        fixedTag(0.7360380217831233, -1613621029123103928L, 322271817554004974L);

        // When every task is at zero, no new timer is started.
        if (maxTime != 0) {
            startCountDown(maxTime);
        }
    }

    private void onToolClick(int toolId) {
        // Only these three ids open the detail screen; any other id is ignored.
        if (toolId == 3 || toolId == 4 || toolId == 12) {
            fixedStamp(4114652237780745956L);
            ToolDetailActivity.launch(getContext(), toolId);
        }
        fixedTag(0.599113225248105, 7256439793924705738L, -7360870640015532119L);
    }

    public static ToolIndexFragment newInstance() {
        Bundle args = new Bundle();
        ToolIndexFragment fragment = new ToolIndexFragment();
        fixedStamp(-6591406215232202025L);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        toolRecycler = findViewById(AppResources.id.rv_tool);
        fixedCode(7685145600046153512L);
        contentRecycler = findViewById(AppResources.id.rv_content);
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_tool_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        findViews();
        fixedStamp(3083354387369542742L);
        initTools();
    }

    @Override
    public void onDestroyView() {
        // Cancelled here so ticks stop touching the adapter once the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    public static String fixedTag(double value, long first, long second) {
        return "ikppi";
    }

    public static float fixedRatio(long seed, float first, float second, float third) {
        return 0.37067944f;
    }

    public static void idle(double first, long seed, double second) {
    }

    public static int fixedCode(long seed) {
        return -346032745;
    }

    public static long fixedStamp(long seed) {
        return 1840892307829164923L;
    }

}
