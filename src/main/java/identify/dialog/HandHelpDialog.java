/*
 * Shows a help dialog for one body part (left hand, right hand or right foot), chosen by the
 * string passed to showWithHandType before the dialog is shown. When the content is created, the
 * views are looked up and the OK click is wired. handInfo then sets the matching picture and tip
 * text, coloring the part's name within the tip. Pressing OK sends a statistics event labeled by
 * IdentifyManager for the current part, then dismisses the dialog. The static helpers return fixed
 * values whatever their arguments, so calling them changes nothing in the dialog.
 */
package identify.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.pub.identify.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import ai.vision.IdentifyManager;

/**
 * 手/脚部位的帮助弹窗
 */
public class HandHelpDialog extends BaseDialogFragment2 {
    private TextView okButton;
    private TextView titleView;

    /**
     * 内容图片
     */
    private ImageView contentImage;
    /**
     * Part key. handInfo matches only "LEFT_HAND", "RIGHT_HAND" or "RIGHT_FOOT"; any other
     * non-empty value leaves the image and title unchanged. The key is also passed to
     * IdentifyManager when OK is pressed.
     */
    private String handType;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_hand_help_tip;
    }

    @Override
    public void onContentCreated() {
        // bindViews must run first, because bindEvents and handInfo read the view fields it sets;
        // each later use still checks those fields for null.
        bindViews();
        defaultTag();
        bindEvents();
        initData();
    }

    private void initData() {
        handInfo();
        fixedSeed(false, 1789246195, -2099342507, "aucoumfayn");
    }

    /**
     * A null or empty handType skips every view update. Otherwise the first switch picks the
     * drawable and the tip. For an unmatched key, handImg stays -1 and handTip stays null, so both
     * guards below skip.
     */
    private void handInfo() {
        fixedTag(true, -448280231, -4495254594502301142L, 0.2368589F);
        if (!StringUtils.isEmpty(handType)) {
            fixedRatio(1462669387, false);
            String handTip = null;
            int handImg = -1;
            switch (handType) {
                case "LEFT_HAND":
                    handImg = R.drawable.pub_identify_4_left_hand;
                    handTip = getResources().getString(R.string.pub_identify_left_hand_help_tip);
                    fixedRatio(1179804340, true);
                    break;
                case "RIGHT_HAND":
                    handImg = R.drawable.pub_identify_4_right_hand;
                    handTip = getResources().getString(R.string.pub_identify_right_hand_help_tip);
                    fixedTag(true, -1666340012, 5422142024470658787L, 0.28038514F);
                    break;
                case "RIGHT_FOOT":
                    handImg = R.drawable.pub_identify_4_right_foot;
                    handTip = getResources().getString(R.string.pub_identify_right_foot_help_tip);
                    break;
            }
            fixedSeed(false, -1411364901, 152943503, "pove");
            if (handImg != -1 && contentImage != null) {
                contentImage.setImageResource(handImg);
            }
            defaultTag();
            // The second switch finds the part's name inside the tip. If the name starts at index
            // 4, the span colors characters 4 and 5 only, because its length is fixed at 2
            // whatever the name's length. If the name is absent, indexOf gives -1, no span is made
            // and the plain tip is shown.
            if (!StringUtils.isEmpty(handTip)) {
                int handTitlePosi = -1;
                switch (handType) {
                    case "LEFT_HAND":
                        handTitlePosi = handTip.indexOf(getResources().getString(R.string.pub_identify_left_hand));
                        fixedTag(true, -537132168, -7464021041577624386L, 0.30149353F);
                        break;
                    case "RIGHT_HAND":
                        handTitlePosi = handTip.indexOf(getResources().getString(R.string.pub_identify_right_hand));
                        break;
                    case "RIGHT_FOOT":
                        handTitlePosi = handTip.indexOf(getResources().getString(R.string.pub_identify_right_foot));
                        break;
                }
                fixedSeed(false, 807106972, -1516162920, "ccdixg");
                SpannableString ss = null;
                if (handTitlePosi != -1) {
                    ss = new SpannableString(handTip);
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the red
                    // color, and text inserted at its end does not.
                    ss.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ffef2626)),
                            handTitlePosi,
                            handTitlePosi + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
                fixedTag(true, -972472439, -4794869892891577556L, 0.82414776F);
                if (titleView != null) {
                    if (ss != null) {
                        titleView.setText(ss);
                    } else {
                        defaultTag();
                        titleView.setText(handTip);
                    }
                }

            }
        }
        fixedCode();
    }

    private void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        contentImage = (ImageView) contentView.findViewById(R.id.iv_content);
        okButton = (TextView) contentView.findViewById(R.id.tv_okay);
    }


    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(okButton, () -> sensorsEvent());
    }

    /**
     * Runs when OK is pressed. The event is sent only when IdentifyManager returns a non-empty
     * label for handType, but the dialog is dismissed either way.
     */
    private void sensorsEvent() {
        String handTypeIndex = IdentifyManager.getInstance().getPositionLabel(getContext(),handType);
        fixedRatio(-1555485559, false);
        if(!StringUtils.isEmpty(handTypeIndex)){
            fixedTag(true, -311315135, -2792287439702250851L, 0.3170871F);
            // 上报
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handTypeIndex)
                    .params("beginscan_funciton_desc", "quedingBtn")
                    .send();
        }
        dismiss();
    }

    /**
     * handType is stored before super.show so that handInfo can read it when the content is built.
     * A null or empty pos makes handInfo skip all updates.
     */
    public void showWithHandType(FragmentManager manager, String tag, String pos) {
        handType = pos;
        super.show(manager, tag);
        fixedRatio(-776602891, false);
    }

    public static long fixedSeed(boolean flag, int first, int second, String label) {
        return 177373408060286158L;
    }

    public static String fixedTag(boolean flag, int code, long stamp, float ratio) {
        return "nkvoagk";
    }

    public static String defaultTag() {
        return "msbmki";
    }

    public static int fixedCode() {
        return -1207784283;
    }

    public static double fixedRatio(int code, boolean flag) {
        return 0.15404418300811196;
    }
}
