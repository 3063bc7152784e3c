/*
 * Shows two help pages in a horizontal ViewPager2 inside a full-screen dialog with a transparent
 * background. initPages builds both pages from MeasureHelpDialog2, with true for the first and
 * false for the second, and gives them one shared close listener, so closing either page dismisses
 * the whole dialog. The pager is styled so side pages peek in with scaling and a margin. showPage
 * shows the dialog and picks page 0 or 1, which works only when the pager already exists.
 */
package app.measure.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.identify.main.ui.main.adapter.FragmentListAdapter;
import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.transformer.ScaleInTransformer;

@Deprecated
public class MeasureHelpDialog extends BaseDialogFragment2 {

    private ViewPager2 viewPager;
    private MeasureHelpDialog2 firstPage;
    private MeasureHelpDialog2 secondPage;
    /**
     * Owns the page fragments; it is created against the host activity rather than this fragment.
     */
    private FragmentListAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_measure_help_common;
    }

    @Override
    public void onContentCreated() {
        viewPager = contentView.findViewById(ResourceIds.id.vp2);
        initPages();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            // Runs after super.onStart so the dialog window exists; it is stretched to match the
            // parent and made transparent.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initPages() {
        pagerAdapter = new FragmentListAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        firstPage = MeasureHelpDialog2.newInstance(true);
        secondPage = MeasureHelpDialog2.newInstance(false);
        // One shared listener: a close from either page dismisses this dialog.
        MeasureHelpDialog2.OnCloseListener listener = () -> {
            dismiss();
        };
        firstPage.setCloseListener(listener);
        secondPage.setCloseListener(listener);
        pagerAdapter.addFragment(firstPage);
        pagerAdapter.addFragment(secondPage);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With only two pages, a limit of 1 keeps the page next to the visible one built as well.
        viewPager.setOffscreenPageLimit(1);

        // ViewPager2 holds its pages in an internal RecyclerView as child 0. Horizontal padding of
        // 30dp with clipToPadding off lets the neighbouring pages show at the edges, and
        // overscroll is switched off. If child 0 is not a RecyclerView, the styling is skipped.
        View child = viewPager.getChildAt(0);
        if (child != null && child instanceof RecyclerView) {
            child.setPadding(SizeUtils.dp2px(30), 0, SizeUtils.dp2px(30), 0);
            ((RecyclerView) child).setClipToPadding(false);
            child.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // The pages scale as they move and are spaced 15dp apart.
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new ScaleInTransformer());
        transformer.addTransformer(new MarginPageTransformer(SizeUtils.dp2px(15)));

        viewPager.setPageTransformer(transformer);
    }

    public void showPage(FragmentManager manager, String tag, boolean firstPage) {
        super.show(manager, tag);
        // viewPager is non-null only after onContentCreated has run on this instance; until then
        // the page choice is not applied and the pager stays at its default item. Example:
        // firstPage=false on a ready pager selects index 1.
        if (viewPager != null) {
            viewPager.setCurrentItem(firstPage ? 0 : 1);
        }
    }
}
