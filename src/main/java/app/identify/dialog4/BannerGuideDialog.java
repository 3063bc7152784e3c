/*
 * Shows a full-screen, transparent-backed guide dialog with a four-image swipeable banner and one
 * button that leaves for the thermal feature. onContentCreated finds the views, fills the banner
 * through loadBanners, then wires the button. onStart resizes the dialog window once it exists.
 * The button checks whether the app info is ready: if so it starts the ThermalTipDialog screen,
 * otherwise it opens the thermal guide, and either way it closes this dialog.
 */
package app.identify.dialog4;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.identify.main.ui.main.adapter.CoverViewHolder;
import app.daltetia.ui.ThermalTipDialog;
import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.sdk.ServiceManager;

import ai.vision.ThermalGuideHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

public class BannerGuideDialog extends BaseDialogFragment2 {

    private Banner guideBanner;
    private TextView tvExperience;
    /**
     * Drawable resource ids for the banner pages; the adapter built in loadBanners holds this same
     * list.
     */
    private List<Integer> bannerImages;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_thermal_image_guide;
    }

    @Override
    public void onContentCreated() {
        guideBanner = contentView.findViewById(ResourceIds.id.guide_banner);
        tvExperience = contentView.findViewById(ResourceIds.id.tv_experience);

        // Runs before the gallery effect and setCurrentItem so that the banner already has its
        // adapter and four items when those calls are made.
        loadBanners();
        // Gives the banner a gallery look in which neighbouring pages show at the sides.
        guideBanner.setBannerGalleryEffect(30, 15);
        guideBanner.setCurrentItem(1);
        bindClick();
    }

    @Override
    public void onStart() {
        // The window settings are applied after super.onStart, when the dialog's window is
        // available; a null dialog or window leaves the default size.
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The transparent background leaves only the layout's own content visible over the
                // stretched window.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }

    private void bindClick() {
        // The readiness check runs on each click, so the destination is decided when the button is
        // pressed, not when the dialog is built.
        QfqFunctionUtil.setClickEvent(tvExperience, () -> {
            if (ServiceManager.getAppInfo().isReady()) {
                startActivity(new Intent(getContext(), ThermalTipDialog.class));
            } else {
                ThermalGuideHelper.getInstance().openThermalGuide(getContext(), false);
            }
            dismiss();
        });

    }

    private void loadBanners() {
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        }

        // Clearing keeps the list at exactly four entries if onContentCreated runs again on the same
        // instance.
        bannerImages.clear();

        bannerImages.add(ResourceIds.drawable.pub_identify_4_thermal_image_guide_1);
        bannerImages.add(ResourceIds.drawable.pub_identify_4_thermal_image_guide_2);
        bannerImages.add(ResourceIds.drawable.pub_identify_4_thermal_image_guide_3);
        bannerImages.add(ResourceIds.drawable.pub_identify_4_thermal_image_guide_4);

        // A new adapter is attached on each call, but it wraps the same bannerImages list.
        guideBanner.setAdapter(new BannerAdapter<Integer, CoverViewHolder>(bannerImages) {
            @Override
            public CoverViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.pub_identify_4_layout_item_thermal_image_guide, parent, false);
                return new CoverViewHolder(view);
            }

            @Override
            public void onBindView(CoverViewHolder holder, Integer data, int position, int size) {
                // A null entry skips setImageResource, so a recycled holder keeps whatever image
                // it last showed.
                if (data != null) {
                    holder.coverImage.setImageResource(data);
                }
            }

        });
    }

}
