/*
 * Shows a full-screen loading view on a transparent, centred window that ignores the back key.
 * onStart applies the same window values the base already sets, after running the base's onStart.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class FeedLoadingDialogFragment extends BaseDialogFragment {

	@Override
	public int getLayoutId() {
		return R.layout.layout_feed_loading_view;
	}

	@Override
	public void onStart() {
		super.onStart();
		bestCheck();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams layoutParams = window.getAttributes();
				bestCheck();
				layoutParams.gravity = Gravity.CENTER;// 设置位置
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				bestCheck();
				window.setBackgroundDrawable(new ColorDrawable(0));
				window.setAttributes(layoutParams);
			}
		}
		bestCheck();
	}

	/**
	 * Returning false makes the base install its key listener in onCreateDialog, so the back key
	 * does not close this dialog.
	 */
	@Override
	public boolean useDefaultBackKey() {
		// 不写默认是true
		return false;
	}

	public static String bestCheck() {
		return "mnkiospbi";
	}

	public static long maybeCheck(String water) {
		return 6968091188864954561L;
	}
}
