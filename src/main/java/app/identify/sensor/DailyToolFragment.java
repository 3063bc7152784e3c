/*
 * Shows a two-column grid of five daily tools and launches the one tapped. onCreateView builds the
 * RecyclerView and adapter, then loadItems refreshes two access tokens if they have expired and
 * fills the adapter from four parallel arrays. A tap on type 5 opens the flashlight screen
 * directly. Every other type needs the camera permission, either already granted or obtained
 * through a reused tip dialog whose callback then calls openTool. The ID card type also needs free
 * quota, and without it a limit dialog is shown.
 */
package app.identify.sensor;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.common.base.activity.BaseFragment;
import com.obmeren.app.bean.MenuItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.StaggeredSpacingDecoration;
import app.identify.dialog2.ReachedLimitDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.result2.CertificateScanActivity;
import app.identify.result.PicIdentifyActivity;
import app.identify.searchcity.TemperatureMeasureActivity;
import app.scanner.core.ui.tool.adapter.DailyToolAdapter2;
import app.tools.measure.FlashSosActivity;
import app.identify.core.R;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import ai.vision.IdentifyManager;
import ai.vision.AccessTokenManager;

public class DailyToolFragment extends BaseFragment {
    
    private RecyclerView recyclerView;
    private  DailyToolAdapter2 adapter;
    
    private CameraPermissionTipDialog permissionTipDialog;
    private ReachedLimitDialog limitDialog;
    
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_3;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initRecyclerView();
        loadItems();
    }
    
    private void loadItems() {
        // Each token slot, 1 and 2, is requested again only when isTokenExpired reports it
        // expired; the item list is built whatever the outcome.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        List<MenuItem> items = new ArrayList<>();
        // Index i selects the same tool in itemTypes, titleResIds, bgResIds and iconResIds, so the
        // four arrays must keep matching order. The loop runs itemTypes.length times, so the other
        // arrays need at least that many entries. For example, i = 1 pairs type 11 with the
        // temperature-measurement title and icon.
        for (int i = 0; i < itemTypes.length; i++) {
            MenuItem item = new MenuItem(itemTypes[i]);
            item.setTitle(getString(titleResIds[i]));
            item.setBgColorResId(bgResIds[i]);
            item.setIconResId(iconResIds[i]);
            
            // The view type is a layout id: type 7 gets its own measure layout, types 6 and 11
            // share the plain layout, and the rest (100 and 5) use the v2 layout.
            switch (itemTypes[i]) {
                case 7: {
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_measure);
                    break;
                }
                case 6: {
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3);
                    break;
                }
                case 11: {
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3);
                    break;
                }
                default: {
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_v2);
                    break;
                }
            }
            items.add(item);
        }
        
        // adapter is created in initRecyclerView, which onCreateView runs before this method, so
        // the check passes on that path.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
    
    /**
     * Instance field initializers run at construction, before onCreateView, so these arrays are
     * filled even though they are declared after the code in loadItems that reads them.
     */
    private int[] titleResIds = new int[] {
            R.string.pub_identify_ar_measure,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_id_card_identify,
            R.string.pub_identify_flashlight,
        };
    private int[] bgResIds = new int[] {
            R.drawable.pub_identify_4_radius_15dp_ffffbe4c_to_fff6922b_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff7f72_to_ffff5747_bg,
            R.drawable.pub_identify_4_radius_15dp_ff70a9ff_to_ff3c8bff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff58ccff_to_ff06adff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffbd79ff_to_ffa64aff_bg,
        };
    private int[] iconResIds = new int[] {
            R.drawable.pub_identify_4_daily_tool_measure_icon,
            R.drawable.pub_identify_4_daily_tool_temperature_measure_icon,
            R.drawable.pub_identify_4_daily_tool_car_icon,
            R.drawable.pub_identify_4_daily_tool_id_card_icon,
            R.drawable.pub_identify_4_daily_tool_flash_icon,
        };
    
    /**
     * Arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static DailyToolFragment newInstance() {
        
        Bundle args = new Bundle();
        
        DailyToolFragment fragment = new DailyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their columns instead of letting the layout manager
        // shift them to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(SizeUtils.dp2px(12), 2, 1));
        adapter = new DailyToolAdapter2();
        // the adapter reports the clicked item's tool type
        adapter.setListener(type -> {
            // Type 5 (flashlight) skips the camera check; every other type goes through
            // checkPermissionAndOpen.
            if (type == 5) {
                Intent intent = new Intent(getContext(), FlashSosActivity.class);
                startActivity(intent);
            } else {
                checkPermissionAndOpen(type);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    
    private void checkPermissionAndOpen(int type) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openTool(type);
        } else {
            showPermissionTip(type);
        }
    }
    
    private void openTool(int type) {
        switch (type) {
            case 6: {
                Intent intent = new Intent(getContext(), PicIdentifyActivity.class);
                intent.putExtra("typeIds", new int[]{6});
                intent.putExtra("isFromDailyTool", true);
                intent.putExtra("IDENTIFY_TYPE", 6);
                startActivity(intent);
                break;
            }
            case 100: {
                int imageType = 100;
                // The value 100 serves as both the quota key and the certificate type. Without
                // free quota no screen opens and the limit dialog appears instead.
                if (IdentifyManager.getInstance().hasFreeQuota(imageType)) {
                    Intent intent = new Intent(getContext(), CertificateScanActivity.class);
                    intent.putExtra("certificate_type", imageType);
                    intent.putExtra("isDailyTool",true);
                    startActivity(intent);
                } else {
                    showLimitDialog();
                }
                break;
            }
            case 7: {
                IdentifyManager.getInstance().openGroundScanner(getContext(), true);
                break;
            }
            case 11: {
                Intent intent = new Intent(getContext(), TemperatureMeasureActivity.class);
                getContext().startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Display order of the grid. Each value is stored in its MenuItem and also picks the layout in
     * loadItems and the branch in openTool.
     */
    private int[] itemTypes = new int[] {
            7,
            11,
            6,
            100,
            5,
    };
    
    private void showPermissionTip(int type) {
        // Created once and then reused on later taps; the callback is set on every tap so the
        // tool tapped last is the one opened.
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        permissionTipDialog.setCallback(result -> {
            // Only a true result opens the tool; a false one leaves the fragment as it is.
            if (result) {
                openTool(type);
            }
        });
        // Showing is skipped when this fragment is detached or its child manager is destroyed, and
        // also when the dialog is already added, so rapid repeat taps do not show it twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionTipDialog.isAdded()) {
                permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
            }
        }
    }
    
    private void showLimitDialog() {
        // Reused like the permission dialog; it is shown only while the child manager is alive and
        // the dialog is not already added.
        if (limitDialog == null) {
            limitDialog = new ReachedLimitDialog();
        }
        if (!getChildFragmentManager().isDestroyed()) {
            if (!limitDialog.isAdded()) {
                limitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
    }
}
