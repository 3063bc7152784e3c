/*
 * Shows a vertical list of five scan functions built from two parallel resource arrays. The
 * adapter calls back through AdRequest.perform. If HistoryManager reports the limit for type 2 and
 * 15 is reached, a toast is shown instead. Otherwise a camera permission tip dialog appears, and a
 * true result from it opens IdentifyCameraActivity. Token kind 2 is also re-requested here when it
 * has expired.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.identify.feature.AppResources;
import com.obmeren.app.bean.FunctionItem;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.identify.main.feature.main.adapter.audit.AuditScanAdapter;
import app.permission.dialog.CameraPermissionTipDialog;
import app.audit.identify.IdentifyCameraActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.flags.BooleanCallback;

import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;

/**
 * 扫描识别 Fragment
 */
public class ScanAuditFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private AuditScanAdapter auditAdapter;

    private List<FunctionItem> functionItems;
    /**
     * Created lazily on first use and reused afterwards, so its callback is only set once.
     */
    private CameraPermissionTipDialog permissionDialog;

    // 扫描功能列表
    private int[] titleResIds = {
            AppResources.string.pub_identify_identify_goods,
            AppResources.string.pub_identify_identify_flowers_and_plants,
            AppResources.string.pub_identify_identify_building,
            AppResources.string.pub_identify_identify_landmark,
            AppResources.string.pub_identify_identify_dishes,
    };

    private int[] iconResIds = new int[]{
            AppResources.drawable.pub_identify_4_goods_icon,
            AppResources.drawable.pub_identify_4_flowers_plants_icon,
            AppResources.drawable.pub_identify_4_building_icon,
            AppResources.drawable.pub_identify_4_landmark_icon,
            AppResources.drawable.pub_identify_4_dishes_icon
    };

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_scan_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        initPlaceholder();
        setupRecyclerView();
    }

    private void initPlaceholder() {
    }

    private void bindViews() {
        recyclerView = findViewById(AppResources.id.rv_content);
    }

    private void setupRecyclerView() {
        auditAdapter = new AuditScanAdapter(new AuditScanAdapter.AdRequest() {
            @Override
            public void perform() {
                // At the limit, a toast replaces the dialog and the camera is never opened.
                if(HistoryManager.getInstance().hasEnoughRecordsOfType(2,15)){
                    ToastUtils.showShort(getString(AppResources.string.pub_identify_reached_limit_tip));
                }else{
                    showAuditDialog();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 13dp spacing with a span of 1 to match the single-column linear layout.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(13), 1, false));
        recyclerView.setAdapter(auditAdapter);
        populateScanItems();
        // 令牌过期时重新获取
        if(AccessTokenManager.getInstance().isTokenExpired(2)){
            AccessTokenManager.getInstance().requestAccessToken(2,null);
        }
    }

    /**
     * The list is reused and cleared before filling, so repeated calls never duplicate entries.
     * With five titles it ends up holding five items, each built with -1 as its first argument and
     * its title and icon taken from the same index.
     */
    private void populateScanItems() {
        if (functionItems == null) {
            functionItems = new ArrayList<>();
        }
        functionItems.clear();
        for (int i = 0; i < titleResIds.length; i++) {
            FunctionItem item = new FunctionItem(
                    -1,
                    getString(titleResIds[i]),
                    iconResIds[i]
            );
            functionItems.add(item);
        }
        // Guards against being called before setupRecyclerView has created the adapter.
        if (auditAdapter != null) {
            auditAdapter.setItems(functionItems);
        }
    }

    /**
     * Attaches an empty argument Bundle; the fragment reads nothing from it.
     */
    public static ScanAuditFragment newInstance() {
        ScanAuditFragment fragment = new ScanAuditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void showAuditDialog() {
        if (permissionDialog == null) {
            permissionDialog = new CameraPermissionTipDialog();
            permissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean success) {
                    // A false result does nothing, so the camera screen opens only after a
                    // positive answer.
                    if (success) {
                        launchAuditActivity();
                    }
                }
            });
        }
        // The child fragment manager is used only while attached and not destroyed, and the
        // isAdded check keeps the same dialog instance from being added twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionDialog.isAdded()) {
                permissionDialog.showWithClassTag(getChildFragmentManager());
            }
        }
    }

    private void launchAuditActivity() {
        Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
        startActivity(intent);
    }
}
