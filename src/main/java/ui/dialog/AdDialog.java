/*
 * Contract for a dialog that shows content of type T, with a DialogCallback and Android's show and
 * dismiss listeners.
 */
package ui.dialog;

import android.content.DialogInterface;
import callback.DialogCallback;

public interface AdDialog<T> {
    void show();

    void dismiss();

    void setContent(T content);

    void setCallback(DialogCallback callback);

    void setOnShowListener(DialogInterface.OnShowListener listener);

    void setOnDismissListener(DialogInterface.OnDismissListener listener);
}
