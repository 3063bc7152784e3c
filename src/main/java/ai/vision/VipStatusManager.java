/*
 * Tracks whether the current user's membership is active. setUserDetail stores a member snapshot,
 * the moment it was taken and how long it stays valid. isVipActive and requireVip compare the
 * elapsed time against that window, and requireVip refetches through loadUserDetail once it has
 * expired. Changes are published through two MutableLiveData fields.
 */
package ai.vision;

import android.os.SystemClock;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;
import app.util3.WebRequest;

import app.callback.UserDetailCallback;

import app.scanner.module.bean.vip.MemberInfoBean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;

import org.json.JSONObject;

public class VipStatusManager {


    private static final String TAG = "\u39bd";

    private MemberInfoBean userDetail;
    /**
     * Both fields start at 0, so before any detail is stored 0 - 0 < 0 is false and the user
     * counts as not VIP.
     */
    private long refreshedAt;
    private long vipDurationMillis;
    public MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>(false);
    public MutableLiveData<String> vipTimeLiveData = new MutableLiveData<>();

    /**
     * Sets the value only when it is unset or different, so observers are not notified with a
     * repeat. LiveData.setValue must be called on the main thread.
     */
    private void postVipState(boolean vip) {
        if (vipLiveData == null) {
            return;
        }

        if (vipLiveData.getValue() == null) {
            vipLiveData.setValue(vip);
        } else if (vip != vipLiveData.getValue()) {
            vipLiveData.setValue(vip);
        }
    }



    public MemberInfoBean getUserDetail() {
        return userDetail;
    }

    public void loadUserDetail(UserDetailCallback callback) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "pay/pay-user-detail").send(new ApiClient.RequestCallback<MemberInfoBean>() {
            @Override
            public Class<MemberInfoBean> getClazz() {
                return MemberInfoBean.class;
            }

            @Override
            public void onCustomResponse(int code, String msg, JSONObject response) {
                // A non-standard response reports false and leaves the stored detail unchanged.
                if (callback != null) {
                    callback.onResult(false);
                }

            }

            @Override
            public void onSuccess(MemberInfoBean memberInfo) {

                boolean vip = false;
                if (memberInfo != null) {
                    vip = memberInfo.isVip();
                }

                if (callback != null) {
                    callback.onResult(vip);
                }

                // The callback runs before the new detail is stored, so a VIP check made inside
                // the callback still sees the previous window.
                setUserDetail(memberInfo);
            }
        });
    }

    public void setUserDetail(MemberInfoBean memberInfo) {
        userDetail = memberInfo;
        if (userDetail != null) {

            // vipTime 有变化时通知刷新
            if (userDetail.isVip()) {

                if (!StringUtils.isEmpty(userDetail.getVipTime())) {
                    // The vipTime is published only for a VIP with a non-empty time that differs
                    // from the current value.
                    if (vipTimeLiveData != null && !userDetail.getVipTime().equals(vipTimeLiveData.getValue())) {
                        vipTimeLiveData.setValue(userDetail.getVipTime());
                    }
                }
            }

            this.refreshedAt = SystemClock.elapsedRealtime();
            // validTime is treated as seconds: 3600 gives 3,600,000 ms, so the user counts as VIP
            // for one hour after refreshedAt. A non-VIP gets a 0 window.
            this.vipDurationMillis = memberInfo.isVip() ? memberInfo.getValidTime() * 1000L : 0;
            postVipState(memberInfo.isVip());
        }
    }

    public boolean isVipActive() {
        // elapsedRealtime is monotonic since boot, so changing the wall clock cannot extend or end
        // the window.
        boolean vip = SystemClock.elapsedRealtime() - refreshedAt < vipDurationMillis;
        postVipState(vip);
        return vip;
    }

    /**
     * Inside a valid window this answers true without any network call. Otherwise it refetches,
     * and the callback receives the server's answer.
     */
    public void requireVip(UserDetailCallback callback) {
        boolean vip = SystemClock.elapsedRealtime() - refreshedAt < vipDurationMillis;
        postVipState(vip);
        if (!vip) {

            loadUserDetail(callback);
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    public static VipStatusManager getInstance() {
        return VipStatusManager.InstanceHolder.getInstance();
    }

    private VipStatusManager() {
    }

    public static class InstanceHolder {
        private static VipStatusManager instance = new VipStatusManager();

        private InstanceHolder() {
        }

        public static VipStatusManager getInstance() {
            return instance;
        }
    }
}
