/*
 * An overlay view that show() adds to the activity's android.R.id.content container, with its
 * content and behaviour taken from a Builder. show() returns early when there is no activity or
 * container, when a view with the shared tag already exists, or when the dismiss key is already
 * stored as true in the default MMKV instance. Otherwise it creates, tags, binds and adds a new
 * instance. dismiss() removes the tagged view, and a click on the overlay removes it only when the
 * builder is cancelable. dispatchDraw paints a translucent black backdrop under the children.
 */
package app.common.core.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.core.AppResources;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public class PermissionDialogView extends LinearLayout {

    public PermissionDialogView(Context context) {
        this(context, null);
    }

    public PermissionDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PermissionDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Collects the dialog settings. Every setter returns this, so calls can be chained. By default
     * layoutRes is 0, cancelable is false, and title, message and dismissKey are null.
     */
    public static final class Builder {

        /**
         * A weak reference, so a builder kept around does not hold the activity alive.
         */
        private WeakReference<Activity> activityWeakReference;

        private String title;

        private String message;

        private String dismissKey;

        private boolean cancelable;

        /**
         * 0 means that bindContent falls back to the default permission-tip layout.
         */
        @LayoutRes
        private int layoutRes;

        public Builder(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        public Activity getActivity() {
            // Returns null once the activity has been garbage collected, and show() then does
            // nothing.
            return activityWeakReference == null ? null : activityWeakReference.get();
        }

        public Builder setActivity(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getDismissKey() {
            return dismissKey;
        }

        public Builder setDismissKey(String key) {
            this.dismissKey = key;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    /**
     * Inflates the layout straight into this view, because the root passed is this, and wires the
     * background click. A custom layout must contain tv_title or tv_message whenever a title or
     * message is set, because findViewById results are used without a null check.
     */
    private void bindContent(Builder builder) {
        int targetLayoutRes = builder.getLayoutRes();
        if (targetLayoutRes == 0) {
            targetLayoutRes = AppResources.layout.pub_view_permission_tip;
        }
        LayoutInflater.from(getContext()).inflate(targetLayoutRes, this);
        // setOnClickListener makes the view clickable, so the overlay takes touches even when it
        // is not cancelable, and the views under it do not receive them.
        setOnClickListener(v -> onBackgroundClick(builder, v));
        // An empty or null title leaves the layout's own text in place. The message below follows
        // the same rule.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            TextView title = findViewById(AppResources.id.tv_title);
            title.setText(builder.getTitle());
        }
        if (!TextUtils.isEmpty(builder.getMessage())) {
            TextView title = findViewById(AppResources.id.tv_message);
            title.setText(builder.getMessage());
        }
        // The key is written as true when the dialog is shown, not when it is closed. The next
        // show() with the same key therefore returns early, so each key produces at most one
        // dialog.
        if (!TextUtils.isEmpty(builder.getDismissKey())) {
            MMKV.defaultMMKV().encode(builder.getDismissKey(), true);
        }
    }

    private void onBackgroundClick(Builder builder, View view) {
        if (!builder.isCancelable()) {
            return;
        }
        // show() builds the view with the activity as its context, so this check holds for views
        // made there.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            final ViewGroup container = activity.findViewById(android.R.id.content);
            container.removeView(this);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn before super.dispatchDraw, so the fill sits behind the children. Alpha 0x90 is 144
        // out of 255, which gives black at about 56% opacity.
        canvas.drawColor(Color.parseColor("#90000000"));
        super.dispatchDraw(canvas);
    }

    /**
     * Does nothing for a null activity, a missing container, or when no view with the tag is
     * found. Otherwise it removes whichever view carries the tag.
     */
    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        final ViewGroup container = activity.findViewById(android.R.id.content);
        if (container == null) {
            return;
        }
        final View view = container.findViewWithTag("dcbbmkcetm9");
        if (view != null) {
            container.removeView(view);
        }
    }

    public static void show(Builder builder) {
        final Activity activity = builder.getActivity();
        // A collected activity and a missing content view both lead to an early return.
        final ViewGroup container = activity == null ? null : activity.findViewById(android.R.id.content);
        if (container == null) {
            return;
        }
        final String dismissKey = builder.getDismissKey();
        final View view = container.findViewWithTag("dcbbmkcetm9");
        // An overlay that is already showing blocks a second one, and the new builder's content is
        // ignored.
        if (view instanceof PermissionDialogView) {
            return;
        }
        if (!TextUtils.isEmpty(dismissKey)) {
            // A key that was never set reads as false, so the dialog is shown.
            boolean status = MMKV.defaultMMKV().decodeBool(dismissKey);
            if (status) {
                //不需要弹框
                return;
            }
        }
        // The activity is passed as the context, which is what onBackgroundClick relies on to find
        // the container.
        final PermissionDialogView permissionDialogView = new PermissionDialogView(activity);
        // The tag is set before the view is added, so dismiss() and later show() calls can find it
        // with findViewWithTag.
        permissionDialogView.setTag("dcbbmkcetm9");
        permissionDialogView.bindContent(builder);
        container.addView(permissionDialogView);
    }
}
