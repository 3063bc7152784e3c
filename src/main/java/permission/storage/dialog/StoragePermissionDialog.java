/*
 * A confirmation dialog that asks for image or storage access and reports the outcome once, as a
 * boolean, to a ResultListener before dismissing. The grant button starts the runtime permission
 * request through PermissionUtils, and the cancel button reports false. If the request is denied
 * permanently and no rationale is due, a settings screen is opened instead. When that settings
 * screen returns, onActivityResult checks the permission again and reports the result. Call
 * setListener before display so the result has somewhere to go.
 */
package permission.storage.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.module.AppResources;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import app.build.StringDecoder;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 *  存储权限提示弹窗
 */
public class StoragePermissionDialog extends DialogFragment {

    /**
     * Tags the settings launch so that only its return, matched by this value in onActivityResult,
     * triggers a fresh permission check.
     */
    private final int requestCode = 2000;

    private TextView grantedText;
    private TextView cancelText;

    private String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned in onCreateDialog and null before that, which is why dismiss and onStart test it
     * first.
     */
    public Dialog dialog = null;
    public View rootView;
    /**
     * May be null, in which case notifyResultAndDismiss just closes the dialog without reporting.
     */
    private ResultListener listener;

    public StoragePermissionDialog() {
        placeholderValue();
        noop();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
        placeholderValue();
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void display(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        placeholderLong(0.06791192F, 7413353959673136488L, 138609374, "");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with state loss allowed, so showing after the host has saved its state does not
        // throw. Running the pending transactions right after means the fragment is already added
        // when display returns.
        FragmentTransaction ft = manager.beginTransaction();
        placeholderLong(0.6196001F, 673909856890869852L, -1990994113, "");
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        placeholderBoolean(true, 0.7788566410776177, -331167782388537926L, 0.9835115775258894);
        manager.executePendingTransactions();
    }

    private void onCancelClick() {
        notifyResultAndDismiss(false);
    }

    /**
     * 授权
     */
    private void onGrantClick() {
        // Does not close the dialog itself. The permission callback or onActivityResult decides
        // when to report and dismiss.
        requestStoragePermission();
        noop();
    }

    // Builds an intent that opens the app's permission settings, falling back to the general settings screen
    private Intent buildSettingsIntent(Context context) {
        // With no context there is nothing to resolve against, and onDenied then skips launching
        // anything.
        if (context == null) {
            return null;
        }

        Intent intent;
        noop();
        // Builds a device-specific settings intent only when the decoded name equals
        // Build.MANUFACTURER, ignoring case. Every other device goes straight to the fallback
        // below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
            intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setClassName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            logStep("");
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        } else {
            intent = null;
        }

        // If the candidate intent is missing or no activity can handle it, a second intent is
        // tried whose data URI ends with this package name. If that also fails to resolve, a plain
        // action intent with no data is used, and that last one is returned without a resolve
        // check.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placeholderValue();
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        placeholderValue();
        return intent;
    }

