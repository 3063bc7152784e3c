/*
 * Shows a measuring-tool screen: three fixed cards (protractor, ruler, compass), a settings
 * button, and a two-column grid of eight sensor tools. onCreateView looks up the views, binds the
 * card and settings clicks, then fills the grid from parallel arrays whose typeIds become the
 * MenuItem ids. Every tap ends in ToolContainerActivity.launch with a tool code. The cards use
 * codes 1–3, and grid taps pass their own id (4–11) through openToolByType. Before launching, a
 * tool may have to pass checkSensor, which toasts when a sensor is missing, or get camera or
 * microphone permission through a reused dialog whose positive callback launches the tool.
 */
package app.identify.sensor;

import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.module.identify.R;
import app.tools.measure.ToolContainerActivity;
import app.scanner.core.ui.tool.adapter.MeasureToolAdapter;
import app.identify.permission.CameraPermissionDialog;
import app.identify.permission.MicrophonePermissionDialog;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import com.obmeren.app.bean.MenuItem;
import app.modules.main.ui.setting.UserSettingActivity2;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.flags.BooleanCallback;
import app.camera.image.FormatUtils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SensorToolFragment extends BaseFragment {
    private ImageView settingButton;
    private RecyclerView recyclerView;
    private ConstraintLayout protractorCard, rulerCard, compassCard;
    /**
     * Both permission dialogs are created lazily on first need and reused afterwards.
     */
    private CameraPermissionDialog permissionDialog;
    private MicrophonePermissionDialog microphoneDialog;
    private MeasureToolAdapter adapter;
    private List<MenuItem> toolItems;
    /**
     * typeIds, iconResIds and titleResIds are parallel arrays of eight entries, and initList
     * indexes the other two by typeIds.length. The id values double as the tool code passed to
     * ToolContainerActivity and must match the cases in openToolByType.
     */
    private int[] typeIds = {4, 5, 6, 7, 8, 9, 10, 11};
    private int[] iconResIds = {R.drawable.pub_identify_4_gradienter_icon, R.drawable.pub_identify_4_decibel_meter_icon,
            R.drawable.pub_identify_4_lumeter_icon, R.drawable.pub_identify_4_metal_detector_icon,
            R.drawable.pub_identify_4_acceleration_icon, R.drawable.pub_identify_4_plumb_line_icon,
            R.drawable.pub_identify_4_flashlight_icon, R.drawable.pub_identify_4_magnifier_icon};
    private int[] titleResIds = {R.string.pub_identify_gradienter, R.string.pub_identify_decibel_meter,
            R.string.pub_identify_lumeter, R.string.pub_identify_metal_detector, R.string.pub_identify_acceleration,
            R.string.pub_identify_plumb_line, R.string.pub_identify_flashlight, R.string.pub_identify_magnifier};

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_measure_tool;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The order matters: bindClicks and initList use views that initViews looked up, so
        // calling them first would hit null fields.
        initViews();
        bindClicks();
        initList();
    }

    private void initViews() {
        settingButton = (ImageView) findViewById(R.id.iv_setting);
        recyclerView = (RecyclerView) findViewById(R.id.rv_more_tool);
        protractorCard = (ConstraintLayout) findViewById(R.id.cl_protractor);
        rulerCard = (ConstraintLayout) findViewById(R.id.cl_ruler);
        compassCard = (ConstraintLayout) findViewById(R.id.cl_compass);
    }

    private void bindClicks() {
        // Clicks go through QfqFunctionUtil.setClickEvent with method references to the handlers
        // below.
        QfqFunctionUtil.setClickEvent(settingButton, this::onSettingClick);
        QfqFunctionUtil.setClickEvent(protractorCard, this::onProtractorClick);
        QfqFunctionUtil.setClickEvent(rulerCard, this::openRuler);
        QfqFunctionUtil.setClickEvent(compassCard, this::onCompassClick);
    }

    private void initList() {
        // Two columns, with 12dp spacing between grid cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        adapter = new MeasureToolAdapter();
        // Grid taps call openToolByType, which switches on the same ids given to the MenuItems
        // below.
        adapter.setListener(this::openToolByType);
        recyclerView.setAdapter(adapter);
        toolItems = new ArrayList<>();
        for (int i = 0; i < typeIds.length; i++) {
            // The MenuItem id comes from typeIds, not from the index, so the first item
            // (gradienter) has id 4.
            MenuItem menuItem = new MenuItem(typeIds[i]);
            menuItem.setIconResId(iconResIds[i]);
            menuItem.setTitle(getString(titleResIds[i]));
            toolItems.add(menuItem);
        }
        adapter.setItems(toolItems);
    }

    private void onProtractorClick() {
        // 量角器
        if (isCameraGranted()) {
            // Protractor is tool code 1; without camera permission, the same code goes to the
            // permission dialog so it can launch after a grant.
            ToolContainerActivity.launch(getContext(), 1);
        } else {
            showToolPermissionTip(1);
        }
    }

    private void openRuler() {
        // 尺子
        ToolContainerActivity.launch(getContext(), 2);
    }

    private void onCompassClick() {
        // 指南针
        if (checkSensor(Sensor.TYPE_ACCELEROMETER) && checkSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
            ToolContainerActivity.launch(getContext(), 3);
        }
    }

    private void onSettingClick() {
        startActivity(new Intent(getContext(), UserSettingActivity2.class));
    }

    private void openToolByType(int type) {
        // Codes 4–11 are forwarded unchanged to ToolContainerActivity. Each case first checks the
        // sensors or permission that tool needs, and the default case ignores unknown ids.
        switch (type) {
            case 4: // 水平仪
                if (checkSensor(Sensor.TYPE_ACCELEROMETER) && checkSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    ToolContainerActivity.launch(getContext(), type);
                }
                break;
            case 5: // 分贝仪
                // On a denied microphone check the dialog is shown, and its positive result
                // launches code 5 through onMicrophoneResult.
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    ToolContainerActivity.launch(getContext(), type);
                } else {
                    showMicrophonePermission();
                }
                break;
            case 6: // 照度计
                // A failed sensor check returns early; checkSensor has already shown the toast.
                if (!checkSensor(Sensor.TYPE_LIGHT)) {
                    return;
                }
                ToolContainerActivity.launch(getContext(), type);
                break;
            case 7: // 金属探测器
                if (!checkSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    return;
                }
                ToolContainerActivity.launch(getContext(), type);
                break;

            case 8: // 加速度计
                if (!checkSensor(Sensor.TYPE_ACCELEROMETER)) {
                    return;
                }
                ToolContainerActivity.launch(getContext(), type);
                break;

            case 9: // 铅垂线
                // The sensor check runs before the camera check, so a device without a rotation
                // vector sensor only sees the toast and never the permission dialog.
                if (!checkSensor(Sensor.TYPE_ROTATION_VECTOR)) {
                    return;
                }
                if (isCameraGranted()) {
                    ToolContainerActivity.launch(getContext(), type);
                } else {
                    showToolPermissionTip(type);
                }
                break;
            case 10: // 手电筒
                // Flashlight launches with no sensor or permission check.
                ToolContainerActivity.launch(getContext(), type);
                break;

            case 11: // 放大镜
                if (isCameraGranted()) {
                    ToolContainerActivity.launch(getContext(), type);
                } else {
                    showToolPermissionTip(type);
                }
                break;
            default:
                break;
        }
    }

    private boolean isCameraGranted() {
        // Shared camera check used by the protractor card and grid tools 9 and 11.
        return PermissionUtils.isGranted("CAMERA");
    }

    private void showToolPermissionTip(int type) {
        if (permissionDialog == null) {
            permissionDialog = new CameraPermissionDialog();
        }
        // The lambda captures this call's type and replaces any earlier callback, so a grant
        // launches the tool tapped most recently. A denial launches nothing.
        permissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean value) {
                if (value) {
                    ToolContainerActivity.launch(getContext(), type);
                }
            }
        });
        // Shows the dialog only while the fragment is attached, the child FragmentManager is alive
        // and the dialog is not already showing, which prevents duplicate dialogs.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.show(getChildFragmentManager(), "cameraPermission");
        }
    }

    private boolean checkSensor(int sensorType) {
        // Returns FormatUtils.isSupported's answer unchanged; the toast is a side effect shown
        // once for each failed check.
        boolean isSupported = FormatUtils.isSupported(getContext(), sensorType);
        if (!isSupported) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_sensor_unable_toast));
        }
        return isSupported;
    }

    private void showMicrophonePermission() {
        if (microphoneDialog == null) {
            microphoneDialog = new MicrophonePermissionDialog();
        }
        // The callback is reset on each call and forwards the dialog result to onMicrophoneResult.
        microphoneDialog.setCallback(value -> {
            onMicrophoneResult(value);
        });
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !microphoneDialog.isAdded()) {
            microphoneDialog.show(getChildFragmentManager(), "microphonePermission");
        }
    }

    private void onMicrophoneResult(boolean value) {
        if (value) {
            // The decibel meter is the only tool that uses the microphone dialog, so its code 5 is
            // hard-coded here.
            ToolContainerActivity.launch(getContext(), 5);
        }
    }

    public static SensorToolFragment newInstance() {
        // The arguments Bundle is empty; nothing in this fragment reads arguments.
        Bundle args = new Bundle();
        SensorToolFragment fragment = new SensorToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
