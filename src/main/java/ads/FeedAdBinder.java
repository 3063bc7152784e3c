/*
 * Renders a loaded feed ad into a caller-supplied container. showFeedAd picks a layout from the
 * ad's image mode, and inflateAdLayout reuses or inflates that layout and returns the id of the
 * tag that marks its root. One of three bind methods then collects the tagged child views into a
 * holder and a MediationViewBinder. fillAdContent wires the dislike button, chooses click and
 * creative views and registers them through NativeAd2, and fillAdData writes the text, icon and
 * button label. Views are always located by tag strings read from resources, never by id, so every
 * layout must carry those tags.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

import adsdk.NativeAd2;
import app.util.DisplayUtils;
import app.build.StringDecoder;

import hostapp.base.core.BaseApplication;
import app.core.base.R;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqImageUtil;

/**
 * Stateless helper: every method is static, and the only field is the log tag, so concurrent binds
 * into different containers share nothing here.
 */
public class FeedAdBinder {
    /**
     * Used as the Log tag when fillAdContent cannot register the ad because the container is not a
     * FrameLayout.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Does nothing when the ad or the container is null. activity, nativeAd and callback are
     * passed on unchecked; nativeAd is only used when the container turns out to be a FrameLayout.
     */
    public static void showFeedAd(Activity activity, int adPosition, ViewGroup adContainer, TTFeedAd ad, NativeAd2 nativeAd, QfqAdLoader.QfqFeedCallback callback) {
        if (ad != null && adContainer != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String imageModeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getImageMode();
            int adTypeID;

            // 按素材图片模式选择布局
            switch (ad.getImageMode()) {
                // Image modes 2, 3 and 16 share bindLargePicAd, each with its own layout resource;
                // mode 2 inflates the small-pic layout but is bound the same way, with one main
                // image.
                case 2:
                    adTypeID = inflateAdLayout(activity, adContainer, R.string.qfq_tag_gm_native_type_small, R.layout.qfq_ad_small_pic);
                    bindLargePicAd(activity, adPosition, adContainer, adTypeID, ad, nativeAd, callback);
                    break;
                case 3:
                    adTypeID = inflateAdLayout(activity, adContainer, R.string.qfq_tag_gm_native_type_large, R.layout.qfq_ad_large_pic);
                    bindLargePicAd(activity, adPosition, adContainer, adTypeID, ad, nativeAd, callback);
                    break;
                case 16:
                    adTypeID = inflateAdLayout(activity, adContainer, R.string.qfq_tag_gm_native_type_vertical, R.layout.qfq_ad_vertical_pic);
                    bindLargePicAd(activity, adPosition, adContainer, adTypeID, ad, nativeAd, callback);
                    break;
                // Mode 4 is the only one bound with three separate images.
                case 4:
                    adTypeID = inflateAdLayout(activity, adContainer, R.string.qfq_tag_gm_native_type_group, R.layout.qfq_ad_group_pic);
                    bindGroupPicAd(activity, adPosition, adContainer, adTypeID, ad, nativeAd, callback);
                    break;
                case 5: // 视频ad样式
                // Modes 5 and 15 fall through to the same video layout and binder.
                case 15:
                    adTypeID = inflateAdLayout(activity, adContainer, R.string.qfq_tag_gm_native_type_video, R.layout.qfq_ad_large_video);
                    bindVideoAd(activity, adPosition, adContainer, adTypeID, ad, nativeAd, callback);
                    break;
                // Any other mode leaves the container as it is: nothing is inflated, bound or
                // registered, and the callback is not told.
                default:
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * Returns the tag resource id that the bind methods must use to find the ad root, which is not
     * always typeAdID. A root tagged as the combined "all" layout wins whatever type was
     * requested. Otherwise the requested type's root is looked up, and only if neither exists is
     * the container cleared and layoutId inflated. Example: the container holds the large-pic
     * layout and a video ad arrives, so there is no "all" root and no video root; the container is
     * cleared, the video layout inflated, and the video tag id returned. A second video ad reuses
     * that layout without inflating.
     */
    private static int inflateAdLayout(Activity activity, ViewGroup adContainer, int typeAdID, int layoutId) {
        int adLayoutTypeId = typeAdID;
        View inflatedLayout = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_type_all));

        if (inflatedLayout != null) {
            adLayoutTypeId = R.string.qfq_tag_gm_native_type_all;
        } else {
            inflatedLayout = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(adLayoutTypeId));
        }

        if (inflatedLayout == null) {
            // Clears the previous type's layout so two ad roots never sit side by side, where
            // findViewWithTag could pick the stale one.
            adContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(BaseApplication.instance);
            // Inflated with attachToRoot false so the XML layout params are built for adContainer,
            // then added explicitly. The root of layoutId must carry the tag for typeAdID, because
            // the bind methods use that lookup without a null check.
            inflatedLayout = layoutInflater.inflate(layoutId, adContainer, false);
            adContainer.addView(inflatedLayout);
        }

        return adLayoutTypeId;
    }

