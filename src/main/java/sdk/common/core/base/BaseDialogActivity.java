package sdk.common.core.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's dialog-like screens: applies the dialog theme (getDialogStyle, 0 keeps the
 * activity's own), shows getLayoutId and hands over to initContent. Back closes the screen only
 * while allowsBackPress is true.
 */
public abstract class BaseDialogActivity extends AppCompatActivity {
    /** The screen's content view, set once the layout is shown. */
    public View contentView;

    public abstract int getLayoutId();

    public abstract void initContent(Bundle savedInstanceState);

    public int getDialogStyle() {
        return 0;
    }

    public boolean allowsBackPress() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getDialogStyle() != 0) {
            setTheme(getDialogStyle());
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        contentView = findViewById(android.R.id.content);
        initContent(savedInstanceState);
    }

    public TextView setTextView(int id, CharSequence text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    @Override
    public void onBackPressed() {
        if (allowsBackPress()) {
            super.onBackPressed();
        }
    }
}
