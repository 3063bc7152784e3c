/*
 * Shows a daily check-in icon that opens a check-in dialog on click. setSignData ties the icon to
 * two observable flags in the SettingsFlags singleton, then requests the check-in list; the
 * response writes those flags, and the observers update the icon image and visibility. The host
 * must also supply a FragmentManager through setFragmentManager, or clicks do nothing.
 */
package com.obnevia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.obnevia.main.ResourceIds;
import app.client.main.bean.signin.CheckinItem;
import app.client.main.bean.signin.SignInBean;

import checkin.dialog.CheckInDialog;

import java.util.List;

import org.json.JSONObject;

import ai.vision.SettingsFlags;

import app.sdk.ServiceManager;
import app.sdk.ApiClient;
import sdk.CallbackDefaults;

import app.util3.WebRequest;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SignInEntranceView extends FrameLayout {
    /**
     * Created lazily and kept, so repeated clicks reuse one dialog instance.
     */
    private CheckInDialog signInDialog;
    private FragmentManager fragmentManager;
    private ImageView checkinIcon;
    private static final String TAG = SignInEntranceView.class.getName();
    public SignInEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 初始化签到图标
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.layout.pub_identify_4_view_sign_in_entrance, this);
        checkinIcon = findViewById(ResourceIds.id.iv_check_in);
        // The click goes through QfqFunctionUtil rather than a plain listener.
        QfqFunctionUtil.setClickEvent(checkinIcon, this::onEntranceClick);
    }


    /**
     * Observers are registered before the request is sent, so the values the response writes reach
     * the icon. Each call adds two more observers and sends another request.
     */
    public void setSignData(LifecycleOwner lifecycleOwner){
        SettingsFlags.getInstance().isEnabled.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean todaySignInStatus) {//todaySignInStatus 此参数为true表示当天签到 false表示当天未签到
                Log.e(getLogTag(),"todaySignInStatus ---->"+todaySignInStatus);
                // True shows the signed-in icon and false shows the sign-in icon.
                checkinIcon.setImageResource(todaySignInStatus ? ResourceIds.drawable.pub_identify_4_signed_in_icon : ResourceIds.drawable.pub_identify_4_sign_in_icon);
            }
        });
        SettingsFlags.getInstance().isVisible.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean signStatusVisibility) {//true 时隐藏签到图标
                // True hides the icon with INVISIBLE, so it keeps its space in the layout.
                checkinIcon.setVisibility(signStatusVisibility ? INVISIBLE : VISIBLE);
            }
        });
        getSignInData();//初始化签到数据
    }

    private void showSignInDialog() {
        if (signInDialog == null) {
            signInDialog = new CheckInDialog();
        }
        // This check returns quietly when there is no manager, when the manager is destroyed, or
        // when the dialog is already added. The last case keeps a second tap from adding the same
        // fragment twice.
        if (fragmentManager == null || fragmentManager.isDestroyed() || signInDialog.isAdded()) {
            return;
        }
        try {
            // Any exception from showing is printed and swallowed, so a failed show leaves the
            // view as it was.
            signInDialog.showWithClassTag(fragmentManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求签到数据
     */
    private void getSignInData() {
        // The response is parsed into SignInBean through getClazz.
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "application/checkin-list")
                .send(new ApiClient.RequestCallback<SignInBean>() {
                    @Override
                    public Class<SignInBean> getClazz() {
                        return SignInBean.class;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // This callback and the other overrides below that call CallbackDefaults
                        // pass the call to its shared handling, except onCustomResponse, which
                        // does nothing.
                        CallbackDefaults.onFinish(this, success);
                    }

                    @Override
                    public void onSuccess(SignInBean response) {
                        // A null response leaves both flags unchanged.
                        if(response != null){
                            int todayIndex = response.getTodayindex();
                            List<CheckinItem> checkinList = response.getCheckinList();
                            boolean todaySignStatus = false;//取自 extra 中的 isAward
                            // isEnabled is set from today's item only when the index falls inside
                            // the list; otherwise it keeps its last value.
                            if(checkinList != null && todayIndex >= 0 &&
                                    todayIndex < checkinList.size()){
                                boolean todayCheckedIn = checkinList.get(todayIndex).isIscheckin();
                                SettingsFlags.getInstance().isEnabled.setValue(todayCheckedIn);
                            }
                            if (response.getExtra()!=null){
                                Object isAwardObject = response.getExtra().get("isAward");
                                if (isAwardObject instanceof Boolean) {
                                    // A true isAward forces isEnabled to true even if today's item
                                    // says unchecked. isVisible then takes the isAward value, so
                                    // the icon is hidden exactly when isAward is a true Boolean.
                                    // For example, index 2 in a list of 5 with item 2 unchecked
                                    // and isAward true sets isEnabled false and then true, and
                                    // sets isVisible true, which hides the icon.
                                    todaySignStatus = (boolean) isAwardObject;
                                    if(todaySignStatus){
                                        SettingsFlags.getInstance().isEnabled.setValue(true);
                                    }
                                }
                            }
                            SettingsFlags.getInstance().isVisible.setValue(todaySignStatus);
                        }
                    }
                    @Override
                    public void onCustomResponse(int httpStatusCode, String header, JSONObject params) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        CallbackDefaults.onError(this, code, msg);
                    }

                    @Override
                    public void onError(String msg) {
                        CallbackDefaults.onError(this, msg);
                    }

                    @Override
                    public void onExtResponse(JSONObject response) {
                        CallbackDefaults.onExtResponse(this, response);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        CallbackDefaults.onResponse(this, response);
                    }

                    public boolean isShowErrorToast() {
                        return CallbackDefaults.isShowErrorToast(this);
                    }

                    public boolean isShowLoading() {
                        return CallbackDefaults.isShowLoading(this);
                    }

                    public String getCodeKey() {
                        return CallbackDefaults.getCodeKey(this);
                    }

                    public String getDataKey() {
                        return CallbackDefaults.getDataKey(this);
                    }

                });
    }

    /**
     * 签到图标点击事件
     */
    private void onEntranceClick() {
        showSignInDialog();
    }

    public static String getLogTag() {
        return TAG;
    }

    public static ImageView getCheckinIcon(SignInEntranceView signInEntranceView) {
        // Static accessor that reads the private icon field of the given instance.
        return signInEntranceView.checkinIcon;
    }
}
