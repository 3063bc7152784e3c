/*
 * A NestedScrollView that serves as an ActivityHost by passing findView straight to findViewById.
 */
package app.client.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import viewsupport.ActivityHost;


public class NestedHostView extends NestedScrollView implements ActivityHost {

    /**
     * The one- and two-argument constructors chain to the three-argument one, the only one that
     * calls the NestedScrollView constructor.
     */
    public NestedHostView(@NonNull Context context) {
        this(context, null);
    }

    public NestedHostView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // initView has an empty body, so calling it here and again in the three-argument
        // constructor changes nothing.
        initView();
    }

    public NestedHostView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
