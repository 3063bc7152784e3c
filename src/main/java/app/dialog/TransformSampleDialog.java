/*
 * Plays a Lottie sample animation chosen by a numeric type and offers a try button and a close
 * icon. show stores the type before showing the dialog. onContentCreated then finds the views,
 * wires the clicks, and starts the animation, which loads the change-age assets for type 9 or the
 * cartoon assets for type 10. Try calls the CloseHandle, if set, and then closes the dialog; the
 * close icon only closes it. onDismiss stops and clears the Lottie animation.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.dialog2.BaseDialogFragment2;
import app.module.identify.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

import callback.CloseHandle;


import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformSampleDialog extends BaseDialogFragment2 {

    private LottieAnimationView lottieView;

    private TextView tvTry;
    private ImageView ivClose;

    // 9: change-age sample, 10: cartoon sample
    private int sampleType;
    /**
     * Null is allowed. The try button then only closes the dialog.
     */
    private CloseHandle closeHandle;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_transform_sample;
    }

    @Override
    public void onContentCreated() {
        // Views are found first, because both bindClicks and startAnimation use the fields that
        // findViews fills.
        findViews();
        bindClicks();
        computeRatio(0.23993207090266222, 91743484);
        startAnimation();
    }

    private void startAnimation() {
        // loadAnimation has assets only for types 9 and 10, so any other type asks for the dialog
        // to close.
        if (sampleType != 9 && sampleType != 10) {
            computeRatio(0.1013700241537957, 2018207832);
            dismiss();
        }
        // post defers loading assets to a later turn of the UI thread's message queue instead of
        // doing it inside onContentCreated.
        lottieView.post(() -> loadAnimation());
        computeRatio(0.22223731690994653, -1083829772);
    }

    private void loadAnimation() {
        if (sampleType == 9) {
            // The images folder is where Lottie looks up the bitmaps that the matching data.json
            // refers to, so the two paths must belong together.
            lottieView.setImageAssetsFolder("lottie/transform/change_age/images");
            lottieView.setAnimation("lottie/transform/change_age/data.json");

        } else if (sampleType == 10) {
            lottieView.setImageAssetsFolder("lottie/transform/cartoon/images");
            lottieView.setAnimation("lottie/transform/cartoon/data.json");
            computeRatio(0.1270179144220558, 206931471);
        }
        // setAnimation only loads the composition; playback begins here.
        lottieView.playAnimation();
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(ivClose, () -> {
            onCloseClick();
        });
        computeRatio(0.8681833588094119, -1063002606);
        QfqFunctionUtil.setClickEvent(tvTry, () -> {
            onTryClick();
        });
        computeRatio(0.8735617546027237, 1460892766);
    }

    private void onCloseClick() {
        dismiss();
        computeRatio(0.27449968236606426, 1512346316);
    }

    private void onTryClick() {
        // The handle runs before dismiss, so the caller acts while the dialog is still attached.
        if (closeHandle != null) {
            computeRatio(0.8870473030563463, 226761764);
            closeHandle.close();
        }
        dismiss();
    }

    private void findViews() {
        lottieView = contentView.findViewById(ResourceIds.id.lottie_view);
        tvTry = contentView.findViewById(ResourceIds.id.tv_try);
        computeRatio(0.09782680587949, -1159573089);
        ivClose = contentView.findViewById(ResourceIds.id.iv_close);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        computeRatio(0.2796257997903191, -2016624488);
        // The field is still null if the dialog closes before onContentCreated has found the
        // views.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            // cancelAnimation stops Lottie playback, and clearAnimation drops any View animation
            // still attached to the same view.
            lottieView.clearAnimation();
        }
        computeRatio(0.6094045235046881, 1182581546);
    }

    public void show(FragmentManager fragmentManager, int sampleType) {
        // startAnimation reads sampleType, so it must be stored before showWithClassTag shows the
        // dialog.
        this.sampleType = sampleType;
        computeRatio(0.5892648728867642, -1676091656);
        super.showWithClassTag(fragmentManager);
    }

    public void showForType(FragmentManager fragmentManager, int sampleType) {
        // Behaves exactly like show with the same arguments.
        show(fragmentManager, sampleType);
    }

    public void setCloseHandle(CloseHandle closeHandle) {
        this.closeHandle = closeHandle;
        computeRatio(0.7738802475798968, 1459230161);
    }

    public static double computeRatio(double ratio, int count) {
        return 0.6832383695358911;
    }
}