    /**
     * Hides the main image and the group block that a combined layout also contains. In that
     * layout it adds a video frame if none exists, then collects the tagged views and registers
     * the id of each one found with the builder.
     */
    private static void bindVideoAd(Activity activity, int adPosition, @NonNull View adContainer, int typeAdID, @NonNull TTFeedAd ad, NativeAd2 nativeAd, QfqAdLoader.QfqFeedCallback callback) {
        VideoAdHolder videoAdHolder = new VideoAdHolder();
        View videoAdContainer = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(typeAdID));

        View multiAdView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        if (multiAdView != null) {
            multiAdView.setVisibility(View.GONE);
        }

        View multiContentView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        if (multiContentView != null) {
            multiContentView.setVisibility(View.GONE);
        }

        // Only the combined layout gets a video frame added here; once added, later binds find it
        // by tag and skip inflation, so repeated video ads do not stack frames.
        if (R.string.qfq_tag_gm_native_type_all == typeAdID) {
            View videoAdView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
            if (videoAdView == null) {
                ViewGroup mainContentView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_main_content));
                LayoutInflater layoutInflater = LayoutInflater.from(BaseApplication.instance);
                FrameLayout ttVideoLayout = (FrameLayout) layoutInflater.inflate(R.layout.qfq_ad_tt_video, mainContentView, false);

