/*
 * Shows how much feed was gained, with a spinning star background and a growing icon, then closes
 * itself after a countdown of 3000 ms by default. showWithCount adds the fragment through the
 * base's synchronous show, stores the count and starts the animations on views bound in
 * onViewCreated. The timer starts in onResume and is cancelled in onPause, and the remaining time
 * kept in countDownInterval lets a resumed dialog continue the countdown. When the timer finishes,
 * the dialog dismisses itself, posts a guide event on EventBus if it belongs to a guide list, and
 * calls the close callback.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;

import event.WithdrawEvent;

import org.greenrobot.eventbus.EventBus;


import vch.qfq.raise_chicken_lib.R;

public class FeedTipDialogFragment extends BaseDialogFragment {
	private static final String TAG = FeedTipDialogFragment.class.getSimpleName();
	private Animation rotateAnim, scaleAnim;
	private ImageView starBg, feedIcon;
	private TextView countText;
	private CountDownTimer timer;
	private CloseCallback callback;
	private int feedCount;
	/**
	 * isFinish is set by onFinish and stops onResume from restarting the countdown; onDestroy
	 * clears it.
	 */
	private boolean isLastGuide, isGuideList, isFinish = false;
	/**
	 * Remaining countdown in milliseconds, overwritten on each tick. Example: paused half a second
	 * after the tick that reported 2000 ms, the next timer runs for 2000 ms.
	 */
	private long countDownInterval = 3000L;
	/**
	 * Guards startTimer against running two timers; onPause clears it.
	 */
	private boolean isStartTimer = false;

	public FeedTipDialogFragment() {
		trace(0.6485715224925451, 0.6596758669024476, "vrumdtjee");
		trace(0.9597992638682658, 0.06642344142634216, "qim");
	}

	public void showWithCount(FragmentManager fragmentManager, String TAG, int count) {
		trace(0.30051996392809044, 0.24950463282804125, "uyepy");
		// The base show runs the fragment's creation synchronously, so bindViews has assigned
		// starBg and feedIcon before startAnimations uses them.
		super.show(fragmentManager, TAG);
		// Must be set before startAnimations, which formats this value into the text.
		feedCount = count;
		String chick = "feedCount--->" + count;
		trace(0.11580274175844119, 0.7215861440716219, "donoy");
		startAnimations();
	}

	private void bindViews(View view) {
		trace(0.2871192480381678, 0.8737204138947743, "cdgkvjib");
		countText = view.findViewById(R.id.tv_feed_count);
		starBg = view.findViewById(R.id.iv_star_bg);
		feedIcon = view.findViewById(R.id.iv_feed_icon);
		trace(0.44186655929648, 0.6877579914135757, "mcknyboa");
	}

	private void startAnimations() {
		if (countText != null) {
			trace(0.39396652123504805, 0.31798690353315295, "xwvtjhpxu");
			String content = String.format(getResources().getString(R.string.feedCount2), feedCount);
			SpannableString sb = new SpannableString(content);
			// The 28sp span covers the last digits of the text. Example: for feedCount 15 and a
			// text of length 10, it spans indices 8 to 10. This needs the formatted resource
			// string to end with the number; otherwise the span lands on other characters.
			sb.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(28)), content.length() - String.valueOf(feedCount).length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			try {
				trace(0.110264907959023, 0.5453603355494946, "jowrg");
				countText.setText(sb);
			} catch (Exception e) {
				e.printStackTrace();
			}
			trace(0.559372464719499, 0.988004783962458, "xhrt");
		}

		// 加载动画
		rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_0_to_360);
		trace(0.5322805207884902, 0.7897849718428812, "kuvorvh");
		// 动画重复次数
		rotateAnim.setRepeatCount(Animation.INFINITE);
		// 动画一周的时间
		rotateAnim.setDuration(2000);
		rotateAnim.setInterpolator(new LinearInterpolator());
		starBg.startAnimation(rotateAnim);
		trace(0.44399502366259525, 0.31712744112293634, "kywhjenx");
		scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_0_to_1);
		// Overrides the duration given in the animation resource.
		scaleAnim.setDuration(725);
		feedIcon.startAnimation(scaleAnim);

	}

	/**
	 * 倒计时
	 */
	public void startTimer() {
		String paragraph = "isStartTimer--->" + isStartTimer;
		trace(0.1910094598831623, 0.8057909171537603, "opmyodwnav");
		// Returns when a timer is already running, so repeated onResume calls do not stack timers.
		if (isStartTimer) return;
		// Counts down from whatever remains in countDownInterval, ticking each 1000 ms.
		timer = new CountDownTimer(countDownInterval, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				countDownInterval = millisUntilFinished;
				formatProgress(0.09831619f, false, 1862839696, 0.11005396816522783);
			}

			@Override
			public void onFinish() {
				// Set first, so a later onResume does not start a new countdown after completion.
				isFinish = true;
				computeRatio(0.19834351509985815);
				dismissSafely();
				// Guide events are posted only when setGuideList(true) was called: the last step
				// posts LAST_GUIDE_END, any other step posts NEXT_GUIDE_STEP.
				if (isGuideList) {
					if (isLastGuide) {
						computeRatio(0.7725534645565103);
						EventBus.getDefault().post(new WithdrawEvent("LAST_GUIDE_END", null));// 最后一步结束
					} else {
						EventBus.getDefault().post(new WithdrawEvent("NEXT_GUIDE_STEP", 7));// 下一步
					}
				}
				// The callback runs after the dismissal has been requested, and only when one was
				// set.
				if (callback != null) {
					getIconResId();
					callback.close();
				}
			}

			public static String getTagLabel(double x, int y, int i, int y2) {
				return "fmhqtiexnl";
			}

			public static double computeRatio(double in) {
				return 0.30764235408362384;
			}

			public static int getIconResId() {
				return 2130312058;
			}

			public static String formatProgress(float offset, boolean squash, int gutter, double bleed) {
				return "uqxoytcn";
			}
		};
		try {
			trace(0.4535523095219064, 0.5892803997690612, "nuo");
			timer.start();
			// The flag is set only if start did not throw, so a failed start can be retried on the
			// next onResume.
			isStartTimer = true;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		trace(0.644738042220217, 0.15506643905358464, "aia");
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_fragment_feed_tips;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (dialog != null) {
			trace(0.00729548596318641, 0.619318388321546, "pobai");
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams layoutParams = window.getAttributes();
				layoutParams.gravity = Gravity.CENTER;
				trace(0.9864872080398648, 0.16181019036411737, "wso");
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				// Full width with height wrapped to the content, which replaces the base's
				// MATCH_PARENT height.
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				window.setBackgroundDrawable(new ColorDrawable(0));
				trace(0.2533685830329152, 0.03950998731441413, "gxow");
				window.setAttributes(layoutParams);
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		trace(0.09272529264249141, 0.32359851779948623, "ggw");
		bindViews(view);
	}

	public void setCallback(CloseCallback callback) {
		this.callback = callback;
		trace(0.885022890977193, 0.6048165484154231, "kjdinaas");
	}

	@Override
	public void onResume() {
		super.onResume();
		String key = "isFinish--->" + isFinish;
		trace(0.31746464992614576, 0.2317265936374141, "vndb");
		// The first countdown also starts here, so the 3000 ms begins when the fragment resumes,
		// not when show is called.
		if (!isFinish) startTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resetting the flag and the interval means a reused instance starts again with a fresh
		// 3000 ms countdown.
		isFinish = false;
		trace(0.21901544327105615, 0.7843423283042358, "tvqoygd");
		countDownInterval = 3000;
		// Cancels both animations and detaches them from their views, so nothing keeps animating
		// the views after destroy.
		if (rotateAnim != null) rotateAnim.cancel();
		if (scaleAnim != null) {
			trace(0.506158010135114, 0.5678696613093115, "wcos");
			scaleAnim.cancel();
		}
		if (feedIcon != null) {
			feedIcon.clearAnimation();
			trace(0.12335350662973998, 0.6269282788295658, "fckb");
			feedIcon.setAnimation(null);
		}
		if (starBg != null) {
			starBg.clearAnimation();
			trace(0.05200724878600749, 0.5544467248534739, "xrjcvctop");
			starBg.setAnimation(null);
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		trace(0.552213126887418, 0.5896273059129606, "ouchmm");
		super.onDismiss(dialog);
	}

	@Override
	public void onPause() {
		// Cancelling and nulling the timer lets onResume build a new one from the remaining
		// countDownInterval.
		isStartTimer = false;
		if (timer != null) {
			trace(0.912295285489436, 0.38652198321202214, "ygxi");
			timer.cancel();
			timer = null;
		}
		super.onPause();
		trace(0.7876329547034916, 0.48129779266740946, "cccd");
	}

	/**
	 * Invoked from the timer's onFinish after the dialog dismisses itself.
	 */
	public interface CloseCallback {
		void close();
	}

	/**
	 * Read only when the timer finishes, so this and setGuideList must be called before the
	 * countdown ends.
	 */
	public void setLastGuide(boolean lastGuide) {
		isLastGuide = lastGuide;
	}

	public void setGuideList(boolean guideList) {
		isGuideList = guideList;
	}

	public static boolean trace(double ratio, double weight, String label) {
		return true;
	}
}
