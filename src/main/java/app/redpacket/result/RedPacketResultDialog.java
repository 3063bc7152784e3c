/*
 * Shows a full-screen reward dialog for an identification result, in a big or a small packet
 * variant. showResult stores the score, the variant flag and the result bean, shows the fragment,
 * then calls refreshContent to fill the item card and format the amount. onContentCreated binds
 * views and click handlers and lays out the chosen variant using two ConstraintSets that later
 * refreshes keep editing. Either get button hands the formatted amount to the OnResultListener and
 * dismisses; the item card opens ItemInfoDialog as a child fragment. Looping animations keep
 * restarting themselves until onDismiss stops them.
 */
package app.redpacket.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.client.core.ui.text.WatchAdTipView;
import com.obmeren.app.bean.result.GeneralDataBean;
import app.identify.dialog6.ItemInfoDialog;
import app.main.module.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import vch.qqf.common.utils.QfqFunctionUtil;

@Deprecated
public class RedPacketResultDialog extends BaseDialogFragment2 {
    private ConstraintLayout rootLayout;
    private ImageView ivClose;
    private ImageView titleImage;
    private WatchAdTipView tvTip;
    private ConstraintLayout smallPacketLayout;
    private ImageView smallGetImage;
    private TextView smallMoneyText;
    private ConstraintLayout bigPacketLayout;
    private TextView bigMoneyText;
    private ImageView ivBigGet;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage;
    private TextView nameText;
    private ImageView ivFlag;
    private ProgressBar rareIndexBar;

    private ImageView shineBg;
    private LottieAnimationView apertureAnimation;
    private LottieAnimationView fireWorkAnimation;

    /**
     * Selects the title image, tip text, packet layout, anchor of the item card, flag icon and
     * animation for the variant.
     */
    private boolean isBig;
    /**
     * Raw score; the amount shown is this divided by 10000.
     */
    private double score;
    /**
     * Written by showAmount and cleared by resetViews; submitResult forwards it only when
     * non-empty.
     */
    private String moneyText;
    private GeneralDataBean result;

    /**
     * Cloned once from the inflated layouts in bindViews; every later change edits these sets and
     * reapplies them, so earlier edits persist between calls.
     */
    private ConstraintSet rootConstraints;
    private ConstraintSet itemInfoConstraints;

    private OnResultListener listener;
    /**
     * Created on first tap and reused for later taps.
     */
    private ItemInfoDialog itemInfoFragment;

    /**
     * The current shine pulse; a new set replaces it each cycle and onDismiss sets it to null.
     */
    private AnimatorSet shineAnimator;

    /**
     * Clears the previous result so a repeated showResult shows no stale cover, name or progress;
     * the max of 100 matches the percentage that refreshContent computes.
     */
    private void resetViews() {
        coverImage.setImageDrawable(null);
        moneyText = null;
        nameText.setText("");
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
        // The flag is hidden through the ConstraintSet rather than on the view, because applyTo
        // writes the set's stored visibility back onto its children.
        itemInfoConstraints.setVisibility(ivFlag.getId(), View.GONE);
        itemInfoConstraints.applyTo(itemInfoLayout);
    }

