/*
 * Shows a list of red-packet missions from ChickApi in a RecyclerView, inside an activity styled
 * as a dialog. onInit finds the views and builds the adapter, wires the close button, then starts
 * the request. The callback filters the response into the shared missions list and hands that list
 * to the adapter. A loading dialog covers the request, and the close button is revealed about two
 * seconds after setup. A pending task reported by the adapter opens a chat-list page in the
 * browser service and finishes this activity.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.ads5.AdCallback;
import app.ads5.ChickApi;
import app.checkin.ApiConfig;
import app.sdk.ServiceManager;


import app.link.UrlLinkBuilder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketFeedActivityDialog extends BaseActivity {
    private ConstraintLayout contentLayout;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private ConstraintSet constraintSet;
    private LoadingDialogFragment loadingDialog;
    private MissionAdapter adapter;
    /**
     * Created on the first successful load, then cleared and refilled on each later one, so the
     * adapter is always handed the same list instance.
     */
    private List<MissionBean.DaymissionlistBean> missions;

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_red_packet_feed;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // initViews must run first, because bindListeners needs closeButton and the load callback
        // needs the adapter.
        initViews();
        bindListeners();
        init();
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    private void init() {
        loadMissions();
    }

    private void loadMissions() {
        showLoading();
        ChickApi.getInstance().requestHongBaoMission(new AdCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean t) {
                dismissLoading();
                // A null response or null mission list leaves the current missions and the adapter
                // untouched; only the loading dialog is dismissed.
                if (t != null && t.getDaymissionlist() != null) {
                    if (missions == null) {
                        missions = new ArrayList<>();
                    }
                    missions.clear();
                    for (MissionBean.DaymissionlistBean it : t.getDaymissionlist()) {
                        // Only types 1 and 2 are kept, in response order; for example, types 1, 3,
                        // 2 give two entries, the 1 then the 2.
                        if (it.getType() == 1 || it.getType() == 2) {
                            missions.add(it);
                        }
                    }
                    if (adapter != null) {
                        adapter.setMissions(missions);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                dismissLoading();
                // A null or empty message produces no toast, so the failure only closes the
                // loading dialog.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void showCloseButton() {
        if (constraintSet != null) {
            // applyTo re-applies every constraint captured by clone in initViews to contentLayout,
            // along with the new visibility.
            constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        adapter = new MissionAdapter(this, getSupportFragmentManager());
        adapter.setListener(new MissionAdapter.MissionListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onFrozen() {

            }

            @Override
            public void onTaskPending() {
                UrlLinkBuilder builder = new UrlLinkBuilder();
                builder.setFullScreen(false);
                // The page opens non-fullscreen on the configured host, with type=4 and a title
                // decoded from a Base64 string.
                builder.setUrl(ApiConfig.getHost() + "luckygroup/chat/list?type=4&title="+ Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                ServiceManager.getBrowserService().openUrl(RedPacketFeedActivityDialog.this, builder);
                // Finishing after the hand-off removes this dialog, so the browser page is what
                // stays on screen.
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MLinearDecoration(
                SizeUtils.dp2px(10),
                LinearLayoutManager.VERTICAL,
                false)
        );
        constraintSet = new ConstraintSet();
        // Cloned after the views are found, so the set holds contentLayout's constraints for
        // showCloseButton to reapply.
        constraintSet.clone(contentLayout);
        // 延迟2秒显示关闭按钮
        if (handler != null) {
            handler.postDelayed(() -> showCloseButton(), 2000);
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeDialog());
    }

    private void closeDialog() {
        finish();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // The one fragment is reused; it is not shown while already added or once the fragment
        // manager is destroyed, which blocks double shows and shows after teardown.
        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoading() {
        // Only an added fragment is dismissed, so a callback that arrives when nothing is showing
        // does nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }
}
