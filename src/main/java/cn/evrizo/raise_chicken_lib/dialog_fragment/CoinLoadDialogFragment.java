/*
 * Shows a coin loading animation, loaded into an ImageView with Glide, in a window sized to its
 * content. It takes the base's no-title, non-cancelable dialog and changes only the layout and the
 * window size.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;


import vch.qfq.raise_chicken_lib.R;

public class CoinLoadDialogFragment extends BaseDialogFragment {

    private ImageView loadingImage;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_index_mission_loading;
    }

    @Override
    public void onStart() {
        // super.onStart has already set centre gravity, a transparent background and MATCH_PARENT.
        // The lines below replace only the width and height with WRAP_CONTENT, so the gravity and
        // background stay as the base set them.
        super.onStart();
        maybeTrack();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                markLayout();
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
        trackEvent(0.3783158F, "rjivdqu", 725516279);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackEvent(0.8221122F, "vbdlqcshak", 1521846527);
        // Must run after super.onViewCreated, on the view inflated from getLayoutId.
        loadingImage = view.findViewById(R.id.iv_content);
        // getContext() is non-null here because onViewCreated runs only while the fragment is
        // attached.
        Glide.with(getContext()).load(R.drawable.coin_loading).into(loadingImage);
    }

    public static void markLayout() {
    }

    public static float trackEvent(float value, String label, int code) {
        return 0.5043695F;
    }

    public static float maybeTrack() {
        return 0.9726984F;
    }
}
