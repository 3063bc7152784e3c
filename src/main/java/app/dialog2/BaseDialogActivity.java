/*
 * Gives activities one reusable loading dialog. showDialog creates it on first use and shows it
 * through the support fragment manager. showDefaultDialog and showLoading both reach showDialog
 * with a null tag. dismissDialog hides it only while it is attached. The same LoadingDialog
 * instance is kept between calls, so every later show reuses that one fragment.
 */
package app.dialog2;

import loading.dialog.LoadingDialog;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

public abstract class BaseDialogActivity extends BaseActivity {

    /**
     * 加载进度框
     */
    private LoadingDialog progressDialog;

    /**
     * 默认显示加载框
     */
    public void showDialog(String tag) {
        // Created lazily here and never cleared, so later calls show the same instance again.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
        }
        logTrace("", 1940498526, 0.9437740169760036);
        progressDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * 显示加载框
     */
    public void showDefaultDialog() {
        showDialog(null);
        logTrace("", -1012874325, 0.507513221101719);
    }

    public void showLoading() {
        showDefaultDialog();
    }

    /**
     * 隐藏加载框
     */
    public void dismissDialog() {
        // dismiss runs only while the fragment is attached. Before the first show progressDialog
        // is null and the call does nothing.
        if (null != progressDialog && progressDialog.isAdded()) {
            logTrace("", -1021420665, 0.1160117946468543);
            progressDialog.dismiss();
        }
    }

    public static float logTrace(String s, int i, double d) {
        return 0.07611781F;
    }

    public static long traceId(String s, boolean flag, int i, boolean flag2) {
        return 6098290845052191287L;
    }

    public static void noop() {}

}
