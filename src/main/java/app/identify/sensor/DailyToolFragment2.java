/*
 * Shows a vertical list of five everyday tools (ruler, protractor, plant, animal and text
 * identification) and starts the matching screen when one is tapped. onCreateView builds the
 * RecyclerView and adapter first, then loadToolList fills the adapter from three parallel resource
 * arrays, numbering items 1 to 5. The click callback's switch uses the same 1–5 numbering: the
 * ruler opens at once, while the other four pass through onToolSelected, which either calls
 * openTool or shows a reused camera permission dialog whose positive result calls openTool.
 * loadToolList also requests recognition access tokens of types 1 and 2 when they have expired.
 */
package app.identify.sensor;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.module.identify.R;
import app.identify.result.PicIdentifyActivity;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.ocr.camera.OcrCameraActivity;
import app.tools.measure.ProtractorActivity;
import app.tools.measure.RulerActivity;
import app.scanner.core.ui.tool.adapter.DailyToolAdapter;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import com.obmeren.app.bean.MenuItem;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.flags.BooleanCallback;
import helpers.IntCallback;
import ai.vision.AccessTokenManager;

public class DailyToolFragment2 extends BaseFragment {
    private RecyclerView recyclerView;
    private DailyToolAdapter adapter;
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * The three arrays are parallel: index i of titles, icons and backgrounds describes the same
     * tool. They must keep the same length, because loadToolList walks titleResIds.length and
     * indexes the other two with it.
     */
    private int[] titleResIds = {R.string.pub_identify_ruler, R.string.pub_identify_protractor, R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify, R.string.pub_identify_word_identify};
    private int[] iconResIds = {R.drawable.pub_identify_4_rule, R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_plant_icon_daily_tool, R.drawable.pub_identify_4_animal_icon_daily_tool,
            R.drawable.pub_identify_4_word_icon_daily_tool};

    private int[] bgColorResIds = {R.drawable.pub_identify_4_radius_15dp_7776ff_to_9f8cfc_stoke_1dp_817eff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff8733_to_ffab5c_stoke_1dp_ff9a53_bg,
            R.drawable.pub_identify_4_radius_15dp_ff25b75c_to_ff5bf085_stoke_1dp_ff52de80_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff514c_to_ffffa292_stoke_1dp_ffff837c_bg,
            R.drawable.pub_identify_4_radius_15dp_ff5d91ff_to_ff89beff_stoke_1dp_ff6a9ff_bg};

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        loadToolList();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds 12dp spacing between rows of the single-column list.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(12), 1, false));
        adapter = new DailyToolAdapter();
        adapter.setClickListener(new IntCallback() {
            @Override
            public void onResult(int value) {
                // Values 1–5 match the ids from loadToolList (index + 1), so case 1 is the ruler
                // at index 0. Any other value falls through the switch and does nothing.
                switch (value) {
                    case 1://尺子
                        // The ruler opens without a permission check, unlike the other four tools.
                        Intent intent = new Intent(getContext(), RulerActivity.class);
                        startActivity(intent);
                        break;
                    case 2://量角器
                    case 3: // 植物识别
                    case 4: // 动物识别
                    case 5: // 文字识别
                        onToolSelected(value);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gates tools 2–5 on camera permission: granted goes straight to openTool, otherwise the tip
     * dialog decides.
     */
    private void onToolSelected(int type) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openTool(type);
        } else {
            showPermissionTip(type);
        }
    }

    private void showPermissionTip(final int type) {
        // One dialog instance is kept and reused across taps.
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // The callback is replaced on every call, so a positive answer opens the tool tapped most
        // recently; a negative answer does nothing.
        permissionTipDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean value) {
                if (value) {
                    openTool(type);
                }
            }
        });
        // Shows the dialog only while the fragment is attached, its child FragmentManager is alive
        // and the dialog is not already showing, which avoids a duplicate dialog or a show on a
        // torn-down manager.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    private void loadToolList() {

        //确保类型 2 的识别 token 获取
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            // A null callback means nothing here waits for the token; the request only runs when
            // isTokenExpired reports the token as expired.
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        //确保类型 1 的识别 token 获取
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, null);
        }
        List<MenuItem> items = new ArrayList<>();
        //尺子，量角器，植物，动物，文字
        for (int i = 0; i < titleResIds.length; i++) {
            // Ids start at 1, so the ruler gets 1 and text identification gets 5, matching the
            // click switch and openTool.
            MenuItem menuItem = new MenuItem(i + 1);
            menuItem.setTitle(getString(titleResIds[i]));
            menuItem.setIconResId(iconResIds[i]);
            menuItem.setBgColorResId(bgColorResIds[i]);
            items.add(menuItem);
        }
        // Guards against a missing adapter; the list is built either way but is only shown if the
        // adapter exists.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    private void openTool(int type) {
        // Reached only after camera permission is present or the permission dialog returned true.
        // Type 1 (ruler) has no case here because it never comes through this path.
        switch (type) {
            case 2://量角器
                startActivity(new Intent(getContext(), ProtractorActivity.class));
                break;
            case 3: // 植物识别
            case 4: // 动物识别
                Intent animalOrPlantIntent = new Intent(getContext(), PicIdentifyActivity.class);
                // Both identify types 4 and 5 are passed as typeIds, while IDENTIFY_TYPE below
                // selects which one is active.
                animalOrPlantIntent.putExtra("typeIds", new int[]{4, 5});
                animalOrPlantIntent.putExtra("isFromDailyTool", true);
                // Maps list id to identify type: plant (3) gives 4, animal (4) gives 5.
                int animalOrPlantIdentifyType = (type == 3) ? 4 : 5;
                animalOrPlantIntent.putExtra("IDENTIFY_TYPE", animalOrPlantIdentifyType);
                startActivity(animalOrPlantIntent);
                break;
            case 5: // 文字识别
                OcrCameraActivity.launchFromDailyTool(getContext());
                break;
        }
    }

    public static DailyToolFragment2 newInstance() {
        // The arguments Bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        DailyToolFragment2 fragment = new DailyToolFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
