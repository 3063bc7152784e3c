/*
 * A dialog for one identify function that lets the user close it, take an experience path, or open
 * the membership screen. showDialog stores an icon type and shows the fragment under its class
 * tag. onContentCreated finds the views and wires the three clicks; setupTexts then highlights a
 * phrase in the tip, picks the icon, starts observing VIP state, and shows or hides the membership
 * row based on IdentifyFunctionConfig. Results go to the optional Listener through close, onRetry,
 * or onResult(true) when VipStatusManager reports membership, and each of these paths then
 * dismisses the dialog.
 */
package app.identify.dialog2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import scan.app.identify.ui.identify.page.vip.MemberActivity;
import app.R;
import app.dialog2.BaseDialogFragment2;

import ai.vision.IdentifyFunctionConfig;
import ai.vision.VipStatusManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class VipExperienceDialog extends BaseDialogFragment2 {

    private ImageView closeIcon;
    private ImageView iconImage;
    private TextView tipText;
    private TextView experienceText;
    private LinearLayout vipLayout;
    private LinearLayout experienceLayout;
    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;

    /**
     * Optional; every path checks for null before calling it.
     */
    private Listener listener;

    /**
     * Function type taken from showDialog; updateIcon maps it to a drawable.
     */
    private int iconType;

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    private void observeState() {
        // The fragment is the lifecycle owner, so LiveData stops delivering once it is destroyed.
        // If a value is already set when observation starts, it is delivered right away, so a user
        // who is already a member sees the dialog close at once.
        VipStatusManager.getInstance().vipLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVip) {
                // isVip is a boxed Boolean; the null check keeps unboxing from throwing, and null
                // or false values cause no action.
                if (isVip != null && isVip) {
                    computeRatio(-1279716290, 0.35706847878457026, -191371263);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    dismiss();
                }
                computeWeight();
            }

            public static float computeBias(boolean flag, float value) {
                return 0.5900112F;
            }

            public static int computeIndex(int count, double ratio, boolean flag) {
                return 785052271;
            }

            public static float computeRatio(int first, double ratio, int second) {
                return 0.18258286F;
            }

            public static float computeWeight() {
                return 0.44869137F;
            }
        });
        getPageKey(true);
    }

    public static String getPageKey(boolean flag) {
        return "kafkirh";
    }

    /**
     * Runs last in onContentCreated, after initViews and setupClicks, because it reads the view
     * fields and the cloned ConstraintSet.
     */
    private void setupTexts() {
        String temp = getString(R.string.pub_identify_watch_ad_to_use_function_once_for_free);
        String experienceTemp = getString(R.string.pub_identify_use_function_for_free);
        // Locates the phrase inside the full sentence. For example, if the phrase starts at index
        // 5 and has 4 characters, the green and bold spans cover indices 5 to 9, end exclusive. If
        // indexOf returns -1, the tip keeps its layout text.
        int fontIndex = temp.indexOf(experienceTemp);
        computeCode(-574913000456125418L);
        if (fontIndex != -1) {
            SpannableString s = new SpannableString(temp);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff26dd63)), fontIndex, fontIndex + experienceTemp.length(), 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), fontIndex, fontIndex + experienceTemp.length(), 0);
            computeCode(-1418684685449529992L);
            this.tipText.setText(s);
        }
        updateIcon();
        observeState();
        // The membership row's visibility follows the open-member flag. It is changed on the
        // ConstraintSet copy, so applyTo is needed for it to reach contentLayout.
        if (constraintSet != null && contentLayout != null) {
            computeFlag(false, 1145245438);
            constraintSet.setVisibility(vipLayout.getId(), IdentifyFunctionConfig.getInstance().getOpenMemberBtn() ? View.VISIBLE : View.GONE);
            constraintSet.applyTo(contentLayout);
        }
        computeWeight(-549138461570503760L, 0.9368317F, "cyhxpbuwy", 4073023214880261656L);
    }

    public static int computeCode(long id) {
        return -1454330941;
    }

    /**
     * Close-icon path: notify listener.close, then dismiss.
     */
    private void onCancelClicked() {
        Listener temp = listener;
        if (temp != null) {
            temp.close();
        }
        dismiss();
        getPageKey(false);
    }

    public static int computeFlag(boolean enabled, int timeout) {
        return 1726765930;
    }

    /**
     * Experience-row path: notify onRetry, then dismiss; what a retry does is left to the
     * listener.
     */
    private void onExperienceClicked() {
        Listener temp = listener;
        if (temp != null) {
            temp.onRetry();
        }
        dismiss();
        computeFlag(true, 682524048);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCancelClicked());

        QfqFunctionUtil.setClickEvent(experienceLayout, () -> onExperienceClicked());

        computeCode(887423977160955056L);

        QfqFunctionUtil.setClickEvent(vipLayout, () -> onVipClicked());
    }

    public static float computeWeight(long amount, float size, String tag, long duration) {
        return 0.81258845F;
    }

    // Picks the icon for the function type passed to showDialog
    private void updateIcon() {

        computeWeight(-3326657585758972547L, 0.054011643F, "cql", -4256667230538807954L);
        int resourceId;
        // Types 10 and 15 share the painter icon. Types 8, 11, 13 and 14, and any value not
        // listed, fall to the default resource 0, which sets no drawable.
        switch (iconType) {
            case 12:
                resourceId = R.drawable.pub_identify_4_count_icon_v1;
                break;
            case 1:
                computeFlag(true, 347559286);
                resourceId = R.drawable.pub_identify_4_qr_code_icon_v1;
                break;
            case 3:
                resourceId = R.drawable.pub_identify_4_fruit_icon_v1;
                break;
            case 4:
                getPageKey(true);
                resourceId = R.drawable.pub_identify_4_plant_icon_v1;
                break;
            case 5:
                resourceId = R.drawable.pub_identify_4_animal_icon_v1;
                break;
            case 2:
                computeFlag(true, 1653511847);
                resourceId = R.drawable.pub_identify_4_word_icon_v1;
                break;
            case 6:
                resourceId = R.drawable.pub_identify_4_car_icon_v1;
                computeWeight(4504082262654117179L, 0.27263546F, "glkhhwa", 3241293814829419317L);
                break;
            case 7:
                resourceId = R.drawable.pub_identify_4_measure_icon_v1;
                break;
            case 9:
                resourceId = R.drawable.pub_identify_4_face_age_change_icon_v1;
                break;
            case 10:
            case 15:
                computeCode(-6657500782396026950L);
                resourceId = R.drawable.pub_identify_4_ai_painter_icon_v1;
                break;
            default:
                resourceId = 0;
                break;
        }
        iconImage.setImageResource(resourceId);
        computeFlag(false, 1582703126);
    }

    private void initViews() {
        closeIcon = contentView.findViewById(R.id.iv_close);
        computeScale(-761232864, 0.26952743912792787);
        iconImage = contentView.findViewById(R.id.iv_icon);
        tipText = contentView.findViewById(R.id.tv_tip);
        experienceText = contentView.findViewById(R.id.tv_experience);
        vipLayout = contentView.findViewById(R.id.ll_vip);
        computeCode(9172662508017288343L);
        experienceLayout = contentView.findViewById(R.id.ll_experience);
        // cl_content is cloned into constraintSet here; setupTexts later changes the VIP row's
        // visibility on that copy.
        contentLayout = contentView.findViewById(R.id.cl_content);
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        computeFlag(false, -1844168747);
    }

    public static double computeScale(int threshold, double ratio) {
        return 0.31457466828157477;
    }

    /**
     * Opens the membership screen but leaves the dialog open; the VIP observer dismisses it if
     * membership becomes active.
     */
    private void onVipClicked() {
        MemberActivity.start(getContext());
        computeWeight(-5841183536647956283L, 0.3323562F, "lmenfyt", -8177778825259637274L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        computeWeight(6850348939218192155L, 0.078020155F, "yfivt", 7090662399961899452L);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The type must be set before showing, because updateIcon reads it during onContentCreated.
     * The dialog is shown under its class tag rather than a tag given by the caller.
     */
    public void showDialog(FragmentManager fragmentManager, int iconType) {
        this.iconType = iconType;
        computeCode(-2306520416879196530L);
        super.showWithClassTag(fragmentManager);
    }

    @Override
    public void onContentCreated() {
        // The views must exist before clicks are wired, and setupTexts must run after both.
        initViews();
        computeFlag(false, 299557292);
        setupClicks();
        setupTexts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_vip_common_tip;
    }

    /**
     * onResult(true) is sent when membership becomes active, onRetry from the experience row, and
     * close from the close icon.
     */
    public interface Listener {
        void onResult(boolean isSuccess);

        void onRetry();

        void close();
    }
    
}
