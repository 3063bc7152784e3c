/*
 * Shows the details of one recognised item in a dialog: name, confidence score, category,
 * description and cover image. showWithItem shows the dialog, stores the GeneralDataBean and fills
 * the views through bindData. onContentCreated binds the views, wires the close button and resets
 * the views to blank, with a default no-description text. Each field is written only when its
 * value is non-empty, so an empty value leaves whatever the view already holds. onStart pins the
 * window to the bottom of the screen at full width.
 */
package app.identify.dialog6;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.obmeren.app.bean.result.GeneralDataBean;
import app.core.identify.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ItemInfoDialog extends BaseDialogFragment2 {

    private ConstraintLayout parentLayout;
    private ImageView closeView;
    private ImageView coverView;
    private TextView nameView;
    private TextView confidenceView;
    private TextView categoryView;
    private TextView descView;

    /**
     * Holds the item most recently passed to showWithItem; when it is null, bindData writes
     * nothing.
     */
    private GeneralDataBean item;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_item_info;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindListeners();
        resetAll();
    }

    private void bindViews(){
        parentLayout = contentView.findViewById(R.id.cl_parent);
        closeView = contentView.findViewById(R.id.iv_close);
        coverView = contentView.findViewById(R.id.iv_cover);
        nameView = contentView.findViewById(R.id.tv_name);
        confidenceView = contentView.findViewById(R.id.tv_confidence_value);
        categoryView = contentView.findViewById(R.id.tv_category_value);
        descView = contentView.findViewById(R.id.tv_desc_value);
    }

    private void bindListeners(){
        QfqFunctionUtil.setClickEvent(closeView, this::dismissItem);
    }

    private void dismissItem(){
        dismiss();
    }

    private void resetAll(){
        clearViews();
    }

    public void showWithItem(FragmentManager manager, String tag, GeneralDataBean item){
        super.show(manager,tag);
        this.item = item;
        bindData();
    }

    private void bindData(){
        if (item != null){
            // The score is rounded half up to two places, so 0.87654 shows as "0.88" and 0.5 shows
            // as "0.50".
            String score = new BigDecimal(item.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(score)){
                confidenceView.setText(score);
            }
            if (!StringUtils.isEmpty(item.getKeyword())){
                nameView.setText(item.getKeyword());
            }

            if (!StringUtils.isEmpty(item.getRoot())){
                categoryView.setText(item.getRoot());
            }

            // Description and cover both come from the baike info; when it is null, neither is
            // set, and that includes the local-file fallback.
            if (item.getBaike_info() != null){
                if (!StringUtils.isEmpty(item.getBaike_info().getDescription())){
                    descView.setText(item.getBaike_info().getDescription());
                }

                if (!StringUtils.isEmpty(item.getBaike_info().getImage_url())){
                    // Glide loads the remote image asynchronously into coverView.
                    Glide.with(getContext()).load(item.getBaike_info().getImage_url()).into(coverView);
                }else {
                    // No remote image: fall back to the original local file
                    try {
                        if (!StringUtils.isEmpty(item.getOriginFilePath())){
                            Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
                            if (bitmap != null){
                                coverView.setImageBitmap(bitmap);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void clearViews(){
        // Removing the drawable keeps an earlier cover from staying visible.
        coverView.setImageDrawable(null);
        nameView.setText("");
        confidenceView.setText("");
        categoryView.setText("");
        // The description defaults to a placeholder string rather than blank, so an item without a
        // description shows that text.
        descView.setText(getResources().getString(R.string.pub_identify_no_description));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null){
            Window window = dialog.getWindow();
            if (window != null){
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity with full width and wrapped height places the dialog along the
                // screen's bottom edge. The transparent window background lets the layout's own
                // background set the visible shape.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }
}
