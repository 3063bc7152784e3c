/*
 * Shows a permission tip screen, one at a time and, when a dismiss key is given, only once per
 * key. show checks the static reference and the MMKV flag, then starts this activity with the
 * builder's layout, texts, key and cancelable flag as extras. onInit claims the static reference,
 * fills the views and stores the key as true, so later show calls with that key return early;
 * onDestroy and dismiss release the reference.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.common.ResourceIds;
import app.dialog2.BaseDialogActivity;
import app.common.core.widget.permission.PermissionDialogView;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

/**
 * 权限提示弹窗页面，同一时间只显示一个
 */
public class PermissionTipActivity extends BaseDialogActivity {

    /**
     * Weak so the shown tip is not kept alive by it; non-null means a tip has claimed the slot in
     * onInit.
     */
    private static WeakReference<Activity> currentActivity;

    @Override
    public int getMainThemeColor() {
        return 0;
    }


    @Override
    public boolean useCustomTransition() {
        return true;
    }

    /**
     * Returns without starting anything for a null builder or activity, while another tip holds
     * the slot, or when the key is already marked. The slot is claimed only in onInit, so two
     * quick calls can both start the activity; the later one then finishes itself there.
     */
    public static void show(PermissionDialogView.Builder builder) {
        if (builder == null) return;
        //如果已经有弹窗了，则不弹出
        if (builder.getActivity() == null || currentActivity != null) {
            return;
        }
        if (!TextUtils.isEmpty(builder.getDismissKey()) && MMKV.defaultMMKV().decodeBool(builder.getDismissKey())) {
            //已经弹出过了，不再提示
            return;
        }
        //弹出引导界面
        builder.getActivity().startActivity(new Intent(builder.getActivity(), PermissionTipActivity.class)
                .putExtra("layoutId", builder.getLayoutRes())
                .putExtra("title", builder.getTitle())
                .putExtra("message", builder.getMessage())
                .putExtra("cacheKey", builder.getDismissKey())
                .putExtra("clickCancelable", builder.isCancelable())
        );
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Finishes the live tip if it is not already finishing or destroyed, and frees the slot even
     * when the reference was already collected.
     */
    public static void dismiss() {
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
            currentActivity = null;
        }
    }

    /**
     * Clears the slot only when it points at this instance, so a duplicate that finished in onInit
     * does not release the tip being shown.
     */
    @Override
    public void onDestroy() {
        // 清理下引用
        if (currentActivity != null && currentActivity.get() == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // 防止，可能重复弹出
        if (currentActivity != null) {
            // A second instance closes itself without touching the slot.
            finish();
            return;
        }
        currentActivity = new WeakReference<>(this);
        // 点击任意处关闭 (when the builder made the tip cancelable)
        View contentView = findViewById(android.R.id.content);
        // A missing extra counts as cancelable.
        if (contentView != null && getIntent().getBooleanExtra("clickCancelable", true)) {
            contentView.setOnClickListener(v -> onCloseClick(v));
        }

        // tv_title and tv_message are used without null checks, so a custom layout must contain
        // them whenever a title or message is given.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = findViewById(ResourceIds.id.tv_title);
            titleTv.setText(title);
        }

        String message = getIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            TextView contentTv = findViewById(ResourceIds.id.tv_message);
            contentTv.setText(message);
        }

        String cacheKey = getIntent().getStringExtra("cacheKey");
        // The key is marked as soon as the tip is shown, not when it is closed.
        if (!TextUtils.isEmpty(cacheKey)) {
            //标记下已经弹出过了
            MMKV.defaultMMKV().encode(cacheKey, true);
        }
    }

    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        // An absent or 0 layoutId selects the default pub_activity_permission_tip layout.
        int layoutId = 0;
        if (intent != null) {
            layoutId = getIntent().getIntExtra("layoutId", 0);
        }
        return layoutId == 0 ? ResourceIds.layout.pub_activity_permission_tip : layoutId;
    }
}
