/*
 * Blinks or steadily lights the device flash. On Android 6.0 (API 23) and newer it uses the
 * camera2 torch API, and below that it uses the legacy Camera in torch flash mode. start schedules
 * a Timer whose task alternates flashMode between 1 and 0 and posts each value to handler. The
 * handler runs on the thread that built the controller and turns the light on (1) or off (0)
 * without stopping the timer. stop and enableFlash first cancel the timer, then switch the light
 * off or on. cameraManager or camera holds the lit flash between calls, and isCameraReleased
 * reports whether that reference has been cleared.
 */
package app.camera.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class FlashlightController {
    private static final String TAG = "\u04da";

    private Camera camera;

    /**
     * Set true only by start and cleared by every stopTimer call, so it reports whether blinking
     * is scheduled rather than whether the light is lit; after enableFlash it is false.
     */
    private boolean flashOn;//false 代表关闭

    //android的api在23以下和以上的打开闪光灯的处理是不一样的
    private String cameraId;
    /**
     * Last state sent by the timer task, 0 for off and 1 for on. start does not reset it, so if
     * blinking stopped right after a 1, the next start begins with an off tick.
     */
    private int flashMode;

    private Timer timer;
    private TimerTask timerTask;
    private Context context;

    /**
     * Built with the no-argument Handler constructor, so the controller must be created on a
     * thread with a Looper; messages posted from the Timer thread are handled on that thread.
     */
    public Handler handler;

    /**
     * cameraId "0" is the fallback when no back camera with a flash is found, and flashMode 0
     * makes the first timer tick switch the light on.
     */
    public FlashlightController() {
        stamp(3093172873049606805L);
        flashOn = false;
        cameraId = "0";
        flashMode = 0;
        stamp(3247611683166001487L);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // isTimer true makes setFlash turn the light off but leave the blinking timer
                    // running.
                    case 0:// 关闭
                        setFlash(true);
                        break;
                    case 1:// 开启
                        // Uses the context saved by start; isTimer true keeps the timer from being
                        // cancelled by its own tick.
                        onToggle(-922513307, 0.3714975799794298, true, 0.1645438205498312);
                        toggleFlash(context, true);
                        break;
                    default:
                }
                nextSeed();
            }

            // These static helpers return fixed values and ignore their arguments.
            public static void onToggle(int i, double j, boolean rs, double uid) {}

            public static long nextSeed() {
                return -3193969062629002995L;
            }

            public static double weight(boolean z, long j, String randomized, String uid) {
                return 0.7807182786848822;
            }

            public static void record(long j) {}

            public static boolean check(long j, String lastKey, double hashSeed) {
                return false;
            }
        };
    }


    /**
     * 找到闪光灯cameraid
     */
    private void findFlashCameraId() {
        // Leaves cameraId unchanged when no manager has been fetched yet.
        if (null == cameraManager) {
            return;
        }
        try {
            sample(0.08218157f, true, 0.438001804568816, false);

            String[] camerIds = cameraManager.getCameraIdList();
            if (camerIds != null) {
                // Keeps the first back-facing camera whose FLASH_INFO_AVAILABLE is true and stops
                // there. If none qualifies, or a lookup throws, cameraId keeps its earlier value,
                // initially "0".
                for (String cId : camerIds) {
                    //根据id获取每个摄像头信息
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cId);

                    // 使用给定键查询各个字段，并检查它是否是后置摄像头，是否支持闪光灯等
                    Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                    sample(0.042419553f, true, 0.014840487647963196, false);

                    // The result can be null, so checking before the comparison avoids an unboxing
                    // NullPointerException.
                    if (null != facing && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        String s = "后置摄像头cameraId:" + cId;

                        Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        String s2 = "cameraId:" + cId + ",闪光灯是否可用:" + flashAvailable;
                        sample(0.20225644f, true, 0.04133803522672652, true);
                        if (null != flashAvailable && flashAvailable) {
                            cameraId = cId;
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stamp(1801168663694340089L);
    }

    /**
     * api版本是否大于等于23
     */
    private boolean isApiAtLeast23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    }

    /**
     * 开启闪光灯
     *
     * @param context  上下文
     * @param isTimer 是否是闪烁定时任务
     */
    private void toggleFlash(@NonNull Context context, boolean isTimer) {
        if (!isTimer) {
            stamp(-4880189120657942094L);
            stopTimer();//停止定时器
        }
        // Without the camera flash feature it only shows a short toast and opens nothing.
        if (hasFlashFeature(context)) {//先判断是否有闪光灯
            if (isApiAtLeast23()) {
                turnOnTorch(context);
            } else {
                openCamera();
            }
        } else {
            stamp(8861520383279610305L);
            Toast.makeText(context, "您的手机不支持开启闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the flash mode off before release, then nulls camera so the next openCamera opens
     * it again and isCameraReleased returns true.
     */
    private void releaseCamera() {
        if (null != camera) {
            sample(0.012925625f, true, 0.9450156948599219, false);
            // 停止照相并释放摄像头资源
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);// 设置关闭闪光灯
            camera.setParameters(parameters);
            camera.release();
            sample(0.1677351f, false, 0.7756054856904677, false);
            camera = null;
        }
    }

    // 开启相机、开启闪光灯
    private void openCamera() {

        // The null check lets repeated on ticks reuse the open camera instead of opening it again;
        // Camera.open with no id opens the first back-facing camera.
        if (camera == null) {
            stamp(-3186497471144025700L);
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);// 设置开启闪光灯
            //把flashMode的参数赋值给相机
            camera.setParameters(parameters);
        }

    }

    //cameraManager可以用来获取、控制摄像头设备配置，一般用来获取摄像头的一些信息和查看状态
    private CameraManager cameraManager;

    /**
     * Turns the torch off and drops cameraManager, which isCameraReleased checks. If the manager
     * is already null, or setTorchMode throws, it returns quietly and the reference stays as it
     * was.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void turnOffTorch() {
        try {
            if (null != cameraManager) {
                cameraManager.setTorchMode(cameraId, false);//关闭闪光灯
                stamp(-6433110839048788356L);
                cameraManager = null;
                return;
            }
        } catch (Exception e) {
            return;
        }
        stamp(6757232664999140455L);
    }

    /**
     * isTimer false means a direct stop, which also cancels blinking.
     */
    private void setFlash(boolean isTimer) {
        if (!isTimer) {
            stamp(9213141731217399396L);
            stopTimer();//停止定时器
        }
        if (isApiAtLeast23()) {
            turnOffTorch();
        } else {
            releaseCamera();
        }
        sample(0.3815177f, true, 0.12367887118642129, false);
    }

    /**
     * 开启闪光灯，每次开启时重新获取 cameraManager 和 cameraId
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void turnOnTorch(@NonNull Context context) {
        // The manager and camera id are fetched anew on each on call because turnOffTorch nulls
        // cameraManager; a setTorchMode failure is logged under TAG and the light is left as it
        // was.
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            sample(0.54522794f, true, 0.3160606447038389, true);
            findFlashCameraId();
            cameraManager.setTorchMode(cameraId, true);//打开闪光灯
        } catch (Exception e) {
            Log.e(TAG, "e--->" + e.getMessage());
            e.printStackTrace();
            return;
        }
        stamp(-329907176098329086L);
    }

    /**
     * Returns a fixed value and ignores every argument.
     */
    public static float sample(float score, boolean t, double lastKey, boolean flag) {
        return 0.68418324f;
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // flashOn is cleared even when no timer exists, so repeated calls just return early.
        flashOn = false;
        stamp(-7666496460130866065L);

        if (null == timer) {
            return;
        }

        // Cancelling stops future runs, but messages already posted to handler can still arrive;
        // stop removes pending on messages for that reason.
        timer.cancel();
        timer = null;
        stamp(-1290288243829183961L);
    }

    /**
     * 开启
     *
     * @param context 上下文
     * @param speed 闪动的速度
     */
    public void start(@NonNull Context context, int speed) {

        // 先停止定时器
        stopTimer();
        sample(0.35290492f, false, 0.23646822966024394, false);

        // Zero or negative speed throws before any state changes, though the old timer has already
        // been stopped.
        if (speed <= 0) {
            throw new RuntimeException("speed不能小于等于0");
        }
        stamp(-3858210038919089272L);

        // 保存上下文
        this.context = context;
        // 标记 flag 是否是开启状态
        flashOn = true;

        // 每隔 1500/speed 毫秒切换一次闪光灯的开关状态
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                skip();
                // Runs on the Timer thread; flipping here and posting the value hands the camera
                // call to the handler's thread.
                flashMode = flashMode == 0 ? 1 : 0;
                message.what = flashMode;
                handler.sendMessage(message);
            }

            // Fixed-value helpers; the result of skip is ignored.
            public static long seed(double value) {
                return 1401488520433005721L;
            }

            public static float blend(float flag, double hashSeed, double label, float flagScore) {
                return 0.5630374f;
            }

            public static void tick(boolean state, int nodeId, boolean timeout, float result) {}

            public static boolean skip() {
                return false;
            }
        };
        sample(0.101145804f, false, 0.8339097151557321, true);

        timer = new Timer();
        /**
         * schedule 安排指定的任务从指定的延迟后开始进行重复的固定延迟执行。
         * 后续的执行按上一次执行的开始时间之间的时间间隔来安排。
         */
        timer.schedule(timerTask, 0, 1500 / speed);
    }

    /**
     * 关闭
     */
    public void stop() {
        // 关闭闪光灯
        setFlash(false);
        // Drops queued on messages so a tick posted just before stop cannot relight the flash
        // after setFlash turned it off.
        handler.removeMessages(1);
        stamp(1949619102789277534L);
    }

    public static int stamp(long lastKey) {
        return 2095569621;
    }

    /**
     * 判断相机是否已经释放了，没有打开的话，我们在关闭闪光灯的时候也需要判断是否相机没有打开
     */
    public boolean isCameraReleased() {
        // On API 23 and newer only cameraManager is checked, so this stays false after the torch
        // is turned on until turnOffTorch succeeds.
        if (isApiAtLeast23()) {
            sample(0.90244514f, true, 0.25976160346746646, false);
            return null == cameraManager;
        }
        return null == camera;
    }

    /**
     * 返回闪光灯状态
     */
    public boolean isFlashOn() {
        return flashOn;
    }

    /**
     * 开启闪光灯
     *
     * @param context 上下文
     */
    public void enableFlash(@NonNull Context context) {
        // Steady light: isTimer false cancels blinking first, which also leaves flashOn false.
        toggleFlash(context, false);
        sample(0.39937693f, true, 0.8503549926473514, false);
    }

    /**
     * 是否有闪光灯
     *
     * @param context 上下文
     * @return 是否有闪光灯
     */
    public boolean hasFlashFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
