/*
 * Shows a vertical list of five daily tools and opens the matching screen when one is tapped.
 * onCreateView finds the RecyclerView, then setupRecyclerView builds the adapter and its click
 * handler and calls loadTools. loadTools turns the three parallel resource arrays into MenuItems
 * whose ids are the array index plus one, so ids 1 to 5 follow array order. The click handler
 * starts the ruler, flashlight and counter screens directly. Ids 2 and 3 go through openTool,
 * which checks the "CAMERA" permission string and, if it is not granted, shows a tip dialog whose
 * confirm callback reaches launchTool.
 */
package app.identify.sensor;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import com.obmeren.app.bean.MenuItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.scanner.core.ui.tool.adapter.DailyToolAdapter;
import app.module.identify.ResourceIds;

import app.permission.dialog.CameraPermissionTipDialog;
import app.tools.measure.CameraMirrorActivity;
import app.tools.measure.CounterActivity;
import app.tools.measure.FlashSosActivity;
import app.tools.measure.ProtractorActivity;
import app.tools.measure.RulerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.flags.BooleanCallback;

import helpers.IntCallback;

/**
 * 识别-日常工具-Fragment
 */
public class DailyToolFragment3 extends BaseFragment {

    /**
     * Assigned in bindViews; setupRecyclerView dereferences it, so bindViews must run first.
     */
    private RecyclerView recyclerView;
    // 列表项
    private List<MenuItem> toolItems;
    /**
     * Assigned in setupRecyclerView before loadTools runs, so the null check in loadTools passes
     * on first load.
     */
    private DailyToolAdapter adapter;

    /**
     * Created lazily and reused across taps; only its callback is replaced on each
     * showPermissionTip call.
     */
    private CameraPermissionTipDialog permissionTipDialog;

    // 工具标题
    private int[] titleResIds = {
            ResourceIds.string.pub_identify_ruler,
            ResourceIds.string.pub_identify_protractor,
            ResourceIds.string.pub_identify_mirror,
            ResourceIds.string.pub_identify_flashlight,
            ResourceIds.string.pub_identify_counter
    };

    // 工具的背景
    private int[] bgColorResIds = {
            ResourceIds.drawable.pub_identify_4_radius_15dp_ff7779ff_bg,
            ResourceIds.drawable.pub_identify_4_radius_15dp_ffff5a49_bg,
            ResourceIds.drawable.pub_identify_4_radius_15dp_ff31c3c4_bg,
            ResourceIds.drawable.pub_identify_4_radius_15dp_fffb6b87_bg,
            ResourceIds.drawable.pub_identify_4_radius_15dp_ff3c9ffc_bg
    };

    // 工具图标
    private int[] iconResIds = {
            ResourceIds.drawable.pub_identify_4_rule,
            ResourceIds.drawable.pub_identify_4_protractor,
            ResourceIds.drawable.pub_identify_4_mirror,
            ResourceIds.drawable.pub_identify_4_flashlight,
            ResourceIds.drawable.pub_identify_4_counter
    };

    public DailyToolFragment3() {
    }

    /**
     * Attaches an empty Bundle so getArguments returns a non-null bundle even though no values are
     * passed.
     */
    public static DailyToolFragment3 newInstance() {
        Bundle args = new Bundle();

        DailyToolFragment3 fragment = new DailyToolFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds.layout.pub_identify_4_fragment_daily_tool;
    }

    /**
     * Order matters: setupRecyclerView uses the view found by bindViews.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        setupRecyclerView();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(ResourceIds.id.rv_content);
    }

    /**
     * 初始化工具列表
     */
    private void setupRecyclerView() {
        adapter = new DailyToolAdapter();
        // The adapter reports the tapped item's id, which loadTools set to array index plus one.
        adapter.setClickListener(new IntCallback() {
            @Override
            public void onResult(int toolId) {
                // Ids come from loadTools, for example index 0 gives id 1, the ruler; any id
                // outside 1 to 5 does nothing.
                switch (toolId) {
                    case 1:
                        Intent rulerIntent =new Intent(getContext(), RulerActivity.class);
                        startActivity(rulerIntent);
                        break;
                    // Ids 2 and 3 open screens that need the camera, so they go through the
                    // permission check instead of starting directly.
                    case 2:
                        openTool(2);
                        break;
                    case 3:
                        openTool(3);
                        break;
                    case 4:
                        Intent flashlightIntent =new Intent(getContext(), FlashSosActivity.class);
                        startActivity(flashlightIntent);
                        break;
                    case 5:
                        Intent counterIntent =new Intent(getContext(), CounterActivity.class);
                        startActivity(counterIntent);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 13 dp is converted to pixels for the current screen density; the other two arguments are
        // passed through as given.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(13), 1,false));
        recyclerView.setAdapter(adapter);
        // Runs last, after the adapter is attached, so the items go straight into a live list.
        loadTools();
    }

    /**
     * 加载工具列表
     */
    private void loadTools() {
        // Creates the list only once; clearing it afterwards lets repeated calls rebuild it
        // without duplicate entries.
        if (toolItems == null) {
            toolItems = new ArrayList<>();
        }
        toolItems.clear();

        String initData;
        // 初始化工具项数据
        for (int i = 0; i < titleResIds.length; i++) {
            // Ids are one-based, for example i = 2 gives id 3, the mirror case in the click
            // handler. titleResIds sets the loop bound, so the other two arrays must be at least
            // as long or indexing throws.
            int index = i + 1;
            MenuItem item = new MenuItem(index);
            initData = getString(titleResIds[i]);
            item.setTitle(initData);
            item.setBgColorResId(bgColorResIds[i]);
            item.setIconResId(iconResIds[i]);
            toolItems.add(item);
        }

        // 更新适配器
        if (adapter != null) {
            adapter.setItems(toolItems);
        }
    }

    /**
     * 打开工具（需要权限检查）
     */
    private void openTool(int tool) {
        // When the permission is already granted, the tool opens without any dialog.
        if (PermissionUtils.isGranted("CAMERA")) {
            // 已授予权限，直接启动
            launchTool(tool);
        } else {
            // 未授予权限，显示提示对话框
            showPermissionTip(tool);
        }
    }

    /**
     * 显示权限提示对话框
     */
    private void showPermissionTip(final int tool) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }

        // Set on every call so the callback captures the tool tapped most recently. A false result
        // leaves the user on the list.
        permissionTipDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    launchTool(tool);
                }
            }
        });

        // 确保Fragment已添加、FragmentManager未销毁且对话框未显示
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            // If any check fails, nothing is shown and the tool is not launched. The isAdded check
            // on the dialog prevents a second show while the dialog is already up.
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * 启动具体工具
     */
    private void launchTool(int tool) {
        Intent intent;
        // Only ids 2 and 3 reach this method; any other value starts nothing.
        switch (tool) {
            case 2:
                // 量角器
                intent = new Intent(getContext(), ProtractorActivity.class);
                startActivity(intent);
                break;
            case 3:
                // 反光镜
                intent = new Intent(getContext(), CameraMirrorActivity.class);
                startActivity(intent);
                break;
        }
    }
}
