/*
 * Presents a newcomer reward offer whose text highlights the coupon amount when one is configured,
 * with a countdown on the award button. The countdown runs while the fragment is resumed, is
 * cancelled on pause and restarts from the remaining time. Either the end of the countdown or a
 * tap on the button starts the reward ad: a banner when the configured type is 3, a video
 * otherwise. An ad listener callback then calls closeDialog, which dismisses the child dialog,
 * notifies the CloseHandle and dismisses this dialog. A flag lets the ad start at most once per
 * instance.
 */
package com.tools.app.feature.app.ui.identify;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tools.app.AppResources;
import com.tools.app.base.BaseDialogFragment;

import ads.util.AdListeners;

import app.sdk.ServiceManager;

import callback.CloseHandle;

import app.util3.ToastUtil;

import ai.vision.IdentifyFunctionConfig;

import popup.config.AdDialog;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人福利弹窗
 */
public class NewcomerWelfareDialog extends BaseDialogFragment {

	private CloseHandle closeHandle;
	private CountDownTimer countDownTimer;
	
	private TextView contentText;
	private TextView awardText;
	
	/**
	 * Starts at 3000ms and is updated on each tick, so a timer restarted after onPause continues
	 * from where it stopped instead of from 3 seconds.
	 */
	private long remainingMillis = 3000L;

	/**
	 * Set before any ad work, so a tap and the timer finishing cannot both start an ad.
	 */
	private boolean awardRequested = false;

	private void showRewardAd() {
		if (awardRequested) return;
		awardRequested = true;

		showChildDefaultDialog();

		int adType = IdentifyFunctionConfig.getInstance().getNewPeopleGiftAd();
		AdDialog adDialog = new AdDialog(getActivity());
		adDialog.setEvent(IdentifyFunctionConfig.getInstance().getNewPeopleGiftEvent());

		// Types 2 and 3 make the ad dialog non-cancelable; every other type leaves it cancelable.
		if (adType == 2 || adType == 3){
			adDialog.setCancelable(false);
		}else {
			adDialog.setCancelable(true);
		}

		if (adType == 3) {
			// Any visibility change, shown or hidden, closes this dialog.
			ServiceManager.getAdService().showBannerAd(adDialog, new AdListeners.BannerListener() {
				@Override
				public void onVisibilityChanged(boolean visible) {
					closeDialog();
				}
			});
		} else {
			// The result and message are ignored; any response closes this dialog.
			ServiceManager.getAdService().showVideoAd(adDialog, new AdListeners.VideoListener() {
				@Override
				public void onResponse(boolean result, String msg) {
					closeDialog();
				}
			});
		}
	}
	
	private void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
	
	private void onGetAwardClicked() {
		
		// The timer is cancelled first, so onFinish cannot fire a second ad request while the
		// toast is shown.
		cancelTimer();
		// A decode failure is only logged; the ad is still requested afterwards.
		try {
			
			// 弹一个文字提示
			ToastUtil.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_watch_video_to_get_award)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 直接拉广告
		
		showRewardAd();
		
	}
	
	/**
	 * 绑定内容
	 */
	private void bindContent() {
		Context context = getContext();
		if (context == null) {
			return;
		}
		
		// With a zero coupon amount, the second content string is shown with no highlight.
		if (IdentifyFunctionConfig.getInstance().getCouponAmount() != 0) {
			// 将金额文案填入内容中
			String text = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_newcomer_welfare_content));
			String amount = IdentifyFunctionConfig.getInstance().formatCouponAmount();
			String str = String.format(text, amount);
			
			// 金额部分高亮
			SpannableString spannableString = new SpannableString(str);
			// The span starts at character 7 and covers one more than the amount's length. For
			// example, amount "8.8" (3 chars) colors characters 7 through 10, since the end index
			// 11 is exclusive.
			spannableString.setSpan(new ForegroundColorSpan(context.getColor(AppResources.color.pub_identify_fff94428)), 7, 7 + 1 + amount.length(), 0);
			
			contentText.setText(spannableString);
		} else {
			String text = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_newcomer_welfare_content_2));
			contentText.setText(text);
		}
		
	}
	
	/**
	 * 启动倒计时
	 */
	private void startTimer() {
		// This guard prevents a second timer when onResume runs while one is still active.
		if (countDownTimer != null){
			return;
		}

		// It ticks every 1000ms. The label shows remainingMillis / 1000 with integer division, so
		// 2600ms shows 2.
		countDownTimer = new CountDownTimer(remainingMillis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				remainingMillis = millisUntilFinished;
				// The context check matters because getString throws when the fragment is
				// detached.
				if (awardText != null && getContext() != null) {
					awardText.setText(String.format(getString(AppResources.string.pub_identify_get_immediately_for_seconds), remainingMillis / 1000));
				}
			}
			
			@Override
			public void onFinish() {
				// 倒计时结束，自动拉广告
				showRewardAd();
			}
		};
		countDownTimer.start();
	}
	
	/**
	 * 找控件
	 */
	private void findViews() {
		contentText = (TextView) contentView.findViewById(AppResources.id.tv_content);
		awardText = (TextView) contentView.findViewById(AppResources.id.tv_get_award);
	}
	
	/**
	 * 绑定点击事件
	 */
	private void bindClick() {
		// 领取按钮的监听
		QfqFunctionUtil.setClickEvent(awardText, this::onGetAwardClicked);
	}
	
	private void closeDialog() {
		// The child dialog is dismissed first, then the CloseHandle is notified, and only then
		// does this dialog dismiss.
		dismissChildDialog();
		if (closeHandle != null) {
			closeHandle.close();
		}
		dismiss();
	}
	
	@Override
	public void onContentCreated() {
		findViews();
		bindClick();
		bindContent();
	}
	
	@Override
	public boolean shouldInterceptBack() {
		return false;
	}
	
	@Override
	public int getLayoutId() {
		return AppResources.layout.pub_identify_4_dialog_fragment_newcomer;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cancelling on pause keeps remainingMillis at its last tick value for the restart in
		// onResume.
		cancelTimer();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 重新开始计时
		startTimer();
	}
	
	public void setCloseHandle(CloseHandle closeHandle) {
		this.closeHandle = closeHandle;
	}
	
	
}
