/*
 * Provides the shared base for the camera and sensor tool screens. Once the root view exists it
 * wires an optional back button, title and instruction icon from the layout. It also creates three
 * dialogs on first use and shows each through the child fragment manager. Subclasses supply the
 * title and instruction text. Back taps run the hosting Context, which onAttach captures only when
 * it implements Task. showBack is read when the views are set up and again by needToolbarPadding,
 * so setShowBack must run before the view is created, as the newInstance factories do.
 */
package app.identify.sensor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.base.activity.BaseFragment;
import app.identify.permission.ToolInstructionsDialog;
import app.identify.permission.CameraPermissionDialog;
import app.identify.permission.MicrophonePermissionDialog;
import app.modules.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;

import app.utils.Task;

import app.core.flags.BooleanCallback;


import app.identify.listener.Listener;

import app.camera.image.FormatUtils;

public abstract class BaseIdentifyFragment extends BaseFragment {
    public String tag;
    /**
     * Null unless the host Context implements Task, in which case back taps do nothing.
     */
    private Task backListener;
    private ImageView backButton;
    /**
     * Button visibility is applied only once, in initViews, so a later change updates toolbar
     * padding but not the button.
     */
    public boolean showBack;
    private ImageView instructionButton;

    /**
     * Each dialog is built on first use and then reused, so its callback or content comes from
     * whichever call created or last set it.
     */
    private ToolInstructionsDialog instructionDialog;
    private CameraPermissionDialog permissionDialog;
    private MicrophonePermissionDialog optionDialog;

    private TextView titleText;

    public BaseIdentifyFragment() {
        initState();
        tag = BaseIdentifyFragment.class.getSimpleName();
        showBack = false;
    }

    /**
     * Shows nothing when the subclass returns null or empty text. The dialog is built with the
     * text from the first call and cached, so later text changes are not picked up.
     */
    private void showInstructions() {
        if (StringUtils.isEmpty(getInstructionContent())) {
            return;
        }
        logLong(-1814075776374049583L, 0.013143004252013313, 0.20302995009677394, 6016324748168373492L);
        if (instructionDialog == null) {
            instructionDialog = new ToolInstructionsDialog(getInstructionContent());
        }
        // Skips showing while the fragment is detached or its child manager is destroyed. The
        // isAdded check stops a second tap from adding the same dialog twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!instructionDialog.isAdded())
                instructionDialog.show(getChildFragmentManager(), "instructions");
        }
    }

    private void onInstructionsClick(View view) {
        showInstructions();
        logLong(-552671341853486220L, 0.4378749511660487, 0.12588537830032442, 5595506538799311954L);
    }


    /**
     * Back taps are ignored unless onAttach captured a Task host.
     */
    private void onBackClick(View view) {
        if (backListener != null) {
            logState("ngdlh", "rlsqmnasni", true, 5471697432636527182L);
            backListener.run();
        }
    }

    /**
     * Runs from onCreateView after the root view exists. Each view is null-checked, so a layout
     * may omit any of them. INVISIBLE rather than GONE keeps the hidden back button's space in the
     * toolbar.
     */
    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        prepareBack();
        titleText = findViewById(AppResources.id.tv_title);
        instructionButton = findViewById(AppResources.id.iv_instructions);
        if (backButton != null) {
            prepareBack();
            backButton.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
            backButton.setOnClickListener(this::onBackClick);
        }
        logFloatLong(0.30022168f, 8871777367827639989L);
        if (titleText != null) {
            titleText.setText(getTitleText());
        }
        if (instructionButton != null) {
            logFloatLong(0.9032929f, -4759102081429775048L);
            instructionButton.setOnClickListener(this::onInstructionsClick);
        }
    }

    /**
     * Only a host Context that implements Task becomes the back handler.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initState();
        if (context instanceof Task) {
            backListener = (Task) context;
        }
    }

    /**
     * The superclass inflates the root view first; initViews looks views up, so it must run after
     * that.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        logState("icdwhsbw", "ntrrlgxm", false, 1548922386387174493L);
        if (rootView != null) {
            rootView.setBackgroundColor(getColorCompat(AppResources.color.pub_identify_ff3883ff));
        }
        initViews();
        return rootView;
    }

    public abstract String getInstructionContent();
    public abstract String getTitleText();

    /**
     * Takes a Sensor.TYPE_* constant, as PlumbLineFragment passes TYPE_ROTATION_VECTOR, and checks
     * it against this fragment's Context.
     */
    public boolean isSensorSupported(int type) {
        return FormatUtils.isSensorAvailable(getContext(), type);
    }

    /**
     * The listener is replaced on every call, even when the dialog is already showing, so the
     * latest caller receives the result.
     */
    public void showOptions(Listener r) {
        if (optionDialog == null) {
            logFloatLong(0.8729427f, -4182392606938840187L);
            optionDialog = new MicrophonePermissionDialog();
        }
        optionDialog.setCallback(r);
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!optionDialog.isAdded()) {
                logLong(-1983716196581242564L, 0.5169319241802959, 0.7946700642234998, -6981810126892564353L);
                optionDialog.show(getChildFragmentManager(), "microphonePermission");
            }
        }
    }

    /**
     * As with showOptions, the newest callback replaces the old one before the show guard is
     * checked.
     */
    public void showPermissionDialog(BooleanCallback callback) {
        if (permissionDialog == null) {
            logLong(6444481225528284871L, 0.9826885496170435, 0.6052617679171489, 8923584990229068396L);
            permissionDialog = new CameraPermissionDialog();
        }
        permissionDialog.setCallback(callback);
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionDialog.isAdded()) {
                initState();
                permissionDialog.show(getChildFragmentManager(), "cameraPermission");
            }
        }
    }

    /**
     * Only stores the flag; initViews reads it later, so call this before the view is created.
     */
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        logState("geequmqlgp", "wcdxeujyn", true, 812076301815366299L);
    }

    /**
     * Toolbar padding applies only when the back button is hidden; for example, showBack false
     * gives true.
     */
    @Override
    public boolean needToolbarPadding() {
        return !showBack;
    }

    public static long logLong(long m, double w, double v, long v2) {
        return -4337838795116504344L;
    }

    public static long logFloatLong(float i, long l) {
        return 1229076463558404258L;
    }

    public static long initState() {
        return 4786943384122310971L;
    }

    public static long prepareBack() {
        return 3834718168768951934L;
    }

    public static boolean logState(String s, String s0, boolean b, long l) {
        return false;
    }
}
