/*
 * Measures an object's height by trigonometry, using the phone's tilt and the user's stored body
 * height. Accelerometer and magnetic-field readings are registered in onResume and dropped in
 * onPause, and they feed computeOrientation. After the first confirm tap, later taps vibrate and
 * arm a flag, so the next sensor event records the current pitch through onAimCaptured. Ground
 * mode records two angles (foot, then top) and the other mode records three (ground, bottom, top);
 * shared booleans track which have been taken. When the top angle arrives, startResultActivity
 * turns the angles into a distance and a height, opens the result screen and resets the capture
 * state.
 */
package app.measure.height;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.cqleq8.MeasureStepView;
import app.measure.dialog.SwitchModeDialog;
import app.measure.dialog.BodyHeightDialog;
import app.identify.dialog2.AdTipDialog;
import app.identify.dialog2.ConfirmTipDialog;
import app.identify.capture.view.CameraPreviewView;
import app.identify.tools.AppResources;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

import ads.util.AdBannerHelper;
import ads.util.AdVideoHelper;
import ads.util.AdListeners;

import app.sdk.ServiceManager;

import ai.vision.IdentifyManager;
import ai.vision.VipStatusManager;

import popup.config.AdDialog;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * onInit is the setup entry point overridden from BaseActivity. The fields hold view handles, the
 * capture progress flags and the dialogs, which are built on first use and then reused.
 */
public class HeightMeasureActivity extends BaseActivity {
    private RelativeLayout rl_top;
    private ConstraintLayout cl_parent;
    private CameraPreviewView cameraView;
    private ImageView iv_back;
    private LinearLayout ll_body_height;
    private TextView tv_height;
    private ImageView iv_confirm;
    private ImageView iv_aim_icon;
    private LinearLayout ll_switch_mode;
    private Group line_group;
    private TextView tv_part;
    private MeasureStepView measure_step_view;
    private TextView tv_measure_mode;
    private ConstraintSet constraintSet;
    private SensorManager sensorManager;
    //站在地面 true 第二种站不地面 false
    private boolean isGroundMode = true;
    /**
     * Eye height in centimetres: loaded from MMKV in init and replaced through the body-height
     * dialog. It is read when the result is computed, so changing it mid-measurement changes the
     * current result.
     */
    private int bodyHeight = 160;
    //当前这团是否已经获取了试用次数提升奖励
    private boolean inUseRewardAd = false;
    /**
     * Set once the result screen is launched, so the next onResume rebuilds the step view for the
     * current mode.
     */
    private boolean needRefreshMode;
    /**
     * Taken from the isExperience intent extra. While true, the interstitial replaces the
     * use-count dialog on the foot capture in ground mode and on the bottom capture in the other
     * mode. Cleared after one result.
     */
    private boolean isExperience = false;

    //加速度传感器数组
    private float[] accelerometerValues;
    //地磁场传感器数组
    private float[] magneticValues;
    /**
     * Armed by vibrateHint. While true, the next sensor event records the pitch and clears the
     * flag, so one arming yields one capture.
     */
    private boolean isVoice;//是否已经震动过
    /**
     * Once set, the mode button and back both ask for confirmation before discarding progress.
     */
    private boolean isBottomCompel; //是否已获取足部角度了
    private boolean hasMidPoleAngle; //是否已获取中杆角度了
    private boolean hasPoleAngle; //是否已获取杆头角度了
    private float bottomAngle; //足部角度
    private float poleAngle; //杆头角度
    private float midPoleAngle; //中杆角度
    private SwitchModeDialog changeModeDialog;
    private BodyHeightDialog bodyHeightDialog;
    private ConfirmTipDialog exitDialog;
    private AdTipDialog useCountDialog; // 使用次数弹窗

    //传感器事件通知
    public final SensorEventListener sensorListener = new SensorEventListener() {
        // Keeps the latest reading of each sensor and recomputes on every event from either one.
        // Nothing is computed until both sensors have reported at least once.
        public void onSensorChanged(SensorEvent event) {
            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){//加速度传感器
                //记录手机的加速度
                accelerometerValues = event.values;
            }
            if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){//地磁场传感器
                //记录该点地磁场变化
                magneticValues = event.values;
            }