    //打开真实权限弹窗
    public void requestStoragePermission() {
        String[] permissions;
        boolean shouldShowRationale;
        // API 33 and above request READ_MEDIA_IMAGES. Older versions take their permission array
        // from PermissionConstants for the decoded group name.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[] {Manifest.permission.READ_MEDIA_IMAGES};
            logStep("");
            // The rationale flag is read before the request is shown, so its value describes the
            // state before this attempt.
            shouldShowRationale = shouldShowRequestPermissionRationale(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            permissions = PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}));
            shouldShowRationale = shouldShowRequestPermissionRationale(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        noop();
        // A null or empty permission array starts no request, so no result is reported and the
        // dialog stays open.
        if (permissions != null && permissions.length > 0) {
            // Copied into an effectively final local so the anonymous callback can read it.
            boolean finalShouldShowRationale = shouldShowRationale;
            PermissionUtils.permission(permissions)
                           .callback(new PermissionUtils.FullCallback() {
                               @Override
                               public void onGranted(@NonNull List<String> permissionsGranted) {
                                   notifyResultAndDismiss(true);
                                   placeholderRatio("", 5488922636972205377L);
                               }

                               @Override
                               public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                                   // Suppose the user chose "don't ask again":
                                   // permissionsDeniedForever is non-empty and the rationale flag
                                   // is false, so the settings screen opens and the dialog stays
                                   // up until onActivityResult. Any other denial reports false at
                                   // once.
                                   if (permissionsDeniedForever.size() > 0 && !finalShouldShowRationale) {
                                       Intent intent = buildSettingsIntent(getContext());
                                       placeholderCount("", -1020532621, 2061945260, 1494284030);
                                       if (intent != null) {
                                           startActivityForResult(intent, requestCode);
                                       }
                                       placeholderCount("", -7890398, -451387322, -1741854722);
                                   } else {
                                       notifyResultAndDismiss(false);
                                   }
                               }

                               public static double placeholderRatio(String s, long l) {
                                   return 0.14242684181854626;
                               }

                               public static String placeholderText(long l) {
                                   return "";
                               }

                               public static long placeholderCount(String s, int i, int i1, int i2) {
                                   return 4897377287121060373L;
                               }

                               public static boolean placeholderFloat(float f, String s) {
                                   return false;
                               }
                           })
                           .request();
        }
        placeholderLong(0.9743675F, 8756465359702506933L, 197647837, "");
    }

    /**
     * The listener hears the result before the dialog closes.
     */
    public void notifyResultAndDismiss(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
        logStep("");
        dismiss();
    }

    @Override
    public void dismiss() {
        // Closes only the held Dialog. Any exception is printed and swallowed, and the rest of the
        // method is then skipped.
        try {
            if (dialog != null) {
                placeholderLong(0.40732414F, 3483064080006745283L, -883508662, "");
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logStep("");
    }

    @Override
    public int getTheme() {
        return AppResources.style.pub_main_eighty_alpha_000000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        placeholderValue();
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notifyResultAndDismiss(PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                logStep("");
                notifyResultAndDismiss(PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        noop();
        // Turning off both outside-touch and back cancellation means the dialog can only end
        // through the buttons or the permission flow.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.pub_main_dialog_fragment_storage_permission, container, false);
        noop();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        placeholderLong(0.6399188F, 7661949294658527389L, -1095082121, "");
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                placeholderValue();
                // Gravity 17 centres the window. The width is the screen width less 60 dp, for
                // example 1080 − 180 = 900 px at density 3, and a height of -2 is WRAP_CONTENT.
                attr.gravity = 17;
                attr.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                attr.height = -2;

                // A transparent background lets the inflated layout supply the visible card shape.
                window.setBackgroundDrawable(new ColorDrawable(0));
                placeholderLong(0.72393256F, -8219472907807251086L, 1159623957, "");
                window.setAttributes(attr);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logStep("");
        grantedText = (TextView) view.findViewById(AppResources.id.tv_granted);
        cancelText = (TextView) view.findViewById(AppResources.id.tv_cancel);

        // Both buttons are wired only after the view exists, so they cannot fire before
        // onCreateView has run.
        QfqFunctionUtil.setClickEvent(grantedText, () -> onGrantClick());

        logStep("");
        QfqFunctionUtil.setClickEvent(cancelText, () -> onCancelClick());
        placeholderValue();
    }

    public static int logStep(String s) {
        return -1627676280;
    }

    public static double placeholderBoolean(boolean z, double d, long l, double d1) {
        return 0.7328319013263592;
    }

    public static long placeholderLong(float f, long l, int i, String s) {
        return 2394139684347671862L;
    }

    public static void noop() {}

    public static double placeholderValue() {
        return 0.6633657386000986;
    }

    /**
     * Receives true only when the permission is granted, and false for cancel or denial.
     */
    public interface ResultListener {
        void onResult(boolean success);
    }
}
