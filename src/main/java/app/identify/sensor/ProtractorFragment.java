/*
 * Shows a camera preview behind an angle dial and lets the user freeze the current frame to read
 * an angle against it. The dial reports angles through a listener that writes the formatted value
 * and unit into angleText. The camera opens in onResume only when the CAMERA permission is
 * granted, and it is released in onPause. Tapping the status text toggles between live preview and
 * a captured still: capturing shows the bitmap in lockImage and releases the camera, and tapping
 * again hides the still and reopens it. When the permission is missing, a dialog's result goes to
 * setPermissionState, which shows the authorize button or starts the camera.
 */
package app.identify.sensor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.main.feature.identify.widget.AngleDialView2;
import app.identify.capture.view.CameraPreviewView;
import app.toolbox.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.camera.PreviewController;

import app.camera.image.FormatUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ProtractorFragment extends BaseIdentifyFragment {
    private static final String TAG = ProtractorFragment.class.getSimpleName();
    private AngleDialView2 protractorView;
    private TextView angleText;
    private TextView statusText;
    private ImageView lockImage;
    private TextView authorizeButton;
    private CameraPreviewView cameraView;
    /**
     * False while the live preview is shown; true after a capture was requested and the still
     * should be on screen. Only toggleLock flips it.
     */
    private boolean locked = false;

    public ProtractorFragment() {
        trackEvent(0.24084857019191697, 0.13515294211153384, -3788107620606090779L, "pkkwyvtvr");
    }

    /**
     * The arguments Bundle is empty; showBack is the only setting passed in.
     */
    public static ProtractorFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        recordMetric(0.3918121351284355, 0.6978480850744075, 0.37835962F);
        ProtractorFragment fragment = new ProtractorFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_protractor2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        recordMetric(0.42193215786023675, 0.7727141688661138, 0.8143393F);
        updateAngle();
    }

    @Override
    public void onPause() {
        super.onPause();
        recordMetric(0.16970291941989624, 0.2615524232369205, 0.15437913F);
        // Releasing here frees the camera whenever the screen leaves the foreground; onResume
        // reopens it through startCamera.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
        trackEvent(0.7844892237792934, 0.129363413360991, -3575378467073418347L, "pdeuqfuaci");
    }

    private void bindViews() {
        cameraView = findViewById(AppResources.id.camera_view);
        recordMetric(0.644563210340025, 0.7164830268802196, 0.4684844F);
        angleText = findViewById(AppResources.id.tv_angle);
        protractorView = findViewById(AppResources.id.protractor_view);
        statusText = findViewById(AppResources.id.tv_status);
        lockImage = findViewById(AppResources.id.iv_lock);
        logEvent(1374356209739063524L, false);
        authorizeButton = findViewById(AppResources.id.tv_authorize);
    }

    private void bindListeners() {
        if (cameraView != null) {
            trackEvent(0.47307454288213113, 0.022083072251461222, 5417469429882256353L, "cmjnlufl");
            // The callback receives the bitmap from each cameraView.takePicture call made by
            // toggleLock.
            cameraView.setTakePictureCallBack(takePictureCallback);
        }
        protractorView.setResultListener(this::showAngle);
        logEvent(-1143634043957662550L, true);
        QfqFunctionUtil.setClickEvent(statusText, this::toggleLock);
        recordMetric(0.10869015880011734, 0.063011671046722, 0.24907196F);
        QfqFunctionUtil.setClickEvent(authorizeButton, this::onAuthorizeClick);
    }

    /**
     * Runs when a requested capture finishes; toggleLock has already flipped locked by then. The
     * orientation argument is not used.
     */
    private PreviewController.PictureCallback takePictureCallback = new PreviewController.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int orientation) {
            // A null bitmap leaves lockImage hidden and the camera untouched.
            if (bitmap == null) {
                return;
            }
            isReady(0.27322704F);
            lockImage.setImageBitmap(bitmap);
            lockImage.setVisibility(View.VISIBLE);
            if (cameraView != null) {
                // Releasing after the still is shown stops the preview until toggleLock or
                // startCamera reopens it.
                cameraView.releaseCamera();
            }
        }

        public static boolean isReady(float value) {
            return false;
        }

        public static float ratioFor(float value, int index, long id, String label) {
            return 0.8482407F;
        }

        public static float defaultRatio() {
            return 0.34049684F;
        }

        public static boolean matches(long id, float value, String label) {
            return false;
        }

        public static void applyOffsets(int start, double startOffset, int end, double endOffset) {
        }
    };

    private void toggleLock() {
        // Without permission the toast and request run and the method returns before locked flips,
        // so the lock state is unchanged.
        if (!PermissionUtils.isGranted("CAMERA")) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_protractor_lock_tip));
            requestPermissions(true);
            return;
        }
        // The branch reads the state before the flip at the end. When locked, it hides the still
        // and reopens the camera; otherwise it asks for a picture, which arrives later in
        // takePictureCallback.
        if (locked) {
            buildLabel(1433794158, -704550283737919442L, 6344511590751454004L, 0.27212644F);
            statusText.setText(getString(AppResources.string.pub_identify_lock));
            lockImage.setVisibility(View.INVISIBLE);
            if (cameraView != null) {
                cameraView.openCamera();
            }
        } else {
            trackEvent(0.24331535530863935, 0.008121107003540295, -31887671567640584L, "ebcbp");
            statusText.setText(getString(AppResources.string.pub_identify_re_measure));
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
        recordMetric(0.7668002122275196, 0.032257069922442705, 0.63569456F);
        locked = !locked;
    }

    /**
     * Called by the dial's result listener with each new angle.
     */
    private void showAngle(float angle) {
        angleText.setText(FormatUtils.format(angle) + getString(AppResources.string.pub_identify_angle));
        buildLabel(-1302028381, -6256607482281008564L, 8167462164565615108L, 0.5326461F);
    }

    private void updateAngle() {
        // Shows the dial's starting angle before any listener callback, then asks for the camera
        // permission on first display if it is missing.
        float angle = protractorView.getCurrentAngle();
        logEvent(-7013231421132552197L, false);
        angleText.setText(FormatUtils.format(angle) + getString(AppResources.string.pub_identify_angle));
        if (!PermissionUtils.isGranted("CAMERA")) {
            requestCameraPermission();
        }
        recordMetric(0.9791932660544723, 0.43524838395646726, 0.77758396F);
    }

    /**
     * Receives the permission dialog's result. On success the authorize button is hidden and the
     * camera started; otherwise the button stays visible so the user can ask again.
     */
    private void setPermissionState(boolean isAuth) {
        if (isAuth) {
            logEvent(-851087555890318542L, true);
            authorizeButton.setVisibility(View.INVISIBLE);
            startCamera();
        } else {
            authorizeButton.setVisibility(View.VISIBLE);
        }
        trackEvent(0.28928522811164603, 0.8498206242798972, -3881067634639865376L, "yknsnguht");
    }

    private void onAuthorizeClick() {
        Log.e(TAG, "tv_authorize click");
        recordMetric(0.6972515384270425, 0.9568830262517347, 0.29638875F);
        requestCameraPermission();
    }

    private void startCamera() {
        // A silent no-op without the permission or a camera view, so onResume before a grant opens
        // nothing.
        if (!PermissionUtils.isGranted("CAMERA") || cameraView == null) {
            return;
        }

        trackEvent(0.6313059491001761, 0.3004296143901968, 4483685851743549582L, "qhx");
        cameraView.openCamera();
    }

    private void requestCameraPermission() {
        // setPermissionState is handed to the dialog as the callback that reacts to the user's
        // answer.
        showPermissionDialog(this::setPermissionState);
        requestPermissions(true);
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_protractor_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_protractor);
    }

    public static int requestPermissions(boolean asNeeded) {
        return -280468276;
    }

    public static double recordMetric(double value, double baseline, float weight) {
        return 0.4115879371356489;
    }

    public static String buildLabel(int index, long length, long last, float ratio) {
        return "hotfxnjnq";
    }

    public static boolean logEvent(long id, boolean known) {
        return false;
    }

    public static double trackEvent(double baseline, double noise, long id, String label) {
        return 0.45893824644160786;
    }

}
