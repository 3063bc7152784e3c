/*
 * Fragment offering two actions: scanning a QR code with the camera and creating one from typed
 * text. A scan tap goes through checkCameraPermission, which first stores the host activity in
 * IdentifyManager and then branches on login state and camera permission. A create tap checks for
 * non-blank text first. Both taps of a logged-in user funnel into handleMenuAction, which may show
 * a tip dialog first and ends in either starting the scanner or saveContentAndOpen. onDestroy
 * clears the activity reference that checkCameraPermission set.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.common.base.activity.BaseFragment;
import app.identify.dialog2.AdTipDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.permission.dialog.CameraPermissionSettingsDialog;
import app.scanner.identify.base.identify.ui.qrcode.CreateQrCodeActivity;
import app.modules.identify.ResourceIds;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.sdk.ServiceManager;

import app.core.flags.BooleanCallback;

import ai.vision.IdentifyManager;
import ai.vision.VipStatusManager;

import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateQrCodeFragment extends BaseFragment {
    private ImageView qrCodeImage;
    private EditText contentEditText;
    private TextView createButton;
    private LinearLayout scanLayout;

    /**
     * Stays true when the fragment has no arguments; needToolbarPadding returns it.
     */
    private boolean fixContentTop = true;

    private AdTipDialog tipDialog;
    private CameraPermissionTipDialog cameraPermissionDialog;

    private CameraPermissionSettingsDialog qrPermissionDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getBoolean yields false for a missing key, so arguments without this key give
            // false, while no arguments at all keep the default true.
            fixContentTop = getArguments().getBoolean("fixContentTop");
        }
    }

    /**
     * Putting the flag in the arguments bundle lets onCreate read it back when the system
     * recreates the fragment.
     */
    public static CreateQrCodeFragment newInstance(boolean fixContentTop) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fixContentTop", fixContentTop);
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds.layout.pub_identify_4_fragment_create_qr_code;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Views must be looked up before initClickListeners, which attaches handlers to scanLayout
        // and createButton.
        initViews();
        initData();
        initClickListeners();
    }

    @Override
    public void onDestroy() {
        // 清理IdentifyManager中的Activity引用
        IdentifyManager.getInstance().setActivity(null);

        super.onDestroy();
    }

    private void initViews() {
        qrCodeImage = findViewById(ResourceIds.id.iv_scan_qr_code);
        contentEditText = findViewById(ResourceIds.id.et_content);
        createButton = findViewById(ResourceIds.id.tv_create_qr_code);
        scanLayout = findViewById(ResourceIds.id.ll_scan_qr_code);
    }

    private void initData() {

    }

    private void initClickListeners() {
        QfqFunctionUtil.setClickEvent(scanLayout, () -> {
            onScanClick();
        });
        QfqFunctionUtil.setClickEvent(createButton, () -> {
            onCreateClick();
        });
    }

    private void onScanClick() {
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // 设置Activity
        IdentifyManager.getInstance().setActivity(getActivity());

        boolean hasPermission = PermissionUtils.isGranted("CAMERA");
        // A null app info or a logged-out user takes the else branch, which skips handleMenuAction
        // and its tip dialog.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isLogin()) {
            if (hasPermission) {
                // 有权限 走原有逻辑
                handleMenuAction(1);
            } else {
                // 没有权限，弹窗引导用户授权
                showCameraPermissionTip();
            }
        } else {
            // 有权限直接打开相机
            if (hasPermission) {
                // The second argument is true here but false on the logged-in paths through
                // handleMenuAction.
                IdentifyManager.getInstance().startScanCode(IdentifyManager.getInstance().getActivity(), true);
            } else {
                // 弹窗引导用户授权
                showQrPermissionDialog();
            }
        }

    }

    private void showQrPermissionDialog() {
        // The dialog and its callback are built once and reused, and the callback starts scanning
        // only when allowed is true.
        if (qrPermissionDialog == null) {
            qrPermissionDialog = new CameraPermissionSettingsDialog();
            qrPermissionDialog.setCallback(allowed -> {
                if (allowed) {
                    IdentifyManager.getInstance().startScanCode(getActivity(), true);
                }
            });
        }
        // The guard stops a show while detached, after the child manager is destroyed, or while
        // the dialog is already added, as on a quick double tap.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !qrPermissionDialog.isAdded()) {
            qrPermissionDialog.show(getChildFragmentManager(), "QRCodeCameraPermission");
        }
    }

    private void onCreateClick() {
        if (contentEditText != null) {
            String content = contentEditText.getText().toString().trim();
            // Trimming first means input like "   " becomes "" and only shows the hint toast.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort(getResources().getString(ResourceIds.string.pub_identify_input_qr_code_content_hint));
                return;
            }
            // Action code 2 means create and 1 means scan, matching the branches in
            // handleMenuAction and onConfirm.
            handleMenuAction(2);
        }
    }

    private void handleMenuAction(int action) {
        // Only logged-in users without an active VIP status reach the gate; everyone else runs the
        // action directly below.
        if (ServiceManager.getAppInfo().isLogin() && !VipStatusManager.getInstance().isVipActive()) {
            // 非会员 使用次数为3的倍数时弹窗
            int qrCodeNumberOfUse = MMKV.defaultMMKV().decodeInt("qr_code_number_of_use", 0);
            // The counter defaults to 0, so the first use hits the dialog; a stored 3 or 6 would
            // too, while 4 would skip it. The only write in this file resets the counter to 0.
            if (qrCodeNumberOfUse % 3 == 0) {
                MMKV.defaultMMKV().encode("qr_code_number_of_use", 0);

                if (tipDialog == null) {
                    tipDialog = new AdTipDialog();
                }

                // The listener is set on every show because it captures the current action;
                // keeping the first listener on the reused dialog would replay an old action.
                tipDialog.setListener(new AdTipDialog.FeatureListener() {
                    @Override
                    public void onConfirm(int type) {
                        if (action == 1) {
                            IdentifyManager.getInstance().startScanCode(IdentifyManager.getInstance().getActivity(), false);
                        } else if (action == 2) {
                            saveContentAndOpen();
                        }
                    }
                });
                if (isAdded() && !getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                    tipDialog.showForFeature(getChildFragmentManager(), 1);
                }
                // Returning here means the action runs only through onConfirm, not a second time
                // below.
                return;
            }
        }
        if (action == 1) {
            IdentifyManager.getInstance().startScanCode(IdentifyManager.getInstance().getActivity(), false);
        } else if (action == 2) {
            saveContentAndOpen();
        }
    }

    private void showCameraPermissionTip() {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
            cameraPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean value) {
                    if (value) {
                        // Going back through handleMenuAction keeps the tip-dialog gate in place
                        // after the user accepts the camera prompt.
                        handleMenuAction(1);
                    }
                }
            });
        }
        // Checking isAdded on the dialog avoids adding the same dialog instance twice.
        if (!getChildFragmentManager().isDestroyed() && !cameraPermissionDialog.isAdded()) {
            cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }

    private void saveContentAndOpen() {
        // The text is read and trimmed again and stored under CREATE_QR_CODE_CONTENT_KEY before
        // CreateQrCodeActivity starts.
        KeyValueStore.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", contentEditText.getText().toString().trim());

        startActivity(new Intent(getContext(), CreateQrCodeActivity.class));

        // Clearing after the start means the next create tap needs fresh input.
        contentEditText.setText("");
    }

    @Override
    public boolean needToolbarPadding() {
        return fixContentTop;
    }
}