            //角度变化
            computeOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Needs findViews first, because it uses the cloned constraint set and the views. The top bar
     * is pushed down by the status-bar height, and the persisted body height (160 until the user
     * sets one) is shown.
     */
    private void init(){
        constraintSet.setMargin(rl_top.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(cl_parent);
        bodyHeight = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        if (tv_height != null){
            tv_height.setText(String.format(getResources().getString(AppResources.string.pub_identify_height), bodyHeight));
        }
        measure_step_view.setSteps(isGroundMode);
        tv_measure_mode.setText(isGroundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground));
    }

    /**
     * Builds the rotation matrix from the gravity and magnetic readings; getOrientation then fills
     * azimuth, pitch and roll in radians. Only pitch (index 1) is used, converted to degrees, so
     * it lies between -90 and 90.
     */
    private void computeOrientation(){
        if (accelerometerValues != null && magneticValues != null) {
            float[] values = new float[3];
            float[] R = new float[9];
            //计算旋转矩阵
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues);
            SensorManager.getOrientation(R, values);
            //转换
            values[1] = (float) Math.toDegrees(values[1]);
            // Capture happens only when armed. Clearing the flag here stops later events from
            // recording the angle again.
            if (isVoice) {
                onAimCaptured(values[1]);
                isVoice = false;
            }

        }
    }

    /**
     * Both sensors share one listener at the normal rate. Pairing this with unregisterSensors in
     * onPause keeps events flowing only while the screen is in front.
     */
    private void registerSensors(){
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        //注册地磁传感器
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterSensors(){
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            sensorManager.unregisterListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }


    /**
     * Must run before setClickListeners and init, which use these views. The constraint set copies
     * the parent's current constraints so that later visibility changes can be applied back to it.
     */
    private void findViews() {
        cl_parent = findViewById(AppResources.id.cl_parent);
        cameraView = findViewById(AppResources.id.camera_view);
        rl_top = findViewById(AppResources.id.rl_top);
        iv_back = findViewById(AppResources.id.iv_back);
        ll_body_height = findViewById(AppResources.id.ll_body_height);
        tv_height = findViewById(AppResources.id.tv_height);
        iv_confirm = findViewById(AppResources.id.iv_confirm);
        iv_aim_icon = findViewById(AppResources.id.iv_aim_icon);
        ll_switch_mode = findViewById(AppResources.id.ll_switch_mode);
        line_group = findViewById(AppResources.id.line_group);
        tv_part = findViewById(AppResources.id.tv_part);
        measure_step_view = findViewById(AppResources.id.measure_step_view);
        tv_measure_mode = findViewById(AppResources.id.tv_measure_mode);
        constraintSet = new ConstraintSet();
        constraintSet.clone(cl_parent);
    }




    //获取传递过来的信息
    private void readIntentExtras() {
        // Without an intent the defaults stay: ground mode on, experience off.
        if (getIntent() == null) {
            return;
        }
        isGroundMode = getIntent().getBooleanExtra("isGroundMode", true);
        isExperience = getIntent().getBooleanExtra("isExperience", false);
        String mFrom = getIntent().getStringExtra("source");
        if (!StringUtils.isEmpty(mFrom)){
            // Only the appWidget source sends a statistics event; shortcut and unknown sources do
            // nothing.
            switch (mFrom){
                case "shortcut": //快捷方式
                    break;
                case "appWidget": //桌面小部件
                    QfqStatistics.create("touchWidgets_function")
                            .params("touchWidgets_function_type",getResources().getString(AppResources.string.pub_identify_measure)).send();
                    break;
            }
        }
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(ll_switch_mode, this::onModeButtonClick);
        QfqFunctionUtil.setClickEvent(iv_confirm, this::onConfirmClick);
        QfqFunctionUtil.setClickEvent(iv_back, this::onBackClicked);
        QfqFunctionUtil.setClickEvent(ll_body_height, this::onBodyHeightClick);
    }

    /**
     * After the first angle is stored, switching modes would discard it through resetMeasure, so a
     * confirmation dialog is shown; before that the mode flips at once.
     */
    private void onModeButtonClick(){
        if (isBottomCompel) {
            showChangeModeDialog();
        } else {
            toggleGroundMode();
        }
    }


    //测身高页面
    private void onConfirmClick(){
        onStepNext();
    }

    private void onBodyHeightClick(){
        // No statistics event is sent when the label returned for feature 7 is empty.
        String functionCategory = IdentifyManager.getInstance().getFunctionLabel(this, 7);
        if(!StringUtils.isEmpty(functionCategory)){
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionCategory)
                    .params("measure_desc", "setheight")
                    .send();
        }

        showBodyHeightDialog();
    }


    /**
     * The top-bar back button records the clickback3 event, which the system back key in
     * onBackPressed does not; both then go through handleBack.
     */
    private void onBackClicked(){
        String functionCategory = IdentifyManager.getInstance().getFunctionLabel(this, 7);
        if(!StringUtils.isEmpty(functionCategory)){
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionCategory)
                    .params("measure_desc", "clickback3")
                    .send();
        }

        handleBack();
    }


    /**
     * The first confirm tap only swaps the aim icon for the aiming lines and marks step 0; it
     * records no angle. Later taps go to vibrateHint, which arms the capture.
     */
    private void onStepNext(){
        if(!firstStep){
            //对角步骤  提示：请对准杆头并点击“确认”
            vibrateHint();
        }else {
            firstStep = false;
            constraintSet.setVisibility(iv_aim_icon.getId(), ConstraintSet.INVISIBLE);
            constraintSet.setVisibility(line_group.getId(), ConstraintSet.VISIBLE);
            constraintSet.applyTo(cl_parent);
            updatePartText();
            if (measure_step_view != null) {
                measure_step_view.setFinishStep(0);
            }
        }
    }

    /**
     * If the top angle is already stored, this goes straight to the result. Otherwise it vibrates
     * for 100 ms and arms isVoice; repeated taps while armed do nothing until a sensor event uses
     * the flag.
     */
    private void vibrateHint(){
        if (hasPoleAngle) {
            //获取到两个角度  直接进入结果页
            startResultActivity();
        }else {
            if(!isVoice){
                try {
                    // A vibration failure is caught, so the capture is still armed.
                    VibrateUtils.vibrate(100);//震动
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //震动 放大对准的角度
                isVoice = true;
            }
        }
    }

    /**
     * Stores the angle in the first empty slot, in capture order. Ground mode fills bottomAngle
     * with the foot, then poleAngle with the top. The other mode fills bottomAngle with a ground
     * point, midPoleAngle with the object's bottom, then poleAngle.
     */
    private void onAimCaptured(float angle) {
        BigDecimal b = new BigDecimal(angle);
        // Rounds half up to two places; for example -57.456 becomes -57.46. The sign is kept here
        // and dropped later.
        float roundedAngle = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        if(!isBottomCompel){//未获取底部角度
            bottomAngle = roundedAngle;
            isBottomCompel = true;
            // Ground mode reports place1 for the foot; the other mode reports place2 for the
            // ground point.
            reportCaptureStep(isGroundMode ? "place1" : "place2");

            // The toast text resources are passed through Base64Utils.decodeStr before display.
            showToast(isGroundMode ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_bottom_complete))
                    : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_ground_complete)));
            if(measure_step_view != null){
                measure_step_view.setFinishStep(1);
            }


            //此处展示广告
            if(isGroundMode && isExperience){
                // In ground mode, experience users see the interstitial at this step. Everyone
                // else goes through the use-count check.
                showPhotoTopAd();
            }else {
                maybeShowUseCountDialog();
            }

        }else {
            //获取到底部后  获取杆头
            if(!isGroundMode && !hasMidPoleAngle){
                // In the other mode the second capture is the object's bottom, and the step view
                // advances to 2.
                midPoleAngle = roundedAngle;
                hasMidPoleAngle = true;
                reportCaptureStep("place1");
                showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_bottom_complete)));
                if(measure_step_view != null){
                    measure_step_view.setFinishStep(2);
                }

                if(isExperience){
                    showPhotoTopAd();
                }else {
                    maybeShowUseCountDialog();
                }


            }else {
                // Final capture: the top. startResultActivity runs before the report and the
                // toast, and it resets every flag, so updatePartText below shows the first part
                // again.
                poleAngle = roundedAngle;
                hasPoleAngle = true;
                startResultActivity();
                reportCaptureStep("place3");
                showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_top_complete)));
                if(measure_step_view != null){
                    // The finished-step index equals the number of captures in the mode: 2 in
                    // ground mode, 3 otherwise.
                    measure_step_view.setFinishStep(isGroundMode ? 2 : 3);
                }

            }
        }
        updatePartText();
    }



    /**
     * Skips the event when either the feature label or the place is empty.
     */
    private void reportCaptureStep(String place) {
        String functionCategory = IdentifyManager.getInstance().getFunctionLabel(this, 7);
        if(!StringUtils.isEmpty(functionCategory) && !StringUtils.isEmpty(place)){
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionCategory)
                    .params("measure_desc", place)
                    .send();
        }
    }

    //开启结果页面
    private void startResultActivity(){
        //使用abs 取绝对值
        bottomAngle = java.lang.Math.abs(bottomAngle);
        // Only magnitudes are used in the trigonometry below, so the sign of the pitch makes no
        // difference.
        poleAngle = java.lang.Math.abs(poleAngle);
        midPoleAngle = java.lang.Math.abs(midPoleAngle);


        float height;
        //直角三角形  底部至盈亏的距离
        float distance = calcDistance(bodyHeight, bottomAngle);
        // h1 stays 0 in ground mode, where the object starts at the floor. In the other mode it is
        // the height of the object's bottom, and it is subtracted from the top height.
        float h1 = 0;
        if(!isGroundMode){
            // 模式2   toStand  立在地面  中间角度就是 底部角度 -----》直线距离  再加上 底部高度 就是中间高度
            h1 = calcHeight(distance, midPoleAngle);
        }
        // 见杆高度
        float h2 = calcHeight(distance, poleAngle);
        // Ground-mode example: body height 160, bottom 60°, top 80°. Distance = tan 60° × 160 /
        // 100 ≈ 2.77 m. Height = 1.60 − tan 10° × 2.77 ≈ 1.60 − 0.49 = 1.11 m. In the other mode
        // with a mid angle of 70°, h1 = 1.60 − tan 20° × 2.77 ≈ 0.59, so the result is 0.52 m.
        BigDecimal b1 = new BigDecimal(h2);
        BigDecimal b2 = new BigDecimal(h1);
        //最高点-底部的高度 即杆的高度
        height = b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        // All values travel as display strings with unit text appended, except measureHeight,
        // which carries no unit.
        Intent intent = new Intent(HeightMeasureActivity.this, MeasureResultActivity.class);
        intent.putExtra("measureHeight", "" + height);
        intent.putExtra("measureDistance", distance + getResources().getString(AppResources.string.pub_identify_meter_unit));
        intent.putExtra("bodyHeight", bodyHeight + getResources().getString(AppResources.string.pub_identify_centimeter_unit));
        intent.putExtra("lookUpAngle", poleAngle+getResources().getString(AppResources.string.pub_identify_angle));
        intent.putExtra("lookDownAngle", bottomAngle+getResources().getString(AppResources.string.pub_identify_angle));
        // Request code 7001; onActivityResult only calls super, so no reply is read.
        startActivityForResult(intent, 7001);
        // Resetting right after launch means a return to this screen starts again at the first
        // step, with the aim icon showing.
        resetMeasure();
        needRefreshMode = true;

        isExperience = false;
    }

    /**
     * Clears every stored angle and capture flag, sets firstStep again, and restores the aim icon
     * in place of the aiming lines.
     */
    private void resetMeasure() {
        inUseRewardAd = false;
        poleAngle = 0;
        bottomAngle = 0;
        midPoleAngle = 0;
        isBottomCompel = false;
        hasMidPoleAngle = false;
        hasPoleAngle = false;

        firstStep = true;
        constraintSet.setVisibility(iv_aim_icon.getId(), ConstraintSet.VISIBLE);

        constraintSet.setVisibility(line_group.getId(), ConstraintSet.INVISIBLE);
        constraintSet.applyTo(cl_parent);
    }


    /**
     * Skipped until app info is ready, and skipped for active VIPs. The stored counter is checked
     * modulo 3: 0, 3 and 6 show the dialog and reset the counter to 0, while 4 gives 1 and shows
     * nothing.
     */
    private void maybeShowUseCountDialog() {
        if (ServiceManager.getAppInfo().isReady()) {
            if(VipStatusManager.getInstance().isVipActive()){
                return;
            }
            int code = MMKV.defaultMMKV().decodeInt("measure_number_of_use", 0);
            Log.e("effacyidv7","numberOfUse:"+code);
            if(code % 3 == 0){
                MMKV.defaultMMKV().encode("measure_number_of_use", 0);
                if(useCountDialog == null){
                    useCountDialog = new AdTipDialog();
                }

                // Showing is guarded against a destroyed fragment manager and against adding the
                // same dialog fragment twice; the other dialogs use the same check.
                if (!getSupportFragmentManager().isDestroyed() && !useCountDialog.isAdded()) {
                    useCountDialog.showForFeature(getSupportFragmentManager(), 7);
                }
            }
        }
    }


    /**
     * The dialog is created once with a callback that toggles the mode when the user confirms;
     * showWithMode receives the current mode.
     */
    private void showChangeModeDialog(){
        if (changeModeDialog == null) {
            changeModeDialog = new SwitchModeDialog();
            changeModeDialog.setCallback(new SwitchModeDialog.SwitchModeCallback() {
                @Override
                public void onChange() {
                    toggleGroundMode();
                }
            });
        }

        if (!getSupportFragmentManager().isDestroyed() && !changeModeDialog.isAdded()) {
            changeModeDialog.showWithMode(getSupportFragmentManager(),"changeMode", isGroundMode);
        }
    }

    /**
     * The listener ignores an unchanged value. Otherwise it updates the field, the label and the
     * BODY_HEIGHT_KEY entry together, so init restores the same height next time.
     */
    private void showBodyHeightDialog(){
        if (bodyHeightDialog == null) {
            bodyHeightDialog = new BodyHeightDialog();
            bodyHeightDialog.setHeightListener(new BodyHeightDialog.OnHeightListener() {
                @Override
                public void setHeight(int height) {
                    if(bodyHeight == height){
                        return;
                    }
                    bodyHeight = height;
                    if (tv_height != null){
                        tv_height.setText(String.format(getResources().getString(AppResources.string.pub_identify_height), bodyHeight));
                    }
                    MMKV.defaultMMKV().encode("BODY_HEIGHT_KEY", height);
                    showToast(getResources().getString(AppResources.string.pub_identify_successfully_set));
                }
            });
        }

        if (!getSupportFragmentManager().isDestroyed() && !bodyHeightDialog.isAdded()) {
            bodyHeightDialog.show(getSupportFragmentManager(), "bodyHeight");
        }
    }

    /**
     * Flipping the mode discards any stored angles through resetMeasure and rebuilds the step view
     * for the new step count. The statistics event reports state1 for ground mode and state2
     * otherwise.
     */
    private void toggleGroundMode(){
        // 切换站立模式
        isGroundMode = !isGroundMode;
        // 显示切换提示
        String mTip = String.format(
                getString(AppResources.string.pub_identify_measure_change_mode_success_tip),
                isGroundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground)
        );
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(false)
                .show(mTip);
        resetMeasure();
        if (measure_step_view != null) {
            measure_step_view.setSteps(isGroundMode);
        }
        tv_measure_mode.setText(isGroundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground));

        String functionCategory = IdentifyManager.getInstance().getFunctionLabel(this, 7);
        if(!StringUtils.isEmpty(functionCategory)){
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionCategory)
                    .params("measure_desc", isGroundMode ? "state1" : "state2")
                    .send();
        }
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        readIntentExtras();
        //判断是否有传感器
        if(!IdentifyManager.getInstance().hasMotionSensors(this)){
            ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_senor_error_message)));
            this.finish();
            return;
        }
        findViews();
        setClickListeners();
        init();
    }

    @Override
    public void onResume() {
        // Sensors are registered before super.onResume and the camera opens after it.
        // needRefreshMode is used once and then cleared.
        registerSensors();
        if(needRefreshMode){
            needRefreshMode = false;
            if (measure_step_view != null) {
                measure_step_view.setSteps(isGroundMode);
            }
        }
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onPause() {
        // Stopping sensor events while paused means no capture can fire off-screen.
        unregisterSensors();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 800. The camera opens only if the first result is granted; an empty result
        // array counts as denied.
        if(requestCode == 800){
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                if (cameraView != null) {
                    cameraView.openCamera();
                }
            }else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    @Override
    public void onStop() {
        // The camera is released on stop and reopened by onResume.
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * Horizontal distance in metres: tan(angle) × body height in cm, divided by ten twice. Each
     * division by ten terminates, so BigDecimal.divide without a scale cannot throw here. The
     * result is rounded half up to two places; for example 160 cm at 60° gives 277.13 / 100 →
     * 2.77.
     */
    private float calcDistance(int bodyHeight, float angle){
        BigDecimal b1 = new BigDecimal(Math.tan(Math.toRadians(angle)));
        BigDecimal b2 = new BigDecimal(bodyHeight);
        return b1.multiply(b2).divide(BigDecimal.TEN).divide(BigDecimal.TEN).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Angles above 90 add a rise above eye level; 90 or less subtract a drop below it. Exactly 90
     * gives tan 0 = 0, so the result is eye height.
     */
    private float calcHeight(float distance, float angle){
        float height;
        if(angle > 90){
            height = calcHeightAbove90(distance, angle);
        }else {
            height = calcHeightBelow90(distance, angle);
        }
        return height;
    }

    /**
     * Eye height in metres plus distance × tan(angle − 90), each term rounded to two places.
     * Example: 2.77 m at 100° gives 1.60 + 0.49 = 2.09.
     */
    private float calcHeightAbove90(float distance, float angle){
        float h1;
        //===杆的高度浮点===
        BigDecimal b1 = new BigDecimal(Math.tan(Math.toRadians(angle-90)));
        BigDecimal b2 = new BigDecimal(distance);
        BigDecimal b3 = b1.multiply(b2);
        h1 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // bodyHeight is divided by ten here and again on the return line, which yields metres.
        BigDecimal b4 = new BigDecimal(bodyHeight).divide(BigDecimal.TEN);
        BigDecimal b5 = new BigDecimal(h1);
        return b4.divide(BigDecimal.TEN).add(b5).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Eye height in metres minus distance × tan(90 − angle), rounded the same way. Example: 2.77 m
     * at 80° gives 1.60 − 0.49 = 1.11.
     */
    private float calcHeightBelow90(float distance, float angle){
        float h1;
        //===杆的高度浮点===
        BigDecimal b1 = new BigDecimal(Math.tan(Math.toRadians(90-angle)));
        BigDecimal b2 = new BigDecimal(distance);
        BigDecimal b3 = b1.multiply(b2);
        h1 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        BigDecimal b4 = new BigDecimal(bodyHeight);
        BigDecimal b5 = new BigDecimal(h1);
        return b4.divide(BigDecimal.TEN).divide(BigDecimal.TEN).subtract(b5).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Label sequence: ground mode shows bottom, then top; the other mode shows ground, bottom,
     * then top. It is driven by the flags that onAimCaptured sets.
     */
    private void updatePartText() {
        if (isGroundMode) {
            tv_part.setText(isBottomCompel ? getString(AppResources.string.pub_identify_top) : getString(AppResources.string.pub_identify_bottom));
        } else {
            tv_part.setText(hasMidPoleAngle ? getString(AppResources.string.pub_identify_top) : isBottomCompel ?
                    getString(AppResources.string.pub_identify_bottom) : getString(AppResources.string.pub_identify_ground));
        }
    }



    // 是否处于第一步（准星尚未切换为瞄准线）
    private boolean firstStep = true;

    /**
     * Reached from handleBack only after the first angle is stored. confirm does nothing, leaving
     * the measurement as it is; close sends the back event and finishes the activity.
     */
    private void showExitDialog(){
        if (exitDialog == null) {
            exitDialog = new ConfirmTipDialog();
            exitDialog.setCallback(new ConfirmTipDialog.Callback2() {
                @Override
                public void confirm() {

                }

                @Override
                public void close() {
                    QfqStatistics.create("measure_function").params("measure_function","back").send();
                    finish();
                }
            });
        }

        if (getSupportFragmentManager().isDestroyed() || exitDialog.isAdded()) {
            return;
        }

        //退出时，根据当前是哪一步，显示相应的文字
        String partStr;
        // Ground mode always names the top, since the foot is already taken. The other mode names
        // the top once the bottom is captured, and the bottom before that.
        if (isGroundMode){
            partStr = getString(AppResources.string.pub_identify_top);
        }else {
            if (hasMidPoleAngle){
                partStr = getString(AppResources.string.pub_identify_top);
            }else {
                partStr = getString(AppResources.string.pub_identify_bottom);
            }
        }
        String content = String.format(getString(AppResources.string.pub_identify_not_shoot_exit_tip), partStr);
        CharSequence contentMsg = content;
        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(partStr)) {
            // Only the first occurrence of the part name is coloured. If the formatted text does
            // not contain it, the plain string is shown.
            int index = content.indexOf(partStr);
            if (index != -1) {
                SpannableString sp = new SpannableString(content);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.color.pub_identify_fffc2912)), index, index + partStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentMsg = sp;
            }
        }
        exitDialog.showDialog(getSupportFragmentManager(),"stepTip",contentMsg, getString(AppResources.string.pub_identify_continue_operate), getString(AppResources.string.pub_identify_exit));

    }


    /**
     * Shows the feature-7 reward video. onResponse sets inUseRewardAd whatever the result; the
     * other callbacks forward to AdVideoHelper with this listener.
     */
    private void showRewardAd(){
        IdentifyManager.getInstance().showFunctionAd(7, this, new AdListeners.VideoListener() {
            @Override
            public void onVideoShow(String adSource) {

            }

            @Override
            public void onAdVideoBarClick() {
                AdVideoHelper.onVideoBarClick(this);
            }

            @Override
            public void onVideoSkip() {
                AdVideoHelper.onVideoSkip(this);
            }

            @Override
            public void onResponse(boolean result, String error) {
                inUseRewardAd = true;
            }

            @Override
            public void onRewardVerify() {
                AdVideoHelper.onRewardVerify(this);
            }
        });
    }



    /**
     * Leaving before any angle is stored needs no confirmation.
     */
    private void handleBack(){
        if(isBottomCompel){
            showExitDialog();
        }else {
            this.finish();
        }
    }

    /**
     * Empty or null messages are dropped; the rest show as a centred toast.
     */
    private void showToast(CharSequence msg){
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_measure;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * System back follows the same rule as the top-bar button but sends no clickback3 event.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }


    /**
     * Does nothing when app info is missing or not ready. Otherwise it shows the
     * phototop_interaction interstitial and forwards each listener callback to AdBannerHelper.
     */
    private void showPhotoTopAd(){
        if(ServiceManager.getAppInfo() == null || !ServiceManager.getAppInfo().isReady()){
            return;
        }

        AdDialog dialog = new AdDialog(this, "phototop_interaction");
        ServiceManager.getAdService().showInteraction(dialog, new AdListeners.BannerListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

            }

            @Override
            public void onAdShow() {
                AdBannerHelper.onBannerReady(this);
            }

            @Override
            public void onAdClicked() {
                AdBannerHelper.onBannerClick(this);
            }

            @Override
            public void onResponse(boolean result, String error) {
                AdBannerHelper.onBannerShown(this, result, error);
            }

            @Override
            public void onSkip() {
                AdBannerHelper.onBannerSkip(this);
            }

            @Override
            public void onError(int code, String message) {
                AdBannerHelper.onBannerError(this, code, message);
            }
        });

    }



}
