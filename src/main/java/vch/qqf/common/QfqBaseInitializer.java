/*
 * Holds the entry points the host calls: privacy consent sets a volatile process-wide flag, and
 * init success stores the host's QfqSdkInfo in the QfqService singleton for the SDK to read.
 */
package vch.qqf.common;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/**
 * 宿主通知 SDK 的初始化节点。
 */
public class QfqBaseInitializer {

    private static volatile boolean privacyConfirmed;

    /**
     * 用户已同意隐私协议。
     */
    public static void notifyPrivacyConfirm() {
        privacyConfirmed = true;
    }

    /**
     * 宿主初始化完成：应用信息（含各项实现）交给 SDK。
     */
    public static void notifySdkInitSuccess(QfqSdkInfo sdkInfo) {
        QfqService.getInstance().setSdkInfo(sdkInfo);
    }
}
