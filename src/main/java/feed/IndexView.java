/*
 * Callback contract for a screen that shows messages, toasts and errors, renders an IndexData
 * snapshot, reports a status code, posts delayed work and updates a count.
 */
package feed;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

public interface IndexView {

    void showMessage(CharSequence msg, boolean cancel, boolean force);

    void showToast(CharSequence text, boolean cancel, int type, int duration);

    void refresh();

    void showError(int code, String message);

    void dismissDialog();

    void renderIndex(IndexData data);

    void onStatus(int statuscode);

    void postDelayed(Runnable runnable);

    void updateCount(int weight);
}