    private void bindViews() {
        rootLayout = contentView.findViewById(ResourceIds.id.cl_parent);
        ivClose = contentView.findViewById(ResourceIds.id.iv_close);
        titleImage = contentView.findViewById(ResourceIds.id.iv_title);
        tvTip = contentView.findViewById(ResourceIds.id.tv_tip);

        smallPacketLayout = contentView.findViewById(ResourceIds.id.cl_small_packet);
        smallGetImage = contentView.findViewById(ResourceIds.id.iv_small_get);
        smallMoneyText = contentView.findViewById(ResourceIds.id.tv_small_money);

        bigPacketLayout = contentView.findViewById(ResourceIds.id.cl_big_packet);
        bigMoneyText = contentView.findViewById(ResourceIds.id.tv_big_money);
        ivBigGet = contentView.findViewById(ResourceIds.id.iv_big_get);

        itemInfoLayout = contentView.findViewById(ResourceIds.id.cl_item_info);
        coverImage = contentView.findViewById(ResourceIds.id.iv_cover);
        nameText = contentView.findViewById(ResourceIds.id.tv_name);
        ivFlag = contentView.findViewById(ResourceIds.id.iv_flag);
        rareIndexBar = contentView.findViewById(ResourceIds.id.pb_rare_index);
        shineBg=contentView.findViewById(ResourceIds.id.iv_shine_bg);
        apertureAnimation=contentView.findViewById(ResourceIds.id.lottie_aperture_bg);
        fireWorkAnimation=contentView.findViewById(ResourceIds.id.lav_fire_work);

        // Snapshots the constraints as inflated; this must happen before setupViews edits them.
        rootConstraints = new ConstraintSet();
        rootConstraints.clone(rootLayout);

        itemInfoConstraints = new ConstraintSet();
        itemInfoConstraints.clone(itemInfoLayout);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(ivClose, this::close);
        QfqFunctionUtil.setClickEvent(smallGetImage, this::onSmallGetClick);
        QfqFunctionUtil.setClickEvent(ivBigGet, this::onBigGetClick);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::openItemInfo);
    }

    /**
     * Does nothing without a result; otherwise it skips showing while the child dialog is already
     * added, this dialog is not attached, or its child manager is destroyed.
     */
    private void openItemInfo() {
        if (result != null) {
            if (itemInfoFragment == null) {
                itemInfoFragment = new ItemInfoDialog();
            }
            if (!itemInfoFragment.isAdded() && isAdded() && !this.getChildFragmentManager().isDestroyed()) {
                itemInfoFragment.showWithItem(this.getChildFragmentManager(), "itemInfo", result);
            }
        }
    }

    private void onSmallGetClick() {
        submitResult();
    }

    private void onBigGetClick() {
        submitResult();
    }

    /**
     * Dismisses even when nothing is forwarded, for example with no listener or with an amount
     * left empty after a formatting exception.
     */
    private void submitResult() {
        if (!StringUtils.isEmpty(moneyText) && listener != null) {
            listener.onResult(moneyText);
        }
        close();
    }

    private void close() {
        dismiss();
    }

    /**
     * Called only from onContentCreated, so it uses isBig as showResult set it before showing.
     */
    private void setupViews() {
        titleImage.setImageResource(isBig ? ResourceIds.drawable.pub_identify_4_big_packet_title : ResourceIds.drawable.pub_identify_4_small_packet_title);
        tvTip.setText(isBig ? getString(ResourceIds.string.pub_identify_get_big_award) :
                getString(ResourceIds.string.pub_identify_get_small_award), TextView.BufferType.NORMAL);
        // The "h," prefix makes ConstraintLayout derive height from width; in the big variant a
        // width of 618 px gives a height of 86 px.
        rootConstraints.setDimensionRatio(titleImage.getId(), isBig ? "h,618:86" : "h,695:86");
        rootConstraints.setVisibility(bigPacketLayout.getId(), isBig ? View.VISIBLE : View.GONE);
        rootConstraints.setVisibility(smallPacketLayout.getId(), isBig ? View.GONE : View.VISIBLE);
        rootConstraints.setVisibility(apertureAnimation.getId(),isBig? View.VISIBLE:View.GONE);

        // The old TOP link is cleared so the item card hangs only below the packet layout that
        // stays visible.
        rootConstraints.clear(itemInfoLayout.getId(), ConstraintSet.TOP);

        rootConstraints.connect(itemInfoLayout.getId(), ConstraintSet.TOP, isBig ? bigPacketLayout.getId() : smallPacketLayout.getId(), ConstraintSet.BOTTOM);
        rootConstraints.setMargin(itemInfoLayout.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));
        rootConstraints.applyTo(rootLayout);
    }

    private void refreshContent() {
        resetViews();
        // resetViews has just hidden the flag; this shows it again for big packets.
        itemInfoConstraints.setVisibility(ivFlag.getId(), isBig ? View.VISIBLE : View.GONE);
        itemInfoConstraints.applyTo(itemInfoLayout);

        if (rootConstraints != null) {
            // With no result the whole item card is hidden.
            rootConstraints.setVisibility(itemInfoLayout.getId(), result != null ? View.VISIBLE : View.GONE);
            rootConstraints.applyTo(rootLayout);
        }

        if (result != null) {

            if (!StringUtils.isEmpty(result.getKeyword())) {
                nameText.setText(result.getKeyword());
            }
            // Score times 100, rounded to two places, then intValue drops the fraction: 0.87654
            // gives 87.654, then 87.65, then 87, filling 87 of the bar's 100.
            int progress = new BigDecimal(result.getScore()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            Log.e("TAG", "progress--->" + progress);
            rareIndexBar.setProgress(progress);

            // A remote image URL is preferred and loaded with Glide; otherwise the local original
            // file is decoded, and any decoding exception is caught so the amount is still shown.
            if (result.getBaike_info() != null && !StringUtils.isEmpty(result.getBaike_info().getImage_url())) {
                Glide.with(getContext()).load(result.getBaike_info().getImage_url()).into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(result.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(result.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Runs on every refresh, so the amount and the animations start again each time showResult
        // is called.
        showAmount();
    }

    /**
     * Amount is score / 10000, floored to 4 places. From 0.01 it is floored again to 2 places,
     * otherwise it keeps 4. Examples: 12345 gives "1.23", 50 gives "0.005", 5 gives "0.0005", 0 gives "0".
     */
    private void showAmount() {
        try {
            //显示的金额 = score / 10000

            BigDecimal bigDecimal = new BigDecimal(score);
            // Example: a score of 12345 gives 1.2345 here, before the second rounding step.
            bigDecimal = bigDecimal.divide(new BigDecimal(10000), 4, RoundingMode.FLOOR);
            double showDouble = bigDecimal.doubleValue();

            Log.e("TAG", "v--->" + showDouble);
            if (showDouble >= 0.01) {
                // valueOf takes the double's shortest decimal form, so 1.2345 stays 1.2345 instead
                // of a long binary expansion.
                bigDecimal = BigDecimal.valueOf(showDouble);
                bigDecimal = bigDecimal.setScale(2, RoundingMode.FLOOR);
                // toPlainString follows because a stripped value such as 0.0005 would otherwise
                // print in exponent form as 5E-4.
                bigDecimal = bigDecimal.stripTrailingZeros();
                //去除末尾的0
                moneyText = bigDecimal.toPlainString();
            } else {
                bigDecimal = BigDecimal.valueOf(showDouble);
                bigDecimal = bigDecimal.setScale(4, RoundingMode.FLOOR);
                bigDecimal = bigDecimal.stripTrailingZeros();
                //去除末尾的0
                moneyText = bigDecimal.toPlainString();
            }

            if (moneyText != null) {
                // More than three characters shrinks the text: "1.23" gets 52 and 26, "0.5" gets
                // 75 and 35. Both views are sized, but only the visible one gets the text.
                bigMoneyText.setTextSize(moneyText.length() > 3 ? 52 : 75);
                smallMoneyText.setTextSize(moneyText.length() > 3 ? 26 : 35);

                if (isBig) {
                    bigMoneyText.setText(moneyText);
                } else {
                    smallMoneyText.setText(moneyText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fireworks play in both variants.
        fireWorkAnimation.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
        fireWorkAnimation.playAnimation();
        // On end the same asset is set again and playAnimation is called again, so the fireworks repeat until
        // onDismiss.
        fireWorkAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fireWorkAnimation.clearAnimation();
                fireWorkAnimation.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
                fireWorkAnimation.playAnimation();
            }
        });
        //是小包
        if(!isBig){
            // Small packets get the pulsing shine; big packets get the aperture animation, which
            // loops the same way the fireworks do.
            startShineAnimation();
        }else{
            apertureAnimation.setAnimation("lottie/aperture/data.json");
            apertureAnimation.setImageAssetsFolder("lottie/aperture/images");
            apertureAnimation.playAnimation();
            apertureAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    apertureAnimation.clearAnimation();
                    apertureAnimation.setAnimation("lottie/aperture/data.json");
                    apertureAnimation.setImageAssetsFolder("lottie/aperture/images");
                    apertureAnimation.playAnimation();
                }
            });
        }
    }

    /**
     * One pulse scales the shine from 1 to 1.2 and back on both axes over 800 ms. When it ends,
     * the finished set is stripped of listeners, cancelled and dropped, and a fresh pulse starts,
     * so the loop lasts until onDismiss removes the listener. start() comes before addListener,
     * yet the end callback still arrives later.
     */
    private void startShineAnimation(){
        ObjectAnimator lightX = ObjectAnimator.ofFloat(shineBg, "scaleX", 1f,1.2f,1f);
        ObjectAnimator lightY = ObjectAnimator.ofFloat(shineBg, "scaleY", 1f,1.2f,1f);
        shineAnimator = new AnimatorSet();
        shineAnimator.playTogether(lightX, lightY);
        shineAnimator.setDuration(800);
        shineAnimator.setInterpolator(new LinearInterpolator());
        shineAnimator.start();
        shineAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shineBg.clearAnimation();
                shineBg.setAnimation(null);
                if (shineAnimator != null) {
                    shineAnimator.pause();
                    // Listeners are removed before cancel so the old set can no longer call back
                    // into this loop.
                    shineAnimator.removeAllListeners();
                    shineAnimator.cancel();
                    shineAnimator = null;
                }
                startShineAnimation();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            shineBg.clearAnimation();
            shineBg.setAnimation(null);
            if (shineAnimator!=null){
                shineAnimator.pause();
                shineAnimator.removeAllListeners();
                shineAnimator.cancel();
                shineAnimator = null;
            }
            if (apertureAnimation!=null){
                apertureAnimation.cancelAnimation();
                apertureAnimation.clearAnimation();
            }
            if (fireWorkAnimation!=null){
                fireWorkAnimation.cancelAnimation();
                fireWorkAnimation.clearAnimation();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_red_packet_result;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindClickEvents();
        setupViews();
    }

    /**
     * Widens the window to fill the screen, centered. RadioGroup.LayoutParams inherits
     * MATCH_PARENT (-1) from ViewGroup.LayoutParams.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = RadioGroup.LayoutParams.MATCH_PARENT;
                lp.height = RadioGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * The fields are stored before showing because content creation reads isBig. refreshContent
     * then uses the views bound in onContentCreated, so those views must exist by the time
     * showWithClassTag returns.
     */
    public void showResult(FragmentManager fragmentManager, double score, boolean isBig, GeneralDataBean result) {
        this.score = score;
        this.isBig = isBig;

        this.result = result;

        super.showWithClassTag(fragmentManager);

        refreshContent();
    }

    /**
     * Set this before a get button is tapped; the listener receives the formatted amount, for
     * example "1.23".
     */
    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Called at most once per tap of a get button, with the amount shown on screen.
     */
    public interface OnResultListener {
        void onResult(String money);
    }
}
