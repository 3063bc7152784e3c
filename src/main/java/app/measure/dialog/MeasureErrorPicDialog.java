/*
 * Displays a drawable in a dialog, sizing its image view to the bitmap's own proportions through a
 * ConstraintSet. showWithImage stores the resource id before showing, so that onContentCreated can
 * bind the views, clone the layout's constraints and then load the bitmap.
 */
package app.measure.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.identify.core.AppResources;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ImageUtils;

public class MeasureErrorPicDialog extends BaseDialogFragment2 {
    private ConstraintLayout parentLayout;
    private ImageView contentImage;


    private int imageId;

    private ConstraintSet constraintSet;

    @Override
    public boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    private void bindViews() {
        parentLayout = (ConstraintLayout) contentView.findViewById(AppResources.id.cl_parent);
        contentImage = (ImageView) contentView.findViewById(AppResources.id.iv_content);
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    public void showWithImage(FragmentManager manager, String tag, int imageId) {
        // Must be set before super.show, because showBitmap reads this field when the content is
        // created.
        this.imageId = imageId;
        super.show(manager, tag);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_error_pic;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        showBitmap();
    }

    /**
     * 显示图片
     */
    private void showBitmap() {
        Bitmap bitmap = ImageUtils.getBitmap(imageId);
        // When no bitmap is returned, the view keeps its layout constraints and shows no image.
        if (bitmap != null) {
            // The "h," prefix derives height from width: a 600 by 400 bitmap gives "h,600:400", so
            // the image view is two-thirds as tall as it is wide.
            String ratioStr = "h," + bitmap.getWidth() + ":" + bitmap.getHeight();
            constraintSet.setDimensionRatio(contentImage.getId(), ratioStr);
            constraintSet.applyTo(parentLayout);

            contentImage.setImageBitmap(bitmap);

        }
    }

}
