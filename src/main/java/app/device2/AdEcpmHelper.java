/*
 * Pulls eCPM figures out of ad objects from the openadsdk mediation layer. Two methods take a
 * wrapped ad, unwrap it, match it against six ad types, and ask that ad's MediationBaseManager for
 * its best eCPM. One returns the eCPM string and the other returns the slot id joined to the
 * request id. The per-type show methods ask the manager for the eCPM of the displayed ad instead.
 * No state is kept between calls, and each lookup gives null when the ad, its manager or the eCPM
 * info is missing.
 */
package app.device2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.ads6.ValueHolder;

/**
 * AD详细的ECPM信息获取返回的信息结构体所封装的逻辑
 */
public class AdEcpmHelper {

    /**
     * 根据ValueHolder包装的对象判断当前的广告类型，返回其最优 ECPM
     */
    public static String getEcpmRequestInfo(ValueHolder<?> holder) {
        // A null holder gives null before anything is unwrapped. A holder whose value matches none
        // of the six types falls through with info still null, so it also gives null.
        if (holder == null) {
            return null;
        }
        MediationAdEcpmInfo info = null;
        Object adObject = holder.getValue();
        // The checks run in this order and the first match wins, so an object that is an instance
        // of more than one of these types is handled by the earliest branch. Every branch does the
        // same lookup and differs only in the cast.
        if (adObject instanceof TTNativeExpressAd) {
            MediationBaseManager manager = ((TTNativeExpressAd) adObject).getMediationManager();
            // The manager is checked for null in each branch, so an ad without a mediation manager
            // leads to a null result rather than an exception.
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTFullScreenVideoAd) {
            MediationBaseManager manager = ((TTFullScreenVideoAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof CSJSplashAd) {
            MediationBaseManager manager = ((CSJSplashAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTFeedAd) {
            MediationBaseManager manager = ((TTFeedAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTNativeAd) {
            MediationBaseManager manager = ((TTNativeAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTRewardVideoAd) {
            MediationBaseManager manager
                    = ((TTRewardVideoAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        }
        // Only the eCPM string of the best info is returned, and the other fields of
        // MediationAdEcpmInfo are dropped.
        return info != null ? info.getEcpm() : null;
    }

    /**
     * 获取展示时的 Ecpm 信息对象
     */
    public static MediationAdEcpmInfo getNativeShowEcpm(TTNativeAd ad) {
        // Unlike the best-eCPM lookups, this asks the manager for getShowEcpm, the info tied to
        // the shown ad. A null ad or a null manager gives null, and the other show methods below
        // follow the same pattern for their own ad type.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    public static MediationAdEcpmInfo getSplashShowEcpm(CSJSplashAd ad) {
        // This is the same show-eCPM lookup for a splash ad.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    /**
     * 返回最优 Ecpm 的 slotId 与 requestId 拼接后的字符串
     */
    public static String getRequestIdWithSlot(Object obj) {
        // Any argument that is not a ValueHolder, null included, becomes a null holder and returns
        // null at once.
        ValueHolder<?> holder = obj instanceof ValueHolder ? (ValueHolder) obj : null;
        if (holder == null) {
            return null;
        }
        MediationAdEcpmInfo info = null;
        Object adObject = holder.getValue();
        // This repeats the type dispatch of getEcpmRequestInfo to find the best eCPM info for the
        // wrapped ad.
        if (adObject instanceof TTNativeExpressAd) {
            MediationBaseManager manager = ((TTNativeExpressAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTFullScreenVideoAd) {
            MediationBaseManager manager = ((TTFullScreenVideoAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof CSJSplashAd) {
            MediationBaseManager manager = ((CSJSplashAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTFeedAd) {
            MediationBaseManager manager = ((TTFeedAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTNativeAd) {
            MediationBaseManager manager = ((TTNativeAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        } else if (adObject instanceof TTRewardVideoAd) {
            MediationBaseManager manager
                    = ((TTRewardVideoAd) adObject).getMediationManager();
            if (manager != null) {
                info = manager.getBestEcpm();
            }
        }

        // The slot id is put directly in front of the request id with no separator, so slot "S1"
        // and request "R9" give "S1R9". An empty slot id leaves the request id alone. A missing
        // info gives null, and an empty request id is returned as it is, without the slot.
        String request = null;
        if (info != null) {
            request = info.getRequestId();
            if (!TextUtils.isEmpty(request)) {
                String type = info.getSlotId();
                if (!TextUtils.isEmpty(type)) {
                    request = type + request;
                }
            }
        }
        return request;
    }

    public static MediationAdEcpmInfo getFeedShowEcpm(TTFeedAd ad) {
        // This is the show-eCPM lookup for a feed ad.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    public static MediationAdEcpmInfo getExpressShowEcpm(TTNativeExpressAd ad) {
        // This is the show-eCPM lookup for an express ad.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    public static MediationAdEcpmInfo getRewardShowEcpm(TTRewardVideoAd ad) {
        // This is the show-eCPM lookup for a reward video ad.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    public static MediationAdEcpmInfo getFullScreenShowEcpm(TTFullScreenVideoAd ad) {
        // This is the show-eCPM lookup for a full screen video ad.
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    // 以下方法只返回固定值或不做任何事
    public static int intStub(boolean flag, long number, float value, String text) {
        return 1856258804;
    }

    public static void noOp(float value, int number) {}

    public static String emptyStringStub(long number) {
        return "";
    }

}
