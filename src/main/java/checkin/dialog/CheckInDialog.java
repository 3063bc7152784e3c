/*
 * Runs a daily check-in dialog that loads a server list of check-in days into a three-column grid
 * and lets the user check in for today by watching a reward ad. requestCheckInList fills
 * checkinList, todayIndex and todayChecked through handleCheckInInfo, which also sets the button
 * look and the close button's visibility. onOperationClick reads todayChecked. If today is still
 * open, it shows the ad, and a successful ad result calls submitCheckIn. That call marks today's
 * item, refreshes its grid cell and button, and shows the close button. checkInConstraintSet must
 * be cloned in initViews before either response handler applies it.
 */
package checkin.dialog;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.bean.signin.CheckinItem;
import com.obnevia.core.data.model.CheckinInfo;
import app.client.main.bean.signin.WithdrawResult;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import com.obnevia.core.ui.core.adapter.checkin.CheckInAdapter;
import com.obnevia.core.AppResources;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import org.json.JSONObject;

import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.sdk.ServiceManager;
import sdk.CallbackDefaults;
import app.sdk.ApiClient;

import app.util3.ToastUtil;
import app.util3.WebRequest;

import ai.vision.VipStatusManager;
import ai.vision.SettingsFlags;

import popup.config.AdDialog;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The dialog keeps its state in fields because the list request and the check-in request answer
 * asynchronously and both must reach the same item, button and layout.
 */
public class CheckInDialog extends BaseDialogFragment2 {

    private RecyclerView recyclerView;
    private TextView operationButton;
    private ImageView closeButton;
    private ConstraintLayout parentLayout;
    /**
     * This holds a copy of the parent layout's constraints taken once in initViews. Later changes
     * to the close button's visibility are made on this copy and pushed back with applyTo.
     */
    private ConstraintSet checkInConstraintSet;

