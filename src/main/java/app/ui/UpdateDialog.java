/*
 * Dialog that shows update content from UpdateInfo and starts DownloadService with the info's apk
 * value. When getMust() is 1, the update is forced: the cancel button is hidden, and confirming
 * keeps the dialog open and restyles the button. Otherwise, confirm closes the dialog and shows a
 * toast, and cancel just closes it. isStartDown stops repeated confirm taps from starting the
 * service again.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.sdk.core.net.update.UpdateInfo;

import app.ads2.ToastUtil;

import app.build.StringDecoder;

import client.sdk.core.download.DownloadService;
import hostapp.base.core.AppResources;

/**
 * 版本升级更新软件
 */

public class UpdateDialog extends Dialog {
    private UpdateInfo updateInfo;
    public Context context;
    private boolean isStartDown = false;//是否开始下载

    public UpdateDialog(Context context, UpdateInfo updateInfo) {
        super(context, AppResources.style.QfqDialogTranslucentTheme);
        // Back presses and outside taps are blocked in both modes, so the buttons are the only way
        // to act on the dialog.
        setCancelable(false); // 按对话框以外的地方不起作用。按返回键也不起作用
        this.context = context;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_dialog_update);
        boolean must = (updateInfo.getMust() == 1);
        TextView title = findViewById(AppResources.id.titleTv);
        TextView message = findViewById(AppResources.id.messageTv);
        Button positiveButton = findViewById(AppResources.id.positiveButton);
        View negativeButton = findViewById(AppResources.id.negativeButton);
        if (must) {
            //强制更新
            negativeButton.setVisibility(View.GONE);
        }
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.setText(updateInfo.getContent());
        positiveButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        positiveButton.setOnClickListener(v -> {
//取消对话框
            if (!must) {
                // In optional mode, the dialog closes before the download starts, so the toast is
                // the only feedback.
                dismiss();
            }
            //开启更新service
            if (!isStartDown) {
                // If building the intent or starting the service throws, the message is logged and
                // isStartDown stays false, so a later tap tries again.
                try {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), updateInfo.getApk());
                    context.startService(intent);
                    // In forced mode the dialog stays open, so the button's new text and darker
                    // background stay in view.
                    if (must) {
                        positiveButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        positiveButton.setBackgroundResource(AppResources.drawable.qfq_btn_app_upgrade_dark);
                    } else {
                        ToastUtil.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    isStartDown = true;
                } catch (Exception e) {
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    return;
                }
            }
        });
        negativeButton.setOnClickListener(v -> {
//取消对话框
            if (!must) {
                dismiss();
            } else {
//强制更新时发送广播
                getContext().sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        });
    }
}
