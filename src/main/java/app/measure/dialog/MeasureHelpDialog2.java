/*
 * Shows a measurement guide whose picture depends on whether the subject is on the ground, and
 * colours a fixed phrase in the description. The mode arrives either as the groundMode argument
 * from newInstance or through showDialog, which sets the field directly. onContentCreated lets a
 * present argument override the field, then binds views and listeners before drawing. Pressing the
 * button notifies an optional OnCloseListener, sends a statistics event and dismisses.
 */
package app.measure.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;


import app.identify.core.AppResources;
import app.dialog2.BaseDialogFragment2;
import app.identify.main.ui.main.adapter.MeasureHelpAdapter;

import java.util.List;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量引导
 *
 *
 */
@Deprecated
public class MeasureHelpDialog2 extends BaseDialogFragment2 {
    private static final String TAG = MeasureHelpDialog2.class.getSimpleName();
    private TextView knowButton;
    private ImageView coverImage;
    private TextView descText;

    private MeasureHelpAdapter guideHolder;
    private boolean groundMode;

    private List<String> pendingTags;
    private OnCloseListener closeListener;


    private void onKnowClick() {
        // The listener runs before the analytics event and dismiss, so it is called while the
        // dialog is still shown.
        if (closeListener != null) {
            closeListener.close();
        }
        QfqStatistics.create("measure_function").params("measure_function", "closeguidepopu").send();
        dismiss();
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, () -> onKnowClick());

    }

    private void bindViews() {
        knowButton = (TextView) contentView.findViewById(AppResources.id.tv_know);
        coverImage = (ImageView) contentView.findViewById(AppResources.id.iv_cover);
        descText = (TextView) contentView.findViewById(AppResources.id.tv_desc);


    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Deprecated
    public static MeasureHelpDialog2 newInstance(boolean isOnGround) {
        Bundle args = new Bundle();
        // onContentCreated() copies this argument into the groundMode field.
        args.putBoolean("groundMode", isOnGround);
        MeasureHelpDialog2 fragment = new MeasureHelpDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentManager manager, String tag,
                           boolean groundMode) {
        // Set before show so onContentCreated can read it; if arguments from newInstance are also
        // present, their groundMode value wins.
        this.groundMode = groundMode;
        super.show(manager, tag);
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void close();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_help_2;
    }

    @Override
    public void onContentCreated() {
        if (getArguments() != null) {
            // The current field value is the default, so a dialog built without the key keeps the
            // mode given to showDialog.
            groundMode = getArguments().getBoolean("groundMode", groundMode);
        }
        bindViews();
        bindListeners();
        updateIllustration();
    }

    /**
     * 刷新界面
     */
    private void updateIllustration() {
        if (groundMode) {
            coverImage.setImageResource(AppResources.drawable.pub_identify_4_on_ground_help);
        } else {
            coverImage.setImageResource(AppResources.drawable.pub_identify_4_not_on_ground_help);
        }
        // getString and getResources need an attached context, so the text step is skipped when
        // the fragment is detached.
        if (getContext() != null) {
            String desc = getString(AppResources.string.pub_identify_measure_guide_desc);
            // Searches the description for the two-character phrase; when it is absent, no span is
            // applied and the view keeps the text from the layout.
            int chatStartIndex = desc.indexOf("胸前");
            if (chatStartIndex != -1) {
                SpannableString spanStr = new SpannableString(desc);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(AppResources.color.pub_identify_ffef2626));
                // The span covers exactly two characters from the match, the phrase length, and
                // the exclusive flags keep text inserted at either edge uncoloured.
                spanStr.setSpan(span, chatStartIndex, chatStartIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descText.setText(spanStr);
            }


        }
    }

}