    private CheckInAdapter adapter;
    private List<CheckinItem> checkinList;
    /**
     * This is -1 until the list arrives. Every use checks that it falls inside checkinList before
     * indexing.
     */
    private int todayIndex = -1;
    /**
     * This starts as true, so a tap on the button before the list loads shows the
     * already-checked-in toast instead of starting an ad.
     */
    private boolean todayChecked = true;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_check_in;
    }

    @Override
    public void onContentCreated() {
        initViews();
        bindClickListeners();
        setupRecyclerView();
    }

    private void initViews() {
        recyclerView = contentView.findViewById(AppResources.id.rv_check_in);
        operationButton = contentView.findViewById(AppResources.id.tv_operation);
        closeButton = contentView.findViewById(AppResources.id.iv_close);
        parentLayout = contentView.findViewById(AppResources.id.cl_parent);

        // Cloning here records the layout's starting constraints, so each later applyTo changes
        // only the visibility that was set.
        checkInConstraintSet = new ConstraintSet();
        checkInConstraintSet.clone(parentLayout);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));

        adapter = new CheckInAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // The list is requested only after the adapter is attached, so handleCheckInInfo can pass
        // items straight to it.
        requestCheckInList();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(operationButton, this::onOperationClick);
    }

    private void onCloseClick() {
        dismiss();
    }

    /**
     * Decides between a toast and an ad purely from todayChecked, which handleCheckInInfo and a
     * successful submitCheckIn keep current.
     */
    private void onOperationClick() {
        if (todayChecked) {
            if (getContext() != null) {
                ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_signed_in_of_today_tip)));
            }
        } else {
            showRewardAdForCheckIn();
        }
    }

    private void showRewardAdForCheckIn() {
        // The child dialog stays up through the ad and the check-in request. It is dismissed on ad
        // failure or in submitCheckIn's onSuccess or onCustomResponse.
        showChildDefaultDialog();
        ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_ad_tip)));
        AdDialog adDialog = new AdDialog(getActivity());
        // These are the two ad slot names passed to the ad service for this reward.
        adDialog.setSlots("qiandao_reward", "qiandao_fullscreen");

        ServiceManager.getAdService().showAd(adDialog, new AdListeners.VideoListener() {
            @Override
            public void onResponse(boolean success, String code) {
                Log.e("TAG", "onResponse");
                // Check-in is submitted only when the ad reports success. Any other result ends
                // the flow with a failure toast and leaves todayChecked false, so the user can try
                // again.
                if (success) {
                    submitCheckIn();
                } else {
                    dismissChildDialog();
                    ToastUtil.showToast("加载失败");
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdVideoHelper.onVideoBarClick(this);
            }

            @Override
            public void onRewardVerify() {
                AdVideoHelper.onRewardVerify(this);
            }

            @Override
            public void onVideoShow(String slotseg) {
                AdVideoHelper.onVideoShow(this, slotseg);
            }

            @Override
            public void onVideoSkip() {
                AdVideoHelper.onVideoSkip(this);
            }
        });
    }

    /**
     * Sends the check-in and, on a positive result, updates local state in place instead of
     * reloading the whole list.
     */
    private void submitCheckIn() {
        WebRequest request = WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), "application/checkin");
        request.send(new ApiClient.RequestCallback<WithdrawResult>() {
            @Override
            public void onResponse(JSONObject response) {
                CallbackDefaults.onResponse(this, response);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                CallbackDefaults.onExtResponse(this, response);
            }

            @Override
            public Class<WithdrawResult> getClazz() {
                return WithdrawResult.class;
            }

            @Override
            public void onFinish(boolean isCancelled) {
                CallbackDefaults.onFinish(this, isCancelled);
            }

            @Override
            public boolean isCancelled() {
                return CallbackDefaults.isCancelled(this);
            }

            @Override
            public void onSuccess(WithdrawResult result) {
                // The child dialog opened in showRewardAdForCheckIn is closed first, whatever the
                // result.
                dismissChildDialog();
                if (result != null && result.isResult()) {
                    ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_success_tip)));
                    // The bounds check keeps a success from touching the list when no valid list
                    // or index was loaded. In that case only the success toast is shown.
                    if (checkinList != null && todayIndex >= 0 && todayIndex < checkinList.size()) {
                        checkinList.get(todayIndex).setIscheckin(true); // 更新数据状态
                        if (adapter != null) {
                            // 只通知适配器刷新该位置的签到状态
                            adapter.notifyItemChanged(todayIndex, "refresh_sign_status");
                        }
                        // Setting this true means later taps on the button show the
                        // already-checked-in toast instead of another ad.
                        todayChecked = true;

                        // 更新按钮文字
                        if (getContext() != null) {
                            // The last index gets the VIP text. For example, a three-item list
                            // with todayIndex 2 takes the first branch.
                            operationButton.setText(todayIndex == checkinList.size() - 1 ? getString(AppResources.string.pub_identify_got_vip_success) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_signed_in_of_today)));
                        }
                        // 最后一天签到后更新VIP状态并刷新用户信息
                        if (todayIndex == checkinList.size() - 1) {
                            SettingsFlags.getInstance().isVisible.setValue(true);
                            VipStatusManager.getInstance().loadUserDetail(null);
                        }
                        operationButton.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
                        // Once today is checked in, the close button that handleCheckInInfo hid
                        // becomes visible, so the dialog can now be closed from that button.
                        checkInConstraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
                        checkInConstraintSet.applyTo(parentLayout);
                        // This sets the shared enabled flag after any successful check-in,
                        // matching what handleCheckInInfo does when it finds today already
                        // checked.
                        SettingsFlags.getInstance().isEnabled.setValue(true);
                    }
                } else if (getContext() != null) {
                    ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_fail)));
                }
            }

            @Override
            public void onCustomResponse(int code, String message, JSONObject jsonObject) {
                dismissChildDialog();
                if (getContext() != null) {
                    ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_fail)));
                }
            }

            @Override
            public void onError(String error) {
                CallbackDefaults.onError(this, error);
            }

            @Override
            public void onError(int code, String error) {
                CallbackDefaults.onError(this, code, error);
            }

            @Override
            public boolean shouldRetry() {
                return CallbackDefaults.shouldRetry(this);
            }

            @Override
            public String getRequestUrl() {
                return CallbackDefaults.getRequestUrl(this);
            }

            @Override
            public String getRequestTag() {
                return CallbackDefaults.getRequestTag(this);
            }
        });
    }

    /**
     * Loads the check-in days. Success goes to handleCheckInInfo, while a custom response shows a
     * failure toast and closes the dialog.
     */
    private void requestCheckInList() {
        WebRequest request = WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "application/checkin-list");

        request.send(new ApiClient.RequestCallback<CheckinInfo>() {
            @Override
            public void onResponse(JSONObject response) {
                CallbackDefaults.onResponse(this, response);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                CallbackDefaults.onExtResponse(this, response);
            }

            @Override
            public Class<CheckinInfo> getClazz() {
                return CheckinInfo.class;
            }

            @Override
            public void onFinish(boolean isCancelled) {
                CallbackDefaults.onFinish(this, isCancelled);
            }

            @Override
            public boolean isCancelled() {
                return CallbackDefaults.isCancelled(this);
            }

            @Override
            public void onSuccess(CheckinInfo info) {
                handleCheckInInfo(info);
            }

            @Override
            public void onCustomResponse(int code, String message, JSONObject jsonObject) {
                if (getContext() != null) {
                    ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_fail_to_get_sign_info)));
                }
                // The dialog is dismissed because without the list it has nothing to show.
                dismiss();
            }

            @Override
            public void onError(String error) {
                CallbackDefaults.onError(this, error);
            }

            @Override
            public void onError(int code, String error) {
                CallbackDefaults.onError(this, code, error);
            }

            @Override
            public boolean shouldRetry() {
                return CallbackDefaults.shouldRetry(this);
            }

            @Override
            public String getRequestUrl() {
                return CallbackDefaults.getRequestUrl(this);
            }

            @Override
            public String getRequestTag() {
                return CallbackDefaults.getRequestTag(this);
            }
        });
    }

    /**
     * Fills in each item's label and date, works out whether today is checked, and sets the button
     * and close button to match.
     */
    private void handleCheckInInfo(CheckinInfo info) {
        // A null body leaves all fields and views as they were, so todayChecked stays true and the
        // close button keeps its layout state.
        if (info == null) return;

        todayIndex = info.getTodayindex();
        checkinList = info.getCheckinList();

        // Nothing is rendered unless todayIndex points inside the list. An empty list or a -1
        // index skips the whole block.
        if (checkinList != null && todayIndex >= 0 && todayIndex < checkinList.size()) {
            long nowTime = TimeUtils.getNowMills();
            for (int i = 0; i < checkinList.size(); i++) {
                CheckinItem item = checkinList.get(i);
                // Only positions 0, 1 and 2 get fixed labels. Any later position has its content
                // cleared to null.
                switch (i) {
                    case 0:
                        item.setContent("第一天");
                        break;
                    case 1:
                        item.setContent("第二天");
                        break;
                    case 2:
                        item.setContent("一年会员");
                        break;
                    default:
                        item.setContent(null);
                        break;
                }

                // 以今天为基准，按天数偏移计算每一项的日期
                if (i == todayIndex) {
                    item.setDateMillis(nowTime);
                    // todayChecked comes only from the item at todayIndex, so it is set once per
                    // list load.
                    todayChecked = item.isIscheckin();
                } else {
                    // The trailing 1000L makes the final product a long, so the day offset in
                    // milliseconds is computed in long arithmetic.
                    item.setDateMillis(nowTime + (i - todayIndex) * 24 * 60 * 60 * 1000L);
                }
            }
            if (adapter != null) {
                adapter.setItems(checkinList);
            }

            // A checked day shows the grey background and done text. An open day shows the
            // coloured background and an invitation to check in, with the VIP variant on the last
            // index.
            if (todayChecked) {
                // The flag is set only when it holds an explicit false. A null value is left
                // unset.
                if (SettingsFlags.getInstance().isEnabled.getValue() != null && !SettingsFlags.getInstance().isEnabled.getValue()) {
                    SettingsFlags.getInstance().isEnabled.setValue(true);
                }
                operationButton.setText(todayIndex == checkinList.size() - 1 ? getString(AppResources.string.pub_identify_got_vip_success) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_signed_in_of_today)));
                operationButton.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
            } else {
                operationButton.setText(todayIndex == checkinList.size() - 1 ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_and_get_vip)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in)));
                operationButton.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_fff2623f_to_ffec0025_bg);
            }

            // The close button is hidden while today is open, so the user leaves only by checking
            // in or by another dismiss path. It is shown once today is checked.
            checkInConstraintSet.setVisibility(closeButton.getId(), todayChecked ? View.VISIBLE : View.GONE);
            checkInConstraintSet.applyTo(parentLayout);
        }
    }
}
