/*
 * Shows a full-screen dialog listing withdrawal options in a three-column grid, the user's coin
 * balance divided by 10000, and a button that submits a withdrawal for the chosen option.
 * onContentCreated wires the views, then shows the cached balance, watches for balance updates and
 * fetches the option list. Taps change the single selected option, tracked in selectedIndex, which
 * indexes the shared items list. A withdrawal needs enough coins and a pay account; if the
 * configured platform is not yet bound it is authorized first, and after a successful request the
 * list is fetched again.
 */
package app.redpacket.result;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.image.FormatUtils;
import app.checkin.UserSessionStore;
import app.checkin.PayAccount;
import app.dialog2.BaseDialogFragment2;
import app.sdk.ApiClient;
import app.sdk.AuthService;
import app.sdk.ServiceManager;
import app.util3.ToastUtil;
import app.util3.WebRequest;
import ai.vision.IdentifyFunctionConfig;

import app.identify.core.R;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import callback.OnItemClickListener;

import model.RedPacketItem;
import model.WithdrawListResult;

import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import quaravio.bbj3.xhmg7.bflllb0.RewardInfo;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 兑换页
 */
public class WithdrawDialog extends BaseDialogFragment2 {
    private ImageView closeView;
    private TextView moneyView;
    private RecyclerView recyclerView;
    private TextView withdrawView;
    /**
     * Kept in a field so the list callback can hand it new data and the click handler can refresh
     * single cells.
     */
    private RedPacketWithDrawAdapter adapter;
    /**
     * Options filtered to those with a positive count; both the click handler and submitWithdraw
     * read this list by selectedIndex.
     */
    private List<RedPacketItem> items;
    /**
     * Stays -1 until a non-empty list arrives, then points at the one option whose selected flag
     * is set.
     */
    private int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_with_draw;
    }

    @Override
    public void onContentCreated() {
        // Views must be looked up first, because the click bindings and the balance text both use
        // the view fields.
        initViews();
        bindEvents();
        loadBalance();
    }

    private void loadBalance() {
        // The stored balance is divided by 10000 and floored to two places, so 12345 coins shows
        // as 1.23 rather than rounding up.
        double amountYuan = UserSessionStore.getInstance().getCoinBalance() / 10000.0;
        moneyView.setText(FormatUtils.formatFloor(amountYuan, 2, RoundingMode.FLOOR));

        UserSessionStore.getInstance().observeCoin(this, new Observer<ApiResponse<RewardInfo>>() {
            @Override
            public void onChanged(ApiResponse<RewardInfo> apiResponse) {
                // A null response or one without ext leaves the shown balance unchanged.
                if (apiResponse == null || apiResponse.ext == null) {
                    return;
                }
                String price = FormatUtils.formatFloor(apiResponse.ext.getCoin() / 10000.0, 2, RoundingMode.FLOOR);
                // The isAdded check skips updates that arrive after the dialog has left its host,
                // when the view may be gone.
                if (moneyView != null && isAdded()) {
                    moneyView.setText(price);
                }
            }
        });
        loadWithdrawList();
    }

    private void loadWithdrawList() {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "Withdraw/WithdrawList2")
                .send(new ApiClient.RequestCallback<WithdrawListResult>() {
                    @Override
                    public Class<WithdrawListResult> getClazz() {
                        return WithdrawListResult.class;
                    }

                    @Override
                    public void onSuccess(WithdrawListResult result) {
                        if (result != null) {
                            if (CollectionUtils.isNotEmpty(result.list)) {
                                // Removes options whose count is not above zero, in place, before
                                // any selection is set.
                                CollectionUtils.filter(result.list, item -> item.count > 0);
                                if (result.list.size() > 0) {
                                    // The first remaining option is always preselected, so a
                                    // reload after a withdrawal resets the choice to the first
                                    // option.
                                    selectedIndex = 0;
                                    result.list.get(selectedIndex).setSelected(true);
                                }

                                // If the server returns no options, this branch is skipped and the
                                // previously shown list and selection stay as they were.
                                if (items == null) {
                                    items = new ArrayList<>();
                                }

                                // The same list instance is cleared and refilled rather than
                                // replaced, so the field keeps one identity across reloads.
                                items.clear();
                                items.addAll(result.list);
                                if (adapter != null) {
                                    adapter.setItems(items);
                                }
                            }
                        }
                    }
                });
    }


    private void initViews() {
        closeView = contentView.findViewById(R.id.iv_close);
        moneyView = contentView.findViewById(R.id.tv_money);
        recyclerView = contentView.findViewById(R.id.rv_content);
        withdrawView = contentView.findViewById(R.id.tv_withdraw);
        // Three columns with 8dp gaps; the same column count is passed to the spacing decoration
        // so gaps line up with the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(8), 3, false));
        recyclerView.setAdapter(adapter = new RedPacketWithDrawAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (items != null && items.size() > 0) {
                    // Clears the old selection before setting the new one, so only one option is
                    // marked; the payload lets the adapter rebind just the selection state of the
                    // two changed cells.
                    items.get(selectedIndex).setSelected(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                    items.get(position).setSelected(true);
                    selectedIndex = position;
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                }

            }
        }));
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            onCloseClicked();
        });
        QfqFunctionUtil.setClickEvent(withdrawView, () -> {
            onWithdrawClicked();
        });
    }

    private void onWithdrawClicked() {
        // An empty or missing list means nothing to withdraw, so the tap does nothing.
        RedPacketItem redPacketItem = items == null || items.isEmpty() ? null : items.get(selectedIndex);
        if (redPacketItem == null) {
            return;
        }
        // The balance and the option amount are both in coins, and the same amount is later sent
        // as the coin parameter.
        if (UserSessionStore.getInstance().getCoinBalance() < redPacketItem.amount) {
            ToastUtil.showDecodedToast(getContext().getString(R.string.pub_identify_withdraw_fail));
            return;
        }

        PayAccount payAccount = UserSessionStore.getInstance().getPayAccount();
        // Without a pay account the tap returns silently, with no message.
        if (payAccount == null) {
            return;
        }

        String configPlatform = IdentifyFunctionConfig.getInstance().getPlatform();
        int drawType = getDrawType(configPlatform);
        boolean bindStatus;
        // Only "alipay" checks the Alipay binding; any other platform value, including null,
        // checks the WeChat binding.
        if ("alipay".equals(configPlatform)) {
            bindStatus = payAccount.isAlipayBound();
        } else {
            bindStatus = payAccount.isWechatBound();
        }

        if (bindStatus) {//如果已经绑定，就直接提现
            submitWithdraw(drawType);
        } else { //未绑定，授权成功后再提现
            // When not bound, authorization runs first and the withdrawal is sent only if it
            // succeeds; a failure shows the returned message, and the empty-string prefix keeps a
            // null message from being passed on as null.
            ServiceManager.getAuthService().authorize(getActivity(), configPlatform, new AuthService.AuthStatusCallback() {
                @Override
                public void onStatus(boolean success, String message) {
                    if (success) {
                        submitWithdraw(drawType);
                    } else {
                        ToastUtil.showToast("" + message);
                    }
                }

                ;
            });
        }
    }

    private void onCloseClicked() {
        dismiss();
    }

    /**
     * Maps the platform to the drawtype parameter: "alipay" gives 2, anything else gives 1.
     */
    public int getDrawType(String configPlatform) {
        int draw_type = 1;
        if ("alipay".equals(configPlatform)) {
            draw_type = 2;
        }
        return draw_type;
    }

    private void submitWithdraw(int drawType) {
        // Checked again here because this can run later, after the authorization callback, when
        // the list may have changed.
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return;
        }
        RedPacketItem entity = items.get(selectedIndex);
        // An option without detail cannot supply the additional parameter, so it is not submitted.
        if (entity == null || entity.detail == null) {
            return;
        }
        int amount = entity.amount;
        RedPacketItem.Detail detail = entity.detail;
        int additional = detail.additional;
        // The loading dialog shown here is closed in onFinish, whatever the outcome.
        showChildDefaultDialog();
        WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), "Withdraw/Withdraw2")
                .addParam("coin", amount)
                .addParam("additional", String.valueOf(additional))
                .addParam("drawtype", drawType)
                .send(new ApiClient.RequestCallback<String>() {
                    @Override
                    public Class<String> getClazz() {
                        return String.class;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        dismissChildDialog();
                    }

                    @Override
                    public void onCustomResponse(int status, String statusMessage, JSONObject jData) {
                        // Server status messages are shown as toasts whenever they are not empty.
                        if (!StringUtils.isEmpty(statusMessage)) {
                            ToastUtil.showToast(statusMessage);
                        }
                    }

                    @Override
                    public void onSuccess(String message) {
                        // The list is fetched again so counts reflect the withdrawal just made.
                        loadWithdrawList();
                        if (getContext() != null) {
                            // The success text is stored encoded as a resource and decoded before
                            // it is shown; the context check avoids the lookup once the dialog is
                            // detached.
                            ToastUtil.showToast(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_withdraw_success)));
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout changes are applied in onStart, when the dialog and its window exist, so the
        // dialog covers the whole screen over a transparent background.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取window的布局参数
                WindowManager.LayoutParams params = window.getAttributes();

                // 设置Dialog在屏幕中居中
                params.gravity = Gravity.CENTER;

                // 宽度铺满屏幕
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                // 高度铺满屏幕
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // 去除对话框背景
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 应用修改
                window.setAttributes(params);
            }
        }
    }

}
