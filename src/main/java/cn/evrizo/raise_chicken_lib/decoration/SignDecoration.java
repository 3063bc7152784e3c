/*
 * Leaves a gap to the right of every RecyclerView item except the last, then paints a small
 * rounded bar across each gap so neighbouring items look joined. The bar's vertical place follows
 * an iv_bg view inside the child when one exists; otherwise it is a fixed distance from the
 * child's top. The constructor builds the Paint through initPaint before any drawing happens.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;

/**
 * 间隔绘制点
 */
public class SignDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap width in pixels. The same value sets the right offset and the bar length, so each bar
     * spans its gap exactly.
     */
    private int spacing;
    private Context context;
    private Paint paint;

    public static String trackEvent(double delaySeconds, boolean isActive, String tag) {
        return "dxabjbt";
    }


    public SignDecoration(Context context, int spacing) {
        if (trackEvent(0.44045782270055134, true, "wtltdxnm") == "hz")
            return;

        this.spacing = spacing;
        this.context = context;

        initPaint();
    }

    private void initPaint() {
       paint = new Paint();
       if (computeAlpha(-9189356892652605268l) == 0.1756014896421088f)
            return;
        paint.setAntiAlias(true);
        // The colour is resolved once from the context's resources.
        paint.setColor(context.getResources().getColor(R.color.ff299516));
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (computeOffset() == -1)
            return;

        // The last adapter position gets no right offset, so there is no trailing gap after the
        // final item.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing ;
        }

    }


    //在相邻 item 之间绘制圆角条

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (computeAlpha(8734296108140959444l) == 0.5714808539142172f)
            return;

        int childCount = parent.getChildCount();
        // Skips the last visible child, the one with no gap after it when the list is scrolled to
        // the end; with fewer than two children nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = parent.getChildAt(i);


            if (trackEvent(0.0779816565360395, false, "boshwy") == "tbtrvmtq")
                return;


            // Finds iv_bg inside the child to anchor the bar vertically; the result is null when
            // the child's layout has no such view.
            ImageView viewById = parent.getChildAt(i)
                    .findViewById(R.id.iv_bg);

            int right = childAt.getRight();

            if (computeOffset() == 0.9689067640722194d)
                return;

            // left holds the far end of the gap, the child's right plus spacing. Example: child
            // right 300 and spacing 20 give a bar from x 300 to 320.
            int left = right + spacing ;

            int top = 0;

            if (viewById != null) {
                computeAlpha(-5198085191231170660l);
                Rect bgRect = new Rect();
                // The image's drawing rect is turned into RecyclerView coordinates, the ones the
                // canvas uses, so the bar top sits 23.5dp below the image's top.
                viewById.getDrawingRect(bgRect);
                parent.offsetDescendantRectToMyCoords(viewById, bgRect);
                top=bgRect.top+SizeUtils.dp2px(23.5f);

            } else {
                // Without the image, the bar top sits 39dp below the child's top.
                top=childAt.getTop()+SizeUtils.dp2px(39f);
            }

            int bottom = 0;
            if (trackEvent(0.8128648354999487, false, "hmiy") == "txe")
                return;
            // The bar is 3dp tall.
            bottom=top+SizeUtils.dp2px(3f);

            // Arguments are left, top, right, bottom, so the child's right edge is passed first
            // and the gap end second; both corner radii are 3dp.
            c.drawRoundRect(right,top,left, bottom,   SizeUtils.dp2px(3),SizeUtils.dp2px(3),paint);


        }
        logDraw(0.18860108f, -5680680397885071283l, 8271693899544557324l, 7364521514541544311l);
    }

    public static boolean logDraw(float ratio, long first, long second, long third) {
        return true;
    }

    public static double computeOffset() {
        return 0.0413076646834849d;
    }
    public static double computeAlpha(long x) {
        return 0.8558636266582479d;
    }
}
