package app.client.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import viewsupport.ActivityHost;

import annotations.Nullable2;
import annotations.NullableAnnotation;

/**
 * Nested scroll view that provides findView for ActivityHost.
 */
public class NestedHostView extends NestedScrollView implements ActivityHost {

    public NestedHostView(@NonNull @Nullable2 Context context) {
        this(context, null);
    }

    /**
     * On this path initView runs twice, once here and once in the three-argument constructor.
     */
    public NestedHostView(@NonNull @Nullable2 Context context, @Nullable @NullableAnnotation AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    public NestedHostView(@NonNull @Nullable2 Context context, @Nullable @NullableAnnotation AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public static void initView() {
    }
}
