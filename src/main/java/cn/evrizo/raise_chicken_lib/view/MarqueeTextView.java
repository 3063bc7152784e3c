/*
 * TextView that reports itself as focused at all times, so Android's marquee scrolling, which runs
 * for focused or selected views, keeps going without real focus.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;


public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(@NonNull Context context) {
        // Each shorter constructor passes null attrs or style 0 on to the three-argument one.
        this(context, null);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 始终视为获得焦点，使跑马灯持续滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