                // Width is screen width minus 76dp, and only its half is used, as the frame's
                // height; the width itself is MATCH_PARENT. Example: a 1080px screen at density 3
                // gives 1080 - 228 = 852, so the height is 426px.
                int videoAdWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76f);

                // Params come from inflating against mainContentView; if they are absent the XML
                // size is kept.
                ViewGroup.LayoutParams layoutParams = ttVideoLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = videoAdWidth / 2;

                    ttVideoLayout.setLayoutParams(layoutParams);
                }

                mainContentView.addView(ttVideoLayout);
            }
        }

        // Each lookup returns null when the current layout has no view with that tag; the casts
        // throw if a tagged view has a different type.
        videoAdHolder.titleView = (TextView) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        videoAdHolder.sourceView = (TextView) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        videoAdHolder.descriptionView = (TextView) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        videoAdHolder.iconView = (ImageView) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        videoAdHolder.callToActionView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        videoAdHolder.logoLayout = (ViewGroup) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        videoAdHolder.mediaView = (FrameLayout) videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        videoAdHolder.dislikeView = videoAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        // adPosition goes straight to the builder constructor; each id set below tells the binder
        // which view in the registered layout plays that role.
        MediationViewBinder.Builder multiViewBinder = new MediationViewBinder.Builder(adPosition);

        // Only views that exist are registered. A view without an id would register View.NO_ID.
        if (videoAdHolder.titleView != null) {
            multiViewBinder.titleId(videoAdHolder.titleView.getId());
        }
        if (videoAdHolder.sourceView != null) {
            multiViewBinder.sourceId(videoAdHolder.sourceView.getId());
        }
        if (videoAdHolder.descriptionView != null) {
            multiViewBinder.descriptionTextId(videoAdHolder.descriptionView.getId());
        }
        // Made visible explicitly because, in the combined layout, bindLargePicAd and
        // bindGroupPicAd hide this same tagged frame.
        if (videoAdHolder.mediaView != null) {
            videoAdHolder.mediaView.setVisibility(View.VISIBLE);
            multiViewBinder.mediaViewIdId(videoAdHolder.mediaView.getId());
        }
        if (videoAdHolder.callToActionView != null) {
            multiViewBinder.callToActionId(videoAdHolder.callToActionView.getId());
        }
        if (videoAdHolder.iconView != null) {
            multiViewBinder.iconImageId(videoAdHolder.iconView.getId());
        }
        if (videoAdHolder.logoLayout != null) {
            // Emptied before its id goes to the binder, so a reused layout holds nothing from an
            // earlier bind in the logo slot.
            videoAdHolder.logoLayout.removeAllViews();
            // 把logo布局提到最上层
            videoAdHolder.logoLayout.bringToFront();
            multiViewBinder.logoLayoutId(videoAdHolder.logoLayout.getId());
        }

        MediationViewBinder mediationViewBinder = multiViewBinder.build();

        // Passes the outer container, not the type root; fillAdContent looks the root up again by
        // typeAdID.
        fillAdContent(activity, adContainer, typeAdID, videoAdHolder, ad, mediationViewBinder, nativeAd, callback);
    }

    /**
     * Serves image modes 2, 3 and 16. It hides the group block and video frame, shows and
     * registers the main image, and after registration loads the ad's first image into it.
     */
    private static void bindLargePicAd(Activity activity, int adPosition, @NonNull View adContainer, int typeAdID, @NonNull TTFeedAd ad, NativeAd2 nativeAd, QfqAdLoader.QfqFeedCallback callback) {
        LargePicAdHolder largePicAdHolder = new LargePicAdHolder();
        View largePicAdContainer = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(typeAdID));

        largePicAdHolder.titleView = (TextView) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        largePicAdHolder.sourceView = (TextView) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        largePicAdHolder.descriptionView = (TextView) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        largePicAdHolder.mainImageView = (ImageView) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        largePicAdHolder.iconView = (ImageView) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        largePicAdHolder.callToActionView = largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        largePicAdHolder.logoLayout = (ViewGroup) largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        largePicAdHolder.dislikeView = largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        View multiAdContent = largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        if (multiAdContent != null) {
            multiAdContent.setVisibility(View.GONE);
        }

        // Hidden because the combined layout keeps the video frame that bindVideoAd made visible.
        View videoAdContent = largePicAdContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (videoAdContent != null) {
            videoAdContent.setVisibility(View.GONE);
        }

        MediationViewBinder.Builder multiViewBinder = new MediationViewBinder.Builder(adPosition);

        if (largePicAdHolder.titleView != null) {
            multiViewBinder.titleId(largePicAdHolder.titleView.getId());
        }
        if (largePicAdHolder.sourceView != null) {
            multiViewBinder.sourceId(largePicAdHolder.sourceView.getId());
        }
        if (largePicAdHolder.descriptionView != null) {
            multiViewBinder.descriptionTextId(largePicAdHolder.descriptionView.getId());
        }
        if (largePicAdHolder.mainImageView != null) {
            // Shown again because bindVideoAd and bindGroupPicAd hide the same tagged view in the
            // combined layout.
            largePicAdHolder.mainImageView.setVisibility(View.VISIBLE);
            multiViewBinder.mainImageId(largePicAdHolder.mainImageView.getId());
        }
        if (largePicAdHolder.callToActionView != null) {
            multiViewBinder.callToActionId(largePicAdHolder.callToActionView.getId());
        }
        if (largePicAdHolder.iconView != null) {
            multiViewBinder.iconImageId(largePicAdHolder.iconView.getId());
        }
        if (largePicAdHolder.logoLayout != null) {
            largePicAdHolder.logoLayout.removeAllViews();
            // 把logo布局提到最上层
            largePicAdHolder.logoLayout.bringToFront();
            multiViewBinder.logoLayoutId(largePicAdHolder.logoLayout.getId());
        }

        MediationViewBinder mediationViewBinder = multiViewBinder.build();
        // The binder is stored on the holder here and in bindGroupPicAd; bindVideoAd leaves the
        // field unset.
        largePicAdHolder.binder = mediationViewBinder;

        fillAdContent(activity, adContainer, typeAdID, largePicAdHolder, ad, mediationViewBinder, nativeAd, callback);

        // Only the first image is used; a null or empty list leaves the main image unchanged. The
        // load runs after registration, once the views are bound.
        if (CollectionUtils.isNotEmpty(ad.getImageList())) {
            TTImage image = ad.getImageList().get(0);
            String imageUrl = image.getImageUrl();

            QfqImageUtil.load(largePicAdHolder.mainImageView, imageUrl);
        }
    }

    /**
     * Binds mode 4. It shows the three-image block, hides the single main image and video frame,
     * registers the three image views, and then loads up to three image URLs.
     */
    private static void bindGroupPicAd(Activity activity, int adPosition, @NonNull View adContainer, int typeAdID, @NonNull TTFeedAd ad, NativeAd2 nativeAd, QfqAdLoader.QfqFeedCallback callback) {
        GroupAdHolder groupAdHolder = new GroupAdHolder();
        View groupImgContainer = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(typeAdID));

        // The combined layout must contain the group content view, since it is made visible
        // without a null check; dedicated group layouts skip this step.
        if (R.string.qfq_tag_gm_native_type_all == typeAdID) {
            View groupContentView = groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
            groupContentView.setVisibility(View.VISIBLE);
        }

        View groupImage = groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        if (groupImage != null) {
            groupImage.setVisibility(View.GONE);
        }

        View adVideo = groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (adVideo != null) {
            adVideo.setVisibility(View.GONE);
        }

        groupAdHolder.titleView = (TextView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        groupAdHolder.sourceView = (TextView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        groupAdHolder.descriptionView = (TextView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        groupAdHolder.iconView = (ImageView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        groupAdHolder.callToActionView = groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        groupAdHolder.logoLayout = (ViewGroup) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        groupAdHolder.groupImage1View = (ImageView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image1));
        groupAdHolder.groupImage2View = (ImageView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image2));
        groupAdHolder.groupImage3View = (ImageView) groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image3));
        groupAdHolder.dislikeView = groupImgContainer.findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        MediationViewBinder.Builder multiViewBinder = new MediationViewBinder.Builder(adPosition);

        if (groupAdHolder.titleView != null) {
            multiViewBinder.titleId(groupAdHolder.titleView.getId());
        }
        if (groupAdHolder.sourceView != null) {
            multiViewBinder.sourceId(groupAdHolder.sourceView.getId());
        }
        if (groupAdHolder.descriptionView != null) {
            multiViewBinder.descriptionTextId(groupAdHolder.descriptionView.getId());
        }
        // The first group image is registered both as the main image and as group image 1.
        if (groupAdHolder.groupImage1View != null) {
            multiViewBinder.mainImageId(groupAdHolder.groupImage1View.getId());
        }
        if (groupAdHolder.callToActionView != null) {
            multiViewBinder.callToActionId(groupAdHolder.callToActionView.getId());
        }
        if (groupAdHolder.iconView != null) {
            multiViewBinder.iconImageId(groupAdHolder.iconView.getId());
        }
        if (groupAdHolder.logoLayout != null) {
            groupAdHolder.logoLayout.removeAllViews();
            // 把logo布局提到最上层
            groupAdHolder.logoLayout.bringToFront();
            multiViewBinder.logoLayoutId(groupAdHolder.logoLayout.getId());
        }
        if (groupAdHolder.groupImage1View != null) {
            multiViewBinder.groupImage1Id(groupAdHolder.groupImage1View.getId());
        }
        if (groupAdHolder.groupImage2View != null) {
            multiViewBinder.groupImage2Id(groupAdHolder.groupImage2View.getId());
        }
        if (groupAdHolder.groupImage3View != null) {
            multiViewBinder.groupImage3Id(groupAdHolder.groupImage3View.getId());
        }

        MediationViewBinder mediationViewBinder = multiViewBinder.build();
        groupAdHolder.binder = mediationViewBinder;

        fillAdContent(activity, adContainer, typeAdID, groupAdHolder, ad, mediationViewBinder, nativeAd, callback);

        // Images load only when the list has at least three entries, so with one or two none is
        // shown. Entries beyond the third are ignored, and a null URL skips just its own view.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            TTImage image1 = ad.getImageList().get(0);
            TTImage image2 = ad.getImageList().get(1);
            TTImage image3 = ad.getImageList().get(2);

            String imageUrl1 = image1.getImageUrl();
            String imageUrl2 = image2.getImageUrl();
            String imageUrl3 = image3.getImageUrl();

            if (imageUrl1 != null) {
                QfqImageUtil.load(groupAdHolder.groupImage1View, imageUrl1);
            }
            if (imageUrl2 != null) {
                QfqImageUtil.load(groupAdHolder.groupImage2View, imageUrl2);
            }
            if (imageUrl3 != null) {
                QfqImageUtil.load(groupAdHolder.groupImage3View, imageUrl3);
            }
        }
    }

    /**
     * Shared final step for all three binders: it wires dislike, builds the click and creative
     * lists, makes the container and type root visible, and registers them with NativeAd2. It
     * always ends by filling the text and icon, whether or not registration happened.
     */
    private static void fillAdContent(Activity activity, View adContainer, int typeAdID, AdViewHolder adHolder, TTFeedAd ad, MediationViewBinder mediationViewBinder, NativeAd2 nativeAd, QfqAdLoader.QfqFeedCallback callback) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String dislikeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getMediationManager().hasDislike();

        String sourceMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSource();

        // On click, the SDK dislike dialog is requested only when the mediation manager reports
        // dislike support. Choosing any option in it hides the ad, and cancel or show do nothing.
        // With no dialog, the ad is hidden at once through handleDislike.
        if (adHolder.dislikeView != null) {
            adHolder.dislikeView.setVisibility(View.VISIBLE);
            adHolder.dislikeView.setOnClickListener(v -> {
                TTAdDislike dislike = null;
                if (ad.getMediationManager().hasDislike()) {
                    dislike = ad.getDislikeDialog(activity);
                }
                if (dislike != null) {
                    dislike.showDislikeDialog();
                    dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            dislikeAd(adContainer, callback);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                } else {
                    handleDislike(adContainer, callback);
                }
            });
        }

        // Without a call-to-action view, the whole container, title, description and the holder's
        // media views are clickable, chosen by the holder's subclass; with one, only that view is.
        // Entries are added as found, so a view missing from the layout enters the list as null.
        List<View> clickViews = new ArrayList<>();
        if (adHolder.callToActionView == null) {
            clickViews.add(adContainer);
            clickViews.add(adHolder.titleView);
            clickViews.add(adHolder.descriptionView);
            if (adHolder instanceof LargePicAdHolder) {
                clickViews.add(((LargePicAdHolder) adHolder).mainImageView);
            } else if (adHolder instanceof VideoAdHolder) {
                clickViews.add(((VideoAdHolder) adHolder).mediaView);
            } else if (adHolder instanceof GroupAdHolder) {
                GroupAdHolder groupAdHolder = (GroupAdHolder) adHolder;
                clickViews.add(groupAdHolder.groupImage1View);
                clickViews.add(groupAdHolder.groupImage2View);
                clickViews.add(groupAdHolder.groupImage3View);
            }
        } else {
            clickViews.add(adHolder.callToActionView);
        }

        // Creative views always hold exactly the call-to-action view, null when the layout has
        // none.
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adHolder.callToActionView);

        // Registration needs a FrameLayout container; any other container type only gets a toast
        // and an error log, so the ad is shown with text but no click handling.
        if (adContainer instanceof FrameLayout) {
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

            // Both the container and the type root are forced visible, undoing an earlier dislike
            // that set the container to GONE.
            View adContainerLayout = adContainer.findViewWithTag(BaseApplication.instance.getResources().getString(typeAdID));
            if (adContainerLayout.getVisibility() != View.VISIBLE) {
                adContainerLayout.setVisibility(View.VISIBLE);
            }

            // Registers on the type root when it is itself a FrameLayout, otherwise on the outer
            // container. Example: a LinearLayout root means adContainer is passed instead.
            ViewGroup adViewContainer = (ViewGroup) adContainer;
            if (adContainerLayout instanceof FrameLayout) {
                adViewContainer = (ViewGroup) adContainerLayout;
            }

            nativeAd.registerViewForInteraction(activity, adViewContainer, clickViews, creativeViews, null, null, mediationViewBinder);
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs in both branches above, so text and icon appear even when registration was skipped.
        fillAdData(adHolder, ad);
    }

    /**
     * Public entry with the same effect as handleDislike; the SDK dislike dialog's selection
     * callback above goes through it.
     */
    public static void dislikeAd(View adContainer, QfqAdLoader.QfqFeedCallback callback) {
        handleDislike(adContainer, callback);
    }

    /**
     * Hides the container with GONE so it takes no space. Only a QfqNativeFeedCallback is told
     * through onDislike; other callback types get no notice, and the instanceof test is already
     * false for null.
     */
    private static void handleDislike(View adContainer, QfqAdLoader.QfqFeedCallback callback) {

        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }

        if (callback != null && callback instanceof QfqAdLoader.QfqNativeFeedCallback) {
            ((QfqAdLoader.QfqNativeFeedCallback) callback).onDislike();
        }
    }

    /**
     * Each view is optional and is skipped when its layout lacks it. The icon loads only when both
     * the icon object and its URL are non-null.
     */
    private static void fillAdData(AdViewHolder adHolder, TTFeedAd ad) {
        if (adHolder.titleView != null) {
            adHolder.titleView.setText(ad.getTitle());
        }

        if (adHolder.descriptionView != null) {
            adHolder.descriptionView.setText(ad.getDescription());
        }

        if (adHolder.sourceView != null) {
            // An empty or null source is replaced by a fixed decoded text rather than left blank.
            adHolder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ad.getSource());
        }

        String srcIcon = null;

        if (ad.getIcon() != null) {
            srcIcon = ad.getIcon().getImageUrl();
        }

        if (srcIcon != null) {
            QfqImageUtil.load(adHolder.iconView, srcIcon);
        }

        String buttonText = ad.getButtonText();
        // 交互类型为 5 时按钮使用固定文字，其余类型使用广告自带的按钮文字
        if (adHolder.callToActionView != null) {
            // The call-to-action view is made visible in every branch. Type 5 gets a fixed decoded
            // label; all other types use the ad's button text, or a fixed fallback when that is
            // empty. A view that is not a TextView is shown with its text unchanged.
            switch (ad.getInteractionType()) {
                case 5:
                    adHolder.callToActionView.setVisibility(View.VISIBLE);
                    // Button extends TextView, so both branches make the same setText call.
                    if (adHolder.callToActionView instanceof Button) {
                        ((Button) adHolder.callToActionView).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (adHolder.callToActionView instanceof TextView) {
                        ((TextView) adHolder.callToActionView).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                // Type 4 has no branch of its own and takes the default path.
                case 4:
                default:
                    adHolder.callToActionView.setVisibility(View.VISIBLE);
                    if (adHolder.callToActionView instanceof Button) {
                        ((Button) adHolder.callToActionView).setText(TextUtils.isEmpty(buttonText) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : buttonText);
                    } else if (adHolder.callToActionView instanceof TextView) {
                        ((TextView) adHolder.callToActionView).setText(TextUtils.isEmpty(buttonText) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : buttonText);
                    }
                    break;
            }
        }
    }

    /**
     * Holds the views one bind found by tag; any field is null when the layout had no such view.
     * Private constructors restrict creation to this class's bind methods.
     */
    public static class AdViewHolder {

        public TextView titleView;

        public TextView descriptionView;

        public TextView sourceView;

        public ImageView iconView;

        public View callToActionView;

        public ViewGroup logoLayout;

        public View dislikeView;

        public MediationViewBinder binder;

        private AdViewHolder() {
        }

    }

    /**
     * mediaView is the frame registered as the binder's media view; fillAdContent adds it to the
     * click views when there is no call-to-action view.
     */
    public static class VideoAdHolder extends AdViewHolder {

        public FrameLayout mediaView;

        private VideoAdHolder() {
        }
    }

    /**
     * mainImageView receives the first image of the ad and joins the click views when there is no
     * call-to-action view.
     */
    public static class LargePicAdHolder extends AdViewHolder {

        public ImageView mainImageView;

        private LargePicAdHolder() {
        }
    }

    /**
     * The three image views take the first three images in order; all three join the click views
     * when there is no call-to-action view.
     */
    public static class GroupAdHolder extends AdViewHolder {

        public ImageView groupImage1View;

        public ImageView groupImage2View;

        public ImageView groupImage3View;

        private GroupAdHolder() {
        }
    }
}
