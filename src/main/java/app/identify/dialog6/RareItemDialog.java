/*
 * Shows a rare-item result dialog. showRareItem attaches the fragment, stores the item, fills the
 * name, rarity bar and cover, then starts a fade-in of title, description and button together with
 * a red-envelope entrance. When the envelope animation ends, a listener starts an endless pulse on
 * the shine background; onDestroy cancels every animator. View lookups and the ConstraintSet
 * snapshot happen in onContentCreated, and visibility changes go through that set. The close,
 * accept and item-info clicks are each reported to QfqStatistics; accept also notifies the
 * DismissCallback, and item info opens a reused ItemInfoDialog with the same item.
 */
package app.identify.dialog6;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.client.common.ui.widget.Base64TextView;
import com.obmeren.app.bean.result.GeneralDataBean;
import app.modules.identify.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareItemDialog extends BaseDialogFragment2 {
    private static final String TAG = RareItemDialog.class.getSimpleName();
    private ImageView closeButton;
    private ConstraintLayout parentLayout;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage;
    private ProgressBar rareIndexBar;
    private ImageView shineBgImage;
    private ImageView redEnvelopeImage;
    private ImageView titleImage;
    private Base64TextView descView;
    private TextView acceptButton;
    /**
     * Stays null until findViews runs, which is why bindData and startShineAnimation check it
     * before applying visibility changes.
     */
    private ConstraintSet constraintSet;
    /**
     * Endless pulse on the shine background, built each time the envelope animation ends and
     * stopped in onDestroy.
     */
    private AnimatorSet pulseAnimatorSet;
    /**
     * Envelope entrance animation; its end listener starts the pulse, so onDestroy removes its
     * listeners before cancelling it.
     */
    private AnimatorSet redEnvelopeAnimatorSet;
    /**
     * A single fade animator, reused by every startFadeAnimation call once it has been created.
     */
    private ValueAnimator fadeAnimator;
    private TextView nameText;
    /**
     * Item shown by the dialog, set by showRareItem; when null, the item info block is hidden and
     * the details click does nothing beyond tracking.
     */
    private GeneralDataBean rareItem;
    /**
     * Created on the first details click and reused for later clicks.
     */
    private ItemInfoDialog itemInfoDialog;
    /**
     * Notified only by the accept button, never by close.
     */
    private DismissCallback callback;

    /**
     * Sends one scanGetredpaper_function event. The type parameter is the decoded text of a string
     * resource, and the desc parameter is the label of the pressed button: closeBtn, clickBtn or
     * goodsdetailsBtn.
     */
    private void trackClick(String goodsdetailsBtn) {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        int typeResId = ResourceIds.string.pub_identify_exist_rare_item;
        mixLong(1272776340017947625L);
        statistics.params("openchest_function_type", Base64Utils.decodeStr(getString(typeResId)))
                .params("openchest_function_desc", goodsdetailsBtn)
                .send();
    }

    private void startRedEnvelope() {
        // Posted so the animation runs after layout, because animateRedEnvelope reads the measured
        // height, which is zero before the view is measured.
        redEnvelopeImage.post(() -> animateRedEnvelope());
        trace(2442746492305640032L, 0.2216596929516731);
    }

    private void onCloseClick() {
        // Close reports the click and dismisses without touching the callback.
        trackClick("closeBtn");
        trace(1078760342506007749L, 0.5771552576132769);
        dismiss();
    }

    private void onAcceptClick() {
        trackClick("clickBtn");
        trace(-4450311630213430304L, 0.7120802142061897);
        // The callback runs before dismiss, while the dialog is still showing; with no callback
        // set, the dialog just closes.
        DismissCallback callback = this.callback;
        if (callback != null) {
            callback.onAccept();
        }
        dismiss();
    }

    /**
     * Static accessors that let the fade animator's update listener reach the private views.
     */
    public static ImageView titleImageOf(RareItemDialog rareItemDialog) {
        return rareItemDialog.titleImage;
    }

    private void resetViews() {
        // Clears item-specific content so no earlier cover or name remains; the 0..100 range
        // matches the scaled curious index computed in bindData.
        coverImage.setImageDrawable(null);
        nameText.setText("");
        trace(-5206086066788162053L, 0.12856803201620182);
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
    }

    private void bindClickEvents() {
        // Needs the fields set by findViews; the whole item info block, not just a button, opens
        // the details.
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });
        trace(-7687867347040737030L, 0.3932387994174905);
        QfqFunctionUtil.setClickEvent(acceptButton, () -> {
            onAcceptClick();
        });
        QfqFunctionUtil.setClickEvent(itemInfoLayout, () -> {
            onGoodsDetailsClick();
        });
        mixFloat();
    }

    public static Base64TextView descViewOf(RareItemDialog rareItemDialog) {
        return rareItemDialog.descView;
    }

    private void startShineAnimation() {
        // The set was cloned from parentLayout in findViews, and applyTo re-applies the whole set.
        // Visibility is therefore changed through the set, so the change survives later applyTo
        // calls.
        if (constraintSet != null) {
            mixInt();
            constraintSet.setVisibility(shineBgImage.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }
        // Both axes grow to 1.2 and back within each 800 ms cycle and repeat without end (-1 is
        // ValueAnimator.INFINITE), so the set runs until onDestroy cancels it.
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(shineBgImage, "scaleX", 1.0F, 1.2F, 1.0F);
        scaleXObjectAnimator.setRepeatCount(-1);
        mixLong(-7496724340606704492L);
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(shineBgImage, "scaleY", 1.0F, 1.2F, 1.0F);
        scaleYObjectAnimator.setRepeatCount(-1);
        // A new set is built on each call and kept in the field so onDestroy can stop it.
        pulseAnimatorSet = new AnimatorSet();
        trace(6504119756548429185L, 0.646444828764412);
        pulseAnimatorSet.playTogether(scaleXObjectAnimator, scaleYObjectAnimator);
        pulseAnimatorSet.setDuration(800L);
        pulseAnimatorSet.setInterpolator(new LinearInterpolator());
        pulseAnimatorSet.start();
        mixFloat();
    }

    private void bindData() {
        if (constraintSet != null) {
            mixInt();
            // The item info block is hidden when there is no item.
            constraintSet.setVisibility(itemInfoLayout.getId(), rareItem == null ? View.GONE : View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }
        if (rareItem != null) {
            mixFloat();
            if (!StringUtils.isEmpty(rareItem.getKeyword())) {
                nameText.setText(rareItem.getKeyword());
            }
            trace(-7786314026373274828L, 0.1641957798853385);
            // curious index is scaled by 100 to fit the 0..100 progress bar
            BigDecimal curiousIndex = new BigDecimal(rareItem.getCuriousIndex());
            // setScale rounds half-up to two decimals, then intValue drops the fraction: an index
            // of 0.456 becomes 45.60 and progress 45, while 0.45999 becomes 45.999, rounds to
            // 46.00 and gives 46.
            int progress = curiousIndex.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            mixDouble(2091762945, 0.49855453F, "yehbe");
            String format = "progress--->" + progress;
            rareIndexBar.setProgress(progress);
            // A remote encyclopedia image, when present, takes priority over the locally captured
            // file; Glide loads it asynchronously into the cover.
            if (rareItem.getBaike_info() != null && !StringUtils.isEmpty(rareItem.getBaike_info().getImage_url())) {
                Glide.with(getContext()).load(rareItem.getBaike_info().getImage_url()).into(coverImage);
            } else {
                // Decoding the local file may throw; the error is printed and bindData returns
                // early, leaving the cover as it was.
                try {
                    mixFloat();
                    if (!StringUtils.isEmpty(rareItem.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(rareItem.getOriginFilePath());
                        // A null bitmap, such as from an unreadable file, leaves the cover
                        // unchanged.
                        if (bitmap != null) coverImage.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    trace(-6419289900871084759L, 0.8428660795834576);
                    return;
                }
                mixFloat();
            }
        }
        trace(-6419289900871084759L, 0.8428660795834576);
    }

    public static TextView acceptButtonOf(RareItemDialog rareItemDialog) {
        return rareItemDialog.acceptButton;
    }

    private void animateRedEnvelope() {
        // The start offset is the view height plus 100 px, so the envelope begins below its own
        // final area; for example, a 300 px tall view starts 400 px lower and slides up to 0.
        float height = redEnvelopeImage.getMeasuredHeight();
        float distance = 100.0F;
        mixInt();
        float initTY = height + distance;
        // A large camera distance, 16000 scaled by screen density, keeps the flip around the Y
        // axis from looking distorted or being clipped.
        redEnvelopeImage.setCameraDistance(redEnvelopeImage.getResources().getDisplayMetrics().density * 16000.0F);
        // Preset to 0.2 so the envelope is already small during the 330 ms before the scale
        // animators begin.
        redEnvelopeImage.setScaleX(0.2F);
        redEnvelopeImage.setScaleY(0.2F);
        mixFloat();
        ObjectAnimator rotationYObjectAnimator = ObjectAnimator.ofFloat(redEnvelopeImage, "rotationY", 180.0F, 0.0F);
        rotationYObjectAnimator.setStartDelay(300L);
        ObjectAnimator translationYObjectAnimator = ObjectAnimator.ofFloat(redEnvelopeImage, "translationY", initTY, 0.0F);
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(redEnvelopeImage, "scaleX", 0.2F, 1.0F);
        scaleXObjectAnimator.setStartDelay(330L);
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(redEnvelopeImage, "scaleY", 0.2F, 1.0F);
        trace(2273749912063828585L, 0.1268235727028718);
        scaleYObjectAnimator.setStartDelay(330L);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(redEnvelopeImage, "alpha", 0.0F, 1.0F);
        redEnvelopeAnimatorSet = new AnimatorSet();
        mixInt();
        // setDuration on the set gives every child 730 ms while their start delays still apply.
        // The flip therefore runs from 300 to 1030 ms and the scale from 330 to 1060 ms, while the
        // slide and fade run from 0 to 730 ms.
        redEnvelopeAnimatorSet.setDuration(730L);
        redEnvelopeAnimatorSet.playTogether(translationYObjectAnimator, scaleXObjectAnimator, scaleYObjectAnimator, alphaObjectAnimator, rotationYObjectAnimator);
        redEnvelopeAnimatorSet.setInterpolator(new LinearInterpolator());
        trace(4274577972334849252L, 0.4536707426731117);
        // Fires when the whole set ends. cancel also triggers onAnimationEnd, which is why
        // onDestroy strips the listeners before cancelling.
        redEnvelopeAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onRedEnvelopeAnimEnd(RareItemDialog.this);
                placeholderVoid();
            }

            public static void placeholderVoid() {
            }
        });
        redEnvelopeAnimatorSet.start();
    }

    /**
     * Lets the anonymous listener reach the private startShineAnimation.
     */
    public static void onRedEnvelopeAnimEnd(RareItemDialog rareItemDialog) {
        rareItemDialog.startShineAnimation();
    }

    private void onGoodsDetailsClick() {
        trackClick("goodsdetailsBtn");
        mixDouble(1612793160, 0.5980924F, "ysix");
        // The click is tracked even without an item; only opening the details needs one.
        if (rareItem == null) {
            mixInt();
            return;
        }
        if (itemInfoDialog == null) {
            itemInfoDialog = new ItemInfoDialog();
        }
        mixLong(1541409188293931844L);
        // Shows the child dialog only if it is not already added, this dialog is attached, and its
        // child manager is not destroyed. Showing an added fragment again, or through a destroyed
        // manager, would fail.
        if (!itemInfoDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
            itemInfoDialog.showWithItem(getChildFragmentManager(), "itemInfo", rareItem);
        }
        mixInt();
    }

    private void resetState() {
        mixDouble(1878942044, 0.2587796F, "sfmywe");
        resetViews();
    }

    private void findViews() {
        // Every view comes from contentView, and bindClickEvents, resetState and bindData all rely
        // on these fields, so this runs first.
        closeButton = (ImageView) contentView.findViewById(ResourceIds.id.iv_close);
        trace(-2504548396211596540L, 0.5899994037811658);
        acceptButton = (TextView) contentView.findViewById(ResourceIds.id.tv_accept);
        parentLayout = (ConstraintLayout) contentView.findViewById(ResourceIds.id.cl_parent);
        itemInfoLayout = (ConstraintLayout) contentView.findViewById(ResourceIds.id.cl_item_info);
        mixLong(-1612280267842318391L);
        coverImage = (ImageView) contentView.findViewById(ResourceIds.id.iv_cover);
        nameText = (TextView) contentView.findViewById(ResourceIds.id.tv_name);
        rareIndexBar = (ProgressBar) contentView.findViewById(ResourceIds.id.pb_rare_index);
        trace(7392480292395231856L, 0.3680584731535276);
        shineBgImage = (ImageView) contentView.findViewById(ResourceIds.id.iv_shine_bg);
        redEnvelopeImage = (ImageView) contentView.findViewById(ResourceIds.id.iv_red_envelope);
        titleImage = (ImageView) contentView.findViewById(ResourceIds.id.iv_title);
        descView = (Base64TextView) contentView.findViewById(ResourceIds.id.tv_desc);
        constraintSet = new ConstraintSet();
        mixLong(6953190753662633414L);
        // Must follow the parentLayout lookup, because clone reads that layout's current child
        // constraints.
        constraintSet.clone(parentLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mixFloat();
        // Each animator is paused, stripped of listeners, cancelled and cleared. Stripping the
        // listeners first keeps the envelope's end listener from starting a new pulse after
        // destruction.
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.pause();
            pulseAnimatorSet.removeAllListeners();
            pulseAnimatorSet.cancel();
            pulseAnimatorSet = null;
        }
        mixLong(-8844361828182415040L);
        if (redEnvelopeAnimatorSet != null) {
            redEnvelopeAnimatorSet.pause();
            redEnvelopeAnimatorSet.removeAllListeners();
            redEnvelopeAnimatorSet.cancel();
            mixInt();
            redEnvelopeAnimatorSet = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.pause();
            mixFloat();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            // Clearing the field means a later startFadeAnimation call builds a new animator.
            fadeAnimator = null;
        }
        trace(-2244025135462609043L, 0.17608436002055539);
    }

    @Override
    public void onStart() {
        super.onStart();
        mixLong(-1428866458687799102L);
        // Widens the dialog window to the full parent width each time the dialog starts, leaving
        // the height as it is; the null checks skip the resize when there is no dialog or window.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                mixFloat();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public void showRareItem(FragmentManager fragmentManager, String tag, GeneralDataBean item) {
        super.show(fragmentManager, tag);
        mixInt();
        // rareItem must be set before bindData reads it; binding and both animations start right
        // after show is requested.
        rareItem = item;
        bindData();
        startFadeAnimation();
        trace(6141034267353542180L, 0.2644281359483258);
        startRedEnvelope();
    }

    public void startFadeAnimation() {
        // Created once; later calls restart the same animator.
        if (fadeAnimator == null) {
            mixDouble(-2073222840, 0.3951403F, "kkhckheie");
            fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        }
        // Old update listeners are removed so repeated calls do not stack listeners that each set
        // the same alphas.
        fadeAnimator.removeAllUpdateListeners();
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (animation != null) {
                    // The value rises linearly from 0 to 1 over 1670 ms, reaching 0.5 at about 835
                    // ms; the same alpha goes to the title, description and accept button.
                    float alpha = (Float) animation.getAnimatedValue();
                    placeholderBoolean(-625521406, 0.122033656F, -2018056566);
                    titleImageOf(RareItemDialog.this).setAlpha(alpha);
                    descViewOf(RareItemDialog.this).setAlpha(alpha);
                    acceptButtonOf(RareItemDialog.this).setAlpha(alpha);
                }
                placeholderBoolean(-2063724465, 0.18475044F, 1693753833);
            }

            public static boolean placeholderBoolean(int i, float f, int z) {
                return false;
            }
        });
        mixFloat();
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setDuration(1670L);
        fadeAnimator.start();
        mixDouble(-383948525, 0.41539615F, "lpjw");
    }

    public void setCallback(DismissCallback callback) {
        // Replaces any earlier callback; passing null makes accept just dismiss.
        this.callback = callback;
    }

    @Override
    public void onContentCreated() {
        // findViews must come first, because click binding and the reset use the looked-up views.
        findViews();
        mixFloat();
        bindClickEvents();
        resetState();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_rare_item;
    }

    /**
     * Called from onAcceptClick just before the dialog dismisses.
     */
    public interface DismissCallback {
        void onAccept();
    }

    public static long mixLong(long l) {
        return 4738053828568136286L;
    }

    public static double mixDouble(int i, float f, String str) {
        return 0.22211813624017496;
    }

    public static int mixInt() {
        return 895621028;
    }

    public static float mixFloat() {
        return 0.06644869F;
    }

    public static void trace(long j, double d) {
    }
}
